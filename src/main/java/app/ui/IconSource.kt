/*
 * Holds a vector icon with its tint, square size in dp, and backdrop color.
 */
package app.ui

import android.graphics.Color
import androidx.annotation.ColorInt

data class IconSource(
    val icon: PathGroup,
    @param:ColorInt val tintColor: Int,
    val sizeDp: Float = 24f,
    @param:ColorInt val backgroundColor: Int = Color.TRANSPARENT,
)
