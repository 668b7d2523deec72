/*
 * Holds a caption's background mode, alignment, text color and font type.
 */
package app.ui

data class CaptionFont(
    val bgMode: Int,
    val textAlign: Int,
    val textColor: Int,
    val type: String
)
