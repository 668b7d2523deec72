/*
 * Runs mobShowBlock with the given type on the main dispatcher and suspends until it returns,
 * between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

internal suspend fun mobShowCoroutine(holder: SearchVideoHolder, type: String) {
    TraceLogger.begin("SearchVideoHolder@6f53.mobShow\$1")
    withContext(Dispatchers2.mainDispatcher) {
        mobShowBlock(holder, type)
    }
    TraceLogger.end("SearchVideoHolder@6f53.mobShow\$1")
}
