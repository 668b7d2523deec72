/*
 * Draws a row of vertical rounded bars whose heights come from `values` (0–1), colored as played
 * or unplayed by a progress fraction. Color is not set per bar: each draw paints two rects into an
 * offscreen bitmap the size of the view, the primary paint up to width * progress and the
 * secondary paint behind it. That bitmap is the BitmapShader of barPaint, so each stroke takes the
 * color under it. `values` is resampled into processedValues once, and only while processedValues
 * is empty; a size change clears it. After changing `values`, a caller must clear processedValues
 * to see new bars. Progress starts at 1.0, so every bar is primary until setProgress is called.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.util.ArrayList
import kotlin.jvm.internal.AwS532S0100000_5

class BarProgressView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : View(
    context, attrs, 0
) {
    //get from value between 0 and 1
    val values: MutableList<Float> = ArrayList<Float>()

    //values resampled to the bar count
    val processedValues: MutableList<Float> = ArrayList<Float>()

    //cache data
    private var cachedWidth = 0
    /**
     * The last width and height seen by onDraw; a mismatch triggers a rebuild of the bitmap, the
     * shader and the resampled bars.
     */
    private var cachedHeight = 0
    private var cacheBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    /**
     * Fills the played part of the cache bitmap, from x 0 to width * progress.
     */
    private val primaryPaint: Paint by LazyFactory2.`lazy`(
        AwS532S0100000_5(
            context,
            944
        )
    )
    /**
     * Fills the whole cache bitmap first, so it shows wherever the primary rect does not reach.
     */
    private val secondaryPaint: Paint by LazyFactory2.`lazy`(
        AwS532S0100000_5(
            context,
            945
        )
    )
    /**
     * Round-capped strokes of BAR_WIDTH; its shader is set in onDraw once a cache bitmap exists.
     */
    private val barPaint: Paint

    /**
     * Not clamped: e.g. progress 0.4 on a 200 px wide view makes the primary rect span x 0 to 80.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        this.invalidate()
    }

    //indicate how many bars are currently shown
    var barCount = 0

    init {
        //prepare barPaint
        this.barPaint = Paint()
        this.barPaint.setStrokeWidth(BAR_WIDTH)
        this.barPaint.setStrokeCap(Paint.Cap.ROUND)
        this.barPaint.setAntiAlias(true)
        this.barPaint.setStyle(Paint.Style.STROKE)
    }

    private var progress = 1.0f


    public override fun onDraw(canvas: Canvas) {
        // On a size change the old bitmap is recycled and the resampled bars are cleared, so bar
        // count and positions follow the new width.
        if (getWidth() != cachedWidth || getHeight() != cachedHeight) {
            cachedWidth = getWidth()
            cachedHeight = getHeight()
            //release the old cache bitmap
            if (cacheBitmap != null) {
                cacheBitmap!!.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(cacheBitmap)
            }
            // With a zero dimension no bitmap is built, and nothing is drawn into the cache.
            if (getWidth() == 0 || getHeight() == 0) return
            cacheBitmap =
                Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888)
            bitmapCanvas = Canvas(cacheBitmap!!)
            val bitmapShader =
                BitmapShader(cacheBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            barPaint.shader = bitmapShader
            processedValues.clear()
        }
        // Resampled only once per cache fill, so redraws for progress changes reuse the same bar
        // heights.
        if (processedValues.isEmpty() && !values.isEmpty()) {
            //fill cache
            var wndCount = barCount
            // Without a set barCount, as many bars as fit are used; e.g. a 330 px width with
            // BAR_SPACING of 16.5 px gives 20, and toInt() drops any fraction.
            if (wndCount <= 0) {
                //bar count is not defined yet
                wndCount = (getWidth() / BAR_SPACING).toInt()
            }
            processedValues.addAll(CommentAudioUtils.resample(wndCount, values))
        }

        //always redraw after progress update
        if (bitmapCanvas != null) {
            // Repainted on every draw, not only on resize, so a new progress shows at once through
            // the shader.
            bitmapCanvas!!.drawRect(
                0f,
                0f,
                getWidth().toFloat(),
                getHeight().toFloat(),
                secondaryPaint
            )
            bitmapCanvas!!.drawRect(
                0f,
                0f,
                getWidth() * progress,
                getHeight().toFloat(),
                primaryPaint
            )
        }

        getWidth()
        var i = 0

        //draw every bar
        for (value in processedValues) {
            // Maps a value linearly onto the range from 4 dp up to the full view height; e.g. a
            // 100 px view with 4 dp as 12 px turns 0.5 into 0.5 * 88 + 12 = 56.
            val height = (value * (getHeight() - DimensionUtils2.roundToInt(
                DpConverter2.toPx(
                    4
                )
            )) + DimensionUtils2.roundToInt(DpConverter2.toPx(4)))
            var barHeight = height
            if (height < DpConverter2.toPx(2)) {
                //make sure minimum visibility
                barHeight = DpConverter2.toPx(2)
            }
            // Bar i is centered at (i + 0.5) spacings; e.g. i = 2 with 16.5 px spacing gives x =
            // 41.25.
            val leftX = (i + 0.5f) * BAR_SPACING
            //vertical align center
            val topY = (canvas.getHeight() - BAR_WIDTH - barHeight) / 2f + BAR_WIDTH / 2
            // The stroke color comes from the shader bitmap at this x, so bars left of width *
            // progress come out in the primary paint.
            canvas.drawLine(leftX, topY, leftX, topY + barHeight, barPaint)
            i++
        }
    }

    /**
     * Pixel sizes worked out once when the class loads and shared by every instance.
     */
    companion object {
        @JvmField
        val BAR_SPACING: Float = DpConverter2.toPx(5.5)
        @JvmField
        val BAR_WIDTH: Float = DpConverter2.toPx(2.5)
    }
}
