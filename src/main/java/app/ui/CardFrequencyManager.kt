/*
 * Tracks how often each feed card type may be shown. It keeps counters and timestamps in a Keva
 * repo, with a ConcurrentHashMap in front of it. Every accessor resolves the channel id through
 * SearchTracker4 and builds a key from a prefix, that id and sometimes a user suffix. It then
 * reads the cache and falls back to Keva. updateAfterShow, called directly or through the
 * deduplicating recordFrequencyOnce, writes show times and counts after a successful insert.
 * checkFrequency reads them back to choose the CardFreqState for the next insert.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Frequency control for cards inserted into the feed, persisted in Keva with an in-memory cache.
 */
internal object CardFrequencyManager {

    /**
     * Keys already passed to recordFrequencyOnce. They are held in memory only and nothing here
     * removes them, so the dedup lasts for the process lifetime.
     */
    private val recordedKeys = ConcurrentHashSet<String>()

    /**
     * Read once when the object is initialized. Nothing in this object reassigns it, so userSuffix
     * keeps the id seen at that time.
     */
    private var userId = ServiceLocator14.userService().curUserId

    /**
     * Shared by all getters and setters and holds boxed Int or Long values. Getters check the type
     * before casting, so a value of the wrong type counts as a miss.
     */
    private val cache: MutableMap<String, Any?>
        get() = cacheLazy.value

    private val cacheLazy = LazyFactory2.create {
        ConcurrentHashMap<String, Any?>()
    }

    private val keva: Keva
        get() = kevaLazy.value

    private val kevaLazy = LazyFactory2.create {
        Keva.getRepo(CARD_FREQUENCY_FILENAME)
    }


    /**
     * Empty or "0" user ids give no suffix. Any other id gives "_" plus the id, so id "123" gives
     * "_123".
     */
    private val userSuffix: String
        get() {
            return if (TextUtils.isEmpty(userId) || "0" == userId) {
                ""
            } else {
                StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append('_').append(userId))
            }
        }

    /**
     * Adds one to the count from getDislikeTimes and writes it to both Keva and the cache.
     * checkFrequency compares this count with negativeDislikeMaxTimes.
     */
    fun recordDislike(channelId: Int) {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val key = buildKey(id, "shown_dislike_times_")
        val dislikeTimes = getDislikeTimes(id) + 1
        keva.storeInt(key, dislikeTimes)
        cache.put(key, dislikeTimes)
    }


    /**
     * Returns -1 when nothing is stored. checkFrequency treats -1 as no client cool-down, 0 as
     * blocked and a positive value as hours.
     */
    fun getClientCoolDown(channelId: Int): Int {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val buildKey = buildKey(id, "shown_cool_down_client_")
        // A hit needs the cached value to be an Int. Otherwise Keva is read with the default, and
        // the result is cached so later calls skip Keva.
        return if (cache.containsKey(buildKey) && cache[buildKey] is Int) {
            cache[buildKey] as Int
        } else {
            val int = keva.getInt(buildKey, -1)
            cache[buildKey] = int
            int
        }
    }

    fun getDislikeTimes(channelId: Int): Int {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val buildKey = buildKey(id, "shown_dislike_times_")
        return if (cache.containsKey(buildKey) && cache[buildKey] is Int) {
            cache[buildKey] as Int
        } else {
            val int = keva.getInt(buildKey, 0)
            cache[buildKey] = int
            int
        }
    }

    fun getServerCoolDown(channelId: Int): Long {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val buildKey = buildKey(id, "shown_cool_down_server_")
        return if (cache.containsKey(buildKey) && cache[buildKey] is Long) {
            cache[buildKey] as Long
        } else {
            val long = keva.getLong(buildKey, 0)
            cache[buildKey] = long
            long
        }
    }

    fun getLeftShowCount(channelId: Int): Int {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val buildKey = buildKey(id, "left_show_count_")
        return if (cache.containsKey(buildKey) && cache[buildKey] is Int) {
            cache[buildKey] as Int
        } else {
            val int = keva.getInt(buildKey, 0)
            cache[buildKey] = int
            int
        }
    }

    /**
     * Reads only the cache, never Keva. updateAfterShow writes the flow index to memory alone, so
     * this returns 0 until a show has been recorded in this process.
     */
    fun getShownFlowIndex(channelId: Int): Int {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val buildKey = buildKey(id, "shown_flow_index_")
        return if (cache.containsKey(buildKey) && cache[buildKey] is Int) {
            cache[buildKey] as Int
        } else {
            0
        }
    }

    fun getShownMillis(channelId: Int): Long {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val buildKey = buildKey(id, "shown_millis_")
        return if (cache.containsKey(buildKey) && cache[buildKey] is Long) {
            cache[buildKey] as Long
        } else {
            val long = keva.getLong(buildKey, 0)
            cache[buildKey] = long
            long
        }
    }

    fun getSkipTimes(channelId: Int): Int {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val buildKey = buildKey(id, "shown_skip_times_")
        return if (cache.containsKey(buildKey) && cache[buildKey] is Int) {
            cache[buildKey] as Int
        } else {
            val int = keva.getInt(buildKey, 0)
            cache[buildKey] = int
            int
        }
    }

    fun resetSkipTimes(channelId: Int) {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val key = buildKey(id, "shown_skip_times_")
        keva.storeInt(key, 0)
        cache.put(key, 0)
    }

    /**
     * Keys get userSuffix in two cases: the Lynx insert setting is on and the card's config sets
     * isUidFrequency, or the setting is off and the type is in pagedTypeIds. Otherwise the key is
     * shared across users. Example: prefix "shown_millis_", type 5 and suffix "_123" give
     * "shown_millis_5_123" when per-user, else "shown_millis_5".
     */
    fun buildKey(type: Int, prefix: String): String {
        return if (FeedLynxInsertCardSettings.isEnabled()) {
            val impressionUids = FeedCardConfigHolder.getConfig()?.cardInfo?.get(type)?.isUidFrequency == true
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append(prefix).append(type).append(if (impressionUids) userSuffix else ""))
        } else if (FeedSourceConfig.pagedTypeIds.contains(type)) {
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append(prefix).append(type).append(userSuffix))
        } else {
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append(prefix).append(type))
        }
    }

    /**
     * checkFrequency reads this value as hours, multiplying it by 3600 and comparing it with
     * elapsed seconds.
     */
    fun setClientCoolDown(channelId: Int, second: Int) {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val key = buildKey(id, "shown_cool_down_client_")
        keva.storeInt(key, second)
        cache[key] = second
    }

    fun setLeftShowCount(channelId: Int, left: Int) {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val key = buildKey(id, "left_show_count_")
        keva.storeInt(key, left)
        cache[key] = left
    }

    fun setShownMillis(channelId: Int, millis: Long) {
        val id = SearchTracker4.`instance`.resolveId(channelId)
        val key = buildKey(id, "shown_millis_")
        keva.storeLong(key, millis)
        cache[key] = millis
    }

    /**
     * 单次频控记录
     */
    fun recordFrequencyOnce(frequencyParam: FrequencyParam?, key: String?) {
        // A null key always records. A non-null key records at most once per process, so repeated
        // calls for the same key add no second count.
        if (frequencyParam == null ) return
        if (key != null){
            if (recordedKeys.contains(key)){
                return
            }
            key.let {
                recordedKeys.add(it)
            }
        }
        updateAfterShow(
            frequencyParam.cardType,
            frequencyParam.requestCount,
            frequencyParam.showInfo,
            frequencyParam.insertResult
        )
    }

    /**
     * 当 intervalMaxShowCount == 1 代表一次批量请求只展示一次
     * 当 intervalMaxShowCount > 1 代表一次批量请求展示intervalMaxShowCount次
     */
    fun updateAfterShow(
        cardType: Int,
        requestCount: Int,
        showInfo: CardShowInfo?,
        insertResult: CardInsertResultInfo?
    ) {
        // State changes only for a result with status 20000 whose cardType matches the given type.
        if (showInfo != null && insertResult != null && cardType == insertResult.cardType) {
            if (insertResult.cardInsertStatus == 20000) {
                val intervalMaxShowCount = showInfo.intervalMaxShowCount
                if (intervalMaxShowCount > 1) {
                    // Stores requestCount minus one, with a floor of 1. requestCount 4 stores 3,
                    // while 0, 1 or 2 store 1. The value goes to the cache only.
                    val shownFlowIndex = if (requestCount > 1) requestCount - 1 else 1
                    val flowKey = SearchTracker4.`instance`.resolveId(cardType)
                    val buildFlowKey = buildKey(flowKey, "shown_flow_index_")
                    cache[buildFlowKey] = shownFlowIndex
                    val leftShowCount = getLeftShowCount(cardType)
                    // The first show of a window stamps the window start, which is when the left
                    // count still equals the max. Example: max 3 and left 3 stamp the time and
                    // leave 2. The next show leaves 1 without restamping.
                    if (leftShowCount == intervalMaxShowCount) {
                        setShownMillis(cardType, System.currentTimeMillis())
                    }
                    setLeftShowCount(cardType, leftShowCount - 1)
                } else {
                    setShownMillis(cardType, System.currentTimeMillis())
                }
                // With the Lynx setting on, each show adds one to the skip count. It also stamps
                // the time that both cool-down checks in checkFrequency measure from.
                if (FeedLynxInsertCardSettings.isEnabled()) {
                    val id = SearchTracker4.`instance`.resolveId(cardType)
                    val key = buildKey(id, "shown_cool_down_server_")
                    val currentTimeMillis = System.currentTimeMillis()
                    keva.storeLong(key, currentTimeMillis)
                    cache.put(key, currentTimeMillis)
                    val id2 = SearchTracker4.`instance`.resolveId(cardType)
                    val key2 = buildKey(id2, "shown_skip_times_")
                    val skipTimes = getSkipTimes(id2) + 1
                    keva.storeInt(key2, skipTimes)
                    cache.put(key2, skipTimes)
                }
            }
        }
    }

    /**
     * Checks run in order and the first one that decides returns. The order is missing showInfo,
     * early success for some statuses, batch flow spacing, negative and client cool-downs (Lynx
     * setting on only), then the window time and count limits.
     */
    fun checkFrequency(
        strategy: CardInsertStrategy?,
        cardType: Int,
        currentFlowIndex: Int?,
        showInfo: CardShowInfo?,
        insertResult: CardInsertResultInfo?
    ): CardFreqState {
        if (showInfo == null) return CardFreqState.STATE_FREQ_PARAM_INVALID
        // Clears strategy.enabled on every call that has showInfo, before any check decides.
        strategy?.run {
            enabled = false
        }
        // Statuses 30001, 40000 and 40002 pass without any frequency check once
        // showInfo.hasInitialized is true.
        if (insertResult != null && (insertResult.cardInsertStatus == 30001 ||
                    insertResult.cardInsertStatus== 40000 ||
                    insertResult.cardInsertStatus== 40002) &&
            showInfo.hasInitialized
        ) {
            return CardFreqState.STATE_FREQ_SUCCESS
        }
        // timeInterval is in hours, so 24 gives 86,400,000 ms.
        val mInterval: Long = showInfo.timeInterval * 60L * 60L * 1000L

        val mLeftShowCount = showInfo.intervalMaxShowCount
        val mNeSkipMaxTime = showInfo.negativeSkipMaxTime
        val mNeDisMaxTime = showInfo.negativeDislikeMaxTimes
        val mNeTimeInterval = showInfo.negativeTimeInterval
        if (FeedLynxInsertCardSettings.isEnabled()) {
            // This branch returns in both outcomes, so such cards skip the cool-down and window
            // checks below. Without the config flag or a flow index, the code falls through.
            if (FeedCardConfigHolder.getConfig()?.cardInfo?.get(cardType)?.isAvoidBackupFrequency == true && currentFlowIndex != null)
            {
                val flowIndex = getShownFlowIndex(cardType)
                // Passes when this is the batch the info came from, or when the stored index is
                // non-negative and at least flowInterval batches back. Example: stored 3, current
                // 5 and flowInterval 3 give a gap of 2, which is a miss.
                if (showInfo.flowIndex != currentFlowIndex && (flowIndex < 0 || currentFlowIndex - flowIndex < showInfo.flowInterval)) {
                    return CardFreqState.STATE_FREQ_BATCH_INTERVAL_MISS
                }
                return CardFreqState.STATE_FREQ_SUCCESS
            }
        } else if (FeedSourceConfig.batchTypeIds.contains(cardType)) {
            val flowIndex = getShownFlowIndex(cardType)
            // Same rule, except a null currentFlowIndex is a miss whenever it differs from
            // showInfo.flowIndex.
            if (showInfo.flowIndex != currentFlowIndex && (flowIndex < 0 || currentFlowIndex == null || currentFlowIndex - flowIndex < showInfo.flowInterval)) {
                return CardFreqState.STATE_FREQ_BATCH_INTERVAL_MISS
            }
            return CardFreqState.STATE_FREQ_SUCCESS
        }
        if (FeedLynxInsertCardSettings.isEnabled()) {
            // With -1, the cool-down never expires by time once a limit is hit. A positive value
            // counts hours since the last stamped show.
            if (mNeTimeInterval > 0 || mNeTimeInterval == -1) {
                val needCoolDown = (mNeSkipMaxTime > 0 && getSkipTimes(cardType) >= mNeSkipMaxTime) ||
                        (mNeDisMaxTime > 0 && getDislikeTimes(cardType) >= mNeDisMaxTime)
                if (needCoolDown) {
                    if (mNeTimeInterval == -1) {
                        return CardFreqState.STATE_FREQ_NEGATIVE_COOLDOWN
                    } else if (mNeTimeInterval > 0) {
                        // Example: mNeTimeInterval 2 blocks for 7,200 seconds after the stamp.
                        // After that, both the skip and dislike counts are zeroed and the checks
                        // continue.
                        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - getServerCoolDown(cardType))
                            <= mNeTimeInterval * 60 * 60
                        ) {
                            return CardFreqState.STATE_FREQ_NEGATIVE_COOLDOWN
                        } else {
                            resetSkipTimes(cardType)
                            val id = SearchTracker4.`instance`.resolveId(cardType)
                            val key = buildKey(id, "shown_dislike_times_")
                            keva.storeInt(key, 0)
                            cache.put(key, 0)
                        }
                    }
                }
            }
            // For the client cool-down, 0 blocks and -1 (unset) passes. A positive value blocks
            // for that many hours from the same stamp and is reset to -1 once it expires.
            if (getClientCoolDown(cardType) == 0) {
                return CardFreqState.STATE_FREQ_NEGATIVE_COOLDOWN
            } else if (getClientCoolDown(cardType) > 0) {
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - getServerCoolDown(cardType))
                    <= getClientCoolDown(cardType) * 60 * 60
                ) {
                    return CardFreqState.STATE_FREQ_NEGATIVE_COOLDOWN
                } else {
                    val id = SearchTracker4.`instance`.resolveId(cardType)
                    val key = buildKey(id, "shown_cool_down_client_")
                    keva.storeInt(key, -1)
                    cache.put(key, -1)
                }
            }
        }
        // The window length and the max count must both be positive, otherwise the info is
        // rejected as invalid.
        if (mInterval > 0 && mLeftShowCount > 0) {
            if (currentFlowIndex != null && mLeftShowCount == 1 && currentFlowIndex != showInfo.flowIndex) {
                //只展示一次时 当前第几次遍历到 要和当前批量数据所在位置相等
                return CardFreqState.STATE_FREQ_BATCH_COUNT_MISS
            }
            // shownMillis defaults to 0, so a card never shown always counts as past its window.
            val shownMillis = getShownMillis(cardType)
            if (mLeftShowCount > 1) {
                if (currentFlowIndex != null && currentFlowIndex < showInfo.flowIndex) {
                    return CardFreqState.STATE_FREQ_BATCH_COUNT_MISS
                }
                // A new window refills the left count to the max and passes, and updateAfterShow
                // stamps the time on the first show. Example: max 3, a 24 h interval and a last
                // stamp 25 h ago give left 3 and success.
                if (System.currentTimeMillis() - shownMillis >= mInterval) {
                    setLeftShowCount(cardType, mLeftShowCount)
                    return CardFreqState.STATE_FREQ_SUCCESS
                }
                // Inside a window, a count at or below zero blocks. Otherwise a stored flow index
                // above 0 enforces flowInterval between batches.
                return when (getLeftShowCount(cardType) <= 0) {
                    true -> CardFreqState.STATE_FREQ_REACHED_MAX_COUNT
                    else -> {
                        val flowIndex = getShownFlowIndex(cardType)
                        if (flowIndex > 0 && currentFlowIndex != null && currentFlowIndex - flowIndex < showInfo.flowInterval) {
                            CardFreqState.STATE_FREQ_BATCH_INTERVAL_MISS
                        } else {
                            CardFreqState.STATE_FREQ_SUCCESS
                        }
                    }
                }
            } else {
                // Single-show cards pass only once the full interval has passed since the last
                // show.
                return when (System.currentTimeMillis() - shownMillis >= mInterval) {
                    true -> CardFreqState.STATE_FREQ_SUCCESS
                    else -> CardFreqState.STATE_FREQ_TIME_INTERVAL_MISS
                }
            }
        } else {
            return CardFreqState.STATE_FREQ_PARAM_INVALID
        }
    }
}
