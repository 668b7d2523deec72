/*
 * Pairs a text colour string with a stroke-or-background colour string and resolves both to ints,
 * with an option to replace the background's alpha.
 */
package app.ui

import android.graphics.Color

data class HeadlineModeColors2(
    val textColor: String,
    val strokeOrBgColor: String
) {
    /**
     * Returns null if either string fails to parse. With alpha, the RGB is kept and the alpha
     * becomes 77 (0x4D, about 30%), so 0xFF336699 becomes 0x4D336699.
     */
    fun resolveColors(alpha: Boolean): Pair<Int,Int>?{
        val textColorValue = ColorUtils.parseColor(textColor) ?: return null
        val bgValue = ColorUtils.parseColor(strokeOrBgColor)?:return null
        return Pair(
            textColorValue,
            if(alpha) Color.argb(
                77,
                (bgValue and 0xff0000) shr 16,
                (bgValue and 0x00ff00) shr 8,
                (bgValue and 0x0000ff)
            ) else bgValue
        )
    }

    override fun toString(): String =
        "HeadlineModeColors(textColor=$textColor, strokeOrBgColor=$strokeOrBgColor)"
}
