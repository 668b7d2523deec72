/*
 * Holds a button's display settings: icon size, corner position, four-entry margin and padding
 * lists in dp, tint, shadow and idle-icon flags.
 */
package app.ui

import android.util.Size

data class ButtonUIConfig(
    val iconSizeDp: Size = Size(18, 18),
    val position: ButtonPosition = ButtonPosition.TOP_END,
    val marginDp: List<Int> = listOf(0, 0, 0, 0),
    val paddingDp: List<Int> = listOf(6, 6, 6, 6),
    val tintColor: Int = 0,
    val needShadow: Boolean = true,
    val showIdleIcon: Boolean = true,
)
