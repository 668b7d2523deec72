/*
 * Bundles the pieces of a combo animation: the combined set, scale, fade and scale-back animators,
 * and a runnable. createAnimator returns only the combined set, or null when none is set.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

/**
 * data class for combo animation stuffs
 * */
data class ComboAnimationObjects(
        var totalAnimator: AnimatorSet?,
        var scaleAnims: List<ObjectAnimator>?,
        var alphaAnim: ObjectAnimator?,
        var scaleBackAnims: List<ObjectAnimator>?,
        var runnable: Runnable?
) : TrayAnimationFactory {
    override fun createAnimator(): Animator? {
        return totalAnimator
    }
}
