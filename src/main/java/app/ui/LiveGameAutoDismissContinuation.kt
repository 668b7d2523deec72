package app.ui

/**
 * Waits the gift view's autoDismissDelay inside a trace section, then calls dismiss with true and
 * false.
 */
suspend fun handleAutoDismiss(giftView: FloatingGiftView) {
    TraceSection.begin("LiveGameSmallGiftView@cce3.handleAutoDismiss\$1")
    DelayHelper2.delay(giftView.autoDismissDelay)
    giftView.dismiss(true, false)
    TraceSection.end("LiveGameSmallGiftView@cce3.handleAutoDismiss\$1")
}
