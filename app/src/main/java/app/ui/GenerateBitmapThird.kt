/*
 * Plain class holding an optional bitmap and a gray flag, whose value equality compares the flag
 * first and then the bitmap.
 */
package app.ui

import android.graphics.Bitmap

class GenerateBitmapThird(
    val bitmap: Bitmap? = null,
    val isGrayBitmap: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenerateBitmapThird) return false
        if (isGrayBitmap != other.isGrayBitmap) return false
        if (bitmap != other.bitmap) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals: both fields feed the hash, and a null bitmap adds zero.
        return isGrayBitmap.hashCode() * 31 + (bitmap?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GenerateBitmap(isGrayBitmap=$isGrayBitmap, bitmap=$bitmap)"
    }
}
