package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.math.min

class LoadingDrawable: Drawable() {
    val paint = Paint()
    var drawPath: Path? = null
    val matrix = Matrix()
    var style = 0
    var fillColor = 0xffffffff.toInt()
    var fillAlpha = 0xff
    var color = 0xff000000.toInt()
    var strokeWidth = 0f

    val lazyAnimA: Lazy<*> = lazy(AwS551S0100000_24(this, 2370))
    val lazyAnimB: Lazy<*> = lazy(AwS551S0100000_24(this, 2371))
    val animatorSet = AnimatorSet()
    val lazyAnimC: Lazy<*> = lazy(AwS551S0100000_24(this, 2373))
    val lazyAnimD: Lazy<*> = lazy(AwS551S0100000_24(this, 2372))

    fun isAnimating(): Boolean {
        return (lazyAnimA.value as ValueAnimator).isRunning || (lazyAnimB.value as ValueAnimator).isRunning || animatorSet.isRunning
    }

    init {
        paint.isAntiAlias = true
    }

    fun applyStyle(style: Int) {
        this.style = style
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (style == 0) return
        val width = bounds.width()
        val height = bounds.height()
        matrix.reset()
        matrix.postTranslate(0f, 0.75f)
        val size = min(width, height).toFloat()
        val scale = size / 16
        matrix.postScale(scale, scale)

        val animator: ValueAnimator? = when (style) {
            10 -> lazyAnimA.value as ValueAnimator
            11 -> lazyAnimB.value as ValueAnimator
            12 -> lazyAnimC.value as ValueAnimator
            else -> null
        }

        if (animator != null) {
            val animatedValue = animator.animatedValue
            if (animatedValue is Float) {
                matrix.postScale(animatedValue, animatedValue, (width / 2.toFloat()), height / 2.toFloat())
            }
        }

        drawPath = Path(SHAPE_PATH.value).also { it.transform(matrix) }
        paint.strokeWidth = strokeWidth

        if (style == 2) {
            paint.color = color
            paint.style = Paint.Style.STROKE
            canvas.drawPath(drawPath!!, paint)
        }

        paint.color = ColorUtils7.withAlpha(fillColor, fillAlpha)
        paint.style = Paint.Style.FILL
        canvas.drawPath(drawPath ?: return, paint)
    }

    @StrategyMarker
    override fun getOpacity() = android.graphics.PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        this.fillAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun invalidateSelf() {
        fillColor = when(style) {
            1 -> 0xfffe2c55.toInt()
            2 -> 0xc0ffffff.toInt()
            10, 11 -> 0xfffe2c55.toInt()
            else -> fillColor
        }
        super.invalidateSelf()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val SHAPE_PATH: Lazy<Path> = lazy(LazyThreadSafetyMode.NONE, AFwS202S0000000_24.`get$arr$`(430) as () -> Path)
    }
}
