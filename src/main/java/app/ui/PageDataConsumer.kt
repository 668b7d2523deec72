/*
 * Consumes a CacheCardsInfo, the type of value PageDataMapper returns, and starts the follow-up
 * loads its cards need. It works inside the MixPageCache it was given, reading disposed,
 * queryParams and api and calling loadLiveFeed there. Live cards are rebuilt from selected payload
 * fields and handed to loadLiveFeed. Videos cards send the videos tab and videos requests through
 * api, built from the query parameters.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCardModel
import webcast.api.game_station.GameDetailVideosRequest

class PageDataConsumer<T>(val cache: MixPageCache) : Consumer2 {

    override fun accept(t: Any?) {
        // Every exit below calls TraceLogger.end with this same label, which keeps begin and end
        // paired.
        TraceLogger.begin("GameDetailPageCache@fe69.fetchPage\$disposable\$2")
        val cacheCards = t as CacheCardsInfo?

        with(cache) {
            // A disposed cache, a null info or, just below, a null card list ends the work before
            // any request is made.
            if (disposed || cacheCards == null) {
                TraceLogger.end("GameDetailPageCache@fe69.fetchPage\$disposable\$2")
                return
            }

            val cards = cacheCards.cards
            if (cards == null) {
                TraceLogger.end("GameDetailPageCache@fe69.fetchPage\$disposable\$2")
                return
            }

            val apiParams = queryParams
            // Cards are handled in list order; a repeated card class repeats its requests, and
            // null cards or other classes are skipped.
            for (card in cards) {
                val cardClass = card?.cardClass
                when (cardClass) {
                    "live_card" -> {
                        val json = cacheCards.json
                        val dataKeyPaths = card!!.dataKeyPath ?: emptyList()

                        val liveCardStr = ViewUtils5.toJsonText(
                            JsonPathPicker.pickFields(dataKeyPaths, json)
                        )
                        // runCatching swallows failures in JSON parsing and in loadLiveFeed, so
                        // one bad live card does not stop the remaining cards.
                        runCatching {
                            loadLiveFeed(
                                GsonHolder3.get().fromJson(
                                    liveCardStr,
                                    GameLiveCardModel::class.java
                                )
                            )
                        }
                    }

                    "videos_card" -> {
                        val isHome = cacheCards.isHome
                        // The videos tab is requested only when the chosen tab is not home; the
                        // returned call is not kept here.
                        if (!isHome) {
                            // A missing key becomes the text "null" through the string template,
                            // not an empty string.
                            val gameId = "${apiParams["game_id"]}"
                            val tagId = "${apiParams["game_tag_id"]}"
                            api.requestGameDetailVideosTab(gameId, tagId)
                        }

                        val request = GameDetailVideosRequest()
                        request.itemId = "${apiParams["item_id"]}"
                        request.authorId = "${apiParams["author_id"]}"
                        request.gameTagId = "${apiParams["game_tag_id"]}"
                        // scene falls back to 99 when it is absent or not an integer: "5" gives 5,
                        // and "abc" gives 99.
                        request.scene = (apiParams["scene"] as String?)?.toIntOrNull() ?: 99
                        request.pullType = 0
                        request.pullScore = 0
                        request.videoTabType = 0
                        request.videoTabId = ""
                        request.recallRuleId = ""
                        request.recallHashtagId = ""
                        request.gameId = "${apiParams["game_id"]}"

                        // The request is serialized and parsed back into a map because
                        // requestAnchorGameDetailVideos accepts only a parameter map.
                        val body = AbsInfoSerializer.serialize(request)
                        api.requestAnchorGameDetailVideos(JsonMapUtils.parseJsonToMap(body))
                    }

                    else -> continue
                }
            }
        }

        TraceLogger.end("GameDetailPageCache@fe69.fetchPage\$disposable\$2")
    }
}
