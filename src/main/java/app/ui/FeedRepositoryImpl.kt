/*
 * Fetches pages of the trending or auction channel from a remote API and keeps a capped history of
 * the feeds already received, which later requests send back to the server. loadFirstPage clears
 * the cursors, requests a full page and remembers the returned session id. loadMore then reuses
 * that channel, session id and the stored cursors. requestFeedPage builds the component params,
 * calls the endpoint for the channel, stores id-and-type copies of the new feeds under repoLock,
 * advances the cursors and wraps the components in a FeedPageResult.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.GetCommonChannelRequest
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.TrendingApi
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ComponentParam
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ContentFeedComponentParam
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ServerConfigStyle
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeedRepositoryImpl : FeedRepository {

    /**
     * Set only by loadFirstPage from the banner info. The value "auction" selects the auction
     * endpoint and the live/video component pair. Any other value, or null, selects trending.
     */
    private var channel: String? = null
    private var isAuctionChannel = false
    /**
     * Null until a response supplies one. While it is null, requestFeedPage sends no component
     * params. loadFirstPage does not clear it before its request.
     */
    private var sessionId: String? = null
    /**
     * Created on first access. The same instance is kept, and each response overwrites its fields.
     */
    private val cursorHolder = lazy { RespCursorInfo() }
    val cursors: RespCursorInfo
        get() = cursorHolder.value

    private val pendingFeeds = mutableSetOf<Feed>()
    /**
     * Guards the three feed lists, both when requests copy them and when results are appended.
     */
    private val repoLock = Mutex()

    /**
     * Each list keeps its oldest feed at the head and its newest at the tail. contentFeeds serves
     * the trending channel; liveFeeds and videoFeeds serve the auction channel.
     */
    private val contentFeeds = LinkedList<Feed>()
    private val liveFeeds = LinkedList<Feed>()
    private val videoFeeds = LinkedList<Feed>()

    // Drops the oldest entries so that at most 200 remain.
    private fun forEachItemNotNull(list: LinkedList<Feed>){
        while (list.size > 200) {
            list.poll()
        }
    }

    override fun addPendingFeed(feed: Feed) {
        pendingFeeds.add(feed)
    }

    /**
     * Launches the trims in a new scope on the io dispatcher and returns without waiting for them.
     */
    override fun refreshFeeds(skipCoverGen: Boolean) {
        CoroutineScope(SupervisorJob() + AppDispatchers.io).launch(block = {

                forEachItemNotNull(contentFeeds)
                forEachItemNotNull(liveFeeds)
                forEachItemNotNull(videoFeeds)
        })
    }


    /**
     * Clearing all three cursors makes the request start from the first page. sessionId then takes
     * the response's value, which may be null.
     */
    override suspend fun loadFirstPage(bannerInfo: TrendingEnterParam?): FeedPageResult {
        channel = bannerInfo?.channel
        cursors.also {
            it.nextCursor = null
            it.videoCursor = null
            it.liveCursor = null
        }
        val feedPageResult = requestFeedPage(true, bannerInfo)
        sessionId = feedPageResult.sessionId

        return feedPageResult
    }

    suspend fun requestFeedPage(
        needPageData: Boolean,
        bannerInfo: TrendingEnterParam?
    ): FeedPageResult {
        val isAuction = channel == "auction"
        // For example, with an auction session and 250 stored live feeds, the live component
        // carries page size 10, liveCursor and the newest 200 live feeds.
        val componentParams: List<ComponentParam> = if (sessionId != null) {
            if(isAuction){
                // Each list is copied while the lock is held, so serialization works on a
                // snapshot. takeLast(200) bounds the payload whatever the list size.
                val currentLiveFeeds = repoLock.withLock { liveFeeds.toList().takeLast(200) }
                val currentVideoFeeds = repoLock.withLock { videoFeeds.toList().takeLast(200) }
                val currentlyDisplayedContentFeedsParams = listOf(
                    ComponentParam(
                        "live_feed_component_key",
                        JsonUtil.toJson(
                            ContentFeedComponentParam(10, cursors.liveCursor, currentLiveFeeds),
                            false
                        )
                    ),
                    ComponentParam(
                        "video_feed_component_key",
                        JsonUtil.toJson(
                            ContentFeedComponentParam(10, cursors.videoCursor, currentVideoFeeds),
                            false
                        )
                    )
                )
                currentlyDisplayedContentFeedsParams
            } else {
                listOf(
                    ComponentParam(
                        "content_feed_component_key",
                        JsonUtil.toJson(
                            ContentFeedComponentParam(
                                10,
                                cursors.nextCursor,
                                repoLock.withLock { contentFeeds.toList().takeLast(200) }
                            ),
                            false
                        )
                    )
                )
            }
        } else {
            emptyList()
        }
        // Both flags are true for the first page and false for loadMore.
        val params = hashMapOf<String, Any>("need_page_data" to needPageData)
        params["need_layout"] = needPageData
        bannerInfo?.extraParamStr?.let { params["extra_param_str"] = it }
        bannerInfo?.enterFrom?.let { params["enter_from"] = it }
        bannerInfo?.enterMethod?.let { params["enter_method"] = it }
        val extras = bannerInfo?.extraJson?.let { ExtraParamParser.parseMap(it) }

        // This local value shadows the field and holds the scene name sent in the request.
        val channel = if (isAuction) {
            "page_scene_auction_channel"
        } else "page_scene_trending_channel"

        val requestModel = GetCommonChannelRequest(
            channel,
            params,
            componentParams,
            extras,
            sessionId
        )
        val response = if (isAuction) {
            TrendingApi.API.getWesternAuctionChannel(requestModel)
        } else {
            TrendingApi.API.getWesternTrendingChannel("1", requestModel)
        }
        val responseData = response.response?.data
        val contentFeedCompData = responseData?.componentMap?.get("content_feed_component_key")?.contentFeedData
        val videoFeedCompData = responseData?.componentMap?.get("video_feed_component_key")?.contentFeedData
        val liveFeedCompData = responseData?.componentMap?.get("live_feed_component_key")?.contentFeedData
        // Fails only when none of the three feed components is present. Missing voucher, follow or
        // banner components are tolerated. The message falls back to the error's message.
        if (contentFeedCompData == null && liveFeedCompData == null && videoFeedCompData == null) {
            throw ChannelException(response.error.statusCode, response.response?.code, response.response?.message ?: response.error.message)
        }
        val feedVoucherCompData = responseData?.componentMap?.get("deal_voucher_component_key")?.voucherListData
        val followCompData = responseData?.componentMap?.get("follow_component_key")?.followListData
        val bannerCompData = responseData?.componentMap?.get("banner_component_key")?.bannerData
        val pageSessionId = responseData?.sessionId

        // Each list receives feeds only from its own component key, and it does so before the
        // cursors move.
        contentFeedCompData?.feedList?.let { addFeedsIntoList(contentFeeds, it) }
        videoFeedCompData?.feedList?.let { addFeedsIntoList(videoFeeds, it) }
        liveFeedCompData?.feedList?.let { addFeedsIntoList(liveFeeds, it) }

        // Only the active channel's cursors change. A missing component sets its cursor to null;
        // for example, an auction response without a video component clears videoCursor.
        if (isAuction) {
            cursors.also {
                it.videoCursor = videoFeedCompData?.nextCursor
                it.liveCursor = liveFeedCompData?.nextCursor
            }
        } else {
            cursors.also {
                it.nextCursor = contentFeedCompData?.nextCursor
            }
        }

        // A style that fails to parse is dropped; only its message is read.
        val style = runCatching {
            // Rebuilds the parsed style with cartEntry taken from extraData instead of from the
            // style string.
            responseData?.extraData?.style?.let { JsonUtil.fromJson(ServerConfigStyle::class.java, it) }?.let {
                ServerConfigStyle(
                    it.title,
                    it.subTitle,
                    it.feedTitle,
                    it.backgroundImage,
                    it.voucherSchema,
                    responseData?.extraData?.cartEntry,
                    it.liveFeedTitle,
                    it.videoFeedTitle,
                )
            }
        }.onFailure { it.message }.getOrNull()

        // Returns the components exactly as received, not the stripped copies kept in the lists.
        return FeedPageResult(
            feedContentData = contentFeedCompData,
            feedVoucherData = feedVoucherCompData,
            followListData = followCompData,
            bannerData = bannerCompData,
            server_config_style = style,
            sessionId = pageSessionId,
            requestId = responseData?.requestId,
            liveFeedCompData = liveFeedCompData,
            videoFeedCompData = videoFeedCompData
        )
    }

    // Stores id and type of each received feed, keeping only the newest 200.
    private suspend fun addFeedsIntoList(target: LinkedList<Feed>, feeds: List<Feed>) {
        // An empty list returns without taking the lock.
        if (feeds.isEmpty()) return
        repoLock.withLock {
            // The copies keep only id and type. They are what later requests send back as
            // component params.
            target.addAll(feeds.map { Feed(it.id, it.type, null, null, "", null, null) })
            forEachItemNotNull(target)
        }
    }

    /**
     * Passes false for needPageData and resets nothing, so it depends on the channel, session id
     * and cursors left by earlier calls.
     */
    override suspend fun loadMore(bannerInfo: TrendingEnterParam?): FeedPageResult {
        // The message is only built; nothing consumes it.
        "load more feed data ${cursors.nextCursor}"
        TrendingLogger.log("repo")
        return requestFeedPage(false, bannerInfo)
    }
}
