/*
 * Completes loading of the MixSparkCard cached under businessId, reporting success or a business
 * error unless the card is already sparkReady.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard

class MixSparkCardFinishLambda(
    private val businessId: String,
    private val success: Boolean
) : Function0<Unit> {
    override fun invoke() {
        val cardRef = CardCache.getCardByKey(businessId)
        if (cardRef is MixSparkCard) {
            val card = cardRef
            val sparkView = card.sparkView
            if (sparkView == null) return

            // A spark view now bound to another business id is ignored, as is a card already
            // marked sparkReady, so a late callback leaves it unchanged.
            if (sparkView.getBusinessId() != businessId) return
            if (card.sparkReady) return

            val cardType = card.cardType.value
            logCard(card, cardType, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("onBusinessFinishedLoading, success: ")
                    .append(success)
            ))

            if (success) {
                card.onLoadingSucceeded()
            } else {
                card.reportError(1202, "lynx business error")
                card.onLoadingFailed()
            }
        }
    }
}
