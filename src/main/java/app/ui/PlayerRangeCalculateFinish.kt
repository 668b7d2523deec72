/*
 * Event value holding the layout computed when the player range calculation finishes.
 */
package app.ui

data class PlayerRangeCalculateFinish(
    val layout: LayoutInfo3
)
