/*
 * Draws a moving highlight band over the text, but only while the progress animator is running.
 * onDraw places a band one view-width wide at gradientFraction times that width, fills it with a
 * horizontal gradient between two theme colors, then fills a second band of the same width just
 * after it. onSizeChanged keeps gradientWidth equal to the view width, so both bands follow
 * layout. getAnimatorSet plays the three lazily created animators together.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS532S0100000_5

class GradientTextView2 @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet
) :
  TuxTextView(context, attributeSet, R.attr.yd) {
  @JvmField val gradientPaint = Paint()
  @JvmField var gradientFraction = 0f
  @JvmField var gradientWidth = 0f

  init {
    gradientPaint.setStyle(Paint.Style.FILL)
  }

  @JvmField val progressAnimatorLazy: LazyValue = LazyFactory2.of(AwS532S0100000_5(this, 909))
  @JvmField val textColorAnimatorLazy: LazyValue = LazyFactory2.of(AwS399S0200000_5(context, this, 101))
  @JvmField val backgroundColorAnimatorLazy: LazyValue = LazyFactory2.of(AwS399S0200000_5(context, this, 100))

  private fun getAnimator() = progressAnimatorLazy.value as ValueAnimator

  private fun getBackgroundColorAnimator() = backgroundColorAnimatorLazy.value as ValueAnimator

  private fun getTextColorAnimator() = textColorAnimatorLazy.value as ValueAnimator

  /**
   * A new AnimatorSet is built on each call, so it has to be started by the caller.
   */
  fun getAnimatorSet() = AnimatorSet().apply {
    playTogether(
      getAnimator(),
      getBackgroundColorAnimator(),
      getTextColorAnimator()
    )
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // When the progress animator is not running, nothing is drawn over the text.
    if (getAnimator().isRunning) {
      // With a width of 200 and gradientFraction 0.5, the gradient band spans 100 to 200 and the
      // solid band spans 200 to 400, past the right edge.
      val start = gradientWidth * gradientFraction
      val end = start + gradientWidth
      // A theme attribute that does not resolve falls back to 0, which is a fully transparent
      // color.
      val endColor = ThemeAttrResolver2.resolveOrNull(R.attr.bw, context) ?: 0
      val startColor = ThemeAttrResolver2.resolveOrNull(R.attr.tu, context) ?: 0
      val gradient = LinearGradient(
        start,
        0f,
        end,
        0f,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
      )
      gradientPaint.shader = gradient
      canvas.drawRect(start, 0f, end, height.toFloat(), gradientPaint)
      gradientPaint.color = endColor
      canvas.drawRect(end, 0f, end + gradientWidth, height.toFloat(), gradientPaint)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    gradientWidth = w.toFloat()
  }
}
