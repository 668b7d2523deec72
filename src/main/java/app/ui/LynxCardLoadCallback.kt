/*
 * Handles the outcome of loading an embedded card view for a popup card. onReady reports the load
 * start; onLoadResult either discards the view after cancellation, reports a failure, or stores
 * the view in popCardManager and binds the current popup card data through cardContext. cancel
 * sets a one-way flag, so a result that arrives afterwards is destroyed instead of shown.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

class LynxCardLoadCallback(
    val popCardManager: SeaLiveLynxPopCardManager,
    val cardContext: CardContext6
) : ViewLoadListener {
    var cancelled = false

    override fun onReady() {
        cardContext.manager.reportCardEvent(CardEvent3.LYNX_CARD_LOAD_START, null)
    }

    override fun onLoadResult(success: Boolean, message: String?, card: EmbeddedView?) {
        // After cancel, the loaded view goes only to destroyCard; no event is reported and
        // cardContext is not touched.
        if (cancelled) {
            popCardManager.destroyCard(card)
            return
        }
        // Cleared before the success check, so a failed load and a successful one both leave no
        // pending card.
        cardContext.pendingCard = null
        val loadMsg = buildString { append("load result, success: ").append(success).append(", message: ").append(message) }
        SeaContentLogger2.logRecord("geckoLoadListener", loadMsg)
        if (!success) {
            cardContext.manager.reportCardEvent(CardEvent3.FAIL_LYNX_LOAD_FAIL, message)
            return
        }
        val vo: PopupCardVO? = cardContext.manager.getCardState().popupCard
        if (vo != null && card != null) {
            // This marker message separates a reused view from a fresh load; both paths then store
            // and bind the card the same way.
            if (message == "sea_live_lynx_reuse_card") {
                cardContext.manager.reportCardEvent(CardEvent3.LYNX_CARD_REUSE, null)
            } else {
                cardContext.manager.reportCardEvent(CardEvent3.LYNX_CARD_LOADED, null)
            }
            // The view is stored before bindPopupCard runs.
            popCardManager.card = card
            cardContext.bindPopupCard(vo)
        } else {
            val reason = buildString { append("vo is null: ").append(vo == null).append(", card is null: ").append(card == null) }
            cardContext.manager.reportCardEvent(CardEvent3.FAIL_LYNX_EXCEPTION, reason)
        }
    }

    fun cancel() {
        // Repeated calls report the cancel event only once.
        if (cancelled) return
        cancelled = true
        SeaContentLogger2.logRecord("geckoLoadListener", LoadError2.LOAD_INTERRUPT.getMessage())
        cardContext.manager.reportCardEvent(CardEvent3.FAIL_LYNX_CANCEL, null)
    }
}
