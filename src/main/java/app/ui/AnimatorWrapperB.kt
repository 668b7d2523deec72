/*
 * Forwards AnimationHandle2 calls to a nullable Animator and treats a missing animator as idle.
 */
package app.ui

import android.animation.Animator

class AnimatorWrapperB(val animator: Animator?) : AnimationHandle2 {
    override fun listenerSetter(): (Animator.AnimatorListener) -> Unit {
        return animator?.let { it::addListener } ?: { }
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun start() {
        animator?.start()
    }

    override fun isRunning(): Boolean {
        // A null animator counts as not running.
        return animator?.isRunning ?: false
    }
}
