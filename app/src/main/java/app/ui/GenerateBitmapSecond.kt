/*
 * Plain class pairing an optional bitmap with a gray-tone flag, with hand-written equality and
 * hashing over both fields.
 */
package app.ui

import android.graphics.Bitmap

class GenerateBitmapSecond(
    val bitmap: Bitmap? = null,
    //是否灰色调的
    val isGrayBitmap: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateBitmapSecond) return false
        if (isGrayBitmap != other.isGrayBitmap) return false
        if (bitmap != other.bitmap) return false
        return true
    }

    override fun hashCode(): Int {
        // The gray flag hash times 31 plus the bitmap hash, where a null bitmap counts as zero.
        return isGrayBitmap.hashCode() * 31 + (bitmap?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GenerateBitmap(isGrayBitmap=$isGrayBitmap, bitmap=$bitmap)"
    }
}
