/*
 * View state holding the async centre-entrance request, initially AsyncUninitialized.
 */
package app.ui

import alrelin.api.privilege.CentreEntranceResponse

data class GiftAnchorPanelTopState(
    val request:  AsyncState<CentreEntranceResponse> = AsyncUninitialized,
) : ViewState
