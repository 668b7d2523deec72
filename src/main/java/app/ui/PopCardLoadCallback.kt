/*
 * Receives the result of one embedded card load for the widget. A cancelled load has its card
 * recycled, and any other result is reported, with a successful load becoming the manager's
 * current card before prepareCardLoad queues its show.
 */
package app.ui

class PopCardLoadCallback(val manager: BasePopCardManager, val widget: LivePopCardWidget) : ViewLoadListener {
    /**
     * Once set by cancel it stays set, so a late result is only recycled and the cancel event is
     * reported at most once.
     */
    var cancelled: Boolean = false

    override fun onReady() {
        widget.reportCardEvent(CardEvent3.LYNX_CARD_LOAD_START, null)
    }

    override fun onLoadResult(success: Boolean, errorMsg: String?, card: EmbeddedView?) {
        if (cancelled) {
            manager.recycleCard(card)
            return
        }
        // The widget's reference is cleared before reporting, so a later loadAndShowCard does not
        // cancel this already finished load.
        widget.loadCallback = null
        SeaContentLogger2.logRecord("geckoLoadListener", "load result, success: $success, message: $errorMsg")
        if (!success) {
            widget.reportCardEvent(CardEvent3.FAIL_LYNX_LOAD_FAIL, errorMsg)
        } else if (card == null) {
            widget.reportCardEvent(CardEvent3.FAIL_LYNX_EXCEPTION, "card is null")
        } else {
            manager.currentCard = card
            if (errorMsg == "sea_live_lynx_reuse_card") {
                widget.reportCardEvent(CardEvent3.LYNX_CARD_REUSE, null)
            } else {
                widget.reportCardEvent(CardEvent3.LYNX_CARD_LOADED, null)
            }
            widget.prepareCardLoad()
        }
    }

    fun cancel() {
        if (cancelled) return
        cancelled = true
        val msg = LoadError2.LOAD_INTERRUPT.message
        SeaContentLogger2.logRecord("geckoLoadListener", msg)
        widget.reportCardEvent(CardEvent3.FAIL_LYNX_CANCEL, null)
    }
}
