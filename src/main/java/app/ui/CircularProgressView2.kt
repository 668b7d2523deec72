package app.ui

import Y.AnimationUpdateListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.math.cos
import kotlin.math.sin

class CircularProgressView2 @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet
) : View(context, attributeSet) {

  @JvmField val animatorLazy: LazyValue = LazyFactory2.of(AFwS179S0000000_5.`get$arr$`(142))
  @JvmField val strokeWidth = DensityUtils.dp2px(4)
  @JvmField var rotation = 0f
  @JvmField val points = mutableListOf<PointF>()
  @JvmField val pointPaintLazy: LazyValue = LazyFactory2.of(AwS532S0100000_5(context, 463))
  @JvmField val arcPaintLazy: LazyValue = LazyFactory2.of(AwS532S0100000_5(this, 461))
  @JvmField val archColorListLazy: LazyValue = LazyFactory2.of(AwS532S0100000_5(context, 462))
  @JvmField val mainTextPaintLazy: LazyValue = LazyFactory2.of(AFwS179S0000000_5.`get$arr$`(143))
  @JvmField val subTextPaintLazy: LazyValue = LazyFactory2.of(AFwS179S0000000_5.`get$arr$`(144))
  @JvmField var arcBounds = RectF()
  @JvmField var shaderMatrix: Matrix? = null
  @JvmField var sweepGradient: SweepGradient? = null

  private val animator: ValueAnimator
    get() = animatorLazy.value as ValueAnimator

  private val arcPaint: Paint
    get() = arcPaintLazy.value as Paint

  private val archColorList: IntArray
    get() = archColorListLazy.value as IntArray

  private val mainTextPaint: TextPaint
    get() = mainTextPaintLazy.value as TextPaint

  private val pointPaint: Paint
    get() = pointPaintLazy.value as Paint

  private val subTextPaint: TextPaint
    get() = subTextPaintLazy.value as TextPaint

  var progress: Int = 0
    set(value) {
      val newValue = RangeUtils.clamp(value, 0, 99)
      if (field == newValue) return
      field = newValue
      invalidate()
    }

  fun cancelAnimation() {
    animator.cancel()
  }

  fun startAnimation() {
    if (animator.isRunning) return
    animator.repeatCount = ValueAnimator.INFINITE
    animator.addUpdateListener(AnimationUpdateListener(this, 40))
    animator.start()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    points.forEach { canvas.drawCircle(it.x, it.y, 4f, pointPaint) }

    shaderMatrix?.let { matrix ->
      matrix.setRotate(rotation)
      sweepGradient?.setLocalMatrix(matrix)
    }

    val sweepAngle = 360f * (progress.toFloat() / 100)
    canvas.drawArc(arcBounds, -90f, sweepAngle, false, arcPaint)

    val progressString = progress.toString()
    val mainTextWidth = mainTextPaint.measureText(progressString) + 2
    val subTextWidth = subTextPaint.measureText("%")
    val startX = (measuredWidth - mainTextWidth - subTextWidth) / 2
    val textHeight = mainTextPaint.fontMetrics.bottom - mainTextPaint.fontMetrics.top
    val y = (measuredHeight + textHeight) / 2 - mainTextPaint.fontMetrics.bottom

    canvas.drawText(progressString, startX, y, mainTextPaint)
    canvas.drawText("%", startX + mainTextWidth, y, subTextPaint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    points.clear()

    // 16 dots evenly spaced around the circle
    repeat(16) { i ->
      val radius = (Math.min(width, height) / 2 - 4f)
      val angleInRad = Math.toRadians(22.5 * i)
      val x = width / 2f + radius * cos(angleInRad)
      val y = height / 2f + radius * sin(angleInRad)
      points.add(PointF(x.toFloat(), y.toFloat()))
    }


    val sideLength = Math.min(width, height)
    val center = sideLength / 2f
    sweepGradient = SweepGradient(center, center, archColorList, null)
    arcPaint.shader = sweepGradient
    shaderMatrix = Matrix()

    val gradient =
      LinearGradient(
        DensityUtils.dp2px(6),
        DensityUtils.dp2px(10),
        DensityUtils.dp2px(29),
        DensityUtils.dp2px(24),
        ThemeAttrs.getColor(R.attr.ss, context),
        ThemeAttrs.getColor(R.attr.st, context),
        Shader.TileMode.CLAMP
      )
    mainTextPaint.shader = gradient
    subTextPaint.shader = gradient

    val borderRadius = (Math.min(w, h) / 2 - strokeWidth / 2)
    val centerX = w / 2f
    val centerY = h / 2f
    arcBounds = RectF(
      centerX - borderRadius,
      centerY - borderRadius,
      centerX + borderRadius,
      centerY + borderRadius
    )
  }
}
