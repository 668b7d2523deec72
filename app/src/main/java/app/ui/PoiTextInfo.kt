/*
 * Holds a text size, view width and a nullable Int for one-line rendering.
 */
package app.ui

data class PoiTextInfo(
    val textSize: Int,
    val textViewWidth: Float,
    val canRenderInOneLine: Int?
)
