/*
 * Mask list state holding the rows, a one-shot scroll request and an enabled flag.
 */
package app.ui

data class MaskResourceListSceneState(
    val dataSet: List<MaskItemData> = mutableListOf<MaskItemData>(),
    val scrollToSelectedPosition: ConsumeOnce<Unit>? = null,
    val enabled: Boolean = true
)
