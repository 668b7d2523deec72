/*
 * Applies ValueAnimator frames to scrolling, point positions, view heights, text colour and
 * countdown progress, choosing the behaviour by animationIndex. startValue has a different role in
 * each branch: the last scroll position in 0, an index into points in 1, a base height in 2, a
 * fallback in 3 and 5, and a divisor in 4. Only branch 0 writes back to startValue, so only that
 * use carries state from one frame to the next.
 */
package Y

import X.AnimationDriver
import X.CommonUtils
import X.CouponCountdownView
import X.EntityView
import X.ScrollUtils
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class AnimationUpdateListener5(
    var startValue: Int,
    var target: Any?,
    val animationIndex: Int,
) : ValueAnimator.AnimatorUpdateListener {
    final override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationIndex) {
            0 -> {
                val animValue = animation.animatedValue as? Int ?: return
                // Scrolls by the change since the previous frame: going from startValue 100 to
                // value 130 passes 30 to scrollBy, and startValue then becomes 130 for the next
                // frame.
                ScrollUtils.scrollBy(
                    -(startValue - animValue),
                    (target as RecyclerView)
                )
                startValue = animValue
            }

            1 -> {
                with(target as AnimationDriver) {
                    val points = points
                    if (points != null) {
                        // startValue must be a valid index into points, or the access throws.
                        points[startValue].posX = animation.animatedValue as Int
                        invalidate()
                    }
                }
            }

            2 -> {
                // The Float value is an offset added to startValue and then truncated by toInt:
                // startValue 200 and value 12.7 give a height of 212.
                val appliedValue =
                    (startValue + (animation.animatedValue as Float)).toInt()
                with(target as View) {
                    val params = layoutParams
                    params.height = appliedValue
                    CommonUtils.setLayoutParams(this, params)
                }
            }

            3 -> {
                (target as TextView).setTextColor(
                    (animation.animatedValue as? Int)
                        ?: startValue
                )
            }

            4 -> {
                (target as CouponCountdownView).progressView?.updateProgress((animation.animatedValue as Float) / startValue)
            }

            5 -> {
                with(target as EntityView) {
                    val params = layoutParams as ViewGroup.LayoutParams
                    // A null or non-Int value falls back to startValue as the height.
                    params.height =
                        animation.animatedValue as? Int
                            ?: startValue
                    CommonUtils.setLayoutParams(this, params)
                }
            }
        }
    }
}
