/*
 * Gift page list state: optional activity banner, plain gifts, update trigger.
 */
package app.ui

data class GiftAnchorPanelGiftPageListData(
    val activityInfo: AnchorActivityUiItem?,
    val gifts: ItemList7<GiftPanelItem>,
    val updateSource: GiftPanelEventType
)
