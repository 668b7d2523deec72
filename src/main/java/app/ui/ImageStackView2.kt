/*
 * Draws a row of overlapping, tilted image cards, each center-cropped into a rounded rectangle
 * with a shadow behind it and a white border on top, bottom-aligned and centered horizontally.
 * setImageUrls replaces the items, applies preset tilts for one to four images and starts a
 * prefetch for each URL. onDraw paints only items whose URL already has a bitmap in bitmapCache.
 * onMeasure sizes the view from the rotated bounding boxes of the cards, while onDraw places cards
 * by their unrotated width.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.view.View.MeasureSpec
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class ImageStackView2(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    @JvmField
    val items: MutableList<ImageConfig> = mutableListOf()
    @JvmField
    val bitmapCache: MutableMap<String, Bitmap?> = mutableMapOf()
    var imageSize: SizeF = SizeF(DpConverter2.dpToPx(48).toFloat(), DpConverter2.dpToPx(48).toFloat())
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The negative default makes neighbouring cards overlap by 12 dp.
     */
    var imageSpacing: Float = DpConverter2.dpToPx(12).toFloat().unaryMinus()
        set(value) {
            field = value
            invalidate()
        }
    @JvmField
    val cornerRadius: Float = DpConverter2.dpToPx(12).toFloat()
    @JvmField
    val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = DpConverter2.dpToPx(2).toFloat()
    }
    @JvmField
    val shadowDrawableHolder = LazyFactory2.create(AwS399S0200000_5(context, this, 98))
    /**
     * Resolves the lazily created holder on every access and casts it to ShadowDrawable3.
     */
    private val shadowDrawable: ShadowDrawable3
        get() = shadowDrawableHolder.value as ShadowDrawable3
    /**
     * bounds, clipPath and srcRect are reused for every card on every frame instead of being
     * allocated inside onDraw.
     */
    @JvmField
    val bounds = RectF()
    @JvmField
    val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    val clipPath: Path = Path()
    @JvmField
    val srcRect: Rect = Rect()

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalWidth = if (items.isEmpty()) {
            0.0f
        } else {
            // Example: three 48 dp cards with -12 dp spacing span 3*48 - 2*12 = 120 dp, which is
            // then centered in the padded width below.
            items.size * imageSize.width + max(items.size - 1, 0) * imageSpacing
        }

        var left = paddingLeft + (width - paddingLeft - paddingRight - totalWidth) / 2.0f
        val baseTop = height - paddingBottom - imageSize.height

        items.forEachIndexed { index, item ->
            val bitmap = bitmapCache[item.url]
            if (bitmap != null) {
                // the middle one of three images sits slightly higher
                val top = if (items.size == 3 && index == 1) baseTop - DpConverter2.dpToPx(4).toFloat() else baseTop
                bounds.set(left, top, imageSize.width + left, imageSize.height + top)
                // There are two nested saves. The inner one scopes the rounded clip so the border
                // drawn after it is not clipped, and the outer one undoes the rotation before the
                // next card.
                canvas.save()
                canvas.rotate(item.rotation, bounds.centerX(), bounds.centerY())
                shadowDrawable.setBounds(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
                shadowDrawable.draw(canvas)
                clipPath.reset()
                clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
                canvas.save()
                canvas.clipPath(clipPath)

                // center-crop the bitmap to the aspect ratio of the bounds
                val bitmapWidth = bitmap.width.toFloat()
                var srcHeight = bitmap.height.toFloat()
                val targetRatio = bounds.width() / bounds.height()
                val srcWidth: Float
                val srcLeft: Float
                val srcTop: Float
                // Example with square bounds (ratio 1): a 200x100 bitmap is wider, so srcWidth 100
                // and srcLeft 50 give the source rect (50,0,150,100). A 100x200 bitmap takes the
                // else branch, with croppedHeight 100 and srcTop 50.
                if (bitmapWidth / srcHeight > targetRatio) {
                    srcWidth = targetRatio * srcHeight
                    srcLeft = (bitmapWidth - srcWidth) / 2
                    srcTop = 0.0f
                } else {
                    val croppedHeight = bitmapWidth / targetRatio
                    srcTop = (srcHeight - croppedHeight) / 2
                    srcHeight = croppedHeight
                    srcWidth = bitmapWidth
                    srcLeft = 0.0f
                }

                srcRect.set(srcLeft.toInt(), srcTop.toInt(), (srcLeft + srcWidth).toInt(), (srcTop + srcHeight).toInt())
                canvas.drawBitmap(bitmap, srcRect, bounds, bitmapPaint)
                canvas.restore()
                val borderBounds = RectF(bounds)
                val halfStroke = borderPaint.strokeWidth / 2
                // Insetting by half the stroke keeps the whole border inside bounds, and shrinking
                // the radius by the same amount keeps it concentric with the clip.
                borderBounds.inset(halfStroke, halfStroke)
                canvas.drawRoundRect(borderBounds, cornerRadius - halfStroke, cornerRadius - halfStroke, borderPaint)
                canvas.restore()
                // left advances only after a drawn card, so a card whose bitmap is not cached yet
                // leaves no gap in the row.
                left += imageSize.width + imageSpacing
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var contentHeight = 0.0f
        // For AT_MOST and UNSPECIFIED, the width comes from the summed rotated card widths plus
        // spacing between neighbours; AT_MOST then caps it at the offered size.
        if (widthMode != MeasureSpec.EXACTLY) {
            var contentWidth = 0.0f
            if (items.isNotEmpty()) {
                items.forEachIndexed { index, item ->
                    contentWidth += measureRotated(imageSize.width, imageSize.height, item.rotation).width
                    if (index < items.size - 1) {
                        contentWidth += imageSpacing
                    }
                }
            }

            val desiredWidth = (paddingLeft + paddingRight + contentWidth).toInt()
            widthSize = if (widthMode == MeasureSpec.AT_MOST) {
                min(desiredWidth, widthSize)
            } else {
                desiredWidth
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            if (items.isNotEmpty()) {
                // Height is the tallest rotated card, since the cards sit side by side rather than
                // stacked.
                contentHeight = items.maxOfOrNull {
                    measureRotated(imageSize.width, imageSize.height, it.rotation).height
                } ?: 0.0f
            }

            val desiredHeight = (paddingTop + paddingBottom + contentHeight).toInt()
            heightSize = if (heightMode == MeasureSpec.AT_MOST) {
                min(desiredHeight, heightSize)
            } else {
                desiredHeight
            }
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    fun setImageRotations(rotations: List<Float>) {
        // Rotations beyond the item count are ignored, and items beyond the rotation count keep
        // their rotation. Each touched entry is replaced with a new ImageConfig that keeps its
        // url.
        rotations.forEachIndexed { index, rotation ->
            if (index < items.size) {
                val item = ListProtector.get(items, index)
                ListProtector.set(items, index, ImageConfig(item.url, rotation))
            }
        }
        // A rotation changes the measured size, so requestLayout is called before the redraw.
        this.requestLayout()
        this.invalidate()
    }

    fun setImageUrls(urls: List<String>) {
        items.clear()
        for (url in urls) {
            items.add(ImageConfig(url, 0.0f))
        }

        // Lists of more than four URLs, or none, get no preset, so their cards stay at the 0
        // degrees set in the loop above.
        val rotations = when (urls.size) {
            1 -> listOf(10.0f)
            2 -> listOf(-10.0f, 10.0f)
            3 -> listOf(-10.0f, 0.0f, 10.0f)
            4 -> listOf(-4.0f, 3.5f, -6.5f, 8.0f)
            else -> null
        }

        if (rotations != null) {
            this.setImageRotations(rotations)
        }

        for (item in items) {
            val request = ImageRequestFactory4.create(item.url)
            request.imageDecoder = TakoPerfImageMonitor("tako_template_assets", MapUtilsKt.emptyMap())
            request.prefetchWithListener(ImageLoadCallback7(item, this, 2))
        }
    }

    companion object {
        /** Size of the bounding box of a [width] x [height] rectangle rotated by [degrees]. */
        @JvmStatic
        fun measureRotated(width: Float, height: Float, degrees: Float): SizeF {
            // Example: a 48x48 card at 10 degrees has |cos| about 0.985 and |sin| about 0.174,
            // giving a box about 55.6 wide and 55.6 tall.
            val radians = degrees * Math.PI / 180.0
            val cosAbs = abs(cos(radians).toFloat())
            val sinAbs = abs(sin(radians).toFloat())
            val rotatedWidth = width * cosAbs + height * sinAbs
            val rotatedHeight = width * sinAbs + height * cosAbs
            return SizeF(rotatedWidth, rotatedHeight)
        }
    }
}
