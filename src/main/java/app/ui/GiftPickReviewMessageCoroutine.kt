/*
 * Waits six seconds and then, if picks are still pending, makes the presenter handle a loading
 * timeout and unregisters the gift pick review listener.
 */
package app.ui

suspend fun handleViewerPicksGiftPickReviewMessage(presenter: ViewerWishesSettingsPresenter, listener: GiftPickReviewListener) {
    TraceLogger.begin("ViewerWishesSettingsPresenter@547f.handleViewerPicksGiftPickReviewMessage${'$'}1")
    DelayHelper.delay(6000L)
    if (presenter.hasPendingPicks()) {
        presenter.handleLoadingTimeOut()
        presenter.messageManager?.removeMessageListener(listener)
    }
    TraceLogger.end("ViewerWishesSettingsPresenter@547f.handleViewerPicksGiftPickReviewMessage${'$'}1")
}
