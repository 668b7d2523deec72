/*
 * Describes one layout window by its left, top, right and bottom edges as doubles, plus stacking
 * order, radius, ids and spot data.
 */
package app.ui

data class LayoutWindow(
    val id: String,
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double,
    val zOrder: Long,
    val radius: Double,
    val businessId: String,
    val configId: String,
    val uiPos: SpotPosition?,
    val spotExtra: WindowSpotExtra,
    val contentLinkMicId: String?,
    val spotId: Long
)
