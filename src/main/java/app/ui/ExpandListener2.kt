/*
 * Grows the header background from the collapsed height to the expanded mask height using the
 * stored animator's fraction; a null background is skipped.
 */
package app.ui

import android.animation.ValueAnimator

/**
 * 展开动画监听器。
 */
class ExpandListener2(val target: GameHeaderView, val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        target.headerBackground?.let {
            val lp = it.layoutParams
            // Collapsed 100, expanded 400 and fraction 0.25 give 175.
            lp.height =
                (target.collapsedHeightPx + (target.getColorMaskExpandHeight() - target.collapsedHeightPx) * animator.animatedFraction).toInt()
            it.applyLayoutParams(lp)
        }
    }
}
