package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import kotlin.jvm.internal.AFwS208S0000000_28

open class BubbleDrawable3(
    val context: Context,
    val config: BackgroundConfig3,
    val tailInfo: BubbleTailInfo
) : GradientDrawable(){
    val isRtl = RtlUtils4.isRtl(context)
    private val paintLazy = lazyValue(AFwS208S0000000_28.`get$arr$`(338))
    private val tailPath: Path = Path()
    val tailWidth = DpConverter2.dp(4).toFloat()


    // Paint for the bubble body and tail, supplied by subclasses
    open fun createPaint(): Paint {
        throw NullPointerException()
    }

    // Paint for the strip at the bottom of the bubble
    val paint: Paint
        get() = paintLazy.value as Paint

    init {
        tailPath.apply {
            moveTo(DpConverter2.dp(4).toFloat(), DpConverter2.dp(9).toFloat())
            lineTo(DpConverter2.dp(4).toFloat(), DpConverter2.dp(0.828).toFloat())
            cubicTo(DpConverter2.dp(4).toFloat(), DpConverter2.dp(2.0265).toFloat(), DpConverter2.dp(3.4626).toFloat(), DpConverter2.dp(3.1619).toFloat(), DpConverter2.dp(2.5357).toFloat(), DpConverter2.dp(3.9216).toFloat())
            lineTo(DpConverter2.dp(0.7454).toFloat(), DpConverter2.dp(5.389).toFloat())
            cubicTo(DpConverter2.dp(0.2736).toFloat(), DpConverter2.dp(5.7758).toFloat(), DpConverter2.dp(0).toFloat(), DpConverter2.dp(6.3537).toFloat(), DpConverter2.dp(0).toFloat(), DpConverter2.dp(6.9638).toFloat())
            cubicTo(DpConverter2.dp(0).toFloat(), DpConverter2.dp(8.0884).toFloat(), DpConverter2.dp(0.9116).toFloat(), DpConverter2.dp(9).toFloat(), DpConverter2.dp(2.0362).toFloat(), DpConverter2.dp(9).toFloat())
            lineTo(DpConverter2.dp(4).toFloat(), DpConverter2.dp(9).toFloat())
            close()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val strip = this as GradientStripDrawable
        val shouldMirrorX = if (strip.isReversed)
            (tailInfo.isMirror() && !isRtl) || (!tailInfo.isMirror() && isRtl)
        else
            (tailInfo.isSubscriberMirror() && isRtl) || (!tailInfo.isSubscriberMirror() && !isRtl)

        val mirrorSaveCount = canvas.save()
        if (shouldMirrorX) {
            canvas.scale(-1F, 1F, bounds.width() / 2F, bounds.height() / 2F)
        }

        canvas.save()
        canvas.translate(tailWidth - 1, 0F)

        val corners = this.config.cornerConfig
        val tl = corners?.topLeft ?: 0F
        val tr = corners?.topRight ?: 0F
        val br = corners?.bottomRight ?: 0F
        val bl = if (tailInfo.hasTail()) 0F else corners?.bottomLeft ?: 0F
        val radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        val roundRectPath = Path().apply {
            addRoundRect(
                RectF(0f, 0f, bounds.width() - tailWidth, bounds.height().toFloat()),
                radii, Path.Direction.CW
            )
        }
        canvas.drawPath(roundRectPath, createPaint())

        val paintTail = Path().apply {
            addRect(0f, bounds.height() - tailWidth, 0f, bounds.height().toFloat(), Path.Direction.CW)
        }
        strip.config.paintStyler?.applyStroke(strip.context, strip.paint)
        strip.paint.style = Paint.Style.FILL
        strip.paint.color = strip.config.colorHolder?.color ?: 0
        strip.paint.shader = strip.createShader()
        canvas.drawPath(paintTail, strip.paint)

        canvas.restore()
        canvas.save()
        canvas.translate(
            0f,
            bounds.height().toFloat() - DimensionUtils2.roundPx(DpConverter2.dp(9)).toFloat()
        )
        if (tailInfo.hasTail()) {
            canvas.drawPath(tailPath, createPaint())
        }
        canvas.restore()
        canvas.restoreToCount(mirrorSaveCount)
    }
}
