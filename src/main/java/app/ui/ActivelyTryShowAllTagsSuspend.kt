/*
 * Waits delayTime, then runs showAllTagsCoroutine on the main dispatcher between trace begin and
 * end markers. Any exception from either step is swallowed.
 */
package app.ui

import com.ss.android.ugc.aweme.search.entry.visualsearch.v2.vm.VisualSearchTagVMV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * activelyTryShowAllTags 的协程体：等待 delayTime 后在主线程展示全部标签，异常被忽略。
 */
suspend fun VisualSearchTagVMV2.activelyTryShowAllTagsSuspend(delayTime: Long) {
    TraceLogger.begin("VisualSearchTagVMV2@7265.activelyTryShowAllTags$1")
    // runCatching also catches cancellation thrown by delay, so the end trace marker below is
    // still written.
    runCatching {
        delay(delayTime)
        withContext(Dispatchers.Main) { showAllTagsCoroutine() }
    }
    TraceLogger.end("VisualSearchTagVMV2@7265.activelyTryShowAllTags$1")
}
