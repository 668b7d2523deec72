/*
 * Holds the icon size and padding for a bottom bar, in whole pixels converted from 22 and 20 dp by
 * default, plus optional confirm and reset icon resource ids.
 */
package app.ui

import kotlin.math.roundToInt

data class BottomUIConfig(
    val iconSize: Int = DpConverter2.dpToPx(22).roundToInt(),
    val iconPadding: Int = DpConverter2.dpToPx(20).roundToInt(),
    val confirmBtnIconResId: Int? = null,
    val resetBtnIconResId: Int? = null
) {
    // The icon resource ids come first in the hash and in the text form.
    override fun hashCode(): Int {
        // A null id adds 0 and the Int arithmetic wraps on overflow; e.g. both ids null, size 60,
        // padding 50 gives (0*31+60)*31+50 = 1910.
        var result = confirmBtnIconResId?.hashCode() ?: 0
        result = result * 31 + (resetBtnIconResId?.hashCode() ?: 0)
        result = result * 31 + iconSize
        result = result * 31 + iconPadding
        return result
    }

    override fun toString(): String =
        "BottomUIConfig(confirmBtnIconResId=$confirmBtnIconResId, resetBtnIconResId=$resetBtnIconResId, " +
            "iconSize=$iconSize, iconPadding=$iconPadding)"
}
