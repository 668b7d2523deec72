/*
 * Groups per-mode headline colours around one source colour. Standard and stroke modes draw
 * source-coloured text with white, and the two background modes draw white text on the source
 * colour.
 */
package app.ui

data class HeadlineColorSet(
    val sourceColor: String,
    val standardModeColors: HeadlineModeColors2 = HeadlineModeColors2(sourceColor,"#FFFFFF"),
    val strokeModeColors: HeadlineModeColors2 = HeadlineModeColors2(sourceColor,"#FFFFFF"),
    val bgModeColors: HeadlineModeColors2 = HeadlineModeColors2("#FFFFFF",sourceColor),
    val alphaBgModeColors: HeadlineModeColors2 = HeadlineModeColors2("#FFFFFF",sourceColor),
) {
    val sourceColorValue = ColorUtils.parseColor(sourceColor)
}
