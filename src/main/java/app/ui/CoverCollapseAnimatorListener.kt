/*
 * Shrinks the header's cover view from expandedHeaderHeight to targetHeight in step with the
 * animator's fraction. It also watches for frames where the view's actual height did not change.
 * heightHolder carries the height seen on the previous frame; a repeat forces a root requestLayout
 * and resets the holder to 0.
 */
package app.ui

import android.animation.ValueAnimator

class CoverCollapseAnimatorListener(
    private val headerView: GameHeaderView,
    private val animator: ValueAnimator,
    private val heightHolder: ValueBox<Int?>,
    private val targetHeight: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val coverView = headerView.coverView

        coverView?.let { view ->
            val layoutParams = view.layoutParams
            // For example, an expanded height of 1200, a target of 600 and a fraction of 0.5 give
            // 1200 - 600 * 0.5 = 900.
            val animatedHeight = headerView.expandedHeaderHeight - (headerView.expandedHeaderHeight - targetHeight) * animator.animatedFraction
            layoutParams.height = animatedHeight.toInt()
            ViewUtils5.updateLayoutParams(view, layoutParams)
        }

        if (animator.animatedFraction > 0f) {
            // An unchanged height since the last frame means the previous layout params update was
            // not laid out yet. Storing 0 keeps the next frame from firing again unless the height
            // really is 0.
            heightHolder.element = if (heightHolder.element == headerView.coverView?.height) {
                headerView.root?.requestLayout()
                Logger26.e("GameHeaderView", "perform collapse could not update the height of cover view, call root view requestLayout method")
                0
            } else {
                headerView.coverView?.height
            }
        }
    }
}
