/*
 * Describes one obstruction by its rect as a string, a name and its pixel area.
 */
package app.ui

data class ObstructionView(
    val rect: String,
    val name: String,
    val areaInPixel: Float
)
