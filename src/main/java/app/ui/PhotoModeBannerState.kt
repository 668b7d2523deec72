/*
 * Backs PhotoModeBannerStore with two kinds of state. Feed items, notices, the frequency list and
 * its expiry, and the session counters live only in this instance's fields. Frequency and close
 * history go to two Keva repositories and BannerPreferences under user-scoped keys. The close
 * count merges BannerPreferences' counter with the close store's counter. getCloseState reads that
 * merged value and then resets the BannerPreferences side.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.Aweme

class PhotoModeBannerState : PhotoModeBannerStore {
    /**
     * The cast to Keva throws ClassCastException if TTKeyValue.get returns another type.
     */
    private val historicalStore = lazyFactory { TTKeyValue.get("photo_mode_tab_banner_historical_state_preferences", 27) as Keva }
    private val closeStore = lazyFactory { TTKeyValue.get("photo_mode_banner_state_preference", 28) as Keva }
    private val stateHolder = lazyFactory { BannerPreferences() }

    private var feedItems: List<Aweme>? = null
    private var notices: List<DraftPostItem>? = null
    private var frequencyList: List<FrequencyBannerInfo>? = null
    private var expireTimestamp = 0L
    private var viewCount = 0
    private var sessionCount = 0
    private var publishCount = 0
    private var dismissCount = 0
    private var bannerShown = false

    override fun getFeedItems(): List<Aweme>? = feedItems

    override fun setFeedItems(items: List<Aweme>?) {
        // The comparator orders by banner_sort_score from low to high, and a missing ad or score
        // counts as 0.0. For example, scores 2.0, null and 1.0 order as null, 1.0, 2.0.
        feedItems = ListUtils.sortWith(Comparator<Aweme> { a, b ->
            (a.awemeRawAd?.banner_sort_score ?: 0.0).compareTo(b.awemeRawAd?.banner_sort_score ?: 0.0)
        }, items)
    }

    override fun getNotices(): List<DraftPostItem>? = notices

    override fun setNotices(items: List<DraftPostItem>?) { notices = items }

    override fun isFrequencyActive(): Boolean {
        val now = System.currentTimeMillis()
        val list = frequencyList
        // Active only with a non-empty list and an expiry strictly in the future, so the 0 set by
        // clearFrequency is never active.
        return list != null && list.isNotEmpty() && expireTimestamp > now
    }

    override fun isBannerShown(): Boolean = bannerShown

    override fun getViewCount(): Int = viewCount

    override fun getSessionCount(): Int = sessionCount

    override fun getPublishCount(): Int = publishCount

    override fun getDismissCount(): Int = dismissCount

    override fun setFrequency(expireAt: Long, infos: List<FrequencyBannerInfo>?) {
        frequencyList = infos
        expireTimestamp = expireAt
    }

    override fun setViewCounts(view: Int, session: Int) {
        viewCount = view
        sessionCount = session
    }

    override fun getExpireTimestamp(): Long = expireTimestamp

    override fun incrementSessionCount() { sessionCount++ }

    /**
     * Keeps viewCount and sessionCount, unlike clearing the shown flag and the publish and dismiss
     * counts.
     */
    override fun resetSession() {
        bannerShown = false
        publishCount = 0
        dismissCount = 0
    }

    override fun setBannerShown(shown: Boolean) { bannerShown = shown }

    override fun getFreqTimestamp(): Long {
        return historicalStore.value.getLong(UserScopedKeyBuilder.userScopedKey("freq_timestamp"), 0L)
    }

    override fun setFreqTimestamp(value: Long) {
        historicalStore.value.storeLong(UserScopedKeyBuilder.userScopedKey("freq_timestamp"), value)
    }

    override fun hasReportedHistoricalClose(): Boolean {
        return historicalStore.value.getBoolean(UserScopedKeyBuilder.userScopedKey("has_reported_historical_close"), false)
    }

    override fun markHistoricalCloseReported() {
        historicalStore.value.storeBoolean(UserScopedKeyBuilder.userScopedKey("has_reported_historical_close"), true)
    }

    override fun incrementPublishCount() { publishCount++ }

    /**
     * Same as resetSession except bannerShown is left as it is.
     */
    override fun resetCounters() {
        publishCount = 0
        dismissCount = 0
    }

    override fun clearFrequency() {
        frequencyList = null
        expireTimestamp = 0L
    }

    override fun getFrequencyList(): List<FrequencyBannerInfo>? = frequencyList

    override fun getCloseCount(): Int = computeCloseState().first

    override fun getLastCloseTimestamp(): Long = computeCloseState().second

    /**
     * Each getter recomputes the merged state before the reset. With a holder count of 2 and a
     * stored count of 3, this returns 5, and a second call returns 3.
     */
    override fun getCloseState(): Pair<Int, Long> {
        val count = getCloseCount()
        val ts = getLastCloseTimestamp()
        resetShowTimestamp()
        return count to ts
    }

    override fun resetShowTimestamp() {
        stateHolder.value.setCloseCount(0)
        stateHolder.value.keva.storeLong(BannerPreferences.timestampKey("photo_mode_banner_show_timestamp"), -1L)
    }

    /**
     * Only the BannerPreferences counter goes up; the close store's close_times is not written
     * here.
     */
    override fun recordClose() {
        stateHolder.value.resetSession()
        stateHolder.value.resetSession()
        stateHolder.value.setCloseCount(stateHolder.value.getCloseCount() + 1)
    }

    /**
     * viewCount, sessionCount and all persisted values survive this clear.
     */
    override fun clearCache() {
        feedItems = null
        notices = null
        frequencyList = null
        expireTimestamp = 0L
        publishCount = 0
        dismissCount = 0
        bannerShown = false
    }

    /**
     * Due when never set (0) or once the current time is strictly past the stored time.
     */
    override fun isFrequencyDue(): Boolean {
        val ts = getFreqTimestamp()
        val now = System.currentTimeMillis()
        return ts == 0L || now > ts
    }

    /**
     * The count is the sum of both sources, and the time is the later one. With a show time of 100
     * and a last close of 250, the result is 250. After resetShowTimestamp stores -1, the close
     * store's value (at least its default 0) wins.
     */
    fun computeCloseState(): Pair<Int, Long> {
        val oldCount = getStateHolder().getCloseCount()
        val oldShowTime = getStateHolder().getShowTimestamp()
        val newCount = closeStore.value.getInt(UserScopedKeyBuilder.userScopedKey("close_times"), 0)
        val newShowTime = maxOf(oldShowTime, closeStore.value.getLong(UserScopedKeyBuilder.userScopedKey("last_close_timestamp"), 0L))
        return (oldCount + newCount) to newShowTime
    }

    fun getStateHolder(): BannerPreferences = stateHolder.value
}
