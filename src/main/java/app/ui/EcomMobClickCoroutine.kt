/*
 * Runs ecomMobClickBlock for the holder on the main dispatcher, suspending the caller until it
 * finishes, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

internal suspend fun ecomMobClickCoroutine(holder: SearchVideoHolder) {
    TraceLogger.begin("SearchVideoHolder@6f53.ecomMobClick\$1")
    withContext(Dispatchers2.mainDispatcher) {
        ecomMobClickBlock(holder)
    }
    TraceLogger.end("SearchVideoHolder@6f53.ecomMobClick\$1")
}
