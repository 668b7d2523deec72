/*
 * Strokes a rounded-rectangle border with a sweep gradient, choosing between a light and a dark
 * color set that share the same ten stops. onSizeChanged rebuilds both the shader, centered on the
 * new size, and the border rectangle. The two public switches swap the color set and rebuild only
 * the shader. onDraw turns the stored rectangle into a path and strokes it, so nothing shows until
 * a size change has set the rectangle.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

class GradientBorderView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    private val borderWidth = dpToPx(1)
    private val cornerRadius = dpToPx(8)

    private val borderPaint by lazy {
        Paint()
    }

    private var borderRect = RectF()
    private val borderPath by lazy {
        Path()
    }

    /**
     * Each color list has ten entries so it pairs one-to-one with gradientStops. SweepGradient
     * rejects color and position arrays of unequal length.
     */
    private val darkGradientColors by lazy {
        intArrayOf(
            Color.TRANSPARENT,
            Color.parseColor("#7FFFFFFF"),
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            Color.parseColor("#7FFFFFFF"),
            Color.parseColor("#7FFFFFFF"),
            Color.TRANSPARENT,
            Color.parseColor("#7FFFFFFF"),
            Color.TRANSPARENT,
            Color.TRANSPARENT,
        )
    }

    private val lightGradientColors by lazy {
        intArrayOf(
            Color.parseColor("#1AFFFFFF"),
            Color.parseColor("#33FFFFFF"),
            Color.parseColor("#1AFFFFFF"),
            Color.parseColor("#1AFFFFFF"),
            Color.parseColor("#33FFFFFF"),
            Color.parseColor("#33FFFFFF"),
            Color.parseColor("#1AFFFFFF"),
            Color.parseColor("#33FFFFFF"),
            Color.parseColor("#1AFFFFFF"),
            Color.parseColor("#1AFFFFFF"),
        )
    }
    private var gradientColors = lightGradientColors
    /**
     * Stops are fractions of a full turn measured from the rotated start. They cluster near
     * 0.21–0.29 and 0.71–0.76, which after the rotation sit at the right and left sides; 0.25
     * lands at 3 o'clock.
     */
    private val gradientStops = floatArrayOf(
        0.21f, 0.23f,
        0.24f, 0.26f, 0.27f,
        0.29f, 0.71f, 0.73f,
        0.74f, 0.76f
    )

    init {
        borderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            isAntiAlias = true
        }
    }

    /**
     * This can be called before layout. With a zero size the shader is centered at the origin, but
     * the next onSizeChanged rebuilds it with the chosen colors.
     */
    fun useDarkGradient() {
        gradientColors = darkGradientColors
        updateGradient(true, false)
    }

    fun useLightGradient() {
        gradientColors = lightGradientColors
        updateGradient(true, false)
    }

    /**
     * Either flag rebuilds the shader from the current size and colors. Only updateRect replaces
     * borderRect, inset by half the stroke so the line stays inside the view; for example, 100x40
     * with a 2 px stroke gives (1,1)-(99,39). A redraw is requested even when both flags are
     * false.
     */
    fun updateGradient(updateGradient: Boolean, updateRect: Boolean) {
        if (updateRect || updateGradient) {
            val shader = SweepGradient(
                width / 2f, height / 2f, gradientColors, gradientStops
            )
            val matrix = Matrix()
            // SweepGradient starts at 3 o'clock. Turning it 270 degrees clockwise about the center
            // moves stop 0 to 12 o'clock.
            matrix.setRotate(270f, width / 2f, height / 2f)
            shader.setLocalMatrix(matrix)
            borderPaint.shader = shader
            if (updateRect) {
                borderRect = RectF(
                    borderWidth / 2f,
                    borderWidth / 2f,
                    width - borderWidth / 2f,
                    height - borderWidth / 2f
                )
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        borderPath.reset()
        borderPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(borderPath, borderPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient(false, true)
    }

}
