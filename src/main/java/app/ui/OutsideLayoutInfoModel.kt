/*
 * Like LinkMicLayoutData, but the layout state may be null, there is no version, and it adds a
 * list of Long consumers.
 */
package app.ui

data class OutsideLayoutInfoModel(
    val bizSource: BizPipelineSource,
    val layoutState: LinkMicLayoutState?,
    val spotList: List<LinkMicSpotInfo>,
    val uiPosList: List<SpotPosition>,
    val consumerList: List<Long>
)
