/*
 * Waits 100 ms, then plays the view model's cart animation and suspends until the animation
 * callback fires, returning that callback's argument inside matching trace markers.
 */
package app.ui

import android.view.View
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

internal suspend fun FindSimilarAnimationContinuation(reporter: BlankPageReporter, view: View): Any? {
    TraceSection.begin("PdpFindSimilarMgr@5e43.openNotifyMe\$1\$1\$animation\$1")
    delay(100)
    // If the callback never runs, the coroutine stays suspended and the end trace marker is never
    // reached.
    val challengeStatus = suspendCoroutine<Any?> { continuation ->
        reporter.viewModel.playCartAnimation(view.context, view, null, { continuation.resume(it) })
    }
    TraceSection.end("PdpFindSimilarMgr@5e43.openNotifyMe\$1\$1\$animation\$1")
    return challengeStatus
}
