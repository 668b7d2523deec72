/*
 * Draws a stroked arc with round caps inside the view's padding and spins it with an endlessly
 * repeating rotation about its centre. startLoading records the request and starts rotating only
 * when attached, and onAttachedToWindow starts it later if it was requested. Detaching or
 * stopLoading clears the animation. Colour, line width and sweep come from XML attributes,
 * defaulting to black and 300 degrees.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.ss.android.ugc.aweme.app.R

class LoadingCircleView(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {
    private val paint = Paint()
    private val lineWidth: Float
    private var arcBounds: RectF? = null
    private var isAttached = false
    private var loadingStarted = false
    private val rotateAnimLazy = LazyFactory2.create {
        // One full turn per second about the view's own centre, accelerating within each turn and
        // repeating without end.
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L
            interpolator = AccelerateInterpolator(1f)
            repeatCount = Animation.INFINITE
        }
    }
    private val rotateAnim by rotateAnimLazy
    private val sweepAngle: Float

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingCircleView)
        val circleColor = typeArray.getColor(R.styleable.LoadingCircleView_circleColor, Color.BLACK)
        // The line width is also the inset onDraw uses, so the stroke, which is centred on the
        // arc, stays inside the padding.
        lineWidth = typeArray.getDimensionPixelSize(
            R.styleable.LoadingCircleView_lineWidth,
            5.0.px
        ).toFloat()
        sweepAngle = typeArray.getFloat(R.styleable.LoadingCircleView_sweepAngle, 300f)
        typeArray.recycle()

        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND

        setLoadingColor(circleColor)
        setLineWidth(lineWidth)
    }

    private fun startRotation() {
        // Skips restarting an animation that is already running, so repeated startLoading calls do
        // not reset the spin.
        if (rotateAnim.hasStarted() && !rotateAnim.hasEnded()) {
            return
        }
        startAnimation(rotateAnim)
    }

    fun startLoading() {
        loadingStarted = true
        if (isAttached) {
            startRotation()
        }
    }

    fun stopLoading() {
        loadingStarted = false
        clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        if (loadingStarted) {
            startRotation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
        clearAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are computed on the first draw and reused after that. Example: a 40px view with
        // no padding and line width 4 gives bounds from 2 to 38.
        val rect = arcBounds ?: RectF().apply {
            val inset = lineWidth / 2
            arcBounds = this
            left = paddingStart + inset
            top = paddingTop + inset
            right = width - paddingEnd - inset
            bottom = height - paddingBottom - inset
        }
        // The arc starts at 0 degrees and leaves the rest of the circle open, 60 degrees with the
        // default sweep.
        canvas.drawArc(rect, 0f, sweepAngle, false, paint)
    }

    fun setLineWidth(lineWidth: Float) {
        paint.strokeWidth = lineWidth
    }

    fun setLoadingColor(color: Int) {
        paint.color = color
    }
}
