/*
 * Decides whether to ask the feed card system to insert card type 98, and returns either a
 * one-element request list or null. buildRequests runs a fixed chain of gates. It stops at an
 * earlier insertion result, a frequency check, stored push, shown and cache-clear timestamps,
 * several settings, and the day statistics being present. It then sums per-day request counters
 * stored in LocalPushPrefs by LowNetDayStatistics and requests the card only when the wifi and
 * low-network shares of those requests meet every ratio in OfflineLynxCardConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.aweme.offlinemode.experiment.OfflineLynxCardConfig
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData
import java.util.Collections

class OfflineGuideCardProvider : CardInsertStrategy() {

    companion object {
        @JvmField
        val logger: DeferredValue2<Logger23> = LazyFactory2.createLazy { Logger23() }
    }

    override fun getCardType(): Int {
        throw NullPointerException()
    }

    override fun priority(): Int {
        return 0
    }

    /**
     * Any failing gate returns null at once, so gate order only changes which check ends the call.
     * Only the final ratio test produces a request.
     */
    override fun buildRequests(localResultMarker: CardInsertStrategy, feedCardInsertData: FeedCardInsertData, list: List<CardInsertResultInfo>?): List<CardTypeRequest>? {
        var cardInsertResultInfo: CardInsertResultInfo? = null
        if (list != null) {
            // A previous result for type 98 is kept even when its status differs, because it is
            // also passed on to the frequency check below.
            cardInsertResultInfo = list.firstOrNull { it.cardType == 98 }
            if (cardInsertResultInfo != null && cardInsertResultInfo.cardInsertStatus == 20000) {
                logger.value.log("offline mode guide card has been inserted")
                return null
            }
        }
        val shouldShow: CardShowInfo? = feedCardInsertData.showInfoList?.firstOrNull { it.cardType == 98 }
        // Only STATE_FREQ_SUCCESS continues. Every other state is built into a message and the
        // method returns null.
        val freqState: FrequencyState = CardFrequencyManager.checkFrequency(localResultMarker, 98, feedCardInsertData.version, shouldShow, cardInsertResultInfo)
        if (freqState != FrequencyState.STATE_FREQ_SUCCESS) {
            StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("freqState ").append(freqState).append(", requestCount: ").append(feedCardInsertData.version))
            return null
        }
        val nowMs: Long = System.currentTimeMillis()
        val lastTriggerMs: Long = LocalPushPrefs.prefs().getLong("last_trigger_push_time", 0L)
        // A push triggered less than one day (86400000 ms) ago blocks the card. A stored 0 means
        // none was recorded.
        if (lastTriggerMs != 0L && (nowMs - lastTriggerMs) < 86400000L) {
            return null
        }
        val lastShown: Long = LocalPushPrefs.prefs().getLong("last_shown_feed_card_timestamp", 0L)
        // Any nonzero shown timestamp blocks the card, however old it is.
        if (lastShown != 0L) {
            return null
        }
        if (!DefaultParamProvider.instance.shouldShow()) {
            return null
        }
        val last: Long = System.currentTimeMillis()
        val clearcachemilli: Long = LocalPushPrefs.prefs().getLong("last_clear_cache_timestamp", 0L)
        if (clearcachemilli != 0L) {
            // Whole days since the cache was cleared, rounded down. For example, a clear 36 hours
            // ago gives 1, which blocks the card when clearCacheDay is 1 or more.
            val distance: Long = Math.abs(last - clearcachemilli) / 86400000L
            if (distance <= (OfflineLynxCardHolder.cardLazy.value as OfflineLynxCardConfig).clearCacheDay) {
                return null
            }
        }
        if (!(PlayerSettingsHolderAO.lazySetting.value as Boolean)) {
            return null
        }
        if (!(GiftSetting.getValue() as Boolean)) {
            return null
        }
        if (LowNetDayStatistics.INSTANCE == null) {
            return null
        }
        val config: OfflineLynxCardConfig = OfflineLynxCardHolder.cardLazy.value as OfflineLynxCardConfig
        // Days since the epoch, the same day numbering used for the stored counter keys.
        val today: Int = (System.currentTimeMillis() / 86400000).toInt()
        // Number of recorded days within the last 90 days
        val version: Int = if (today <= 0) 0 else LowNetDayStatistics.getDayLowNetDays().asSequence()
            .mapNotNull { it.toIntOrNull() }
            .filter { it in today - 90..today }
            .count()
        // Fewer recorded days than minRequestDay stops here, before any counters are read.
        if (version < config.minRequestDay) {
            return null
        }
        val triple: Triple<Int, Int, Int>
        if (today <= 0) {
            triple = Triple(0, 0, 0)
        } else {
            val seq2 = LowNetDayStatistics.getDayLowNetDays().asSequence()
                .mapNotNull { it.toIntOrNull() }
                .filter { it in today - 90..today }
            var i4 = 0
            var i5 = 0
            var i = 0
            // Uses at most the 30 most recent recorded days, newest first. Days with no stored key
            // add 0.
            for (i6 in seq2.sortedWith(reverseOrder()).take(30).toList()) {
                val i2: Int = LocalPushPrefs.prefs().getInt(LowNetDayStatistics.buildKey(i6, "day_low_net_request_count_"), 0)
                val i8: Int = LocalPushPrefs.prefs().getInt(LowNetDayStatistics.buildKey(i6, "day_low_net_low_net_request_count_"), 0)
                val i7: Int = LocalPushPrefs.prefs().getInt(LowNetDayStatistics.buildKey(i6, "day_low_net_wifi_request_count_"), 0)
                i += i2
                i5 += i8
                i4 += i7
            }
            // The order is (total requests, low-network requests, wifi requests). So below, other
            // holds the low-network sum and second holds the wifi sum.
            triple = Triple(i, i5, i4)
        }
        val version2: Int = triple.first
        val other: Int = triple.second
        val second: Int = triple.third
        // A total of 0 skips the ratios entirely, which avoids dividing by zero.
        if (version2 > 0) {
            val total: Float = version2.toFloat()
            val version6: Float = second / total
            val version7: Float = other / total
            val version4: Float = 1f
            // All four thresholds must hold. With 100 requests, 60 on wifi and 30 on a low
            // network, wifiRatio is checked against 0.6, lowNetRatio against 0.3, nonWifiRatio
            // against 0.4 and nonLowNetRatio against 0.7.
            val params: Boolean = version6 >= config.wifiRatio && version7 >= config.lowNetRatio && version4 - version6 >= config.nonWifiRatio && version4 - version7 >= config.nonLowNetRatio
            if (params) {
                logger.value.log("try request insert offline mode guide card")
                // The flag is set before the request list is returned, so it is set whenever a
                // request is made.
                OfflineModeTask3.scope = true
                return Collections.singletonList(CardTypeRequest(98, "", ""))
            }
        }
        return null
    }
}
