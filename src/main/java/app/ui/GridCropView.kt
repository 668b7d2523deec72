/*
 * Draws a crop mask: the whole view is filled with bgColor, a crop rect is cleared back to
 * transparent, then edged with a white border and, when enabled, rule-of-thirds lines. While
 * cropAnimator is running, the rect is animRect exactly as set from outside. Otherwise each draw
 * rebuilds it from currentRatioMode through updateCropRect, which fits the ratio from
 * GridCropRatioMapper inside scaledSize and centers it. updateScaledSize fits the image into the
 * view height and cropAreaWidth. Called before measurement, it only saves the size in pendingSize,
 * and the first updateCropRect after that retries it. cropAreaWidth is cached once it is positive
 * and is not recomputed if the view is later resized.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Custom view for crop overlay and animation
 */
class GridCropView(context: Context?, attrs: AttributeSet?) : View(
    context, attrs, 0
) {
    /**
     * While this is running, onDraw takes animRect as the crop rect and ignores the ratio mode.
     */
    @JvmField
    var cropAnimator: ValueAnimator? = null

    /**
     * Passed to GridCropRatioMapper.getRatio on each non-animated draw; the ratio it returns is
     * compared with height / width.
     */
    var currentRatioMode: Int = 0

    /**
     * Overwritten by every updateCropRect call, so it holds the last rect computed from the ratio,
     * not the animated one.
     */
    var cropAreaRect: Rect = Rect()

    var animRect: Rect = Rect()

    private val paint = Paint()

    /**
     * Filled over the whole view before the crop rect is cleared out of it.
     */
    var bgColor: Int = DEFAULT_MASK_COLOR
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    val strokeWidth: Float by lazy {
        ViewVisibility4.dpToPx(2.0f, context).toFloat()
    }

    /**
     * Truncated to whole pixels, e.g. a 6 px stroke gives 3; the border is inset by this so the
     * centered stroke stays inside the cleared area.
     */
    private val halfStrokeWidth: Int by lazy {
        (strokeWidth / 2).toInt()
    }

    private val auxiliaryLineWidth: Float = DpConverter2.toPx(0.5)

    /**
     * Because of this the mask is drawn in software, not by the GPU, on every redraw.
     */
    init {
        // Required for CLEAR xfermode to work
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // Scaled display size
    private var scaledSize: Pair<Int, Int>? = null
    /**
     * Holds the image size given before the view had a measured height.
     */
    private var pendingSize: Pair<Int, Int> = Pair(0, 0)

    // whether to show auxiliary lines
    private var canShowAuxiliaryLines = false

    // Cached crop area width
    private var cachedCropWidth = 0

    /**
     * The shared paint is reconfigured step by step, so each setting must come before the shapes
     * that rely on it.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(this.bgColor)
        val cropRect = this.transparentRect
        // CLEAR erases the mask pixels inside the crop rect to fully transparent.
        this.paint.setXfermode(this.clearXfermode)
        this.paint.setStyle(Paint.Style.FILL)
        canvas.drawRect(cropRect, this.paint)
        // Reset right away, or the border and grid lines would erase pixels instead of drawing
        // white.
        this.paint.setXfermode(null)
        this.paint.setColor(-1)
        this.paint.setStyle(Paint.Style.STROKE)
        this.paint.setStrokeWidth(this.strokeWidth)
        canvas.drawRect(
            Rect(
                cropRect.left + this.halfStrokeWidth,
                cropRect.top + this.halfStrokeWidth,
                cropRect.right - this.halfStrokeWidth,
                cropRect.bottom - this.halfStrokeWidth
            ), this.paint
        )

        //draw auxiliary lines
        paint.setStrokeWidth(auxiliaryLineWidth)
        val paint = this.paint
        // Lines sit at one and two thirds of the rect; e.g. left 100 and width 600 give vertical
        // lines at x 300 and 500.
        if (canShowAuxiliaryLines) {
            // vertical lines
            val v1 = cropRect.left + cropRect.width() / 3f
            canvas.drawLine(v1, cropRect.top.toFloat(), v1, cropRect.bottom.toFloat(), paint)
            val v2 = v1 + cropRect.width() / 3f
            canvas.drawLine(v2, cropRect.top.toFloat(), v2, cropRect.bottom.toFloat(), paint)

            // horizontal lines
            val h1 = cropRect.top + cropRect.height() / 3f
            // Same split on the height; e.g. top 200 and height 900 give lines at y 500 and 800.
            canvas.drawLine(cropRect.left.toFloat(), h1, cropRect.right.toFloat(), h1, paint)
            val h2 = h1 + cropRect.height() / 3f
            canvas.drawLine(cropRect.left.toFloat(), h2, cropRect.right.toFloat(), h2, paint)
        }
    }

    private val transparentRect: Rect
        /**
         * Get current crop rectangle (supports return value for animating state)
         */
        get() {
            if (this.cropAnimator != null && this.cropAnimator!!.isRunning()) {
                return this.animRect
            } else {
                val cropRect = this.updateCropRect(this.currentRatioMode)
                return cropRect
            }
        }

    fun updateCropRect(ratioMode: Int): Rect {
        if (this.scaledSize == null) {
            this.updateScaledSize(this.pendingSize.first, this.pendingSize.second)
        }

        val second = this.scaledSize
        if (second != null) {
            var cropWidth = second.first
            var cropHeight = second.second
            val ratio = GridCropRatioMapper.getRatio(ratioMode)
            // Example: scaled 900x1200 with ratio 1.0 gives 1.33 > 1, so height becomes 900; in a
            // 1080x1600 view it is centered at Rect(90, 350, 990, 1250).
            if ((cropHeight.toFloat() / cropWidth.toFloat()) > ratio) {
                // Taller than the ratio: keep width, derive height from the ratio
                cropHeight = (cropWidth.toFloat() * ratio).toInt()
            } else {
                // Otherwise keep height, derive width from the ratio
                cropWidth = (cropHeight.toFloat() / ratio).toInt()
            }
            // Centered in the measured view, not in the scaled image; integer division drops the
            // odd pixel.
            val left = (this.getMeasuredWidth() - cropWidth) / 2
            val top = (this.getMeasuredHeight() - cropHeight) / 2
            this.cropAreaRect = Rect(left, top, cropWidth + left, cropHeight + top)
            return this.cropAreaRect
        } else {
            // Before any scaled size exists, an empty rect is returned, so only the mask color
            // shows.
            return Rect()
        }
    }

    /**
     * Update scaled size based on original image
     */
    fun updateScaledSize(originalWidth: Int, originalHeight: Int) {
        // Before measurement the size is only saved; scaledSize stays as it was.
        if (this.getMeasuredHeight() <= 0) {
            this.pendingSize = Pair(originalWidth, originalHeight)
            return
        }

        // Fit the image inside the view height and the crop area width
        val scaledWidth: Int
        val scaledHeight: Int
        // Example: a 1000x2000 image in a view 1600 high, with cropAreaWidth 1000, gives 2.0 >
        // 1.6, so it is scaled to 1600 high and 1000 * 0.8 = 800 wide.
        if ((originalHeight.toFloat()) / originalWidth > this.getMeasuredHeight().toFloat() / cropAreaWidth) {
            // Relatively taller: fit to the view height
            scaledHeight = this.getMeasuredHeight()
            scaledWidth = (originalWidth * (scaledHeight / originalHeight.toFloat())).toInt()
        } else {
            // Relatively wider: fit to the crop area width
            scaledWidth = cropAreaWidth
            scaledHeight = (originalHeight * (scaledWidth / originalWidth.toFloat())).toInt()
        }

        this.scaledSize = Pair(scaledWidth, scaledHeight)
    }

    /**
     * Measured width less 32 dp; a result of zero or less is not cached, so it is worked out again
     * on the next call.
     */
    val cropAreaWidth: Int
        /**
         * Get crop area width (cached)
         */
        get() {
            // If cache value is initialized, return directly
            if (this.cachedCropWidth > 0) {
                return this.cachedCropWidth
            }

            // Calculate and cache
            val totalPadding = ViewVisibility4.dpToPx(32f, context)
            this.cachedCropWidth = this.getMeasuredWidth() - totalPadding.toInt()
            return this.cachedCropWidth
        }

    /**
     * Redraws only when the flag really changes.
     */
    fun setCanShowAuxiliaryLines(canShowAuxiliaryLines: Boolean) {
        if (canShowAuxiliaryLines == this.canShowAuxiliaryLines) return
        this.canShowAuxiliaryLines = canShowAuxiliaryLines
        invalidate()
    }

    companion object {
        @JvmField
        val DEFAULT_MASK_COLOR: Int = Color.argb(128, 0, 0, 0)
    }
}
