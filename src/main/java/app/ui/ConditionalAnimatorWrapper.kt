/*
 * Forwards AnimationHandle2 calls to a nullable Animator, but on start it first detaches the
 * browser view's callback unless isSilent is set.
 */
package app.ui

import android.animation.Animator

class ConditionalAnimatorWrapper(
    val isSilent: Boolean,
    val browserItem: BrowserShortTouchItem,
    val animator: Animator?
) : AnimationHandle2 {

    override fun listenerSetter(): (Animator.AnimatorListener) -> Unit {
        return animator?.let { it::addListener } ?: { }
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun start() {
        if (!isSilent) {
            // The callback is cleared even when there is no animator to start.
            browserItem.browserView.setCallback(null)
        }

        animator?.start()
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning ?: false
    }
}
