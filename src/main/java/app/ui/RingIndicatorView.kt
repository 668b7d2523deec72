/*
 * Draws a loading indicator: a stroked outer ring around a disc filled with a top-to-bottom
 * theme-color gradient, both centred in the view. drawIndicator overrides BarLoadingView. The
 * centre, both radii and the disc gradient are lazy, so they are fixed from the view size at first
 * use.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.ss.android.ugc.tiktok.lite.R

class RingIndicatorView(context: Context, attrs: AttributeSet?) :
    BarLoadingView(context, attrs, 0) {

    private val outerCirclePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 3
        isAntiAlias = true
    }

    private val gradientPaint = Paint().apply {
        shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            resolveColor(R.attr.bg, context) ?: 0,
            resolveColor(R.attr.bf, context) ?: 0,
            Shader.TileMode.CLAMP
        )
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    val cx by lazy {
        width / 2f
    }

    val cy by lazy {
        height / 2f
    }

    /**
     * With height 100 the inner disc radius is 30 and the outer ring radius is 50 − 12 = 38.
     */
    val radiusInner by lazy {
        ((height * 0.6f) / 2f)
    }

    val radiusOuter by lazy {
        (height / 2f - 12f)
    }

    private val linearGradient by lazy {
        LinearGradient(
            cx, cy - radiusInner, cx, cy + radiusInner,
            resolveColor(R.attr.bf, context) ?: Color.WHITE, resolveColor(R.attr.bg, context) ?: Color.WHITE,
            Shader.TileMode.CLAMP
        )
    }

    fun setOuterCircleColors(color: Int) {
        outerCirclePaint.color = color
    }

    fun setOuterCircleStrokeWidth(width: Float) {
        outerCirclePaint.strokeWidth = width
    }

    override fun drawIndicator(canvas: Canvas) {
        // initialize both radii first
        radiusOuter
        radiusInner
        canvas.drawCircle(cx, cy, radiusOuter, outerCirclePaint)
        // Swaps in the disc gradient, because the shader set on gradientPaint at construction was
        // built from the width and height at that moment.
        gradientPaint.shader = linearGradient
        canvas.drawCircle(cx, cy, radiusInner, gradientPaint)
    }
}
