/*
 * Per-frame listener that slides the owner's bottom view up from distance pixels to rest while
 * fading it in, and grows the footer's bottom margin.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.ViewGroup

class OffsetAnimatorUpdater(
    private val owner: GameHeaderView,
    private val distance: Int,
    private val animator: ValueAnimator,
    private val startMargin: Int,
    private val range: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = owner.bottomView
        if (view != null) {
            view.translationY = (1 - animator.animatedFraction) * distance.toFloat()
            view.alpha = animator.animatedFraction
        }
        val footer = owner.footerView
        if (footer != null) {
            val params = footer.layoutParams as ViewGroup.MarginLayoutParams
            // The margin moves linearly from startMargin: for example, 40 plus range 60 at
            // fraction 0.5 gives 70.
            params.bottomMargin = startMargin + (range * animator.animatedFraction).toInt()
            footer.layoutParams = params
        }
    }
}
