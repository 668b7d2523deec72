/*
 * Runs the given callback when an animation ends, unless it was cancelled first; the cancel flag
 * is never reset, so later runs of the same listener never fire the callback.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener6(private val onAnimationEnd: () -> Unit) : AnimatorListenerAdapter() {
    private var isCancelled: Boolean = false

    override fun onAnimationCancel(animation: Animator) {


        super.onAnimationCancel(animation)
        isCancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!isCancelled) {
            onAnimationEnd.invoke()
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
