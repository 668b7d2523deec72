/*
 * Computes a GIF card's display Size in two steps: the known dimensions are first fitted to
 * gifWidthLimit on the longer side, then a gif or webp format (any case) replaces that with a
 * heightDimen-based size capped by widthDimen.
 */
package app.ui

import android.util.Size
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.GifCardReusedUISlot
import java.util.Locale

object GifSizeCalculator {

    fun calculateGifSize(width: Int?, height: Int?, format: String?): Size {
        var height = height ?: -1
        var width = width ?: -1
        var resultW = 0
        var resultH = 0

        // Example: 400x200 gives width gifWidthLimit and height half of it by integer division; a
        // null, zero or negative side leaves 0x0 at this point.
        if (height > 0 && width > 0) {
            if (width >= height) {
                resultW = GifCardReusedUISlot.gifWidthLimit
                resultH = height * resultW / width
            } else {
                resultH = GifCardReusedUISlot.gifWidthLimit
                resultW = resultH * width / height
            }
        }

        if (format != null) {
            if (format.lowercase(Locale.getDefault()) == "gif" ||
                    format.lowercase(Locale.getDefault()) == "webp"
            ) {
                // Width restarts from heightDimen whatever the first step produced; when both
                // sizes are null, each is -1, so -1 * w / -1 keeps the result square.
                resultW = GifCardReusedUISlot.heightDimen.value
                if (height != 0 && width != 0) {
                    resultH = height * resultW / width
                } else {
                    resultH = resultW
                }
                if (resultH > GifCardReusedUISlot.widthDimen.value) {
                    val ratio = GifCardReusedUISlot.widthDimen.value / resultH.toFloat()
                    resultH = GifCardReusedUISlot.widthDimen.value
                    resultW = (resultW * ratio).toInt()
                }
            }
        }
        val finalW = resultW
        val finalH = resultH
        return Size(finalW, finalH)
    }
}
