/*
 * Builds and sends the bottom-bar live feed request, then turns the response into
 * GameBottomBarVideoItem entries held in one shared FeedDataCache. fetchFeedData assembles URL
 * parameters, reading the cached maxTime for load-more pages, and subscribes FeedFetchCallback,
 * which hands the result to handleFeedResponse. That method converts items through
 * convertToBottomBarItems, replaces or extends the cached list by loadType, stores hasMore and
 * maxTime, and reports to the callback.
 */
package app.ui

import android.content.Context
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import Y.RoomActionConsumer
import org.json.JSONObject

private const val TAG = "GameLiveBottombarFeedProvider"

object GameLiveBottombarFeedProvider {

    /**
     * There is one cache for the whole object, shared by every heroId, so a refresh for one hero
     * replaces items fetched for another.
     */
    private val cache = FeedDataCache()

    @JvmStatic
    fun clearCache() {
        Logger.i(TAG, "clearCache called, current cache size: ${cache.bottomBarItems.size}")
        cache.bottomBarItems.clear()
        cache.hasMore = true
        cache.maxTime = 0L
        cache.lastRefreshTime = 0L
        Logger.i(TAG, "clearCache completed, cache cleared")
    }

    @JvmStatic
    fun fetchFeedData(
        context: Context,
        params: Map<String, String>?,
        enterFromMerge: String?,
        enterMethod: String?,
        loadType: String,
        heroId: Long,
        callback: PageLoadListener
    ) {
        Logger.i(TAG, "fetchFeedData[heroId=$heroId] called with params: context=$context, params=$params, enterFromMerge=$enterFromMerge, enterMethod=$enterMethod, loadType=$loadType, callback=provided")
        val startTime = System.currentTimeMillis()

        // Set before the request starts; handleFeedResponse sets it back to false.
        cache.isLoading = true

        val feedService = pluggableSpi(ILiveFeedApiService::class.java)
        var pageId = -1L
        val extraParams = feedService?.getExtraParams(pageId)
        // Falls back to an empty string when the service or its extras are missing, or when
        // feed_url is not a String.
        val apiUrl: String = if (feedService != null && extraParams != null) (extraParams["feed_url"] as? String) ?: "" else ""
        Logger.i(TAG, "fetchFeedData[heroId=$heroId] API url $apiUrl")

        // Copies the caller's params, so the additions below never change the map that is also
        // passed on to FeedFetchCallback.
        fun getUrlParams(): MutableMap<String, String> = if (params != null) LinkedHashMap(params) else LinkedHashMap()
        val urlParams = getUrlParams()

        // Only load-more pages carry the cursor, and only once a response has stored a positive
        // maxTime; after clearCache it is 0 and max_time is left out.
        if (loadType == "related_live_loadmore") {
            cache.maxTime.takeIf { it > 0L }?.let {
                urlParams["max_time"] = it.toString()
            }
        }

        // Mirrors roomList and defaultIndex under room_ids and default_index unless the caller
        // already supplied those keys.
        if (!urlParams.containsKey("room_ids") && params != null && params.containsKey("roomList")) {
            urlParams["room_ids"] = params["roomList"]!!
        }

        if (!urlParams.containsKey("default_index") && params != null && params.containsKey("defaultIndex")) {
            urlParams["default_index"] = params["defaultIndex"]!!
        }

        // A negative heroId leaves related_live_tag untouched. Example: a tag holding hero_list
        // and a with heroId 7 ends up holding a and hero_id "7", with the id stored as a string.
        if (heroId >= 0L) {
            val relatedLiveTag = urlParams["related_live_tag"]
            // Narrow the related-live tag down to the current hero
            val relatedLiveHeroTag = relatedLiveTag?.let {
                try {
                    val jSONObject = JSONObject(it)
                    if (jSONObject.has("hero_list")) {
                        jSONObject.remove("hero_list")
                    }
                    jSONObject.put("hero_id", heroId.toString())
                    jSONObject.toJsonString()
                } catch (e: Exception) {
                    null
                }
            }
            Logger.i(TAG, "fetchFeedData[heroId=$heroId] API relatedLiveTag:$relatedLiveTag, relatedLiveHeroTag:$relatedLiveHeroTag")
            // Only replaces an existing tag; no related_live_tag is added when the caller sent
            // none.
            if (relatedLiveHeroTag != null && urlParams.containsKey("related_live_tag")) {
                urlParams["related_live_tag"] = relatedLiveHeroTag
            }
        }

        // If this lookup is null, no request is made, no callback fires and isLoading stays true.
        val serviceImpl = ServiceLocator.get(ILiveFeedApiService::class.java)

        // Successful results go to FeedFetchCallback; RoomActionConsumer, built with the same
        // heroId, callback and loadType, is the subscription's second consumer.
        serviceImpl?.fetchFeed(enterFromMerge, apiUrl, loadType, urlParams)
            ?.subscribeOn(IoScheduler2.get())?.observeOn(MainScheduler.get())?.subscribe(
                FeedFetchCallback<Any>(heroId, enterFromMerge, enterMethod, startTime, loadType, params, callback),
                RoomActionConsumer(heroId, callback, loadType, 1)
            )
    }

    /**
     * A null or empty item list reports onError and leaves the cached items, hasMore and maxTime
     * as they were.
     */
    internal fun handleFeedResponse(
        heroId: Long,
        result: Pair<List<FeedItem>, FeedExtra>?,
        enterFromMerge: String?,
        enterMethod: String?,
        startTime: Long,
        loadType: String,
        params: Map<String, String>?,
        callback: LiveResultCallback?
    ) {
        Logger.i(TAG, "handleFeedResponse[heroId=$heroId] called with params: result=${result?.first?.size} items, enterFromMerge=$enterFromMerge, enterMethod=$enterMethod, startTime=$startTime, loadType=$loadType, callback=${callback?.let { "provided" } ?: "null"}")
        cache.isLoading = false

        if (result?.first.isNullOrEmpty()) {
            Logger.d(TAG, "Feed response[heroId=$heroId] is empty or null, result=$result")
            callback?.onError("No feed data available", loadType)
            return
        }

        // Any exception here, such as a null extra hitting a !! read, ends in onError; a throw
        // from the conversion leaves the cache untouched.
        try {
            val feedItems = result?.first?.toList() ?: emptyList()
            val feedExtra = result?.second
            val gameBottomBarVideoItems = convertToBottomBarItems(feedItems, feedExtra, enterFromMerge, enterMethod, startTime, heroId, params)

            if (gameBottomBarVideoItems.isEmpty()) {
                Logger.w(TAG, "[heroId=$heroId] No valid room configurations found from ${feedItems.size} feed items")
                callback?.onError("[heroId=$heroId] No valid room configurations found", loadType)
                return
            }

            // Refresh replaces the list and stamps lastRefreshTime, while load-more appends.
            // Example: a refresh with 10 items, then a load-more with 5, reports 15. Any other
            // loadType keeps the list but still updates hasMore and maxTime.
            when (loadType) {
                "related_live_refresh" -> {
                    cache.bottomBarItems.clear()
                    cache.bottomBarItems.addAll(gameBottomBarVideoItems)
                    cache.lastRefreshTime = System.currentTimeMillis()
                }
                "related_live_loadmore" -> {
                    cache.bottomBarItems.addAll(gameBottomBarVideoItems)
                }
            }

            cache.hasMore = feedExtra!!.hasMore
            cache.maxTime = feedExtra.maxTime

            // The callback receives this list from ListUtils17.copyOf, while the count and paging
            // values are read from the cache itself.
            val copyList = ListUtils17.copyOf(cache.bottomBarItems)
            Logger.i(TAG, "handleFeedResponse[heroId=$heroId] success: returning ${copyList.size} items, hasMore=${cache.hasMore}, maxTime=${cache.maxTime}, loadType=$loadType")
            callback?.onSuccess(cache.bottomBarItems.size, loadType, copyList, cache.maxTime, cache.hasMore)

        } catch (e: Exception) {
            Logger.e(TAG, "[heroId=$heroId] Error processing feed response", e)
            callback?.onError("Error processing feed data: ${e.message}", loadType)
        }
    }

    /**
     * Builds one item per feed entry whose item is a Room and skips the others with a warning,
     * keeping feed order. feedExtra must be non-null once any Room is found, or the !! read
     * throws.
     */
    @JvmStatic
    fun convertToBottomBarItems(
        feedItems: List<FeedItem>,
        feedExtra: FeedExtra?,
        enterFromMerge: String?,
        enterMethod: String?,
        startTime: Long,
        heroId: Long,
        params: Map<String, String>?
    ): List<GameBottomBarVideoItem> {
        Logger.i(TAG, "convertFeedItemsToBottomBarItem[heroId] called with ${feedItems.size} items, enterFromMerge=$enterFromMerge, enterMethod=$enterMethod, startTime=$startTime")
        val resultList = ArrayList<GameBottomBarVideoItem>()

        val size = feedItems.size
        for (i in 0 until size) {
            val feedItem = ListProtector.get(feedItems, i) as FeedItem
            val room = feedItem.item as? Room
            if (room == null) {
                Logger.w(TAG, "Feed[$heroId] item $i has null or non-Room item: ${feedItem.item}")
            } else {
                val feedItem2 = ListProtector.get(feedItems, i) as FeedItem
                Logger.i(TAG, "convertFeedItemToRoomConfig called with feedItem[$i]:  $feedItem2 , enterFromMerge=$enterFromMerge, enterMethod=$enterMethod, startTime=$startTime")
                val room2 = feedItem2.item as? Room
                if (room2 == null) {
                    Logger.w(TAG, "Feed item $i has null or non-Room item: ${feedItem2.item}")
                } else {
                    val config = EnterRoomConfig()
                    EnterRoomConfigFiller.fillRoomConfig(room2, config)
                    val roomsData = config.mRoomsData
                    roomsData.enterFromMerge = enterFromMerge
                    roomsData.enterMethod = enterMethod
                    roomsData.enterRoomScene = "outside_with_feed"
                    roomsData.fromNewStyle = true
                    roomsData.windowMode = "full_screen"
                    // Every config gets the same hasMore, maxTime, unread and ocean request values
                    // from this response's extra.
                    roomsData.hasMoreExtra = feedExtra!!.hasMore
                    roomsData.maxTimeExtra = feedExtra.maxTime
                    roomsData.unReadIdExtra = feedExtra.unreadExtra
                    roomsData.oceanReqInfo = feedExtra.oceanReqInfo
                    // position is the index in feedItems, counting skipped entries, so Room,
                    // non-Room, Room gives positions 0 and 2.
                    roomsData.position = i
                    roomsData.timeStamps?.enterRoomStarTimeReal = startTime

                    // followStatus is assigned only when the owner's follow info exists; otherwise
                    // this code leaves it unset.
                    feedItem2.room?.owner?.getFollowInfo()?.let { followInfo ->
                        roomsData.followStatus = feedItem2.room?.owner?.getFollowInfo()?.followStatus.toString()
                    }

                    roomsData.isFresh = feedItem2.isFresh

                    val flareInfo = feedItem2.flareInfo
                    roomsData.isShowFlare = flareInfo?.isFlare ?: false
                    roomsData.flareTaskId = flareInfo?.taskId

                    roomsData.hasCommerceGoods = room2.hasCommerceGoods
                    // The caller's original params, not the adjusted URL params, are stored as
                    // gameLiveExtra.
                    config.mRoomsData.gameLiveExtra = params
                    config.mRoomsData.debugInfos = hashMapOf(Pair(room2.id, feedItem2.debugInfo ?: ""))

                    Logger.i(TAG, "convertFeedItemToRoomConfig completed, returning config: $config room configurations")
                    if (config.mRoomsData != null) {
                        // Every config carries the ids of all rooms in the feed
                        config.mRoomsData.roomIds = LongArray(feedItems.size)
                        // Slots follow feedItems order, and an entry without a room leaves 0 at
                        // its index, so the array length always equals feedItems.size.
                        for (j in 0 until feedItems.size) {
                            val next = ListProtector.get(feedItems, j) as FeedItem
                            config.mRoomsData.roomIds?.set(j, next.room?.id ?: 0L)
                        }
                        // Keeps the Room from the first lookup together with the config built from
                        // the second; isLive is always true here.
                        val gameLiveVideoItem = GameBottomBarVideoItem(room, config, heroId, true)
                        resultList.add(gameLiveVideoItem)
                        Logger.i(TAG, "videoItem[$heroId] completed, returning videoItem $gameLiveVideoItem room configurations")
                        continue
                    }
                }
                Logger.w(TAG, "config[$heroId] item $i has null or non-Room item: ${feedItem.item}")
            }
        }

        Logger.i(TAG, "convertFeedItemsToRoomConfigs[$heroId] completed, returning ${resultList.size} room configurations")
        return resultList
    }
}
