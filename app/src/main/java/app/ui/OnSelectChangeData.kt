/*
 * Pairs the current selection map, items to ints, with its select reason.
 */
package app.ui

data class OnSelectChangeData(
    val curSelectedMap: Map<SelectableItem, Int>,
    val selectReason: String,
)
