/*
 * Data class pairing an optional bitmap with a gray flag, with hashCode and toString overridden
 * and equals left generated.
 */
package app.ui

import android.graphics.Bitmap

data class GenerateBitmap(
    val bitmap: Bitmap? = null,
    val isGrayBitmap: Boolean = false,
) {
    override fun hashCode(): Int {
        return isGrayBitmap.hashCode() * 31 + (bitmap?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GenerateBitmap(isGrayBitmap=$isGrayBitmap, bitmap=$bitmap)"
    }
}
