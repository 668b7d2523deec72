/*
 * Bundles the gift page load state, list data and event callback.
 */
package app.ui

public data class GiftAnchorPanelGiftPageState(
    val fetchingInfo: LoadState3<Any>,
    val listData: GiftAnchorPanelGiftPageListData,
    val eventSink: (GiftPageEvent) -> Unit,
) : ViewState
