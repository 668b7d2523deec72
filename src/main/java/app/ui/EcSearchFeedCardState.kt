/*
 * Holds the feed card's async view state, which starts as Uninitialized.
 */
package app.ui

data class EcSearchFeedCardState(
    val data: AsyncState<EcSearchFeedCardBizData> = Uninitialized
) : ViewState
