/*
 * Event emitted when a list gift is tapped; the handler uses only its giftId.
 */
package app.ui

public data class ListGiftClickEvent(
    public val item: AnchorGiftUiItem,
) : GiftPageEvent()
