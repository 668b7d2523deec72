/*
 * Fetches the hangout tab top-live module and the play-feed lists from the page API, and merges
 * concurrent calls for the same data into one network request. Each fetch first takes a mutex.
 * Under it, the call either reuses an active in-flight CompletableDeferred that is still inside
 * the configured timeout, or registers a new one. The caller that registered the deferred runs the
 * request, completes the deferred, and then removes the entry, but only if the entry still points
 * at its own deferred. Every other caller just awaits that shared deferred. A successful hangout
 * result is kept in hangoutTopLive, which makes later preloads return early, and feed results can
 * be copied into cachedFeedList with a timestamp.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.liveinteract.multilive.social.model.HangoutTabReq
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.live.model.LiveFeedDraw
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveParmasConfigSetting
import com.ss.android.ugc.aweme.toplive.util.multi.IMultiTopLivePageApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import webcast.api.feed.MGModuleTab
import webcast.api.feed.TabMGTopLive

/**
 * 数据请求
 */
object MultiTopLiveDataManager {

    /**
     * Read from settings once, on first use. It is compared with differences of
     * System.currentTimeMillis values, so an in-flight request older than this many milliseconds
     * is cancelled instead of reused.
     */
    private val inFlightTimeoutConfig: Int by lazy {
        MultiGuestTopLiveParmasConfigSetting.INSTANCE.requestTimeout
    }
    val preloadTimeoutConfig: Int by lazy {
        MultiGuestTopLiveParmasConfigSetting.INSTANCE.preloadRequestTimeout
    }
    /**
     * fetchPlayFeed replaces this reference with a fresh copy rather than changing the list in
     * place, and Volatile lets other threads see the new reference.
     */
    @Volatile var cachedFeedList: MutableList<PlayFeedPowerItem> = mutableListOf()
    @Volatile var feedCacheTime: Long = 0L
    private val feedMutex = Mutex()
    /**
     * Keys are "scene#roomId", and preload entries use "preloadKey#roomId". Reads and writes
     * happen only while feedMutex is held.
     */
    private val feedRequestMap = mutableMapOf<String, InFlightRequest<BaseListResponse<PlayFeedPowerItem, FeedExtra>>>()

    private val hangoutTabMutex = Mutex()
    /**
     * Set only when requestHangoutTabTopLive succeeds and never cleared here.
     */
    @Volatile private var hangoutTopLive: TabMGTopLive? = null
    /**
     * Holds at most one shared request, and is read or written only under hangoutTabMutex.
     */
    private var hangoutTabRequest: InFlightRequest<TabMGTopLive?>? = null

    // 预加载缓存key
    val preloadKey: String
        get() = LiveFeedDraw.getFromPowerListPreloadKey(
            MultiGuestTopLiveParmasConfigSetting.INSTANCE.topLivePageEnterFrom +
                "_" + MultiGuestTopLiveParmasConfigSetting.INSTANCE.feedCardEnterMethodV2
        ) + "_preload"

    /**
     * 预加载 TopLive
     */
    fun preloadHangoutTabTopLive(owner: LifecycleOwner) {
        // Only a finished successful result stops the preload here; a preload already in flight
        // does not, but fetchHangoutTabTopLive then joins that request.
        if (hangoutTopLive != null) {
            Logger.d("MultiTopLiveDataManagerV2", "preloadHangoutTabTopLive, but interactModule != null, return")
            return
        }
        // The launcher becomes the owner of the shared request, so destroying the owner's
        // lifecycle cancels the request and every caller awaiting it.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            fetchHangoutTabTopLive("preload")
        }
    }

    // 返回未超时的进行中请求；已结束或超时的请求会被移除
    fun <T> getValidInFlight(
        currentTime: Long,
        key: String,
        map: MutableMap<String, InFlightRequest<T>>,
        name: String
    ): CompletableDeferred<T>? {
        // The caller must hold the mutex that guards map. Example: with a timeout of 3000,
        // requestTime 10_000 and currentTime 12_500 give 2500, so the deferred is reused; at
        // 13_001 the gap is 3001, so it is cancelled and removed.
        val existing = map[key] ?: return null
        val deferred = existing.deferred
        // A deferred that is completed or cancelled cannot be joined, so its stale entry is
        // dropped.
        if (!deferred.isActive) {
            map.remove(key)
            return null
        }
        if (currentTime - existing.requestTime <= inFlightTimeoutConfig) return deferred
        // Anyone already awaiting the timed-out deferred receives a CancellationException carrying
        // name.
        deferred.cancel(CancellationException(name))
        map.remove(key)
        return null
    }

    suspend fun fetchHangoutTabTopLive(scene: String): TabMGTopLive? {
        val currentTime = System.currentTimeMillis()
        // Set inside the lock only on the branch that creates a new deferred; it decides who
        // performs the request.
        var isOwner = false
        // 复用未超时的进行中请求，否则由当前调用方发起新请求
        val deferred = hangoutTabMutex.withLock {
            val existing = hangoutTabRequest
            if (existing != null && existing.deferred.isActive) {
                if (currentTime - existing.requestTime <= inFlightTimeoutConfig) {
                    return@withLock existing.deferred
                }
                // Callers still awaiting the stale request are cancelled. The old owner's later
                // complete call then has no effect.
                existing.deferred.cancel(CancellationException("fetchHangoutTabTopLive in-flight timeout"))
                hangoutTabRequest = null
            } else if (existing != null) {
                hangoutTabRequest = null
            }
            val created = CompletableDeferred<TabMGTopLive?>()
            hangoutTabRequest = InFlightRequest(currentTime, created)
            isOwner = true
            created
        }
        // The request runs outside the lock, so other callers can take the lock and join while it
        // is pending.
        if (isOwner) {
            try {
                // requestHangoutTabTopLive turns non-cancellation failures into null, so waiters
                // usually see null rather than an exception.
                deferred.complete(requestHangoutTabTopLive(scene))
            } catch (e: CancellationException) {
                // Passes cancellation on to every waiter before rethrowing it to this caller.
                deferred.cancel(e)
                throw e
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            } finally {
                hangoutTabMutex.withLock {
                    // After a timeout the slot may already hold a newer request, so only this
                    // owner's own entry is cleared.
                    if (hangoutTabRequest?.deferred === deferred) {
                        hangoutTabRequest = null
                    }
                }
            }
        }
        // Non-owners suspend here; for the owner the deferred is already completed.
        return deferred.await()
    }

    private suspend fun requestHangoutTabTopLive(scene: String): TabMGTopLive? {
        Logger.d("MultiTopLiveDataManagerV2", "fetchHangoutTabTopLive scene=$scene")
        val startTime = System.currentTimeMillis()
        try {
            val response = ServiceManager.get().getService(IMultiTopLivePageApi::class.java)
                .getHangoutTab(HangoutTabReq())
            val cost = System.currentTimeMillis() - startTime
            // A non-zero status is reported as an error and leaves hangoutTopLive unchanged.
            if (response.statusCode != 0) {
                MultiGuestLogger.reportTopModuleRequestResult(
                    TopModuleRequestResultLoggerParams(
                        scene = scene,
                        stage = "$scene statusCode!=0",
                        duration = cost,
                        status = "error",
                        logId = response.logId,
                        errorCode = response.statusCode.toString(),
                        errorMsg = response.error?.message ?: response.error?.prompts
                    )
                )
                return null
            }
            val interactionTopLive = response.data?.topLive
            // A module with an empty interactionModule list counts as empty, the same as a missing
            // one.
            if (interactionTopLive == null || interactionTopLive.interactionModule.isEmpty()) {
                val log = "$scene topLive==null"
                MultiGuestLogger.reportTopModuleRequestResult(
                    TopModuleRequestResultLoggerParams(
                        scene = scene,
                        stage = log,
                        duration = cost,
                        status = "empty",
                        logId = response.logId,
                        errorMsg = "topLive is null"
                    )
                )
                return null
            }
            MultiGuestLogger.reportTopModuleRequestResult(
                TopModuleRequestResultLoggerParams(
                    scene = scene,
                    stage = scene,
                    duration = cost,
                    status = "success",
                    logId = response.logId
                )
            )
            // Caching only here means failed or empty responses never block a later preload.
            hangoutTopLive = interactionTopLive
            return interactionTopLive
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val cost = System.currentTimeMillis() - startTime
            val errorInfo = e.toErrorInfo()
            MultiGuestLogger.reportTopModuleRequestResult(
                TopModuleRequestResultLoggerParams(
                    scene = scene,
                    stage = "$scene exception",
                    duration = cost,
                    status = "error",
                    logId = errorInfo.logId,
                    errorCode = errorInfo.errorCode?.toString(),
                    errorMsg = errorInfo.errorMsg
                )
            )
            Logger.e("MultiTopLiveDataManagerV2", "fetchHangoutTabTopLive failed", e)
            return null
        }
    }

    suspend fun fetchPlayFeed(
        roomId: Long,
        scene: String,
        module: MGModuleTab,
        shouldCache: Boolean
    ): BaseListResponse<PlayFeedPowerItem, FeedExtra> {
        // For example, scene "enter" with roomId 42 gives the key "enter#42".
        val feedKey = "$scene#$roomId"
        Logger.d("MultiTopLiveDataManagerV2", "fetchPlayFeed: req_from is $scene")
        val currentTime = System.currentTimeMillis()
        var isOwner = false
        // 优先复用同key的进行中请求，其次复用预加载请求，否则发起新请求
        val deferred = feedMutex.withLock {
            // Captured before getValidInFlight, which may remove a stale entry for this key.
            val containsKey = feedRequestMap.containsKey(feedKey)
            val existing = getValidInFlight(currentTime, feedKey, feedRequestMap, "fetchPlayFeed in-flight timeout")
            if (existing != null) return@withLock existing
            // The preload request is joined only when no entry existed for this key, not even a
            // timed-out one. Callers that already had their own request never fall back to the
            // preload.
            if (!containsKey) {
                val preloading = getValidInFlight(
                    currentTime,
                    "$preloadKey#$roomId",
                    feedRequestMap,
                    "fetchPlayFeed preload in-flight timeout"
                )
                if (preloading != null) return@withLock preloading
            }
            val created = CompletableDeferred<BaseListResponse<PlayFeedPowerItem, FeedExtra>>()
            // A new request is stored under feedKey only; a joined preload stays under its preload
            // key.
            feedRequestMap[feedKey] = InFlightRequest(currentTime, created)
            isOwner = true
            created
        }
        if (isOwner) {
            try {
                // requestFeed does not catch errors itself, so any exception reaches every waiter
                // through await, including the owner.
                deferred.complete(requestFeed(scene, roomId, module))
            } catch (e: CancellationException) {
                deferred.cancel(e)
                throw e
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            } finally {
                feedMutex.withLock {
                    // Identity check, so a newer request registered under the same key is not
                    // removed.
                    if (feedRequestMap[feedKey]?.deferred === deferred) {
                        feedRequestMap.remove(feedKey)
                    }
                }
            }
        }
        val response = deferred.await()
        // Joiners cache too, and only a non-empty list replaces the cache, so an empty or failed
        // response keeps the previous entries.
        if (shouldCache) {
            val list = response.data
            if (list != null && list.isNotEmpty()) {
                // Copied so later changes to response.data do not change the cache.
                cachedFeedList = ArrayList(list)
                feedCacheTime = System.currentTimeMillis()
            }
        }
        return response
    }

    private suspend fun requestFeed(
        enterSource: String,
        roomId: Long,
        module: MGModuleTab
    ): BaseListResponse<PlayFeedPowerItem, FeedExtra> {
        // A roomId of zero or below sends the request without a room id.
        val rawResponse = if (roomId <= 0L) {
            ServiceManager.get().getService(IMultiTopLivePageApi::class.java)
                .fetchPlayFeed(enterSource)
                .await()
        } else {
            ServiceManager.get().getService(IMultiTopLivePageApi::class.java)
                .fetchPlayFeed(enterSource, roomId.toString())
                .await()
        }
        // Builds a new response and copies each status and metadata field, so only data is
        // transformed.
        val result = BaseListResponse<PlayFeedPowerItem, FeedExtra>()
        result.statusCode = rawResponse.statusCode
        result.statusMessage = rawResponse.statusMessage
        result.logId = rawResponse.logId
        result.status = rawResponse.status
        result.prompts = rawResponse.prompts
        result.error = rawResponse.error
        result.extra = rawResponse.extra
        // The filter also writes resId into room.requestId for every item, including items it then
        // drops; only rooms whose id is valid are kept.
        val items = rawResponse.data
            .filter { item ->
                item.room.requestId = item.resId
                item.room.id.isValid
            }
            .map { roomItem ->
                PlayFeedPowerItem(
                    PlayFeedDataItem(
                        id = roomItem.room.id,
                        title = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.topLiveTitle
                            ?: "",
                        playLabelTag = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.playLabelTag,
                        relationTag = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData?.relationTag,
                        allLinkedUserData = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData?.linkedUserList,
                        room = roomItem.room,
                        module = module,
                        describeMessage = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData?.describeMessage,
                        hangoutCardType = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData?.cardType,
                        hangoutUserIdList = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.allLinkedUserData?.friendList,
                        hangoutCardTagList = roomItem.room.multiLiveUserSettings?.multiLiveUserApplySettings?.hangoutCardTagList
                    )
                )
            }
        result.data = items
        Logger.d(
            "MultiTopLiveDataManagerV2",
            "requestFeed: 3 result size=${result.data.size} hasMore=${result.extra.hasMore}, logId=${result.prompts}"
        )
        return result
    }
}
