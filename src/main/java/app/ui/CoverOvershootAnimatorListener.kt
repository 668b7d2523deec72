/*
 * Settles the cover view from 103% of expandedHeaderHeight back down to expandedHeaderHeight as
 * the animator's fraction runs from 0 to 1.
 */
package app.ui

import android.animation.ValueAnimator

class CoverOvershootAnimatorListener(private val header: GameHeaderView, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val overshoot = header.expandedHeaderHeight * 1.03f
        header.coverView?.let { view ->
            val params = view.layoutParams
            // For example, an expanded height of 1000 gives an overshoot of 1030, and a fraction
            // of 0.5 gives 1030 - 30 * 0.5 = 1015.
            params.height = (overshoot - (overshoot - header.expandedHeaderHeight) * animator.animatedFraction).toInt()
            ViewUtils5.updateLayoutParams(view, params)
        }
    }
}
