/*
 * Groups a bottom tab's selected and unselected icons for light and dark themes, with optional
 * view ids.
 */
package app.ui

import androidx.annotation.IdRes

data class BottomTabIcon(
    val iconSelectLight: IconData,
    val iconSelectDark: IconData = iconSelectLight,
    val iconUnselectLight: IconData,
    val iconUnselectDark: IconData,
    @IdRes
    val id: Int? = null,
    @IdRes
    val countDotId: Int? = null
)
