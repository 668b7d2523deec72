/*
 * One toolbar tool. iconSelected defaults to icon, and a nameResId of 0 or -1 gives an empty
 * title.
 */
package app.ui

import androidx.annotation.StringRes

data class CutoutToolBarItem(
    val type: CutoutTool,
    val icon: IconDrawableBuilder? = null,
    val iconSelected: IconDrawableBuilder? = icon,
    @StringRes
    val nameResId: Int = -1,
    val isSelect: Boolean = false,
    val isEnabled: Boolean = true,
    val showBorderWhenSelected: Boolean = false
)
