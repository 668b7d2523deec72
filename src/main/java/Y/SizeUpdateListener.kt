/*
 * Animator update callback that turns the animated value into a text size, translation, layout
 * size or scroll position on target, chosen by kind. startValue and endValue are read differently
 * per kind. Kinds 0 and 1 interpolate between the two, kinds 2 and 3 add endValue scaled by the
 * animated value to startValue, and kind 4 scales startValue and grows a width toward endValue.
 */
package Y

import X.AnchorInfoView
import X.SwitchingView
import X.AutoScrollView
import X.NumberUtils
import X.TextViewUtils
import X.ViewUtils5
import X.LayoutHooks

import android.animation.ValueAnimator
import android.view.View

import com.bytedance.tux.input.TuxTextView

import kotlin.Pair

class SizeUpdateListener(
    @JvmField var startValue: Int,
    @JvmField var endValue: Int,
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (kind) {
      0 -> textSizeUpdate(animator)
      1 -> widthHeightUpdate(animator)
      2 -> heightUpdate(animator)
      3 -> scrollUpdate(animator)
      4 -> subtitleHeightUpdate(animator)
    }
  }

  /**
   * Linear size: 12 to 18 at 0.5 gives 15.
   */
  private fun textSizeUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue as Float
    TextViewUtils.setSize(
        (startValue + (endValue - startValue) * f).toInt(),
        target as TuxTextView,
    )
  }

  /**
   * The outgoing view moves down by height times the value while the incoming one moves from minus
   * height to 0; the width is interpolated, and the layout hook runs before the params are
   * reassigned.
   */
  private fun widthHeightUpdate(animator: ValueAnimator) {
    ViewUtils5.setTranslation(
        (target as SwitchingView).outgoingView,
        (target as SwitchingView).height * (animator.animatedValue as Float),
    )
    ViewUtils5.setTranslation(
        (target as SwitchingView).incomingView,
        (target as SwitchingView).height * (1 - (animator.animatedValue as Float)) * -1.0f,
    )
    val view = target as View
    val params = view.layoutParams
    if (params != null) {
      params.width =
          (startValue + (endValue - startValue) * (animator.animatedValue as Float)).toInt()
    }
    LayoutHooks.beforeSetLayoutParams(view)
    view.layoutParams = params
  }

  private fun heightUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue
    if (f is Float) {
      val view = target as View
      val params =
          view.layoutParams
              ?: throw NullPointerException(
                  "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
              )
      // endValue is added as an offset scaled by the value: start 0 and end 200 at 0.5 give height
      // 100, and alpha takes the same value; non-Float values change nothing.
      params.height = startValue + (endValue * f).toInt()
      ViewUtils5.setLayoutParams(view, params)
      ViewUtils5.setAlpha(target as View, f)
    }
  }

  private fun scrollUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue as Float
    // Only the horizontal scroll moves, to startValue + f * endValue rounded, so 100 and 50 at 0.4
    // give 120; the current scrollY is kept.
    val x = startValue + f * endValue
    val y = (target as AutoScrollView).scrollY
    val (newX, newY) = Pair(x, y)
    (target as AutoScrollView).scrollTo(NumberUtils.round(newX), newY)
  }

  private fun subtitleHeightUpdate(animator: ValueAnimator) {
    // A value that is not a Float counts as 1, giving the full startValue height.
    val v = (animator.animatedValue as? Float) ?: 1.0f
    val params = (target as AnchorInfoView).anchorSubtitleFlowFromXml.layoutParams
    params.height = NumberUtils.round((startValue * v))
    // Width only grows when the description is narrower than endValue, from its measured width
    // upward: measured 80 and end 120 at 0.5 give 100.
    if ((target as AnchorInfoView).anchorDescFromXml.measuredWidth < endValue) {
      params.width =
          Math.ceil(((target as AnchorInfoView).anchorDescFromXml.measuredWidth + v *
              (endValue - (target as AnchorInfoView).anchorDescFromXml.measuredWidth)).toDouble())
              .toFloat()
              .toInt()
    }
    ViewUtils5.applyLayoutParams((target as AnchorInfoView).anchorSubtitleFlowFromXml, params)
  }
}
