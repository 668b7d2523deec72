/*
 * Remote image view that clips its drawing to a circle and can cut a second, slightly larger
 * circle out of one side. onMeasure rebuilds both paths from the measured width. onDraw clips with
 * them before the base class draws. A RuntimeException raised while drawing is passed to
 * BitmapCrashChecker and then rethrown unchanged.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.view.View

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class CircleRemoteImageView(context: Context, val offset: Float?) : RemoteImageView(context, null, 0) {
    private val circlePath by lazy { Path() }
    private val cutoutCirclePath by lazy { Path() }
    /**
     * The cutout is clipped away only when an offset was passed. With a null offset the cutout
     * path is still built but never used.
     */
    val hasCutout = offset != null

    companion object {
        val strokeWidth = Dimens.fromDp(1.0f)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            canvas.clipPath(circlePath)
            if (hasCutout) canvas.clipPath(cutoutCirclePath, Region.Op.DIFFERENCE)
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: width 100, LTR, offset 60 gives a clip circle at (50,50) with radius 50 and a
        // cutout circle at (110,50) with radius 50 plus strokeWidth. In RTL the cutout center
        // moves to -10.
        val radius = measuredWidth * 0.5f
        val centerX = radius
        val centerY = radius
        val factor = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
        val offsetValue = factor * (offset ?: measuredWidth * 0.7f)

        circlePath.reset()
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        cutoutCirclePath.reset()
        // The extra strokeWidth on the radius widens the removed area by 1dp beyond a circle the
        // same size as the image.
        cutoutCirclePath.addCircle(centerX + offsetValue, centerY, radius + strokeWidth, Path.Direction.CW)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }
}
