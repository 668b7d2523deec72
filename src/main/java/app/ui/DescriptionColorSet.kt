/*
 * Holds the colour strings for a description board item. It parses the source and unselected
 * background colours once, and picks a background colour for each display mode.
 */
package app.ui

import android.graphics.Color

data class DescriptionColorSet(
    val sourceColor: String,
    val textColorUnselected: String = "#66F6F6F6",
    // 背景色
    val bgColorUnselected: String,
    val textColorSelected: String = "#FFF6F6F6",
    val overlayBgColorSelected: String = "#30FFFFFF",
) {
    /**
     * ColorUtils.parseColor can return null, so these parsed values are nullable.
     */
    val sourceColorValue = ColorUtils.parseColor(sourceColor)
    val bgColorUnselectedValue = ColorUtils.parseColor(bgColorUnselected)

    // 背景色
    fun getColorForState(mode: BoardDisplayMode): Int? {
        // Only EDIT_SELECTED gets the overlay tint, and it is null if that string fails to parse;
        // every other mode is Color.TRANSPARENT.
        return when (mode) {
            BoardDisplayMode.EDIT_SELECTED -> ColorUtils.parseColor(overlayBgColorSelected)
            BoardDisplayMode.EDIT_ONLY_ONE_TEMPLATE, BoardDisplayMode.EDIT_UNSELECTED, BoardDisplayMode.PREVIEW_DISPLAY -> Color.TRANSPARENT
        }
    }
}
