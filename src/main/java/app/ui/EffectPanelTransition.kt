/*
 * Builds the effect panel's transition animators: a short fade that takes the outgoing view to
 * full transparency, and the inherited animator with an extra listener attached.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import app.listeners.AnimationUpdateListener
import app.listeners.TransitionAnimatorListener
import kotlin.jvm.internal.AwS535S0100000_8

class EffectPanelTransition : DefaultScaleSource() {

    var updateHandler: AwS535S0100000_8? = null

    override fun createFadeOutAnimator(from: AnimationState, to: AnimationState): Animator {
        val alpha0 = from.view.getAlpha()
        // Starts from the view's current alpha, so a view already at 0.5 fades from 0.5 to 0.
        val animator = ValueAnimator.ofFloat(alpha0, 0f)
        animator.addUpdateListener(AnimationUpdateListener(from, 7))
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 25L
        return animator
    }

    override fun createAnimatorWithListener(from: AnimationState, to: AnimationState): Animator {
        val animator = super.createAnimatorWithListener(from, to)
        animator.addListener(TransitionAnimatorListener(this, 5))
        return animator
    }
}
