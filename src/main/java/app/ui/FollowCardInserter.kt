package app.ui

import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardSceneInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardType

/**
 * FollowCardInserter — [CardInsertManager] for the Follow (following) tab.
 *
 * Behaviour differences from [FypCardInserter]:
 *  - An added request replaces any queued request of the same card type,
 *    without whitelist or frequency checks.
 *  - Whitelist is provided by [FeedCardSceneInfo.followCardScene].
 */
class FollowCardInserter : CardInsertManager() {

    /**
     * No whitelist, frequency or version-1 bookkeeping applies, so firstVersionRequests stays
     * empty. The latest request of a type wins and moves to the end of the queue.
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
        sceneInfo?.followCardScene

    override fun insertCards(cardInsertResultSource: CardInsertResultSource?) {
        val feedCardInsertData = buildInsertData()

        // version is 2 only after exactly one result carried an awemeList.
        if (FollowFeedServiceImpl.getInstance().shouldInsertFeedCard() && feedCardInsertData.version == 2) {
            addRequest(CardTypeRequest(8, "", ""), null)
        }

        // Drop queued requests that match results with status 20000.
        cardInsertResultSource?.insertResults?.forEach { cardInsertResult ->
            if (cardInsertResult.cardInsertStatus == 20000) {
                // This runs after the type-8 add, so a 20000 result for type 8 removes that
                // request again.
                cardTypeRequests.removeAll { it.cardType == cardInsertResult.cardType }
            }
        }
    }
}
