/*
 * Pairs a color string with its mode colors and parses the string once into a color int, left null
 * when parsing throws.
 */
package app.ui

import android.graphics.Color

data class HeadlineColorSet2(
    val sourceColor: String,
    val standardModeColors: HeadlineModeColors
) {
    val colorInt: Int? = try {
        Color.parseColor(sourceColor)
    } catch (e: Exception) {
        null
    }

    override fun toString(): String =
        "HeadlineColorSet(sourceColor=$sourceColor, standardModeColors=$standardModeColors)"
}
