/*
 * Loads a bitmap from urls and, when it is usable and a color string is given, passes the callback
 * a gradient-striped version built with that color.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.color.ColorProtector

internal suspend fun loadBitmapFromUrlsNew(
    urls: List<String>,
    colorString: String,
    context: Context,
    callback: (Bitmap) -> Unit
) {
    TraceSection.begin("TakoBitmapUtil@73d4.loadBitmapFromUrlsNew\$1")
    val bitmap: Bitmap? = StripedBitmapUtils.loadBitmaps(urls)
    // With a null or recycled bitmap, or an empty colorString, the callback is never invoked.
    if (bitmap != null && !bitmap.isRecycled && colorString.length > 0) {
        val color = ColorProtector.parseColor(colorString)
        // The callback receives the striped bitmap.
        val striped = StripedBitmapUtils.createGradientStripes(color, context, bitmap)
        // Falls back to the unstriped bitmap when createGradientStripes returns null.
        callback(striped ?: bitmap)
    }
    TraceSection.end("TakoBitmapUtil@73d4.loadBitmapFromUrlsNew\$1")
}
