package app.ui

import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardSceneInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardType

/**
 * NearbyCardInserter — [CardInsertManager] for the Nearby (local) feed tab.
 *
 * [addRequest] replaces any queued request of the same card type (same as Follow/Friends).
 * [insertCards] only drops queued requests that match results with status 20000.
 */
class NearbyCardInserter : CardInsertManager() {

    /**
     * This bypasses the whitelist and frequency checks. The latest request of a type replaces the
     * earlier one, and firstVersionRequests is never filled.
     */
    override fun addRequest(
        cardRequest: CardTypeRequest?,
        strategy: CardInsertStrategy?,
    ) {
        if (cardRequest != null) {
            // Replace any queued request of the same card type with this one.
            cardTypeRequests.removeAll { it.cardType == cardRequest.cardType }
            cardTypeRequests.add(cardRequest)
        }
    }

    override fun getSceneCardType(sceneInfo: FeedCardSceneInfo?): FeedCardType? =
        sceneInfo?.nearbyCardScene

    override fun insertCards(cardInsertResultSource: CardInsertResultSource?) {
        // Unlike Fyp/Follow/Friends, Nearby does not call buildInsertData().
        cardInsertResultSource?.insertResults?.forEach { cardInsertResult ->
            if (cardInsertResult.cardInsertStatus == 20000) {
                // Nothing is added here, so the batch only shrinks during this call.
                cardTypeRequests.removeAll { it.cardType == cardInsertResult.cardType }
            }
        }
    }
}
