/*
 * Lowers the cover view height from targetHeight to collapsedHeaderHeight as the captured
 * animator's fraction rises.
 */
package app.ui

import android.animation.ValueAnimator

class CoverShrinkAnimatorListener(
    private val header: GameHeaderView,
    private val targetHeight: Float,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        header.coverView?.let { view ->
            val params = view.layoutParams
            // For example, a target of 900, a collapsed height of 300 and a fraction of 0.5 give
            // 900 - 600 * 0.5 = 600.
            params.height = (targetHeight - (targetHeight - header.collapsedHeaderHeight) * animator.animatedFraction).toInt()
            ViewUtils5.updateLayoutParams(view, params)
        }
    }
}
