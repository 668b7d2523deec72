/*
 * Snapshot of a layout state with its spot and position lists and a version number.
 */
package app.ui

data class LinkMicLayoutData(
    val bizSource: BizPipelineSource,
    val layout: LinkMicLayoutState,
    val spotList: List<LinkMicSpotInfo>,
    val uiPosList: List<SpotPosition>,
    val version: Long
)
