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
class CropOverlayView(context: Context?, attrs: AttributeSet?) : View(
    context, attrs, 0
) {
    @JvmField
    var cropAnimator: ValueAnimator? = null

    var currentRatioMode: Int = 1

    var cropAreaRect: Rect = Rect()

    var animRect: Rect = Rect()
    private val paint = Paint()

    private val overlayColor = Color.argb(128, 0, 0, 0)
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    val strokeWidth: Float by lazy {
        ViewVisibility4.dpToPx(2.0f, context).toFloat()
    }

    private val halfStrokeWidth: Int by lazy {
        (strokeWidth / 2).toInt()
    }

    init {
        // Required for CLEAR xfermode to work
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // Scaled display size
    private var scaledSize: Pair<Int, Int>? = null
    private var pendingSize: Pair<Int, Int> = Pair(0, 0)

    // Cached crop area width
    private var cachedCropWidth = 0

    /**
     * Dims the whole view, clears the crop rect with CLEAR, then outlines it in white.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(this.overlayColor)
        val cropRect = this.transparentRect
        this.paint.setXfermode(this.clearXfermode)
        this.paint.setStyle(Paint.Style.FILL)
        canvas.drawRect(cropRect, this.paint)
        // The xfermode must be removed first, or the border would be cleared too.
        this.paint.setXfermode(null)
        this.paint.setColor(-1)
        this.paint.setStyle(Paint.Style.STROKE)
        this.paint.setStrokeWidth(this.strokeWidth)
        // Inset by half the stroke so the 2dp border lies fully inside the cleared area.
        canvas.drawRect(
            Rect(
                cropRect.left + this.halfStrokeWidth,
                cropRect.top + this.halfStrokeWidth,
                cropRect.right - this.halfStrokeWidth,
                cropRect.bottom - this.halfStrokeWidth
            ), this.paint
        )
    }

    private val transparentRect: Rect
        /**
         * Get current crop rectangle (supports return value for animating state)
         */
        get() {
            // While the animator runs, animRect is drawn as set from outside; otherwise the rect
            // is recomputed on every draw from currentRatioMode.
            if (this.cropAnimator != null && this.cropAnimator!!.isRunning()) {
                return this.animRect
            } else {
                val cropRect = this.updateCropRect(this.currentRatioMode)
                return cropRect
            }
        }

    fun updateCropRect(ratioMode: Int): Rect {
        // A size that arrived before measurement is retried here on the next draw.
        if (this.scaledSize == null) {
            this.updateScaledSize(this.pendingSize.first, this.pendingSize.second)
        }

        val second = this.scaledSize
        if (second != null) {
            var cropWidth = second.first
            var cropHeight = second.second
            // The ratio is height over width. Example: scaled 1000x800 with ratio 1.0 gives 0.8,
            // not greater, so width becomes 800 and the crop is 800x800.
            if ((cropHeight.toFloat() / cropWidth.toFloat()) > CropRatioMapper.getRatio(ratioMode)) {
                // Taller than the ratio: keep width, derive height from the ratio
                cropHeight = (cropWidth.toFloat() * CropRatioMapper.getRatio(ratioMode)).toInt()
            } else {
                // Otherwise keep height, derive width from the ratio
                cropWidth = (cropHeight.toFloat() / CropRatioMapper.getRatio(ratioMode)).toInt()
            }
            // Centred in the view; odd leftovers round down.
            val left = (this.getMeasuredWidth() - cropWidth) / 2
            val top = (this.getMeasuredHeight() - cropHeight) / 2
            this.cropAreaRect = Rect(left, top, cropWidth + left, cropHeight + top)
            return this.cropAreaRect
        } else {
            // Still unmeasured, so an empty rect is returned and nothing is cleared.
            return Rect()
        }
    }

    /**
     * Update scaled size based on original image
     */
    fun updateScaledSize(originalWidth: Int, originalHeight: Int) {
        // Not measured yet: the size is kept in pendingSize and scaledSize stays null.
        if (this.getMeasuredHeight() <= 0) {
            this.pendingSize = Pair(originalWidth, originalHeight)
            return
        }

        // Fit the image inside the view height and the crop area width
        val scaledWidth: Int
        val scaledHeight: Int
        // Example: crop area width 1000 and measured height 1500 give 1.5; a 2000x4000 image gives
        // 2.0, so it becomes 750x1500.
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
}
