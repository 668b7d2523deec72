/*
 * Groups three integer lists for the moving long-press panel, each empty unless given.
 */
package app.ui

data class MovingLongPressPanelConfig(
    val toHideMessageComponents: List<Int> = emptyList(),
    val requireHeightAdjustmentTopComponents: List<Int> = emptyList(),
    val requireHeightAdjustmentBottomComponents: List<Int> = emptyList(),
)
