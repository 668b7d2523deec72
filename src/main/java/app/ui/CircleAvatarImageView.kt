/*
 * Loads an avatar into a SmartImageView and draws it clipped to a circle, shrunk by a padding,
 * with an optional stroked ring at the view's outer edge. The setters only store padding, border
 * width or color and invalidate, so the next onDraw uses the new values. Init sets 1dp padding, a
 * 1dp border and a theme-resolved border color. loadAvatar builds an image request that targets
 * this view. Any RuntimeException in onDraw goes to BitmapCrashChecker and is then rethrown.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

class CircleAvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.wr
) : SmartImageView(context, attrs, defStyle) {

    private var paddingPx: Float = 0.0f
    private var borderWidthPx: Float = 0.0f
    private var borderColor = 0

    /**
     * One Path is reused across draws and reset in onDraw before each circle is added.
     */
    private val path by lazyValue { Path() }
    private val borderPaintHolder = lazyValue {
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            // Width and color are refreshed from the current values on each draw in onDraw.
            strokeWidth = borderWidthPx
            color = borderColor
        }
    }
    private val borderPaint by borderPaintHolder

    init {
        setPlaceholderImage(0)
        setPaddingPx(ScreenUtils.dpToPx(1.0f, context))
        setBorderWidthPx(ScreenUtils.dpToPx(1.0f, context))
        setBorderAttrRes(R.attr.ys)
    }

    fun setPaddingPx(paddingPx: Float) {
        this.paddingPx = paddingPx
        invalidate()
    }

    fun setBorderWidthPx(borderWidthPx: Float) {
        this.borderWidthPx = borderWidthPx
        invalidate()
    }

    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
        invalidate()
    }

    fun setBorderAttrRes(@AttrRes borderColorAttr: Int) {
        // If the attribute does not resolve, the color becomes 0, and onDraw then skips the ring.
        borderColor = ThemeAttrResolver2.resolveInt(borderColorAttr, context) ?: 0
        invalidate()
    }

    fun loadAvatar(
        avatarThumb: UrlModel,
        avatarSize: IntArray?,
        width: Int,
        height: Int,
        cacheKey: String,
        listener: ImageRequestListener3
    ) {
        val urlModel = avatarThumb.toImageUrlModel()
        // When the feature check passes and the model has no URLs, the request gets the default
        // avatar icon as its failure drawable instead of loading the model.
        val request = if (Features.isOptimizable(null) && urlModel.isEmpty()) {
            ImageRequestFactory4.forUri("").apply {
                failureDrawable = IconDrawableBuilder().apply {
                    resId = R.raw.icon_color_default_avatar
                }.build(context)
            }
        } else {
            ImageRequestFactory4.forUrlModel(urlModel)
        }
        request.apply {
            // Resizing is applied only when a size array is given; otherwise only the override
            // width and height apply.
            avatarSize?.let {
                setResize(it)
            }
            overrideWidth = width
            overrideHeight = height
            bitmapConfig = Bitmap.Config.ARGB_8888
            setCacheKey(cacheKey)
            fadeIn = true
            target = this@CircleAvatarImageView
        }.loadSafelyWithCallback(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Integer division before the float conversion: a 101x80 view gives cx 50, cy 40,
            // radius 40 from the shorter side, and a clip radius of 40 minus padding.
            val cx = (width / 2).toFloat()
            val cy = (height / 2).toFloat()
            val length = if (width > height) height else width
            val radius = (length / 2).toFloat()
            val from = radius - paddingPx
            path.reset()
            path.addCircle(cx, cy, from, Path.Direction.CW)
            // The save and restore limit the circular clip to the image, so the ring drawn
            // afterwards is not clipped.
            canvas.save()
            canvas.clipPath(path)
            super.onDraw(canvas)
            canvas.restore()
            // A zero width or a zero color turns the ring off.
            if (borderWidthPx != 0f && borderColor != 0) {
                borderPaint.strokeWidth = borderWidthPx
                borderPaint.color = borderColor
                // Moving the radius in by half the stroke keeps the ring inside the view: radius
                // 40 with a 3px stroke strokes at 38.5, so its outer edge sits at 40.
                canvas.drawCircle(cx, cy, radius - borderPaint.strokeWidth / 2, borderPaint)
            }
        } catch (e: RuntimeException) {
            // The exception is reported first and then rethrown, so the draw still fails as
            // before.
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    companion object {
        var debugEnabled = false
    }
}
