/*
 * Supplies a brand-zone search ad card to the search feed and logs that card's display events.
 * getCardHeight, buildDynamicCacheJson and prepareAweme read the BrandHybridAdFeed card struct.
 * prepareAweme caches every dynamic Aweme, plus one default Aweme, under keys from buildCacheKey,
 * and buildDynamicCacheJson rebuilds the same keys so both sides can be matched. getTracker
 * returns this same instance, so the lifecycle callbacks share one set of flags and timestamps.
 * The show and stay events fire only while both isAttached and isVisible are true.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

class BrandZoneAdTracker : AdDataProvider, AdCardPresenter2 {
    private var isAttached: Boolean = false
    private var isVisible: Boolean = false
    /**
     * Epoch milliseconds of the last onAttached. logStayEvent resets it to 0, and a 0 here
     * disables onVisibilityChanged until the next attach.
     */
    private var attachTime: Long = 0L
    /**
     * Start of the interval that the next stay duration is measured from. 0 means no show has been
     * logged since the last stay event.
     */
    private var lastVisibleTime: Long = 0L
    private var isShowLogged: Boolean = false
    private var isStayLogged: Boolean = false

    override fun getCardHeight(data: SearchAdData?): Int? {
        if (data !is BrandHybridAdFeed) return null
        val rawAd = data.cardStruct
            ?.rawAdData
        // A BrandHybridAdFeed whose raw ad or hybrid model is missing gives 0. Only other data
        // types give null.
        return rawAd?.searchAdInfo?.hybridModel?.height ?: 0
    }

    override fun buildDynamicCacheJson(data: SearchAdData?, aweme: Aweme?): JsonObject? {
        val cardStruct = (data as? BrandHybridAdFeed)?.cardStruct
        val dynamicAwemeMaps = cardStruct?.getDynamicAwemeMaps()
        if (dynamicAwemeMaps.isNullOrEmpty()) return null
        val dynamicCacheKeys = JsonObject()
        val completeCacheKeys = mutableListOf<String>()
        // Keys are grouped by logExtra. A group whose list has no Aweme items is left out of the
        // JSON, while its non-empty siblings are still kept.
        dynamicAwemeMaps.forEach { (logExtra, awemeList) ->
            if (awemeList.isNullOrEmpty()) {
                return@forEach
            }
            val cardKeys = JsonArray()
            awemeList.forEach { awemeItem ->
                if (awemeItem is Aweme) {
                    val fullKey = buildCacheKey(awemeItem, logExtra)
                    completeCacheKeys.add(fullKey)
                    cardKeys.add(fullKey)
                }
            }
            if (cardKeys.size() > 0) {
                dynamicCacheKeys.add(logExtra, cardKeys)
            }
        }
        if (completeCacheKeys.isNotEmpty()) {
            val cacheKeyListJson = JsonUtils.toJson(completeCacheKeys)
            // The flat list of every key is attached to the given aweme's raw ad only when at
            // least one dynamic key was built.
            if (aweme != null) {
                AdUtils.getRawAd(aweme)?.appendExtraParamInCommercializeSearch(
                    "search_ad_brand_zone_dynamic_cache_list",
                    cacheKeyListJson,
                )
            }
        }
        val result = JsonObject()
        result.add("dynamic_ad_cache_keys", dynamicCacheKeys)
        if (aweme != null) {
            // Brand Zone 兜底卡片的缓存key（和prepareAweme里的缓存key对应）
            val defaultFeedKey = buildCacheKey(aweme, "brand_zone")
            result.addProperty("brand_zone_default_feedback_key", defaultFeedKey)
        }
        return result
    }

    override fun getTracker(): AdCardPresenter2 {
        return this
    }

    override fun prepareAweme(data: SearchAdData?, currentAweme: Aweme?): Aweme? {
        if (data !is BrandHybridAdFeed) return null
        val cardStruct = data.cardStruct
        if (cardStruct == null) {
            return null
        }
        val dynamicAwemeMaps = cardStruct.getDynamicAwemeMaps()
        val rawAd = cardStruct.rawAdData
        // With no dynamic entries nothing is cached, not even the default card, and null is
        // returned.
        if (dynamicAwemeMaps.isNullOrEmpty()) return null
        rawAd?.searchAdInfo?.setFeedType(116)
        dynamicAwemeMaps.forEach { (logExtra, awemeList) ->
            if (awemeList.isNullOrEmpty()) {
                return@forEach
            }
            awemeList.forEach { awemeItem ->
                if (awemeItem is Aweme) {
                    val fullKey = buildCacheKey(awemeItem, logExtra)
                    cacheAwemeForSearch(
                        aweme = awemeItem,
                        cardAreaKey = logExtra,
                        cacheKey = fullKey,
                    )
                }
            }
        }
        // The default card is a synthetic ad Aweme built from the feed's aid and requestId. Its
        // card area key is its own cache key, unlike dynamic items, which use their logExtra.
        var defaultAweme: Aweme? = null
        val awemeCacheKey = data.aid
        val awemeRequestId = data.requestId
        if (rawAd != null) {
            defaultAweme = Aweme().apply {
                this.aid = awemeCacheKey
                this.isAd = true
                this.awemeType = 0
                this.awemeRawAd = rawAd
                this.requestId = awemeRequestId
            }
            rawAd.searchAdInfo?.feedType
            val defaultCacheKey = buildCacheKey(defaultAweme, "brand_zone")
            cacheAwemeForSearch(
                aweme = defaultAweme,
                cardAreaKey = defaultCacheKey,
                cacheKey = defaultCacheKey,
            )
        }
        // Null when the card struct has no raw ad, even though the dynamic items were cached.
        return defaultAweme
    }

    override fun bindCard(data: SearchAdData?, aweme: Aweme?) = Unit

    override fun onShow(aweme: Aweme?) {
        // Show logging needs both flags, so whichever of onShow or onAttached runs second sends
        // SHOW. Each later call made while both flags are set sends it again.
        isVisible = true
        if (aweme == null) return
        logBrandZoneEvent(aweme)

        logShowEvent(aweme)
    }

    override fun onAttached(aweme: Aweme?) {
        isAttached = true
        attachTime = System.currentTimeMillis()
        logShowEvent(aweme)

        logBrandZoneEvent(aweme)
    }

    /**
     * onStart and onStop both clear visibility, so nothing is logged until onShow sets it again.
     */
    override fun onStart() {
        isVisible = false
    }

    override fun onStop() {
        isVisible = false
    }

    override fun onDetached(aweme: Aweme?) {
        // Must run before isAttached is cleared, because logStayEvent returns early when the card
        // is not attached.
        logStayEvent(aweme)
        isAttached = false
    }

    override fun onDetachedAndReset(aweme: Aweme?) {
        logStayEvent(aweme)
        isAttached = false
        isVisible = false
    }

    override fun onVisibilityChanged(aweme: Aweme?, visible: Boolean) {
        if (!isShowLogged) return
        if (aweme == null) return
        if (attachTime == 0L || lastVisibleTime == 0L) return
        // Skips becoming visible while no hide has happened since the show, when lastVisibleTime
        // still equals attachTime. Example: show at 1000, hide at 4000 logs 3000 as a fallback
        // event, show at 6000 logs 2000 with isFromPause true.
        if (visible && lastVisibleTime == attachTime) return
        val nowTime = System.currentTimeMillis()
        val stayDuration = nowTime - lastVisibleTime
        lastVisibleTime = nowTime
        isStayLogged = visible
        logStayDuration(stayDuration, aweme, visible)
    }

    private fun logShowEvent(aweme: Aweme?) {
        aweme ?: return
        if (!isVisible || !isAttached) return

        val logger = SearchAdEventLogger(aweme)
        SearchAdEventSender.sendEvent(logger, SearchAdEvents.SHOW, aweme, "show")
        // Stay time is counted from attach, not from the moment SHOW was sent.
        lastVisibleTime = attachTime
        isShowLogged = true
        isStayLogged = true
    }

    private fun logStayEvent(aweme: Aweme?) {
        aweme ?: return
        if (!isVisible || !isAttached) return

        var totalDuration = 0L
        val nowTime = System.currentTimeMillis()
        if (attachTime > 0L) {
            totalDuration = nowTime - attachTime
        }
        // After a reset, a second call before the next attach reports a total of 0 and stops
        // onVisibilityChanged from logging.
        attachTime = 0L

        val logger = SearchAdEventLogger(aweme)
        logger.logAd(SearchAdEvents.SHOW_OVER_CONFIG) {
            putExtraParams("total_display_duration", totalDuration)
        }

        val stayDuration = if (lastVisibleTime > 0L) {
            nowTime - lastVisibleTime
        } else {
            0L
        }
        // Example: attach at 1000, show, detach at 9000 with no visibility change. Both durations
        // are 8000, and since isStayLogged is still true, the fallback event is used.
        logStayDuration(stayDuration, aweme, !isStayLogged)
        lastVisibleTime = 0L
        isShowLogged = false
        isStayLogged = false
    }

    private fun logBrandZoneEvent(aweme: Aweme?) {
        aweme ?: return
        if (!isVisible || !isAttached) return

        val brandZone = AdUtils.getRawAd(aweme)?.brandZone
        if (brandZone != null) {
            // Only an explicit true logs the fail event. False or null logs
            // OTHER_SHOW_BACKGROUND_COLOR, and a missing brandZone logs nothing.
            if (brandZone.isDefaultColor == true) {
                val logger = SearchAdEventLogger(aweme)
                logger.logAd(SearchAdEvents.OTHER_SHOW_FAIL_BACKGROUND_COLOR)
            } else {
                val logger = SearchAdEventLogger(aweme)
                logger.logAd(SearchAdEvents.OTHER_SHOW_BACKGROUND_COLOR)
            }
        }
    }

    companion object {
        private fun buildCacheKey(aweme: Aweme, logExtra: String): String {
            // There is no separator between aid and requestId. Example: logExtra "x", aid "123",
            // requestId "r9" gives "x&123r9". Null values appear as the text "null".
            return "$logExtra&${aweme.aid}${aweme.requestId}"
        }

        private fun cacheAwemeForSearch(
            aweme: Aweme?,
            cardAreaKey: String,
            cacheKey: String,
        ) {
            val anolePresenter = SearchAdAnolePresenter()
            anolePresenter.removeCallback(
                AdAwemeEventTask(
                    aweme = aweme,
                    context = SAFHelper.getActivity(null),
                ),
            )
            // Sets the same feed type and the final cache key on each cached Aweme's ad info, so
            // later lookups can find it by that key.
            AdUtils.getRawAd(aweme)?.searchAdInfo?.let {
                it.setFeedType(116)
                it.setSearchAdCacheKey(cacheKey)
            }
            if (aweme != null) {
                AdUtils.getRawAd(aweme)
                    ?.appendExtraParamInCommercializeSearch("bsh_card_area", cardAreaKey)
            }
            // A fresh presenter is registered per cache key. When no controller exists, nothing is
            // registered.
            PlaybackRegistry.instance.getController()?.registerPresenter(cacheKey, anolePresenter)
        }

        private fun logStayDuration(stayDuration: Long, aweme: Aweme?, isFromPause: Boolean) {
            // isFromPause chooses StayDurationEvent. Otherwise StayDurationFallbackEvent is sent,
            // with the same stay_duration parameter.
            if (isFromPause) {
                SearchAdEventLogger(aweme).logAd(StayDurationEvent) {
                    putExtraParams("stay_duration", stayDuration)
                }
            } else {
                SearchAdEventLogger(aweme).logAd(StayDurationFallbackEvent) {
                    putExtraParams("stay_duration", stayDuration)
                }
            }
        }
    }
}
