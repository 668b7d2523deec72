/*
 * Suspends for three seconds, then runs a one-second animation from the given color to fully
 * transparent, passing each frame to a listener built with the content view. Trace markers bracket
 * the whole step.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import Y.AUListenerS237S0100000_1
import kotlinx.coroutines.delay

class PreviewHighlightContinuation(
    private val color: Int,
    private val content: View
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PreviewViewUtils@8306.highlightContent\$1")
        delay(3000L)
        ValueAnimator.ofArgb(color, 0).apply {
            duration = 1000L
            addUpdateListener(AUListenerS237S0100000_1(content, 1))
        }.start()
        TraceLogger.end("PreviewViewUtils@8306.highlightContent\$1")
    }
}
