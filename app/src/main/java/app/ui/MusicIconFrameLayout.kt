/*
 * Draws the children into an offscreen layer, then punches a tail-shaped hole in them with a
 * DST_OUT fill. After compositing, it paints an icon drawable near the hole on top of the result.
 * The hole is offset a fixed dp distance from the top and left, plus half a dimension resource
 * horizontally.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class MusicIconFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * If dpToPx maps 1 dp to 2 px and the dimension is 40 px, x is 20 + 20 = 40 and y is 20 + 16 =
     * 36.
     */
    private val iconOffsetX: Float = dpToPx(2 + 8) + context.resources.getDimension(R.dimen.agz) / 2
    private val iconOffsetY: Float = dpToPx(2 + 8) + dpToPx(8)
    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    /**
     * Traces a 12 by 15 dp block whose top-left corner is rounded by a curve from (0, 7.2) to
     * (5.3, 1.3) dp before it rises to the top-right corner.
     */
    private val tailPath: Path = Path().apply {
        moveTo(0f, dpToPx(7.22217f))
        cubicTo(
            0f, dpToPx(4.19251f), dpToPx(2.2586f), dpToPx(1.63819f), dpToPx(5.26546f), dpToPx(1.26729f)
        )
        lineTo(dpToPx(12f), dpToPx(0f))
        lineTo(dpToPx(12f), dpToPx(15f))
        lineTo(0f, dpToPx(15f))
        close()
    }

    private val iconWidth = dpToPx(12).roundToInt()
    private val iconHeight = dpToPx(12).roundToInt()

    private val musicIconDrawable: Drawable by lazy {
        // Looked up on first draw; the !! throws if the resource yields no drawable.
        ContextCompat.getDrawable(context, R.drawable.r3g)!!
    }

    init {
        // ViewGroup sets the will-not-draw flag by default, and this clears it.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The layer lets DST_OUT erase only the children's pixels, not what lies behind this view.
        // The restore composites the layer and also undoes the translate.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)

        canvas.translate(iconOffsetX, iconOffsetY)
        canvas.drawPath(tailPath, maskPaint)
        canvas.restore()

        // The icon is drawn after the restore, so it is not erased. Its 12 dp square starts 2 dp
        // right of and below the hole's corner.
        val iconLeft: Int = (iconOffsetX + dpToPx(2)).toInt()
        val iconTop: Int = (iconOffsetY + dpToPx(2)).toInt()
        musicIconDrawable.setBounds(
            iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight
        )
        musicIconDrawable.draw(canvas)
    }
}
