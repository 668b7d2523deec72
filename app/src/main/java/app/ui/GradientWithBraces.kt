/*
 * Holds an optional drawable orientation alongside gradient colors and positions.
 */
package app.ui

import android.graphics.drawable.GradientDrawable

internal data class GradientWithBraces(
    val orientation: GradientDrawable.Orientation?,
    val colors: IntArray,
    val positions: FloatArray
)
