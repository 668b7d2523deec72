/*
 * Wraps a nullable Animator as an AnimationHandle2; start, cancel and listener registration do
 * nothing without it.
 */
package app.ui

import android.animation.Animator

class AnimatorWrapperC(val animator: Animator?) : AnimationHandle2 {

    override fun listenerSetter(): (Animator.AnimatorListener) -> Unit {
        // Binds the wrapped animator's addListener, so listeners attach directly to that animator.
        return animator?.let { it::addListener } ?: { }
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun start() {
        animator?.start()
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning.isTrue()
    }
}
