/*
 * Immutable record of a background file, its text color, and an optional icon and gradient.
 */
package app.ui

import androidx.annotation.ColorInt

data class BackgroundInfo(
    val fileName: String,
    val filePath: String,
    @ColorInt val textColor: Int,
    val iconPath: String?,
    val gradient: BackgroundGradient?
)
