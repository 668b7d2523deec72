/*
 * Handles the fetched cover bitmap: it center-crops the bitmap to the cover view's layout size,
 * rounds its corners and shows it. It then paints the host layout with a top-to-bottom gradient
 * computed from the bitmap and resumes the waiting coroutine with the cover view. A crop that runs
 * out of memory or falls out of range leaves the cover without an image, but the gradient is still
 * set and the coroutine is still resumed with the view. A failed fetch resumes with null.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.media.ThumbnailUtils
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import kotlin.coroutines.Continuation

internal class CoverBitmapCallback(private val cover: SmartImageView, private val radius: Float, private val layout: LinearLayout, private val callback: Continuation<SmartImageView?>) : BitmapCallback() {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            run crop@{
                // Uses the layout params set by the caller before the fetch, because the view has
                // not been laid out yet.
                val viewWidth = cover.layoutParams.width
                val viewHeight = cover.layoutParams.height
                // Center-crops the bitmap to the view size; on failure the cover stays empty
                val result: Bitmap? = try {
                    // The larger ratio makes the scaled image cover both dimensions. For a 540×960
                    // view and a 1280×720 bitmap, the scale is max(0.42, 1.333) = 1.333, giving
                    // 1707×960 and adjX = (1707 - 540) / 2 = 583.
                    val scale = maxOf(
                        viewWidth / bitmap.width.toFloat(),
                        viewHeight / bitmap.height.toFloat()
                    )
                    val scaledWidth = DimenUtils.roundToInt((bitmap.width * scale))
                    val scaledHeight = DimenUtils.roundToInt((bitmap.height * scale))
                    var adjX = (scaledWidth - viewWidth) / 2
                    var adjY = (scaledHeight - viewHeight) / 2
                    // Rounding can make a scaled side one pixel short, so negative offsets are
                    // clamped to 0.
                    adjX = if (adjX < 0) 0 else adjX
                    adjY = if (adjY < 0) 0 else adjY
                    val scaledBitmap =
                        Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                    // If rounding leaves the crop window outside the scaled bitmap, the crop is
                    // abandoned rather than letting createBitmap throw.
                    if (adjX + viewWidth > scaledBitmap.width || adjY + viewHeight > scaledBitmap.height) {
                        return@crop
                    }

                    val cropped = Bitmap.createBitmap(
                        scaledBitmap,
                        adjX,
                        adjY,
                        viewWidth,
                        viewHeight
                    )

                    // The intermediate is recycled only when createScaledBitmap returned a new
                    // object, never the source bitmap.
                    if (scaledBitmap != bitmap) {
                        scaledBitmap.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(scaledBitmap)
                    }
                    cropped
                } catch (e: OutOfMemoryError) {
                    return@crop
                }
                if (result == null) {
                    return@crop
                }
                // The cropped width already equals the layout width, so the thumbnail step passes
                // the result through before the corners are rounded.
                cover.setImageBitmap(RoundedBitmapUtil.roundCorners(
                    cover.run { return@run if (layoutParams.width < result.width) ThumbnailUtils.extractThumbnail(
                        result,
                        layoutParams.width,
                        layoutParams.height
                    ) else result
                }, radius, radius, radius, radius
                ))
            }
        }
        // The bitmap is passed here even when it is null, because this step runs outside the null
        // check.
        val (topColor, bottomColor) = ServiceManager.get().getService(
            IExternalService::class.java
        ).abilityService().processService().calculateGradientBackground(bitmap)
        val shape = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(topColor, bottomColor)
        )
        // The radii are four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the top corners get 4 dp.
        shape.cornerRadii =
            floatArrayOf(
                DpConverter.dpToPx(4), DpConverter.dpToPx(4),
                DpConverter.dpToPx(4), DpConverter.dpToPx(4), 0f, 0f, 0f, 0f
            )
        layout.background = (shape)
        BooleanStateSetter.resumeSafely(cover, callback)
    }

    /**
     * A failed fetch resumes with null, so the caller gets no cover view.
     */
    override fun onFailed(throwable: Throwable?) {
        BooleanStateSetter.resumeSafely(null, callback)
    }


}
