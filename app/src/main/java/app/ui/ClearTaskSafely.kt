/*
 * Pauses every task in taskMap, then cancels and waits for every active job in jobMap, then
 * empties both maps and calls finishCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelAndJoin

/**
 * 安全地清理对象内的资源
 */
suspend fun CreationAsyncTaskManagerImpl.clearTaskSafely(
    finishCallback: () -> Unit,
    needRemove: String
) {
    TraceLogger.beginSection("CreationAsyncTaskManagerImpl@3207.clearTaskSafely$1")

    // The keys are snapshotted so the loop does not walk the live key set; a key whose task is
    // gone by lookup time gives null and is skipped.
    val keys = this.taskMap.keys.toList()

    keys.forEach { key ->
        this.taskMap[key]?.apply {
            val task = this
            task.pauseTask()
            // needRemove is used only to label this log line.
            Logger.d(
                LogChannel.DEFAULT,
                "EditorProAIGCComponent",
                "StopManager stop from ${needRemove}: ${task.getParentInfo()}"
            )
        }
    }

    // 先拷贝一份 job 列表，避免遍历时被修改
    val jobMapCopy = this.jobMap.toMap().mapValues { it.value.toList() }

    jobMapCopy.forEach { (_, lis) ->
        lis.forEach { lis ->
            if (lis.isActive) {
                try {
                    // cancelAndJoin suspends until the job has finished, so the maps are cleared
                    // only after every active job has completed.
                    lis.cancelAndJoin()
                } catch (e: CancellationException) {
                    Logger.e(
                        LogChannel.DEFAULT,
                        "EditorProAIGCComponent",
                        "Error cancelling job: ${e.message}"
                    )
                }
            }
        }
    }

    this.taskMap.clear();
    this.jobMap.clear();

    // Runs only after both maps are empty.
    finishCallback()

    TraceLogger.endSection("CreationAsyncTaskManagerImpl@3207.clearTaskSafely$1")
}
