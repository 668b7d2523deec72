/*
 * Keeps process-wide caches for the top-live page: a play feed list, the top module metadata, the
 * last card feed fetch time and per-module room data. Callers store data with cachePlayFeedData
 * and cacheTopModuleData and read it back through getters that compare its age against a timeout.
 * Those getters report staleness instead of discarding stale entries, and play feed reads also
 * consume the entry unless the source is one of two peek sources. preloadTopLiveData starts a
 * preload in a lifecycle scope and may register a feed listener with a shared controller, and
 * clearAll resets every cache and drops both references.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLivePreloadConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import webcast.api.feed.MGModuleInteraction
import webcast.api.feed.TabMGTopLive

object MultiTopLiveDataCacheManager {

    @Volatile
    private var cachedPlayFeedData: CachedPlayFeedData? = null

    @Volatile
    private var cachedTopModuleData: CachedTopModuleData? = null

    /**
     * Zero means no fetch has been recorded since start or since clearAll, which isCardFeedExpired
     * handles separately.
     */
    @Volatile
    private var cardFeedFetchTimestamp: Long = 0

    /** 缓存超时时间（秒），从 MultiLiveConfig 获取 */
    val cacheTimeoutSeconds by lazy { MultiLiveConfig.randomChatWhiteBlack }

    /**
     * Held weakly so this singleton does not keep the listener alive.
     */
    private var hostRef: WeakReference<HangoutFeedListener>? = null
    private var feedController: SkylightDataSource? = null

    /**
     * 缓存模块下的直播间信息
     */
    @Volatile
    private var cachedModuleRoomData: ConcurrentHashMap<String, CachedRoomData> = ConcurrentHashMap()

    fun clearAll() {
        // A listener that is still reachable is added to the controller, which is created if
        // absent, before both references are dropped below.
        hostRef?.get()?.let {
            if (feedController == null) {
                feedController = CacheControllerFactory.createController()
            }
            feedController?.addDataListener(it)
        }
        hostRef = null
        feedController = null
        clearModuleRoomCache("clearAllCaches")
        // Clearing in place also empties these lists for anyone still holding the same
        // TabMGTopLive object returned by getCachedTopModuleData.
        cachedTopModuleData?.topModuleData?.tabModule?.clear()
        cachedTopModuleData?.topModuleData?.interactionModule?.clear()
        cachedTopModuleData = null
        EntInteractLog.d("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Cleared all top module data cache")
        cachedPlayFeedData = null
        EntInteractLog.d("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Cleared play feed data cache")
        cardFeedFetchTimestamp = 0L
        EntInteractLog.d("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Card feed data fetch timestamp reset")
        EntInteractLog.d("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Cleared all caches")
    }

    fun clearModuleRoomCache(from: String) {
        cachedModuleRoomData.clear()
        EntInteractLog.d(
            "MultiTopLiveDataCacheManager",
            "MultiTopLiveDataCacheManager Cleared all module room data cache, source: $from"
        )
    }

    fun cachePlayFeedData(playFeedItems: List<*>, scene: SkylightState, from: String) {
        // The fetch time is recorded for every scene, so isCardFeedExpired tracks all fetches even
        // when the items themselves are not cached.
        val fetchTime = System.currentTimeMillis()
        cardFeedFetchTimestamp = fetchTime
        EntInteractLog.d(
            "MultiTopLiveDataCacheManager",
            "MultiTopLiveDataCacheManager Card feed data fetch timestamp recorded: $cardFeedFetchTimestamp"
        )
        if(scene != SkylightState.INIT && scene != SkylightState.PRELOAD){
            EntInteractLog.d(
                "MultiTopLiveDataCacheManager",
                "MultiTopLiveDataCacheManager should not Cached playFeed data, only record time, source: $from, scene: $scene"
            )
            return
        }
        // Copying into a new ArrayList keeps later changes to the caller's list out of the cache.
        cachedPlayFeedData = CachedPlayFeedData(
            feedItems = ArrayList(playFeedItems),
            timestamp = fetchTime
        )
        EntInteractLog.d(
            "MultiTopLiveDataCacheManager",
            "MultiTopLiveDataCacheManager Cached playFeed data, source: $from, with ${playFeedItems.size} items, scene: $scene"
        )
    }

    /**
     * 缓存top模块元数据
     */
    fun cacheTopModuleData(topModuleData: TabMGTopLive?, from: String) {
        topModuleData ?: return
        val timestamp = System.currentTimeMillis()
        cachedTopModuleData = CachedTopModuleData(
            topModuleData = topModuleData,
            timestamp = timestamp
        )
        EntInteractLog.d(
            "MultiTopLiveDataCacheManager",
            "MultiTopLiveDataCacheManager Cached topModule data, source: $from"
        )
    }

    fun getCachedPlayFeedData(from: String): Pair<Boolean, List<*>?> {
        EntInteractLog.d(
            "MultiTopLiveDataCacheManager",
            "MultiTopLiveDataCacheManager getCachedPlayFeedData, source: $from"
        )
        // Returns (isExpired, items); an empty cache reads as expired with no items.
        val cached = cachedPlayFeedData ?: return Pair(true, null)
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - cached.timestamp
        // cacheTimeoutSeconds is read once lazily, and zero or a negative value disables expiry;
        // with 30 seconds, an elapsed 31000 ms exceeds 30000 and counts as expired.
        val isExpired = cacheTimeoutSeconds > 0 && elapsedTime > cacheTimeoutSeconds * 1000L

        EntInteractLog.d(
            "MultiTopLiveDataCacheManager",
            "MultiTopLiveDataCacheManagerPlay feed data expiration check - Elapsed time: $elapsedTime ms, Expired: $isExpired"
        )
        if (!isExpired) {
            val feedItemsCopy = cached.feedItems.toList()
            // These two sources only peek, while every other source consumes the entry so the same
            // items are handed out once.
            if(from != "hasHitPlayFeedCache" && from != "preloadPlayFeedDataForRender"){
                cachedPlayFeedData = null
            }
            return Pair(false, feedItemsCopy)
        } else {
            // Stale items are still returned, copied, so the caller decides whether to use them.
            val feedItemsCopy = cached.feedItems.toList()
            if(from != "hasHitPlayFeedCache" && from != "preloadPlayFeedDataForRender"){
                cachedPlayFeedData = null
            }
            return Pair(true, feedItemsCopy)
        }
    }

    /**
     * 获取缓存的top module meta数据
     */
    fun getCachedTopModuleData(from: String): CachedTopModuleData? {
        // 校验数据是否在有效期内
        val now = System.currentTimeMillis()
        // With nothing cached the elapsed time is measured from zero and reads as expired, but the
        // result below is null anyway.
        val elapsedTime = now - (cachedTopModuleData?.timestamp ?: 0L)
        // Unlike the play feed check there is no guard for a non-positive timeout, so a zero
        // setting marks anything older than 0 ms as expired.
        val isExpired = elapsedTime > MultiGuestTopLivePreloadConfigSetting.getValue().topModuleCacheTimeoutDuration * 1000L
        EntInteractLog.d(
            "MultiTopLiveDataCacheManager",
            "MultiTopLiveDataCacheManager topModule data expiration check, source: $from: Elapsed time: $elapsedTime ms, Expired: $isExpired"
        )
        // The flag is written onto the shared cached instance, and that same object is returned
        // rather than a copy.
        return if (isExpired) {
            cachedTopModuleData?.apply { this.isExpired = true }
        } else {
            cachedTopModuleData?.apply { this.isExpired = false }
        }
    }

    /**
     * 构造组间唯一key
     */
    fun buildInteractionKey(item: MGModuleInteraction): String {
        // For example, aggregate id "a", type 2 and name "x" give "a_2_x".
        return "${item.innerFeedMgAggId}_${item.type}_${item.name}"
    }

    /**
     * 检查卡片流数据是否已过期
     */
    fun isCardFeedExpired(): Boolean {
        // With no fetch recorded, the data counts as expired only when the architecture
        // optimisation setting is off.
        if (cardFeedFetchTimestamp == 0L) {
            return !TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()
        }
        if (cacheTimeoutSeconds <= 0) {
            EntInteractLog.d("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Card feed data expiration check - No timeout period set, data considered expired")
            // A non-positive timeout makes this return false, so the card feed is treated as
            // fresh.
            return false
        }
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - cardFeedFetchTimestamp
        // With a 60 second timeout, an elapsed 61000 ms exceeds 60000 and returns true.
        val isExpired = elapsedTime > cacheTimeoutSeconds * 1000L
        EntInteractLog.d("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Card feed data expiration check - Elapsed time: $elapsedTime ms, Expired: $isExpired")
        return isExpired
    }

    fun preloadTopLiveData(
        scene: SkylightState,
        from: String,
        curTopTabId: String,
        coroutineScope: LifecycleCoroutineScope,
        hangoutPlayFeedListViewModel: MultiTopLivePlayFeedListViewModel,
        hangoutCoordinator: HangoutTabCoordinator,
        sectionListController: SkylightDataSource,
        timestamp: TimestampValue,
        successCallback: () -> Unit,
        failCallback: () -> Unit
    ) {
        // The preload object is built inside a coroutine launched in the given scope, so this
        // method returns before that construction runs.
        coroutineScope.launch {
            val instance =
                PreloadMultiTopLiveData(
                    successCallback,
                    failCallback,
                    scene,
                    hangoutCoordinator,
                    timestamp,
                    curTopTabId,
                    sectionListController,
                    hangoutPlayFeedListViewModel,
                    from
                )
            instance
        }
        // When the architecture optimisation setting is off, a coordinator listener is kept weakly
        // in hostRef and added to the shared controller; repeated calls keep the existing
        // controller and add another listener to it.
        if (!TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            HangoutCoordinatorFeedListener(
                hangoutCoordinator,
                coroutineScope
            ).also {
                hostRef = WeakReference(it)
            }.let {
                if (feedController == null) {
                    feedController = CacheControllerFactory.createController()
                }
                feedController?.addDataListener(it)
            }
        }
    }
}
