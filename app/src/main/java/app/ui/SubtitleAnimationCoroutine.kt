/*
 * Waits 300 ms, then fades the given text view to full opacity and slides it back to zero
 * translation over 400 ms, between trace begin and end markers.
 */
package app.ui

import android.view.animation.DecelerateInterpolator
import com.bytedance.tux.input.TuxTextView
import kotlinx.coroutines.delay

// PcsOnboardingFormFragment.startSubtitleAnimation: coroutine body of the subtitle fade-in
// delay(300ms) before fading subtitle in

suspend fun subtitleAnimationCoroutine(view: TuxTextView) {
    TraceLogger.begin("PcsOnboardingFormFragment@5352.startSubtitleAnimation\$1")
    // If the coroutine is cancelled during this pause, the animation never starts.
    delay(300L)
    view.animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(400L)
        .setInterpolator(DecelerateInterpolator())
        .withLayer()
        .start()
    TraceLogger.end("PcsOnboardingFormFragment@5352.startSubtitleAnimation\$1")
}
