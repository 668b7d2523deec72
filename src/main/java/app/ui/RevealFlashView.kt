/*
 * Draws a glowing frame in flashColor around a camera surface rectangle and fills the screen
 * outside that rectangle with the same color. The rectangle first comes from the lazily obtained
 * surface layout params read in init. applyConfig then replaces it with a horizontally centered
 * one, and getCurConfig hands its size and top margin back. All geometry and the color are plain
 * fields read on each onDraw, so applyConfig and setFlashColor call invalidate to show changes.
 */
package app.ui

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS548S0100000_21

class RevealFlashView(context: Context, val shortVideoContext: ShortVideoContext) : View(context) {
    /**
     * Read only in onDraw, so setting it shows nothing until the next redraw.
     */
    @JvmField
    var hasSideBlur = false

    @JvmField
    val surfaceViewParamsLazy: LazyValue = LazyFactory.create(AwS548S0100000_21(this, 725))

    @JvmField
    var topMargin = 0f

    @JvmField
    var leftMargin = 0f

    @JvmField
    var surfaceWidth = 0f

    @JvmField
    var surfaceHeight = 0f

    /**
     * Used as the stroke width, as the first blur radius, and as how far the flash rectangle sits
     * inside the surface rectangle.
     */
    @JvmField
    var inset = 0f

    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    @JvmField
    var cornerRadius = 0f

    @JvmField
    var flashColor = Color.WHITE

    private val surfaceViewParams: FrameLayout.LayoutParams
        get() = surfaceViewParamsLazy.value as FrameLayout.LayoutParams

    /**
     * The right edge mirrors leftMargin from the screen width instead of adding surfaceWidth, so
     * it matches the surface only when the surface is centered, as applyConfig makes it.
     */
    private val surfaceViewRectF: RectF
        get() = RectF(
            leftMargin,
            topMargin,
            screenWidth.toFloat() - leftMargin,
            surfaceHeight + topMargin
        )

    private val flashRectF: RectF
        get() = RectF(
            inset + leftMargin,
            inset + topMargin,
            screenWidth.toFloat() - leftMargin - inset,
            inset + topMargin + flashHeight
        )

    private val flashWidth: Float
        get() = surfaceWidth - inset * 2

    private val flashHeight: Float
        get() = surfaceHeight - inset * 2

    init {
        topMargin = surfaceViewParams.topMargin.toFloat()
        leftMargin = surfaceViewParams.leftMargin.toFloat()
        surfaceWidth = surfaceViewParams.width.toFloat()
        surfaceHeight = surfaceViewParams.height.toFloat()
        inset = DpUtils.dpOfInt(56)
        screenWidth = ScreenInfo.getScreenWidth(context)
        screenHeight = ScreenUtils.getFullScreenHeight(context)
        cornerRadius = DpUtils.dpOfInt(130)

        // BlurMaskFilter is drawn on hardware layers only from API 28, so older devices use a
        // software layer to keep the glow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_HARDWARE, null)
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    fun applyConfig(config: EdgeLightConfigModel) {
        screenWidth = ScreenInfo.getScreenWidth(context)
        screenHeight = ScreenUtils.getFullScreenHeight(context)
        topMargin = config.topMargin
        surfaceWidth = config.videoWidth
        surfaceHeight = config.height
        // Recenters the surface: a 1080 px screen with a 900 px surface gives a left margin of 90.
        leftMargin = (screenWidth - surfaceWidth) / 2
        invalidate()
    }

    /**
     * leftMargin is not carried, because applyConfig recomputes it from the width.
     */
    fun getCurConfig(): EdgeLightConfigModel {
        return EdgeLightConfigModel(
            surfaceWidth,
            surfaceHeight,
            topMargin
        )
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = inset
            color = flashColor
            style = Paint.Style.STROKE
            maskFilter = BlurMaskFilter(inset, BlurMaskFilter.Blur.NORMAL)
        }
        // The outer edge, the inset edge and its rounded copy are stroked together with the
        // inset-wide blur, which gives a soft glow between them.
        val path = Path().apply {
            addRect(surfaceViewRectF, Path.Direction.CW)
            addRect(flashRectF, Path.Direction.CW)
            addRoundRect(flashRectF, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        canvas?.drawPath(path, paint)

        val blur = 40f
        paint.maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
        paint.style = Paint.Style.STROKE
        canvas?.drawRect(surfaceViewRectF, paint)

        // These four rectangles tile the screen above, below, left and right of the surface, still
        // with the 40 px blur so their inner edges feather.
        paint.style = Paint.Style.FILL_AND_STROKE
        var rect = RectF(0f, 0f, screenWidth.toFloat(), topMargin)
        canvas?.drawRect(rect, paint)

        rect = RectF(0f, topMargin + surfaceHeight, screenWidth.toFloat(), screenHeight.toFloat())
        canvas?.drawRect(rect, paint)

        rect = RectF(0f, topMargin, leftMargin, topMargin + surfaceHeight)
        canvas?.drawRect(rect, paint)

        rect = RectF(
            screenWidth - leftMargin,
            topMargin,
            screenWidth.toFloat(),
            topMargin + surfaceHeight
        )
        canvas?.drawRect(rect, paint)

        if (hasSideBlur) {
            paint.maskFilter = null
            paint.style = Paint.Style.FILL_AND_STROKE
            // Height of the bands covering the area outside a 9:8 frame, plus 20dp
            val whiteHeight = (surfaceHeight - surfaceWidth * 1.125) / 2 + Rounding.roundToInt(DpUtils.dpOfInt(20))

            // For a 1000 x 1500 surface the 9:8 span is 1125, which leaves 187.5 on each side; if
            // 20dp rounds to 60 px, each unblurred band reaches 247.5 px into the surface.
            rect = RectF(
                0f,
                0f,
                screenWidth.toFloat(),
                (topMargin + whiteHeight).toFloat()
            )
            canvas?.drawRect(rect, paint)

            rect = RectF(
                0f,
                (topMargin + surfaceHeight - whiteHeight).toFloat(),
                screenWidth.toFloat(),
                screenHeight.toFloat()
            )
            canvas?.drawRect(rect, paint)
        }
    }

    fun setFlashColor(color: Int) {
        flashColor = color
        invalidate()
    }
}
