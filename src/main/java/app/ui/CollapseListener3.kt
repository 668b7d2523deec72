/*
 * Shrinks the header background from the expanded mask height to the collapsed height as the
 * stored animator runs; a null background is skipped.
 */
package app.ui

import android.animation.ValueAnimator

/**
 * 收缩动画监听器。
 */
class CollapseListener3(val target: GameHeaderView, val animator: ValueAnimator) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator?) {
      target.headerBackground?.let {
          val lp = it.layoutParams
          // Expanded 400, collapsed 100 and fraction 0.25 give 325.
          lp.height =
              (target.getColorMaskExpandHeight() - (target.getColorMaskExpandHeight() - target.collapsedHeightPx) * animator.animatedFraction).toInt()
          it.applyLayoutParams(lp)
      }
  }
}
