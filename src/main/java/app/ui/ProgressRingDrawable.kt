/*
 * Draws two pairs of rounded squares, one pair for each ProgressArc, and draws a pair only when
 * that arc's size is positive. The start arc's pair uses the paint from getPaint and the end arc's
 * pair uses secondaryPaint. Both paints come from lazy holders that are read through value and
 * cast to Paint. setAlpha and setColorFilter change only the primary paint, so they affect the
 * start ring's squares but not the end ring's. A bounds change only triggers a redraw, because
 * draw positions every shape from the ring sizes and fixed dp offsets.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.AwS561S0100000_34

class ProgressRingDrawable(
    @JvmField
    val startRing: ProgressArc,
    @JvmField
    val endRing: ProgressArc,
) : Drawable() {
    @JvmField
    val primaryPaint = LazyFactory2.create(AwS561S0100000_34(this, 1335))

    @JvmField
    val secondaryPaint = LazyFactory2.create(AwS561S0100000_34(this, 1336))

    /**
     * Reads the lazy holder on every call, so getOpacity, setAlpha, setColorFilter and the
     * start-ring draws all act on whatever object primaryPaint holds.
     */
    fun getPaint(): Paint = this.primaryPaint.value as Paint

    @StrategyMarker
    override fun getOpacity(): Int = getPaint().alpha

    // Each ring is drawn as two offset rounded squares sized by the ring's size
    override fun draw(canvas: Canvas) {
        val startSize = startRing.size
        if (startSize > 0) {
            val size = startSize.toFloat()
            // Each rect runs from a dp offset to size plus or minus that same offset, so when
            // dpToPx is sign-symmetric its sides equal size. A radius of size/2 then turns the
            // square into a circle: size 40 gives radius 20.
            val radius = minOf(size, size) / 2.0f
            canvas.drawRoundRect(
                RectF(
                    UnitConverter.dpToPx(-217),
                    UnitConverter.dpToPx(-442),
                    startRing.size - UnitConverter.dpToPx(217),
                    startRing.size - UnitConverter.dpToPx(442),
                ),
                radius,
                radius,
                getPaint(),
            )
            canvas.drawRoundRect(
                RectF(
                    UnitConverter.dpToPx(203),
                    UnitConverter.dpToPx(533),
                    startRing.size + UnitConverter.dpToPx(203),
                    startRing.size + UnitConverter.dpToPx(533),
                ),
                radius,
                radius,
                getPaint(),
            )
        }
        val endSize = endRing.size
        if (endSize > 0) {
            val size = endSize.toFloat()
            val radius = minOf(size, size) / 2.0f
            canvas.drawRoundRect(
                RectF(
                    UnitConverter.dpToPx(234),
                    UnitConverter.dpToPx(-155),
                    endRing.size + UnitConverter.dpToPx(234),
                    endRing.size - UnitConverter.dpToPx(155),
                ),
                radius,
                radius,
                this.secondaryPaint.value as Paint,
            )
            canvas.drawRoundRect(
                RectF(
                    UnitConverter.dpToPx(-48),
                    UnitConverter.dpToPx(700),
                    endRing.size - UnitConverter.dpToPx(48),
                    endRing.size + UnitConverter.dpToPx(700),
                ),
                radius,
                radius,
                this.secondaryPaint.value as Paint,
            )
        }
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        // Skips both the write and the redraw when the alpha is already the requested value.
        if (getPaint().alpha != alpha) {
            getPaint().alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(cf: ColorFilter?) {
        getPaint().colorFilter = cf
        invalidateSelf()
    }
}
