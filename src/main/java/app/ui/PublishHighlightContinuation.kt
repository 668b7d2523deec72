/*
 * Waits three seconds, then animates from the given color to transparent over one second, with
 * frame updates going to a listener built from the content view. The step runs between begin and
 * end trace markers.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import Y.AUListenerS237S0100000_1
import kotlinx.coroutines.delay

class PublishHighlightContinuation(
    private val color: Int,
    private val content: View
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AVPublishPageUIRefactorService@6c31.highlightContent\$1")
        delay(3000L)
        ValueAnimator.ofArgb(color, 0).apply {
            duration = 1000L
            addUpdateListener(AUListenerS237S0100000_1(content, 10))
        }.start()
        TraceLogger.end("AVPublishPageUIRefactorService@6c31.highlightContent\$1")
    }
}
