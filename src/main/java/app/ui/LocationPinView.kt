/*
 * Clips an image to a teardrop pin outline and strokes the same outline in white. Measurement uses
 * exact sizes when they are given, otherwise default dp sizes chosen by ButtonStyles.isLarge.
 * onSizeChanged rebuilds the outline from a fixed 20×23 shape, scaled uniformly to fit. The stroke
 * width comes from a compact setting read once in init.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class LocationPinView constructor(context: Context, showArrow: Int) :
    AppCompatImageView(context, null, 0) {

    /**
     * The defaults are computed once, when the class is first loaded.
     */
    companion object {
        @JvmStatic
        val DEFAULT_WIDTH: Int =
            DensityUtils6.dpToPx(if (ButtonStyles.isLarge) 26F else 20F)

        @JvmStatic
        val DEFAULT_HEIGHT: Int =
            DensityUtils6.dpToPx(if (ButtonStyles.isLarge) 30F else 23F)

        @JvmStatic
        val DEFAULT_STROKE_WIDTH: Int = DensityUtils6.dpToPx(2F)
    }

    private val isCompact by lazy { LocationPinSettings.isCompact() }

    /**
     * The path stays empty until the first size change builds it.
     */
    private var path = Path()

    private val paint: Paint

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            canvas.clipPath(path)
            super.onDraw(canvas)
            // The stroke is drawn under the clip to the same path, so only its inner half is
            // visible.
            canvas.drawPath(path, paint)
        } catch (t: RuntimeException) {
            BitmapCrashChecker.doCheck(t, this)
            throw t
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both AT_MOST and UNSPECIFIED fall back to the defaults, without regard to any size limit
        // passed in.
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
                MeasureSpec.getSize(widthMeasureSpec) else DEFAULT_WIDTH,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
                MeasureSpec.getSize(heightMeasureSpec) else DEFAULT_HEIGHT
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        val p = Path()
        // The uniform scale keeps the shape unstretched: 40×46 gives 2, while 40×23 gives min(2,
        // 1) = 1.
        val scale = minOf(w / 20f, h / 23f)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        p.reset()
        // The coordinates are in the 20×23 design box, running from the top at (10, 1) down to the
        // tip at (10, 22).
        p.moveTo(10F, 1F)
        p.cubicTo(5.04F, 1F, 1F, 5.02F, 1F, 9.99F)
        p.cubicTo(1F, 11.35F, 1.57F, 12.77F, 2.32F, 14.07F)
        p.cubicTo(3.07F, 15.39F, 4.08F, 16.69F, 5.08F, 17.82F)
        p.cubicTo(6.08F, 18.95F, 7.1F, 19.95F, 7.9F, 20.66F)
        p.cubicTo(8.31F, 21.02F, 8.66F, 21.31F, 8.95F, 21.52F)
        p.cubicTo(9.09F, 21.62F, 9.22F, 21.72F, 9.34F, 21.79F)
        p.cubicTo(9.4F, 21.83F, 9.48F, 21.87F, 9.56F, 21.9F)
        p.cubicTo(9.61F, 21.92F, 9.78F, 22F, 10F, 22F)
        p.cubicTo(10.22F, 22F, 10.39F, 21.92F, 10.44F, 21.9F)
        p.cubicTo(10.52F, 21.87F, 10.6F, 21.83F, 10.66F, 21.79F)
        p.cubicTo(10.78F, 21.72F, 10.91F, 21.62F, 11.05F, 21.52F)
        p.cubicTo(11.34F, 21.31F, 11.69F, 21.02F, 12.1F, 20.66F)
        p.cubicTo(12.9F, 19.95F, 13.92F, 18.95F, 14.92F, 17.82F)
        p.cubicTo(15.92F, 16.69F, 16.93F, 15.39F, 17.68F, 14.07F)
        p.cubicTo(18.43F, 12.77F, 19F, 11.35F, 19F, 9.99F)
        p.cubicTo(19F, 5.02F, 14.96F, 1F, 10F, 1F)
        // Scaling about the origin keeps the shape anchored at the top-left, so any leftover space
        // appears right or below.
        p.transform(matrix)
        path = p
    }

    /**
     * paint has no initializer, so it must be assigned here; isCompact is declared earlier and is
     * therefore already usable.
     */
    init {
        val strokeWidth = if (isCompact) {
            TrackUtils.dpToPx(3)
        } else {
            DEFAULT_STROKE_WIDTH
        }
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.WHITE
            this@apply.strokeWidth = strokeWidth.toFloat()
        }
    }
}
