/*
 * Fills a small fixed path with a theme-resolved color and flips it horizontally in right-to-left
 * layouts. The path is built once in raw pixel coordinates from the canvas origin, so it is not
 * scaled to the drawable's bounds.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.ss.android.ugc.tiktok.lite.R

public class MirroredPathDrawable(val context: Context) : Drawable() {
    private val fillPaint by lazy {
        Paint()
    }
    /**
     * Only the triangle (22,11), (11,22), (0,11) encloses any area. The segment between (11,0) and
     * (11,11) is traced out and back, so a fill leaves it invisible.
     */
    private val path by lazy {
        Path().apply {
            moveTo(11f, 0f);
            lineTo(11f, 11f);
            lineTo(22f, 11f);
            lineTo(11f, 22f);
            lineTo(0f, 11f);
            lineTo(11f, 11f);
            close()
        }
    }

    init {
        fillPaint.style = Paint.Style.FILL
        // When the attribute does not resolve, -1 is used, which as an ARGB int is opaque white.
        fillPaint.color = ThemeAttrResolver2.resolve(R.attr.ys, context) ?: -1
    }

    override fun draw(canvas: Canvas) {
        // The flip pivots on half the bounds' width and height, not on their left and top. The
        // save/restore pair keeps the flip from reaching later drawing.
        canvas.save()
        if (RtlUtils4.isRtl(context)) {
            canvas.scale(-1f, 1f, bounds.width() / 2f, bounds.height() / 2f)
        }
        canvas.drawPath(path, fillPaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
