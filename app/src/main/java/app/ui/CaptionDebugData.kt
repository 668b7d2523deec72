/*
 * Holds whether a caption is showing and its debug text.
 */
package app.ui

data class CaptionDebugData(
    val isShowing: Boolean,
    val text: String
)
