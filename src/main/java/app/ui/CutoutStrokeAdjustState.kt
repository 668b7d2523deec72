/*
 * Holds a resource id, adjust items, panel visibility and an optional ConsumeOnce; the defaults
 * are empty, false or null.
 */
package app.ui

data class CutoutStrokeAdjustState(
    val resourceID: String = "",
    val strokeAdjustList: List<AdjustItem> = arrayListOf(),
    val panelVisible: Boolean = false,
    val scrollToSelectedColorItem: ConsumeOnce<Unit>? = null
)
