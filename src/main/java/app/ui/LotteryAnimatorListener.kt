/*
 * Ends one lottery round. Whether the animator set ends or is cancelled, it writes the round's
 * text into firstTextView and clears running when that text is lastText. It also resets the text
 * animation when a round starts and when it finishes.
 */
package app.ui

import android.animation.Animator

class LotteryAnimatorListener(
    private val view: LotteryPollingView,
    private val text: String
) : Animator.AnimatorListener {

    /**
     * A cancel is handled like an end, so firstTextView still shows the text of the interrupted
     * round.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.firstTextView.text = text
        if (text == view.lastText) {
            view.running = false
        }
        view.resetTextAnimation()
    }

    override fun onAnimationEnd(animation: Animator) {
        view.firstTextView.text = text
        if (text == view.lastText) {
            view.running = false
        }
        view.resetTextAnimation()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        view.resetTextAnimation()
    }
}
