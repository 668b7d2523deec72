/*
 * Animator update callback whose work is picked by kind, with each handler casting the three
 * untyped references to the types it needs. Kind 0 throttles scroll offsets onto a scroll view.
 * Kind 1 forwards an alpha value to a dispatcher and to a callback. Kind 2 runs end-of-animation
 * work once the fraction reaches 1. Kind 3 builds a style between two styles on every frame and
 * applies it to a view, while kind 0 keeps its state between frames in the element fields of the
 * objects passed in.
 */
package Y

import X._02uD
import X.LiveUtilsKt
import X._154m
import X.ScrollAnimationView
import X.UpdateDispatcher
import X.AlphaTarget
import X.StyleTransitionView
import X.StyleTransitions
import X.TransitionStyle
import X.BorderStyle
import X.FillStyle
import X.TimingStyle
import X.StartIconStyle
import X.EndIconStyle

import android.animation.ValueAnimator

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2

import kotlin.jvm.internal.AwS25S0100001_34

import alrelin.api.anchor_data.FinishEncourageDecoupling

/**
 * Each reference must match the type its kind's handler casts it to, or that cast fails during the
 * update; a kind outside 0 to 3 makes every update do nothing.
 */
class ScrollUpdateListener(
    @JvmField var other: Any?,
    @JvmField var source: Any?,
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (kind) {
      0 -> scrollUpdate(animator)
      1 -> alphaUpdate(animator)
      2 -> finishUpdate(animator)
      3 -> morphUpdate(animator)
    }
  }

  /**
   * other keeps the last offset pushed to the view and source the latest animated one, so an
   * offset is applied only when it exceeds the last applied one by more than scrollThreshold; with
   * last 10 and threshold 5, a value of 16 is applied, while 14 is only recorded in source.
   */
  private fun scrollUpdate(animator: ValueAnimator) {
    (target as ScrollAnimationView).setInScroll(true)
    (source as _02uD).element = animator.animatedValue as Int
    if (
        (other as _02uD).element !=
            (source as _02uD).element &&
            (source as _02uD).element >
            (other as _02uD).element +
            (target as ScrollAnimationView).scrollThreshold
    ) {
      (other as _02uD).element = (source as _02uD).element
      (target as ScrollAnimationView).setAnimationY((source as _02uD).element)
      (target as ScrollAnimationView).invalidate()
    }
  }

  private fun alphaUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue as Float
    (target as UpdateDispatcher).dispatch(AwS25S0100001_34(other as AlphaTarget?, f, 1))
    (source as (Float) -> Unit).invoke(f)
  }

  /**
   * Work happens only on the frame where animatedFraction has reached 1, and other is made visible
   * whether or not the diamond animation plays.
   */
  private fun finishUpdate(animator: ValueAnimator) {
    if (animator.animatedFraction >= 1.0f) {
      if (LiveUtilsKt.isTrue((target as FinishEncourageDecoupling?)?.showDiamonds)) {
        (source as EndIncentiveSettlementFragmentV2).diamondAnimation?.play()
      }
      LiveUtilsKt.setVisible(other as _154m?)
    }
  }

  private fun morphUpdate(animator: ValueAnimator) {
    val startStyle = target as TransitionStyle
    val endStyle = source as TransitionStyle
    val view = other as StyleTransitionView
    val f = (animator.animatedValue as Float)
    StyleTransitions.checkStyle(startStyle)
    StyleTransitions.checkStyle(endStyle)
    // While running, the fill shows if either style shows it, so a fill that appears or disappears
    // stays drawn through the change; from f of 1 on, only the end style decides.
    val visible =
        if (f >= 1.0f) endStyle.fill.visible else startStyle.fill.visible || endStyle.fill.visible
    val duration = endStyle.timing.duration
    val evaluator = StyleTransitions.argbEvaluator

    // Every value is interpolated between the start and end style; drawables come from the end style
    val style = TransitionStyle()
    // Each numeric field uses start + (end - start) * f truncated toward zero: width 100 to 200 at
    // f 0.25 gives 125, and 10 to 13 at f 0.5 gives 11.
    style.width = startStyle.width + ((endStyle.width - startStyle.width) * f).toInt()
    style.height = startStyle.height + ((endStyle.height - startStyle.height) * f).toInt()
    style.margin = startStyle.margin + ((endStyle.margin - startStyle.margin) * f).toInt()
    style.paddingStart =
        startStyle.paddingStart + ((endStyle.paddingStart - startStyle.paddingStart) * f).toInt()
    style.paddingEnd =
        startStyle.paddingEnd + ((endStyle.paddingEnd - startStyle.paddingEnd) * f).toInt()

    val timing = TimingStyle()
    timing.duration = duration
    style.timing = timing

    val fill = FillStyle()
    // A color result that is not an Int falls back to 0.
    fill.color = evaluator.evaluate(f, startStyle.fill.color, endStyle.fill.color) as? Int ?: 0
    fill.size = startStyle.fill.size + ((endStyle.fill.size - startStyle.fill.size) * f).toInt()
    fill.visible = visible
    fill.drawable = endStyle.fill.drawable
    style.fill = fill

    val startIcon = StartIconStyle()
    startIcon.color =
        evaluator.evaluate(f, startStyle.startIcon.color, endStyle.startIcon.color) as? Int ?: 0
    startIcon.size =
        startStyle.startIcon.size + ((endStyle.startIcon.size - startStyle.startIcon.size) * f).toInt()
    startIcon.drawable = endStyle.startIcon.drawable
    style.startIcon = startIcon

    val endIcon = EndIconStyle()
    endIcon.color =
        evaluator.evaluate(f, startStyle.endIcon.color, endStyle.endIcon.color) as? Int ?: 0
    endIcon.size =
        startStyle.endIcon.size + ((endStyle.endIcon.size - startStyle.endIcon.size) * f).toInt()
    endIcon.drawable = endStyle.endIcon.drawable
    style.endIcon = endIcon

    val border = BorderStyle()
    border.width = startStyle.border.width + ((endStyle.border.width - startStyle.border.width) * f).toInt()
    border.dashWidth =
        startStyle.border.dashWidth + ((endStyle.border.dashWidth - startStyle.border.dashWidth) * f).toInt()
    border.dashGap =
        startStyle.border.dashGap + ((endStyle.border.dashGap - startStyle.border.dashGap) * f).toInt()
    border.radius =
        startStyle.border.radius + ((endStyle.border.radius - startStyle.border.radius) * f).toInt()
    border.color = evaluator.evaluate(f, startStyle.border.color, endStyle.border.color) as? Int ?: 0
    border.drawable = endStyle.border.drawable
    style.border = border

    view.applyStyle(style)
    // At the end the end style object itself is stored instead of the interpolated copy, so later
    // reads of currentStyle get endStyle.
    view.currentStyle = if ((animator.animatedValue as Float) >= 1.0f) endStyle else style
  }
}
