/*
 * Clips an image view to a path built from avatarWidthRatio. The path is a circle of diameter
 * ratio × width resting on the bottom edge. When the ratio is below 1, the path is instead an arc
 * joined by straight lines to the two top corners. The path is rebuilt on size changes and
 * whenever the ratio is set; until a ratio is set, updatePath leaves the path untouched. Drawing
 * exceptions go to BitmapCrashChecker and are then rethrown.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CurvedAvatarView : SmartImageView {
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private var avatarWidthRatio: Float? = null

    val a: Float by lazy { 0.05f }
    val b: Float by lazy { 0.03f }

    // Arc angles in degrees, derived from the tilt of the side lines
    private val startAngleNew: Double by lazy { -Math.toDegrees((a + b).toDouble()) }
    /**
     * a + b = 0.08 rad, about 4.58°, so the start is about -4.58° and the sweep is about 189.17°,
     * past a half circle.
     */
    private val sweepAngleNew: Double by lazy { 180.0 - 2 * startAngleNew }

    var path = Path()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            canvas.clipPath(path)
            super.onDraw(canvas)
        } catch (t: RuntimeException) {
            // The exception is rethrown after the check, so the failure still propagates.
            BitmapCrashChecker.doCheck(t, this)
            throw t
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
        invalidate()
    }

    fun setAvatarWidthRatio(ratio: Float) {
        avatarWidthRatio = ratio
        updatePath()
        invalidate()
    }

    fun updatePath() {
        val ratio = avatarWidthRatio
        if (ratio != null) {
            val diameter = ratio * width

            path.reset()
            val radius = diameter / 2f
            val arcRect = RectF().apply {
                left = (width - diameter) / 2f
                right = (width + diameter) / 2f
                // For width 100 and ratio 0.8, the diameter is 80, the rect spans x 10 to 90, and
                // y runs from height - 80 to height.
                top = height - diameter
                bottom = height.toFloat()
            }
            val currentRatio = avatarWidthRatio
            if (currentRatio != null && currentRatio < 1.0f) {
                // Both points lie at distance sqrt(1.65) × radius along angle a + b, measured from
                // the top-left corner; the right point mirrors x across the width.
                val pointY = sqrt(1.65f) * sin(a + b) * radius
                val pointX = sqrt(1.65f) * cos(a + b) * radius
                val rightPointX = width - pointX

                // The path runs top-right corner, right point, clockwise arc, left point, top-left
                // corner, then close.
                path.moveTo(width.toFloat(), 0f)
                path.lineTo(rightPointX, pointY)

                path.arcTo(
                    arcRect,
                    startAngleNew.toFloat(),
                    sweepAngleNew.toFloat()
                )

                path.lineTo(pointX, pointY)
                path.lineTo(0f, 0f)
            } else {
                // A ratio of 1 or more yields a plain oval with no corner lines.
                path.addOval(arcRect, Path.Direction.CW)
            }
            path.close()
        }
    }
}
