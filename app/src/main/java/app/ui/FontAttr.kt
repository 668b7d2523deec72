/*
 * Value holder for a text size, line height, typeface, scale rate and variation axes.
 */
package app.ui

import android.graphics.Typeface

data class FontAttr(
    val textSizeDp: Int,
    val lineHeightDp: Int,
    val typeface: Typeface?,
    val fontScaleRate: Float,
    val fontVariationAxis: Map<String, Float>?
)
