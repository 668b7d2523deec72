/*
 * Draws a horizontal band of a bitmap, scaled to fit the view width, into a rectangle as tall as
 * the visible height. It can add rounded edge caps in the theme colour; otherwise it fills the
 * canvas with the background colour. Each draw records a snapshot of the fields that affect
 * drawing, and invalidateSelf compares the current fields with that snapshot. Repaints are only
 * requested when something changed. Callers set the position and size fields, or call
 * setVisibleRange and setDimensions, before the next draw.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class CroppedBitmapDrawable(
    private val bitmap: Bitmap,
    private val context: Context?,
    private val showEdges: Boolean = false,
    cornerRadius: Int = 0,
    private val backgroundColor: Int = 0,
) : Drawable(), BlurBuilder {
    /**
     * Measured in view pixels; draw multiplies it by the bitmap-to-view width ratio to find the
     * first source row.
     */
    var visibleTop = 0
    var visibleHeight = 0
    var viewWidth = 0
    var topEdge = 0
    var bottomEdge = 0
    var yOffset = 0f
    /**
     * Copy of the draw-relevant fields as they were at the last draw; it stays null until the
     * first draw.
     */
    private var state: CroppedDrawableState? = null
    /**
     * Kept apart from state because the state object does not hold the visible top.
     */
    private var stateTop: Int? = null
    private val paint = Paint()
    var drawEnabled = true
    private val srcRect = Rect()
    private val dstRect = Rect()
    /**
     * Converted from dp and rounded; this is both the height of each edge cap and the radius of
     * its corners.
     */
    private val cornerRadius = DpKt.dp(cornerRadius).roundToInt()
    var cropEnabled = true
    /**
     * The lazy drawables are only built the first time a draw with showEdges needs them.
     */
    private val topEdgeDrawable = lazy { createEdgeDrawable(0) }
    private val bottomEdgeDrawable = lazy { createEdgeDrawable(1) }
    private val edgeGradient = lazy { GradientDrawable() }
    private val tmpRect = lazy { Rect() }

    /**
     * Invalidation still reaches the framework only if the snapshot comparison in invalidateSelf
     * finds a difference.
     */
    override fun setVisibleRange(top: Int, height: Int) {
        visibleTop = top
        visibleHeight = height
        invalidateSelf()
    }

    /**
     * A null argument keeps the current value; this method never requests a redraw.
     */
    override fun setDimensions(height: Int?, width: Int?) {
        height?.also { visibleHeight = it }
        width?.also { viewWidth = it }
    }

    /**
     * Allocates the snapshot once, then overwrites every field on each later call.
     */
    private fun updateState() {
        stateTop = visibleTop
        if (state == null)
            state = CroppedDrawableState(drawEnabled, yOffset, visibleHeight, viewWidth, topEdge, bottomEdge, cropEnabled)
        state?.apply {
            this.drawEnabled = this@CroppedBitmapDrawable.drawEnabled
            this.yOffset = this@CroppedBitmapDrawable.yOffset
            this.visibleHeight = this@CroppedBitmapDrawable.visibleHeight
            this.viewWidth = this@CroppedBitmapDrawable.viewWidth
            this.topEdge = this@CroppedBitmapDrawable.topEdge
            this.bottomEdge = this@CroppedBitmapDrawable.bottomEdge
            this.cropEnabled = this@CroppedBitmapDrawable.cropEnabled
        }
    }

    override fun draw(canvas: Canvas) {
        if (drawEnabled && visibleHeight > 0 && cropEnabled) {
            val saveCount = canvas.save()
            canvas.translate(0f, yOffset)
            // For example, a 1080-pixel-wide bitmap in a 360-pixel view gives 3, so visibleTop 100
            // with height 200 maps to source rows 300 to 900, each clamped to the bitmap height.
            val scaleFactor = bitmap.width / viewWidth.toFloat()
            val topCoord = (visibleTop * scaleFactor).toInt().coerceIn(0, bitmap.height)
            val bottomCoord = ((visibleTop + visibleHeight) * scaleFactor).toInt().coerceIn(0, bitmap.height)
            srcRect.set(0, topCoord, bitmap.width, bottomCoord)
            // The destination always starts at the origin, because the vertical shift comes from
            // the yOffset translation above.
            dstRect.set(0, 0, viewWidth, visibleHeight)
            // A recycled bitmap is skipped, but the edge caps below are still drawn.
            if (!bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
            }
            if (showEdges) {
                val edgePair = dstRect to (topEdge to bottomEdge)
                with(edgePair.first) {
                    // This cap sits in the last cornerRadius pixels at the bottom of the drawn
                    // band.
                    bottomEdgeDrawable.value.setBounds(left, bottom - cornerRadius, right, bottom)
                    bottomEdgeDrawable.value.draw(canvas)
                    val (top, bottomEdge) = edgePair.second
                    // The extra caps are only drawn when both the top and bottom edges are
                    // positive. The first fills the cornerRadius band just above topEdge.
                    if (top > 0 && bottomEdge > 0) {
                        tmpRect.value.set(left, top - cornerRadius, right, top)
                        edgeGradient.value.setBounds(tmpRect.value)
                        edgeGradient.value.draw(canvas)
                        topEdgeDrawable.value.setBounds(tmpRect.value)
                        topEdgeDrawable.value.draw(canvas)
                        // Reuses the same rectangle with unchanged left and right, moved to the
                        // cornerRadius band starting at bottomEdge.
                        tmpRect.value.top = bottomEdge
                        tmpRect.value.bottom = bottomEdge + cornerRadius
                        edgeGradient.value.setBounds(tmpRect.value)
                        edgeGradient.value.draw(canvas)
                        bottomEdgeDrawable.value.setBounds(tmpRect.value)
                        bottomEdgeDrawable.value.draw(canvas)
                    }
                }
            }
            canvas.restoreToCount(saveCount)
            // The snapshot is refreshed on both branches, so a repeated invalidateSelf with no
            // changes does nothing.
            updateState()
        } else {
            // Reached when drawing is disabled, cropping is off, or the visible height is zero or
            // less.
            canvas.drawColor(backgroundColor)
            updateState()
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun invalidateSelf() {
        // Before the first draw, the state is null, so each comparison differs and the redraw
        // always goes through.
        state.let { snapshot ->
            if (snapshot?.drawEnabled != drawEnabled || snapshot?.cropEnabled != cropEnabled || snapshot?.yOffset != yOffset ||
                snapshot?.visibleHeight != visibleHeight || snapshot?.viewWidth != viewWidth || snapshot?.topEdge != topEdge ||
                snapshot?.bottomEdge != bottomEdge || stateTop != visibleTop) {
                super.invalidateSelf()
            }
        }
    }

    /**
     * Returns this same instance instead of building a new drawable.
     */
    override fun build(): CroppedBitmapDrawable = this

  /**
   * The colour comes from a theme attribute, or 0 without a context. Type 0 rounds only the top
   * two corners, type 1 only the bottom two, and any other type leaves the corners square.
   */
  private fun createEdgeDrawable(edgeType: Int): Drawable = GradientDrawable().apply {
    val color = context?.let { resolve(R.attr.bw, it) } ?: 0
    setColor(color)

    val radius = cornerRadius.toFloat()
    when (edgeType) {
      0 -> cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
      1 -> cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
    }
  }
}
