/*
 * Drives the leads-gen pin card on the host card engine, which is looked up lazily on first use.
 * showCard posts a card only when none is shown and the period is positive. It then logs a show
 * event tagged by card type and hands the engine a map holding the content, a dismiss lambda and
 * the CTA callback. onBind forwards state to the same card type.
 */
package app.ui

class LeadsGenCardManager : PinCardViewCallbacks {
    private val engineLazy = LazyFactory.lazyOf { TTLiveService.getLiveService().getBroadcastRoomManager().hostCardEngine }
    override fun onBind(state: PinCardState) {
        engineLazy.value.updateCard(PinCardType.LIVE_LEADS_GEN, state, null)
    }

    override fun showCard(contentProvider: LeadsGenPinCardContentProvider, cardCtaNavigateBlock: () -> Unit) {
        val engine = engineLazy.value
        val pinCardType = PinCardType.LIVE_LEADS_GEN
        // Only one leads-gen card can be shown at a time; a second request is dropped without
        // logging.
        if (engine.hasCard(pinCardType)) {
            return
        }
        if (contentProvider.pinPeriod <= 0L) {
            return
        }
        val enterFrom = when (contentProvider.pinCardType) {
            CardType.LEADS_GEN_AUDIENCE -> "user_side"
            CardType.LEADS_GEN_BA_DURING_LIVE -> "BA_side"
        }
        trackEventAll("ttelite_ba_lead_live_card_show", ParamsBuilder().putSanitized("enter_from", enterFrom).payload)
        // The Boolean argument is ignored; both tap and timeout dismissals remove the same card
        // type.
        val cardDismissBlock: (Boolean) -> Unit = {
            engineLazy.value.dismissCard(PinCardType.LIVE_LEADS_GEN)
        }
        // The duration passed is the countdown period plus 2%; for example, 60000 ms becomes
        // 61200.
        engineLazy.value.reportEvent(
            pinCardType,
            PinCardEvent(),
            contentProvider.pinExtraInfo,
            (contentProvider.pinPeriod * 1.02f).toLong(),
            mutableMapOf<String, Any?>().apply {
                put("cardContentProvider", contentProvider)
                put("cardDismissBlock", cardDismissBlock)
                put("cardCtaNavigateBlock", cardCtaNavigateBlock)
            }
        )
    }
}
