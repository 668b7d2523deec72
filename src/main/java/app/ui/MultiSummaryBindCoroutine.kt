/*
 * Binds a multi-summary assem's recycler item to landing video page info, but not right away: the
 * coroutine opens a trace section, waits for the next choreographer frame, then for
 * DelayHelper3.delay, binds, and closes the trace.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMultiSummaryBaseAssem
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS567S0100000_5

suspend fun multiSummaryBindCoroutine(assem: SearchMultiSummaryBaseAssem, pageInfo: LandingVideoPageInfo) {
    TraceLogger.begin("SearchMultiSummaryBaseAssem@ae94.onBind$1")
    // Suspends until the next choreographer frame.
    suspendCancellableCoroutine<Unit> { cont ->
        val frameCallback = FrameCallbackResume(cont, 2)
        ViewUtils5.choreographer().postFrameCallback(frameCallback)
        // The handler built from the posted frame callback runs only if this coroutine is
        // cancelled while still suspended.
        cont.invokeOnCancellation(AwS567S0100000_5(frameCallback, 870, 42))
    }
    DelayHelper3.delay()
    assem.bindRecyclerItem(pageInfo)
    TraceLogger.end("SearchMultiSummaryBaseAssem@ae94.onBind$1")
}
