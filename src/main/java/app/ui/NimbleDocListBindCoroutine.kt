/*
 * Updates a nimble doc list assem's video list from a LayoutCellSpec only after the next
 * choreographer frame and DelayHelper3.delay have passed, with the whole step wrapped in trace
 * begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.SearchNimbleDocListAssem
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS567S0100000_5

suspend fun nimbleDocListBindCoroutine(assem: SearchNimbleDocListAssem, spec: LayoutCellSpec) {
    TraceLogger.begin("SearchNimbleDocListAssem@d326.onBind$1")
    // Suspends until the next choreographer frame.
    suspendCancellableCoroutine<Unit> { cont ->
        val frameCallback = FrameCallbackResume(cont, 1)
        ViewUtils5.choreographer().postFrameCallback(frameCallback)
        // Runs only if the coroutine is cancelled while waiting for the frame.
        cont.invokeOnCancellation(AwS567S0100000_5(frameCallback, 519))
    }
    DelayHelper3.delay()
    assem.updateVideoList(spec)
    TraceLogger.end("SearchNimbleDocListAssem@d326.onBind$1")
}
