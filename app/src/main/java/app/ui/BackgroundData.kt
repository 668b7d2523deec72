/*
 * Background settings for a view: optional fill and stroke colors, a stroke width and a corner
 * radius.
 */
package app.ui

import androidx.annotation.ColorInt

data class BgData(
    @ColorInt val bgColor: Int?,
    @ColorInt val strokeColor: Int?,
    val strokeWidth: Float,
    /**
     * dp
     */
    val radius: Int
)
