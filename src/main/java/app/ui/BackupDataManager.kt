/*
 * Keeps a backup room feed for one cache key and hands it over when the main feed runs short.
 * tryUseSkylightData takes the fresher of SkylightCache's follow cache and its paired skylight
 * data, then filters and caps it. If that yields nothing, it falls back to tryLoadMore, which
 * requests the feed over the network. Both paths go through sendCachedFeed, which forwards items
 * to the callback and stores their rooms in cachedRooms until flushCachedRooms drains them.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.feed.api.FeedApi
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdk.setting.LiveDrawListBackupSetting
import com.bytedance.android.livesdk.setting.LoadMoreRetrySetting
import com.bytedance.android.livesdk.setting.SkylightBackupDataSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.HashMap
import java.util.concurrent.TimeUnit

class BackupDataManager(val cacheKey:String) {
    var loadStarted: Boolean = false
    var usingSkylight: Boolean = false
    var job: Job? = null
    var loadDisposable: Disposable? = null
    var dataSource: DataSourceType? = null
    var lastLoadTime: Long = 0
    val roomIds = mutableListOf<Long>()
    val cachedRooms = mutableListOf<Room>()
    var extraInfo: String = ""

    fun tryLoadMore(
        callback: (feedData: List<FeedItem>, feeExtra: FeedExtra) -> Unit
    ) {
        // A non-null loadDisposable means a request is in flight, so repeated calls are dropped
        // until the success or error callback clears it.
        if (this.loadDisposable != null) return
        this.lastLoadTime = System.currentTimeMillis()
        val stopWatch = ElapsedTime()
        val params = HashMap<String, String>().also { it["content_type"] = "8" }
        val requestDelay = LiveDrawListBackupSetting.requestDelay()
        Logger.info("BackupDataManager", "tryLoadMore: start delayMs=$requestDelay")
        val feedInstance = (ApiServiceProvider.instance().get(
            FeedApi::class.java
        ) as FeedApi).feed("/webcast/feed/", 0L, "${cacheKey}_simple", params)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnError { throwable -> reportApiStatus(0, "feed_init", stopWatch.get(), throwable.message) }
        val roomLiveInfoDelay = Observable.timer(requestDelay, TimeUnit.MILLISECONDS, IoScheduler.scheduler)
        // The feed request and a timer of requestDelay milliseconds are both handed to
        // AmbObservable, and the disposable is kept so the guard above holds while they are
        // pending.
        this.loadDisposable = AmbObservable<CachedFeed>(feedInstance, roomLiveInfoDelay).subscribe(
            { feedData ->
                this.loadDisposable = null
                val result = sendCachedFeed(DataSourceType.FEED, feedData.data, feedData.extra, callback)
                reportApiStatus(result, "livesetting_delay", stopWatch.get(), null)
            },
            { throwable ->
                this.loadDisposable = null
                reportApiStatus(0, "feed", stopWatch.get(), throwable.message)
            }
        )
    }

    fun flushCachedRooms(isPlaying: Int?, callback: (roomList: List<Room>, extraInfo: String) -> Unit) {
        // Does nothing unless backup data is enabled for this cache key or the load-more retry
        // setting allows backup data.
        if ((!LiveDrawListBackupSetting.enable(this.cacheKey)) && (!LoadMoreRetrySetting.useBackupData())) return
        // Only an isPlaying of exactly 0 flushes; null or any other value keeps the rooms for a
        // later call.
        if (isPlaying == 0) {
            if (this.cachedRooms.isNotEmpty()) {
                // The callback is given cachedRooms itself, and the list is cleared as soon as the
                // callback returns.
                callback(this.cachedRooms, this.extraInfo)
                this.cachedRooms.clear()
            }
        }
    }

    fun tryUseSkylightData(ownerId: String, callback: (feedData: List<FeedItem>, feeExtra: FeedExtra) -> Unit, isViewRecycled: Boolean) {
        if (!isViewRecycled && this.usingSkylight) return
        val livesetting = SkylightBackupDataSetting

        // Strategy 2 filters with this cache key's blocked set, 1 with the shared "global" set,
        // and any other value turns block filtering off.
        val filterKey = when (livesetting.filterStrategy()) {
            2 -> this.cacheKey
            1 -> "global"
            else -> null
        }
        val validInterval = livesetting.expireTime().toLong()
        val itemCount = livesetting.maxSize()
        SkylightCache.refreshCurrentUser()
        val cachedFollowData = SkylightCache.cacheData
        val dataTimestamp = cachedFollowData?.extra?.timestamp ?: 0L
        val dataPairRoom = SkylightCache.lastSkylightData
        val uptimeMillis = dataPairRoom?.first ?: 0L
        val currentTimestamp = System.currentTimeMillis()
        val currentUptime = SystemClock.uptimeMillis()
        // The follow cache is aged on the wall clock and the skylight data on the uptime clock;
        // each counts only if it was stored (non-zero) and is younger than expireTime
        // milliseconds.
        val isDataTimestampAvailable = dataTimestamp > 0 && (currentTimestamp - dataTimestamp) < validInterval
        // Worked case: expireTime 60000, follow cache 10000 ms old, skylight data 5000 ms old;
        // both are valid, but 10000 > 5000, so the skylight branch runs. At equal ages the follow
        // cache wins.
        val isUptimeAvailable = uptimeMillis > 0 && (currentUptime - uptimeMillis) < validInterval

        // Prefer the fresher of the follow cache and the paired skylight data
        val roomList = if (isDataTimestampAvailable && (!isUptimeAvailable || (currentTimestamp - dataTimestamp <= currentUptime - uptimeMillis))) {
            // Drops the viewer's own room and rooms whose owner is blocked under filterKey, then
            // keeps at most maxSize: 10 rooms with maxSize 6 give the first 6, while 4 rooms give
            // all 4.
            cachedFollowData?.roomList?.let { list ->
                val filteredList = list.filter { room ->
                    room.ownerUserId.toString() != ownerId && (filterKey == null || SkylightCache.blockedUserIds[filterKey]?.contains(room.ownerUserId.toString()) != true)
                }
                filteredList.subList(0, if (itemCount > filteredList.size) filteredList.size else itemCount)
            }
        } else if (isUptimeAvailable) {
            // Null pairing data makes filterRooms return null, which leads to the network fallback
            // below.
            SkylightCache.filterRooms(itemCount, filterKey, ownerId, dataPairRoom?.second)
        } else {
            null
        }

        if (roomList != null) {
            val feedItems: List<FeedItem> = roomList.map { room ->
                FeedItem().apply {
                    this.room = room
                    this.type = 1
                    this.init()
                }
            }
            // Only a non-empty result marks skylight as in use and returns; a null or empty list
            // falls through to the network fallback.
            if (feedItems.isNotEmptyCollection()) {
                Logger.info("BackupDataManager", "tryUseSkylightData: result=${feedItems.map { it.room?.id }}")
                this.usingSkylight = true
                this.reportApiStatus(sendCachedFeed(DataSourceType.SKYLIGHT, feedItems, FeedExtra().apply { this.hasMore = true }, callback), "skylight_cache", 0L, null)

                return
            }
        }
        // The network fallback runs only when feed data is enabled and the view was not recycled.
        if (LiveDrawListBackupSetting.useFeedData() && (!isViewRecycled)) {
            this.tryLoadMore(callback)
        }
    }

    fun sendCachedFeed(dataSource: DataSourceType, feedData: List<FeedItem>, feedExtra: FeedExtra, callback: (feedData: List<FeedItem>, feedExtra: FeedExtra) -> Unit): Int {
        if (feedData.isNotEmpty()) {
            // Items whose room is null or not a Room are skipped, so fewer rooms than items may be
            // stored.
            val data: List<Room> = feedData.mapNotNull {
                val room = it.room
                if (room != null) {
                    room as? Room
                } else {
                    null
                }
            }
            // Rooms accumulate across calls until flushCachedRooms hands them out and clears them.
            this.cachedRooms.addAll(data)
            this.extraInfo = feedExtra.unreadExtra ?: ""
            this.dataSource = dataSource
            callback(feedData, feedExtra)
        }
        // Returns the item count even for an empty list, in which case nothing is stored and the
        // callback is not called.
        return feedData.size
    }

    fun reportApiStatus(feedCount: Int, scene: String, cost: Long, exception: String?) {
        LiveEventFactory.createEvent("livesdk_toplive_api_status").run {
            this.putValue(this@BackupDataManager.cacheKey, "entry_type")
            this.putValue(cost, "duration")
            this.putValue(feedCount, "leaves_count")
            this.putValue(scene, "scene")
            this.putValue(exception, "exception")
            send()
        }
    }
}
