/*
 * Animator update callback that writes the animated value into layout params, padding, a frame
 * counter or a progress value, with the work chosen by kind. Most kinds change a params object and
 * then pass it back through ViewUtils5, and kinds 4 and 5 also request a layout. Kind 7 keeps its
 * state in the two holder objects between frames. Kind 8 maps a value range onto progress with a
 * hold in the middle.
 */
package Y

import X._01vE
import X._02uD
import X._03Yk
import X._154m
import X.ScreenUtils3
import X.ViewUtils5

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment

/**
 * target and extra are cast per kind, so their types must match what that kind's handler expects.
 */
class VisibilityUpdateListener(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (kind) {
      0 -> marginEndUpdate(animator)
      1 -> paddingUpdate(animator)
      2 -> widthUpdate(animator)
      3 -> heightUpdate(animator)
      4 -> marginStartUpdate(animator)
      5 -> topMarginUpdate(animator)
      6 -> frameTopMarginUpdate(animator)
      7 -> timerUpdate(animator)
      8 -> progressUpdate(animator)
    }
  }

  /**
   * A value that is not an Int sets the end margin to 0.
   */
  private fun marginEndUpdate(animator: ValueAnimator) {
    (target as LinearLayout.LayoutParams).marginEnd = (animator.animatedValue as? Int) ?: 0
    ViewUtils5.setTextViewLayoutParams(extra as TuxTextView, target as LinearLayout.LayoutParams)
  }

  private fun widthUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue
    if (f is Int) {
      (target as ViewGroup.LayoutParams).width = f
      ViewUtils5.setLayoutParams(extra as View, target as ViewGroup.LayoutParams)
    }
  }

  private fun paddingUpdate(animator: ValueAnimator) {
    val view = target as View
    val params =
        view.layoutParams
            ?: throw NullPointerException(
                "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
            )
    params.height = animator.animatedValue as Int
    ViewUtils5.setLayoutParams(view, params)
    (target as View).apply {
          // Top padding grows with animatedFraction toward the fragment's topInset when that is
          // positive, otherwise toward the screen inset from its context; an inset of 60 at
          // fraction 0.5 gives 30, and requireContext throws if the fragment has no context.
          setPadding(
              paddingLeft,
              ((((extra as BaseQuickChatRoomFragment).topInset.value as Number).toInt() > 0)
                  .let {
                    if (it) {
                      ((extra as BaseQuickChatRoomFragment).topInset.value as Number).toInt()
                    } else {
                      ScreenUtils3.getTopInset((extra as BaseQuickChatRoomFragment).requireContext())
                    }
                  } * animator.animatedFraction).toInt(),
              paddingRight,
              paddingBottom,
          )
        }
  }

  /**
   * A null params object or a null parent skips that step, and a value that is not an Int sets
   * height 0.
   */
  private fun heightUpdate(animator: ValueAnimator) {
    ((target as ViewGroup.LayoutParams?)?.apply {
          height = (animator.animatedValue as? Int) ?: 0
        })
    ((extra as ViewGroup?)?.let {
      ViewUtils5.setGroupLayoutParams(target as ViewGroup.LayoutParams?, it)
    })
  }

  private fun topMarginUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue
    if (f is Int) {
      val view = target as View
      val params = extra as ViewGroup.MarginLayoutParams
      params.topMargin = f
      ViewUtils5.setLayoutParams(view, params)
      (target as View).requestLayout()
    }
  }

  private fun marginStartUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue
    if (f is Int) {
      val view = target as View
      val params = extra as ViewGroup.MarginLayoutParams
      params.marginStart = f
      ViewUtils5.setLayoutParams(view, params)
      (target as View).requestLayout()
    }
  }

  private fun frameTopMarginUpdate(animator: ValueAnimator) {
    val value = animator.animatedValue as Int
    (target as FrameLayout.LayoutParams?)?.topMargin = value
    (extra as FrameLayout?)?.let {
      ViewUtils5.setFrameLayoutParams(it, target as FrameLayout.LayoutParams?)
    }
  }

  /**
   * The frame at fraction 0 stamps the start time and resets the counter to 1, and each later
   * frame adds one, so the counter holds the number of update calls since that stamp.
   */
  private fun timerUpdate(animator: ValueAnimator) {
    if (animator.animatedFraction <= 0.0f) {
      (target as _01vE).element = System.nanoTime()
      (extra as _02uD).element = 1
    } else {
      (extra as _02uD).element++
    }
  }

  /**
   * Values below 2750 map to value / 5500; from 2750 up to 2750 plus the length held in extra,
   * progress stays at 0.5; after that the length is subtracted and the result capped at 1. With a
   * length of 1000, 1375 gives 0.25, 3000 gives 0.5, 4000 gives about 0.545 and 7000 gives 1.
   */
  private fun progressUpdate(animator: ValueAnimator) {
    val f = animator.animatedValue
    if (f is Float) {
      if (f < 2750.0f) {
        (target as _154m).setProgress(f / 5500.0f)
      } else if (f >= 2750.0f && f <= (extra as _03Yk).element + 2750.0f) {
        // Hold the middle of the animation while the value is inside the pause window
        (target as _154m).setProgress(0.5f)
      } else {
        val p = (f - (extra as _03Yk).element) / 5500.0f
        (target as _154m).setProgress(if (p > 1.0f) 1.0f else p)
      }
    }
  }
}
