/*
 * Holds one styled text segment: its text, font, color, margins, optional style and adjustable
 * size.
 */
package app.ui

data class Part(
    val text: String,
    val font: Int,
    val partColor: Int,
    val marginLeft: Int,
    val marginBottom: Int,
    val textStyle: Int?,
    var textSize: Int? = null
)
