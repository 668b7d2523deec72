/*
 * Headline colour set; the one-argument constructor adds a white stroke and three size-to-width
 * entries.
 */
package app.ui

data class HeadlineModeColors(
    val textColor: String,
    val strokeOrBgColor: String,
    val textSizeStrokeWidthMap: Map<Float, Float>
){
    constructor(textColor: String) : this(
        textColor, "#FFFFFF", mapOf(16f to 1f, 15f to 0.9f, 14f to 0.8f))
}
