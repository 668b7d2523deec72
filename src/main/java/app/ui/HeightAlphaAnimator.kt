/*
 * Animates one container's height and alpha together over 200 ms to show or hide it, using a
 * targetHeight set beforehand. Starting a new animation cancels any running one, and the end
 * listener clears animatorSet.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup

/**
 * 同时执行高度和透明度变化的animator
 */
class HeightAlphaAnimator {
    /**
     * Must be set before animateVisibility is called; while it is null that call does nothing.
     */
    var targetHeight: Int? = null
    var animatorSet: AnimatorSet? = null
    val heightProperty = IntPropertyWrapper(Int::class.java, 1)

    fun animateVisibility(
        baseReasonContainer: ViewGroup,
        stoipaReasonContainer: ViewGroup,
        isExpanded: Boolean
    ) {
        val targetHeight = targetHeight
        if(targetHeight == null){
            return
        }
        // Pinning the height to targetHeight first gives both directions a known starting height.
        baseReasonContainer.layoutParams.height = targetHeight
        ViewHooks.applyLayoutParams(baseReasonContainer, baseReasonContainer.layoutParams)

        val alpha = if(isExpanded) 1.0f else 0.0f
        val height = if(isExpanded) targetHeight else 0
        val animatorTrue = ObjectAnimator.ofPropertyValuesHolder(baseReasonContainer,
            PropertyValuesHolder.ofInt(heightProperty, height),
            PropertyValuesHolder.ofFloat(View.ALPHA, alpha)
        )

        // The second container's animator has no values, so only the first container changes.
        val animatorFalse = ObjectAnimator.ofPropertyValuesHolder(stoipaReasonContainer)

        val set = AnimatorSet().apply {
            playTogether(animatorTrue, animatorFalse)
            duration = 200
            interpolator = defaultInterpolator()
        }

        animatorSet?.cancel()
        animatorSet = set
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatorSet = null
            }
        })
        set.start()
    }
}
