package app.ui

/**
 * Shows each bid of [userBidList] in turn through [controller], waiting [originalShowTime] + 580 ms after each.
 * Runs the list [size] times, or forever when [size] is not positive and there are bids, then restores the controller's views.
 */
internal suspend fun setDataBidders(
    size: Int,
    userBidList: List<Int>?,
    controller: WinnerInfoPresenter,
    originalItem: AuctionUserInfoPowerItem,
    originalShowTime: Long,
) {
    // The end mark below runs only if a loop finishes; the endless branch with bids leaves only by
    // cancellation or an exception.
    TraceSection.begin("AuctionBidderInfoController@cd19.setData\$3")
    try {
        if (size > 0) {
            repeat(size) {
                // A null list counts as empty, so each of the size rounds shows nothing.
                for (userBid in userBidList.orEmpty()) {
                    // Every field but the bid is copied from originalItem.
                    controller.applyState(
                        AuctionUserInfoVO(
                            originalItem.userId,
                            originalItem.nickName,
                            originalItem.avatar,
                            originalItem.isWinner,
                            originalItem.suffix,
                            originalItem.isPopupStyle,
                            originalItem.auctionStatus,
                            userBid,
                            originalItem.fromDarkCard,
                            originalItem.needAuctionInfoAnimation
                        )
                    )
                    // The extra 580 ms equals the slide duration in
                    // AuctionWinnerInfoController.bindItem. For example, originalShowTime 1000
                    // gives 1580 ms per bid.
                    DelayHelper.delay(originalShowTime + 580L)
                }
            }
        } else {
            // A non-positive size loops until the coroutine is cancelled, unless there are no bids.
            while (!userBidList.isNullOrEmpty()) {
                for (userBid in userBidList.orEmpty()) {
                    controller.applyState(
                        AuctionUserInfoVO(
                            originalItem.userId,
                            originalItem.nickName,
                            originalItem.avatar,
                            originalItem.isWinner,
                            originalItem.suffix,
                            originalItem.isPopupStyle,
                            originalItem.auctionStatus,
                            userBid,
                            originalItem.fromDarkCard,
                            originalItem.needAuctionInfoAnimation
                        )
                    )
                    DelayHelper.delay(originalShowTime + 580L)
                }
            }
        }
    } finally {
        // Runs on completion, cancellation or failure, so the views always return to currentState.
        controller.resetViews()
        val it = controller.currentState
        if (it != null) controller.currentView?.bind(it)
        val it2 = controller.currentState
        if (it2 != null) controller.nextView?.bind(it2)
    }
    TraceSection.end("AuctionBidderInfoController@cd19.setData\$3")
}
