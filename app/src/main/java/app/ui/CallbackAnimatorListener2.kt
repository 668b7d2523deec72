/*
 * Animator listener that, on end or cancel, removes every listener from the matching AnimatorSet
 * and then runs that case's callback; start and repeat events are ignored.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet

class CallbackAnimatorListener2(
    val endSet: AnimatorSet,
    val endAction: () -> Unit,
    val cancelSet: AnimatorSet,
    val cancelAction: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        endSet.removeAllListeners()
        endAction.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelSet.removeAllListeners()
        cancelAction.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
