/*
 * Cycles through the polling view's texts. Each round sets the next text on secondTextView, moves
 * firstTextView up and out, and brings secondTextView in from below; the listener then copies the
 * text back into firstTextView. Rounds repeat while running is true and stop after landing on
 * lastText. The text animation is reset however the loop exits.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

class LotteryAnimationLoop(private val view: LotteryPollingView) {

    suspend fun startAnimationLoop() {
        try {
            while (view.running) {
                // textList must not be empty, because the modulo needs a non-zero size. With 3
                // texts and currentIndex 2, the next index wraps to 0.
                val nextIndex = (view.currentIndex + 1) % view.textList.size
                view.currentIndex = nextIndex
                // When lastText is set, it is always chosen over the list. The first round
                // therefore lands on it, and the loop breaks after that round's wait.
                val finalNextText = view.lastText ?: view.textList[nextIndex]
                view.secondTextView.text = finalNextText

                val currentText = view.firstTextView
                val oldAlphaAnim = ObjectAnimator.ofFloat(currentText, "alpha", 1f, 0f).apply {
                    // Every duration falls back to 167 ms and every incoming start delay to 83 ms
                    // when animDebugInfo or its field is null.
                    duration = view.animDebugInfo?.lotteryAlphaDurationLastMs ?: 167L
                }
                val oldMoveAnim = ObjectAnimator.ofFloat(currentText, "translationY", 0f, -view.yOffset.toFloat()).apply {
                    duration = view.animDebugInfo?.lotteryYDurationLastMs ?: 167L
                    interpolator = LinearInterpolator()
                }
                val newAlphaAnim = ObjectAnimator.ofFloat(view.secondTextView, "alpha", 0f, 1f).apply {
                    duration = view.animDebugInfo?.lotteryAlphaDurationNextMs ?: 167L
                    startDelay = view.animDebugInfo?.lotteryAlphaStartDelayMs ?: 83L
                }
                val newMoveAnim = ObjectAnimator.ofFloat(view.secondTextView, "translationY", view.yOffset.toFloat(), 0f).apply {
                    // Landing on lastText uses sameTextDurationMs for this slide; the wait below
                    // covers its start delay plus this duration.
                    duration = if (finalNextText == view.lastText) view.sameTextDurationMs
                        else (view.animDebugInfo?.lotteryYDurationNextMs ?: 167L)
                    startDelay = view.animDebugInfo?.lotteryYStartDelayMs ?: 83L
                    interpolator = LinearInterpolator()
                }

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(oldMoveAnim, oldAlphaAnim, newAlphaAnim, newMoveAnim)
                animatorSet.addListener(LotteryAnimatorListener(view, finalNextText))
                animatorSet.start()

                // Other rounds wait lotteryTotalDurationMs, which is independent of the animator
                // durations set above.
                val waitTime = if (finalNextText == view.lastText) newMoveAnim.startDelay + view.sameTextDurationMs else view.lotteryTotalDurationMs
                // The loop is paced by this delay, not by the animator; the listener stops it by
                // clearing running, and landing on lastText ends it here.
                DelayHelper.delay(waitTime)
                if (finalNextText == view.lastText) break
            }
        } finally {
            // Runs on a normal exit, on the break, and when an exception or cancellation leaves
            // the delay.
            view.resetTextAnimation()
        }
    }
}
