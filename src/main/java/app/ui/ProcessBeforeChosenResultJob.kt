/*
 * Runs every task of the manager concurrently in the receiver scope, each handling the result
 * intent. Each finish is logged with the time since the shared start. Once all are done, the
 * loading dialog is closed on the main thread.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * 并行执行全部预处理任务，完成后切回主线程收尾
 */
suspend fun CoroutineScope.processBeforeChosenResult(
    manager: MediaPreProcessManager,
    canceled: BooleanRef,
    result: Intent,
    loading: CreativeLoadingDialog,
    finish: () -> Unit
) {
    val beginTime = System.currentTimeMillis()
    manager.log("processBeforeOnChosenResult: begin to process, " +
            "taskList: ${manager.taskList.map { it.getName() }}")
    manager.taskList.map {
        async {
            // Cancellation is checked only before a task starts, so a running handleIntent is not
            // interrupted.
            if (canceled.element) return@async
            it.handleIntent(result)
            manager.log("${it.getName()} process finish, " +
                    "cost time:${System.currentTimeMillis() - beginTime}ms, canceled: ${canceled.element}")
        }
    }.awaitAll()
    val elapsed = System.currentTimeMillis() - beginTime
    manager.log("processBeforeOnChosenResult: finished: cost time: ${elapsed}ms")
    // The dialog is dismissed even when canceled; only finish is skipped.
    withContext(Dispatchers.Main) {
        loading.dismiss()
        if (!canceled.element) finish()
    }
}
