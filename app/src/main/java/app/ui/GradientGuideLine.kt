/*
 * Groups a visibility flag, alpha, bounds rectangle, color list and stroke width, each with a
 * default.
 */
package app.ui

import android.graphics.RectF

/**
 * Each instance gets a new empty RectF by default, but copy() shares the same mutable rect.
 */
data class GradientGuideLine(
        val visible: Boolean = false,
        val alpha: Float = 1f,
        val rect: RectF = RectF(),
        val colors: List<Int> = listOf(),
        val strokeWidth: Float = 2f
)
