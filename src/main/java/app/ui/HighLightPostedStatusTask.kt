/*
 * Waits five seconds in a coroutine, then calls the fragment's onPostedStatusDelayed, with trace
 * markers around the whole wait.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import kotlinx.coroutines.delay

internal class HighLightPostedStatusTask(private val fragment: LiveHighLightPageFragment) {
    suspend fun run() {
        TraceLogger.begin("LiveHighLightPageFragment@5404.handlePostedStatus\$1")
        delay(5000)
        fragment.onPostedStatusDelayed()
        TraceLogger.end("LiveHighLightPageFragment@5404.handlePostedStatus\$1")
    }
}
