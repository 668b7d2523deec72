/*
 * Decides which feed cards to request for the current feed version. For each configured card type,
 * it takes that type's first show rule with positive flowIndex, timeInterval and
 * intervalMaxShowCount. It requests the card when the version equals flowIndex, and after that
 * every flowInterval versions. showedTypes keeps the first-insert flag between calls, so results
 * depend on which versions this instance has already seen.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.aweme.poi.experiment.LSFeedCardInsetConfig
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData
import java.util.concurrent.ConcurrentHashMap

class FeedCardInsertStrategy : CardInsertStrategy() {
    /**
     * A type's presence means its first insertion has happened. Only true is stored and entries
     * are only added, so a marked type stays on the periodic path for this instance's lifetime.
     */
    val showedTypes = ConcurrentHashMap<Int, Boolean>()

    override fun getInsertCards(
        insertInfo: CardInsertStrategy,
        feedCardInsertData: FeedCardInsertData,
        list: List<CardInsertResultInfo>,
    ): List<CardTypeRequest>? {
        val cardConfig = LSFeedCardInsetConfig.configLazy.value?.cardConfig
        // Missing or empty config returns null, while config with no matching rule returns an
        // empty list.
        if (cardConfig == null || cardConfig.isEmpty()) {
            return null
        }
        val arrayList = ArrayList<CardTypeRequest>()
        for (config in cardConfig) {
            val type = config.cardType ?: continue
            // This is checked inside the loop, so a null showInfoList skips every config and
            // yields an empty list.
            val showInfoList = feedCardInsertData.showInfoList ?: continue
            val firstOrNull =
                showInfoList.firstOrNull actual@{ cardShowInfo: CardShowInfo ->
                    if (cardShowInfo.cardType != type) {
                        return@actual false
                    }
                    // flowInterval is not part of this check, so a rule with a non-positive
                    // interval still matches and only loses the repeat branch below.
                    if (cardShowInfo.flowIndex > 0 && cardShowInfo.timeInterval > 0 && cardShowInfo.intervalMaxShowCount > 0) {
                        return@actual true
                    }
                    return@actual false
                } ?: continue
            val startIndex = firstOrNull.flowIndex
            val interval = firstOrNull.flowInterval
            val version = feedCardInsertData.version
            // Example: flowIndex 3 and flowInterval 5 request at version 3, then at 8, 13 and so
            // on. If version 3 is never seen, the type is never marked and never requested.
            if (showedTypes[type] == null) {
                if (version == startIndex) {
                    showedTypes[type] = true
                    val cardTypeRequest =
                        CardTypeRequest(
                            type,
                            LsFeedCardSignalManager.buildSubCardType(
                                type,
                                config.subCardType,
                            ).toBizInfo(),
                            "",
                        )
                    arrayList.add(cardTypeRequest)
                    ShapedCardScene.logger.logParam("commit_insert_param") { type }
                    // Log message is built but not emitted.
                    "startInsertRecord: type: $type, biz: ${cardTypeRequest.bizInfo}"
                }
            } else if (interval > 0 && (version - startIndex) % interval == 0) {
                val cardTypeRequest =
                    CardTypeRequest(
                        type,
                        LsFeedCardSignalManager.buildSubCardType(
                            type,
                            config.subCardType,
                        ).toBizInfo(),
                        "",
                    )
                arrayList.add(cardTypeRequest)
                ShapedCardScene.logger.logParam("commit_insert_param") { type }
                // Log message is built but not emitted.
                "secondInsertRecord: type: $type, biz: ${cardTypeRequest.bizInfo}"
            }
        }
        return arrayList
    }

    override fun getPriority(): Int {
        return 0
    }
}
