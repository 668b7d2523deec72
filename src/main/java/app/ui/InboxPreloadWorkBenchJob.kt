/*
 * Fetches workbench notices and, when a response arrives, launches a StoreWorkbenchDataAction on
 * the cache holder's scope to store it.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.workbench.api.WorkBenchApiManager

suspend fun preloadWorkBenchData() {
    MethodTracer.begin("InboxEntrancePreloadManager@408.preloadWorkBenchData\$1")
    try {
        val it = WorkBenchApiManager.api.fetchNoticeBrandPartnership(0, null, 20, null, null, null, true, null, null)
        if (it != null) {
            CoroutineLauncher6.launch(
                scope = BufferedCacheHolder.scope,
                action = StoreWorkbenchDataAction(it, false, null)
            )
        }
    } catch (e : Exception) {
        // Failures are only logged, so the trace below is still closed.
        Logger3.error("InboxEntrancePreloadManager", e.message ?: "")
    }
    MethodTracer.end("InboxEntrancePreloadManager@408.preloadWorkBenchData\$1")
}
