/*
 * Builds MaskedImageView instances clipped by a caller-chosen path generator, adding a faint white
 * overlay paint and a faint black backdrop paint. Each generator takes width, height and radius
 * and returns a new Path on every call, so the view can rebuild its shape when its size changes.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

object SeekBarLayerFactory {
    @JvmField
    val roundRectPathGenerator: (Int, Int, Float) -> Path = { width, height, radius ->
        Path().apply {
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        }
    }

    @JvmField
    val circlePathGenerator: (Int, Int, Float) -> Path = { width, height, _ ->
        Path().apply {
            // The radius argument is ignored; the circle is centred and fits the shorter side, so
            // 100 by 60 gives radius 30 at (50, 30).
            addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        }
    }

    @JvmStatic
    fun create(context: Context, path: Function3<in Int, in Int, in Float, out Path>): MaskedImageView {
        val createdView = with(MaskedImageView(context)) {
            setPathGenerator(path)
            setOverlayLayer(Paint().apply {
                // Alpha 51 of 255 is about 20 percent opaque; the backdrop below uses 38, about 15
                // percent.
                setColor(Color.argb(51, 255, 255, 255))
            })
            val backdropPaint: Paint = Paint()
            backdropPaint.setColor(Color.argb(38, 0, 0, 0))
            setBackdropLayer(backdropPaint)
            this
        }

        return  createdView
    }
}
