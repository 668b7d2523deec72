/*
 * Draws a circular ring whose outer edge lies at radius and whose band is ringWidth wide, centred
 * on the drawable's bounds. The band is painted in a theme colour, then overlaid with a repeating
 * mosaic icon tile, and edged by thin border circles inside and outside. onBoundsChange builds the
 * tile shader and shifts it by the bounds centre, and draw only strokes circles with the prepared
 * paints. The shape is not scaled to the bounds; its intrinsic size is the diameter.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.ss.android.ugc.tiktok.lite.R

public class MosaicRingDrawable(
    val context: Context,
    val radius: Float,
    val ringWidth: Float,
    val borderWidth: Float,
) :
    Drawable() {

    val themeContextLazy = LazyFactory2.create {
        context
    }

    val ringPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        ThemeAttrResolver2.resolveColor(R.attr.zz, themeContextLazy.value as Context)?.let { color = it }
        style = Paint.Style.STROKE
        isDither = true
    }

    val mosaicPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
        strokeJoin = Paint.Join.ROUND
        isDither = true
    }

    val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = -1
        isDither = true
    }

    var shader: BitmapShader? = null
    val shaderMatrix = Matrix()

    override fun draw(canvas: Canvas) {
        if (this.bounds.isEmpty) return
        // Strokes are centred on their path, which the radii below account for.
        ringPaint.strokeWidth = ringWidth
        mosaicPaint.strokeWidth = ringWidth
        borderPaint.strokeWidth = borderWidth
        var centerX = this.bounds.exactCenterX()
        var centerY = this.bounds.exactCenterY()
        // Path radius radius - ringWidth/2 makes the stroke span exactly from radius - ringWidth
        // to radius. Example: radius 40, width 10 gives path 35 covering 30 to 40.
        canvas.drawCircle(
            centerX, centerY, radius - ringWidth / 2,
            ringPaint
        )
        // Same circle again with the tiled icon shader, drawn over the solid band.
        canvas.drawCircle(
            centerX, centerY, radius - ringWidth / 2,
            mosaicPaint
        )
        // Keeps each border stroke inside the band's edges. With radius 40, ringWidth 10 and
        // borderWidth 2: outer 39 spans 38 to 40, inner 31 spans 30 to 32.
        var outerRadius: Float = radius - borderWidth / 2.0f
        var innerRadius: Float = radius - ringWidth + borderWidth / 2.0f
        canvas.drawCircle(
            centerX, centerY, outerRadius,
            borderPaint
        )
        canvas.drawCircle(
            centerX, centerY, innerRadius,
            borderPaint
        )
    }

    override fun getIntrinsicWidth(): Int {
        // Width and height both equal the ring's diameter, rounded.
        return RoundUtils.roundToInt(radius * 2.0f)
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicWidth
    }

    @DeprecatedOverride
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Alpha and colour filter are applied to all three paints, then a redraw is requested.
     */
    override fun setAlpha(alpha: Int) {
        mosaicPaint.alpha = alpha
        borderPaint.alpha = alpha
        ringPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mosaicPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        ringPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Rebuilds the 10dp tinted icon tile and its shader on every bounds change.
        val iconSize = RoundUtils.roundToInt(DimenUtils.dpToPx(10))
        val mosaicIcon = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_mosaic
            width = iconSize
            height = iconSize
            tintColor = ThemeAttrResolver2.resolveColor(R.attr.yo, themeContextLazy.value as Context)
        }
        val bitmap = BitmapUtils.drawableToBitmap(mosaicIcon.build(themeContextLazy.value as Context))
        shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

        mosaicPaint.shader = shader
        shaderMatrix.reset()
        val ringCenterX = this.bounds.exactCenterX()
        val ringCenterY = this.bounds.exactCenterY()
        // Shifts the tile grid left and up by the centre's remainder modulo the tile size.
        // Example: centre 45, tile 30 gives a shift of 15.
        val xOffset = ringCenterX % iconSize
        val yOffset = ringCenterY % iconSize
        shaderMatrix.setTranslate(-xOffset, -yOffset)
        shader?.apply {
            setLocalMatrix(shaderMatrix)
        }
    }

}
