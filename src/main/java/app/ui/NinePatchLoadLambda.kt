/*
 * Downloads a bitmap, reads padding from its nine-patch chunk, and installs it as a view's
 * background. The download runs on the IO dispatcher, and the rest runs in the caller's context.
 * Failures and success are reported through the optional callback.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadNinePatchImage(
    view: View,
    drawableTheme: Boolean,
    targetDensity: Int,
    defaultTargetDensity: Int,
    callback: LoadCallback?,
    url: String,
) {
    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        downloadBitmap(url, callback)
    }
    if (bitmap != null) {
        var padding: Rect? = null
        if (bitmap.ninePatchChunk != null) {
            // The chunk is read in native byte order, so its multi-byte ints are taken in the
            // device's own order.
            val buffer = ByteBuffer.wrap(bitmap.ninePatchChunk).order(ByteOrder.nativeOrder())
            // Skip the chunk header, then read left/right/top/bottom padding.
            if (buffer.get().toInt() != 0) {
                buffer.get()
                buffer.get()
                buffer.get()
                buffer.int
                buffer.int
                padding = Rect().also {
                    it.left = buffer.int
                    it.right = buffer.int
                    it.top = buffer.int
                    it.bottom = buffer.int
                }
            }
        }
        // A missing chunk, or a first byte of zero, leaves padding null, so both cases end here
        // with onFailed.
        if (bitmap.ninePatchChunk == null || padding == null) {
            callback?.onFailed(Throwable("no ninepatch chunk found in bitmap"))
            return
        }
        // The density is fixed at 480, so the target-density ratios below always start from the
        // same base.
        bitmap.setDensity(480)
        val drawable = NinePatchDrawable(
            view.context.resources,
            bitmap,
            bitmap.ninePatchChunk,
            padding,
            null,
        )
        // This uses integer maths. For example, density 480, defaultTargetDensity 96 and height 48
        // give 480*96/48 = 960. A result of 0 or 1 is not applied.
        if (defaultTargetDensity > 0 && bitmap.density > 0 && bitmap.height > 0) {
            val density = bitmap.density * defaultTargetDensity / bitmap.height
            if (density > 0 && density != 1) drawable.setTargetDensity(density)
        }
        // This runs after the height-based step, so when both apply, the width-based density
        // replaces the earlier one.
        if (targetDensity > 0 && bitmap.density > 0 && bitmap.width > 0) {
            val density = bitmap.density * targetDensity / bitmap.width
            if (density > 0 && density != 1) drawable.setTargetDensity(density)
        }
        drawable.setAutoMirrored(drawableTheme)
        view.background = drawable
        val context: Context? = view.getContext()
        if (drawableTheme && context != null &&
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        ) {
            // For RTL layouts with auto-mirroring, the left and right padding are swapped to match
            // the mirrored drawable.
            view.setPadding(padding.right, padding.top, padding.left, padding.bottom)
        } else {
            view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }
        callback?.onSuccess()
        return
    }
    callback?.onFailed(Throwable("downloaded bitmap is null"))
}
