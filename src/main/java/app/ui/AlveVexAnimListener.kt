/*
 * Updates a push layout's show and hide flags when a hide animation lands on its target value,
 * running the optional end callback first.
 */
package app.ui

import android.animation.ValueAnimator

class AlveVexAnimListener constructor(
    private val targetValue: Float,
    private val pushLayout: AlveVexLayout,
    private val onAnimEnd: (() -> Unit)?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val current = animation.getAnimatedValue() as? Float ?: return
        // The animated value must equal the target exactly; a frame that stops short of the target
        // never clears the flags.
        if (current == targetValue) {
            onAnimEnd?.invoke()
            pushLayout.isShowing = false
            pushLayout.isHiding = false
        }
    }
}
