package app.ui

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The bitmap (and, if given, the region of it) whose main colours are extracted. Where ARGB_8888
 * is not supported (`argbEnabled` off) or the bitmap has another config, its pixels are read from
 * an ARGB_8888 copy.
 */
class BitmapSource3(@JvmField val bitmap: Bitmap, @JvmField val rect: Rect?) {

    /** The region's pixels as ARGB ints, row by row; an empty array for an empty region. */
    fun pixels(): IntArray {
        val area = Rect(0, 0, bitmap.width, bitmap.height)
        if (rect != null && !area.intersect(rect)) {
            return IntArray(0)
        }
        if (area.isEmpty || bitmap.isRecycled) {
            return IntArray(0)
        }
        val source = if (argbEnabled && bitmap.config == Bitmap.Config.ARGB_8888) {
            bitmap
        } else {
            bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: return IntArray(0)
        }
        val out = IntArray(area.width() * area.height())
        source.getPixels(out, 0, area.width(), area.left, area.top, area.width(), area.height())
        if (source !== bitmap) {
            source.recycle()
        }
        return out
    }

    companion object {
        @JvmField
        var argbEnabled: Boolean = true
    }
}
