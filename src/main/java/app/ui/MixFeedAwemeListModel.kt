/*
 * Keeps a paged list of Aweme items for a mixed live and video feed, starting with one anchor item
 * built from the constructor arguments. sendRequest turns a request code into either a refresh,
 * which clears the items and session ID, or a load-more. A load-more builds a CommonFeedRequest
 * from the current items and parameters and bridges the Rx fetch into a coroutine. It then parses
 * each returned entry's JSON into an Aweme, tags its mob params and appends the results.
 * feedItems, sessionId and the inherited mData are shared by all of these steps, and each load
 * ends by posting a message that carries the response.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.model.ECInsertContent
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedData
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedRequest
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.RelatedGidInfo
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.utils.ECMixFeedExtra
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.setAnchorCustomData
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlin.text.a0
import kotlinx.coroutines.suspendCancellableCoroutine

// Item types: 2 is a live item, 3 is a video item.
class MixFeedAwemeListModel(val args: MixFeedArgs? = null) : BaseKeyedStore<Aweme, CommonFeedData>() {

    /**
     * Bound to the main looper; loadMoreList hands it to ViewUtils.postRunnable when it delivers
     * its result message.
     */
    val bpeaHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Reset by refreshList, then taken from the first response whose session ID is non-null. It is
     * sent with every request and written into each item's rec_session_id.
     */
    var sessionId: String? = null
    /**
     * Holds the seeded anchor item plus everything loadMoreList has appended. getItems reads from
     * it, and buildFeedRequest sends only the non-anchor entries back to the server.
     */
    val feedItems = mutableListOf<FeedItem>()

    /**
     * Seeds the list only when args carry an Aweme, choosing the live or video slot from its
     * isLive flag.
     */
    init {
        args?.let {
            val aweme = it.aweme
            if (aweme != null) {
                var item = if (aweme.isLive) {
                    FeedItem(
                        isAnchor = true,
                        itemType = 2,
                        liveItem = LiveItem(aweme = aweme),
                        videoItem = null
                    )
                } else {
                    FeedItem(
                        isAnchor = true,
                        itemType = 3,
                        liveItem = null,
                        videoItem = VideoItem(aweme = aweme)
                    )
                }
                feedItems.add(item)
            }
        }
    }

    /**
     * Until a response has arrived, mData is null and this reports true, so the first load-more is
     * allowed.
     */
    override fun isHasMore(): Boolean = mData?.hasMore ?: true

    /**
     * Items whose type is neither 2 nor 3, or whose matching slot has no Aweme, are dropped. For
     * example, an anchor of type 2 yields its liveItem.aweme.
     */
    override fun getItems(): List<Aweme> {
        return feedItems.mapNotNull { item ->
            when (item.itemType) {
                2 -> item.liveItem?.aweme
                3 -> item.videoItem?.aweme
                else -> null
            }
        }
    }

    /**
     * The anchor item is cleared along with everything else. objects must hold at least two
     * elements, and a second element that is not a FeedParam becomes null.
     */
    override fun refreshList(vararg objects: Any?) {
        feedItems.clear()
        sessionId = null
        val param = objects[1] as? FeedParam
        CoroutineLauncher.launch(EmptyCoroutineScope, null, null, ECMixFeedRefreshCoroutine(this, param, null), 3)
    }

    override fun loadMoreList(vararg objects: Any?) {
        val param = objects[1] as? FeedParam
        CoroutineLauncher.launch(EmptyCoroutineScope, null, null, {
            TraceLogger.begin("ECMixFeedAwemeListModel@943d.requestFeedList\$1")
            // Falls back to 1 when there is no previous response, and the value is sent as
            // feedCount.
            val cursor = mData?.nextCursor ?: 1
            // A failure anywhere in building, fetching or awaiting leaves commonFeedData null. The
            // message at the end then carries the previous mData.
            val commonFeedData = runCatching {
                val request = buildFeedRequest(cursor, param, null)
                val api = MixFeedDataSource.instance.value.api
                val apiConfig = EcGuideConfig.getMixFeedExtra(param)?.apiConfig
                val single = api.fetchFeed(request, apiConfig)
                // Subscribes on the IO scheduler and resumes on the main scheduler. If the
                // coroutine is cancelled, the Rx subscription is disposed.
                suspendCancellableCoroutine<CommonFeedData> { continuation ->
                    val disposable = single.subscribeOn(IoSchedulerProvider.get())
                        .observeOn(MainSchedulerProvider.get())
                        .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                    continuation.invokeOnCancellation { disposable.dispose() }
                }
            }.getOrNull()

            // Only the first session ID after a refresh is kept, and later responses cannot
            // replace it.
            if (sessionId.isNullOrBlank()) {
                sessionId = commonFeedData?.sessionID
            }
            commonFeedData?.feedList?.let {
                val requestId = commonFeedData.requestID ?: ""
                // Keeps only video entries (type 3) and live entries (type 2) that carry an
                // awemeStruct. The loop index therefore counts positions within this filtered
                // list, not within the raw response.
                val goodsList = it.filter {
                    (it.type == 3 && it.video?.awemeStruct != null) ||
                        (it.type == 2 && it.live?.awemeStruct != null)
                }
                val newItems = mutableListOf<FeedItem>()
                goodsList.forEachIndexed { index, feed ->
                    val item = when {
                        feed.type == 3 -> {
                            // The entry's JSON is parsed into an Aweme, with the Type chosen by
                            // the useReflectType setting. A thrown s, or a result that is not an
                            // Aweme, gives null, and the entry is skipped.
                            val gson = GsonProvider.get().gson
                            val awemeStruct = feed.video?.awemeStruct
                            val aweme = try {
                                val useReflectType = GsonSettings.getConfig()?.useReflectType == true
                                val parsed: Any? = GsonProtectorUtils.fromJson(
                                    gson, awemeStruct,
                                    if (useReflectType) {
                                        KTypeConverter.toJavaType(KTypeFactory.typeOf(Aweme::class.java))
                                    } else {
                                        object : TypeToken<Aweme>() {}.type
                                    }
                                )
                                parsed as? Aweme
                            } catch (e: s) {
                                null
                            }
                            // fillRecommendParams runs before the item is created, while feedItems
                            // still has its old size, so the order numbers build on the items
                            // already loaded.
                            aweme?.let {
                                EcGuideConfig.prepareAweme(it)
                                appendSourceParams(it, param, false)
                                fillRecommendParams(feed, it, index, requestId)
                                FeedItem(
                                    false,
                                    commonFeedData.requestID,
                                    commonFeedData.sessionID,
                                    feed.id,
                                    feed.type,
                                    videoItem = VideoItem(feed.video?.itemID, it),
                                    feedItemSourceType = feed.feedItemSourceType,
                                    impressionInfo = feed.impressionInfo,
                                    extra = feed.extra
                                )
                            }
                        }
                        // Follows the same steps as the video branch but builds a LiveItem from
                        // the room ID, status and author ID.
                        feed.type == 2 -> {
                            val gson = GsonProvider.get().gson
                            val awemeStruct = feed.live?.awemeStruct
                            val aweme = try {
                                val useReflectType = GsonSettings.getConfig()?.useReflectType == true
                                val parsed: Any? = GsonProtectorUtils.fromJson(
                                    gson, awemeStruct,
                                    if (useReflectType) {
                                        KTypeConverter.toJavaType(KTypeFactory.typeOf(Aweme::class.java))
                                    } else {
                                        object : TypeToken<Aweme>() {}.type
                                    }
                                )
                                parsed as? Aweme
                            } catch (e: s) {
                                null
                            }
                            aweme?.let {
                                EcGuideConfig.prepareAweme(it)
                                appendSourceParams(it, param, false)
                                fillRecommendParams(feed, it, index, requestId)
                                FeedItem(
                                    false,
                                    commonFeedData.requestID,
                                    commonFeedData.sessionID,
                                    feed.id,
                                    feed.type,
                                    liveItem = LiveItem(feed.live?.roomID, feed.live?.status, feed.live?.authorID, it),
                                    feedItemSourceType = feed.feedItemSourceType,
                                    impressionInfo = feed.impressionInfo,
                                    extra = feed.extra
                                )
                            }
                        }
                        else -> null
                    }
                    item?.let { newItems.add(it) }
                }
                // Items are added only after the loop, so feedItems.size stays fixed while
                // fillRecommendParams computes order for each entry.
                feedItems.addAll(newItems)
            }
            // The message has what 0 and carries either the new response or, if that is null, the
            // existing mData.
            val msg = mHandler.obtainMessage(0, commonFeedData ?: mData)
            ViewUtils.postRunnable(bpeaHandler, Runnable { msg.sendToTarget() })
            TraceLogger.end("ECMixFeedAwemeListModel@943d.requestFeedList\$1")
        }, 3)
    }

    override fun checkParams(vararg objects: Any?): Boolean = true

    /**
     * Code 1 refreshes, 4 loads more, and 2 refreshes while recording the query type as 1. Any
     * other value, or a non-Int, only sets mIsLoading. The method always returns false.
     */
    override fun sendRequest(vararg objects: Any?): Boolean {
        mIsLoading = true
        val type = objects[0]
        if (type is Int) {
            when (type) {
                1 -> {
                    mListQueryType = type
                    refreshList(*objects)
                }
                4 -> {
                    mListQueryType = type
                    loadMoreList(*objects)
                }
                2 -> {
                    mListQueryType = 1
                    refreshList(*objects)
                }
            }
        }
        return false
    }

    fun buildFeedRequest(cursor: Int, param: FeedParam?, content: ECInsertContent?): CommonFeedRequest {
        // A missing or unparsable aid becomes 0.
        val aid = param?.aid?.let { NumberConversions.toLongOrNull(it) } ?: 0L
        var eventType: String? = null
        var productId: Long? = null
        var trafficSourceList: List<Int>? = null
        var roomId: Long? = null
        var extra: ECMixFeedExtra? = null

        param?.let {
            eventType = it.eventType
            productId = it.productId?.let { id -> NumberConversions.toLongOrNull(id) }
            // Cancellation is rethrown. Any other failure while reading traffic_source_list leaves
            // trafficSourceList null.
            try {
                val logExtra = it.logExtra
                val trafficSource = logExtra?.get("traffic_source_list")
                trafficSourceList = if (trafficSource != null) {
                    MixFeedParseUtils.parseIntList(trafficSource)
                } else null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A malformed traffic source list is ignored.
            }
            extra = EcGuideConfig.getMixFeedExtra(it)
            roomId = extra?.roomId
        }

        // This check on roomId decides whether eventType goes to triggerFrom or liveEventType,
        // whether extraId is aid or roomId, and which ID liveInfo fills.
        val isLive = roomId.isLiveAweme()
        val finalEventType = if (!isLive) eventType else null
        val liveEventType = if (isLive) eventType else null
        // position is the first element of the traffic source list, or null when that list is
        // absent.
        val position = trafficSourceList?.let { ListUtils.firstItem(it) as Int? }
        val trafficSources = trafficSourceList
        val isLiveFinal = isLive
        // For a non-live request this is aid; for a live request it is roomId, or 0 when that is
        // null.
        val extraId = if (!isLiveFinal) aid else roomId ?: 0L
        val liveInfo = RelatedGidInfo(
            extra?.authorId ?: "",
            if (isLiveFinal) MixFeedParseUtils.idToString(roomId) else "",
            if (!isLiveFinal) aid.toString() else ""
        )
        val currentProductId = productId
        // ecGpmIds contains productId only when it is non-null and passes the same check as
        // roomId; otherwise the list is empty.
        val list2 = if (currentProductId != null && currentProductId.isLiveAweme()) listOf(currentProductId) else emptyList()
        // Sends at most the last 200 non-anchor items. With 250 items this takes subList(50, 250),
        // and with 30 it takes subList(0, 30).
        val subList = feedItems.filter { !it.isAnchor }.let {
            val size = it.size
            it.subList(max(size - 200, 0), size)
        }
        val feedList = subList.map { item ->
            Feed(item.feedItemType, item.itemType, null, null, item.feedItemSourceType, null, null)
        }
        return CommonFeedRequest(
            sceneCode = "content_in_stream_feed",
            triggerCondition = "default",
            clientSceneId = 6,
            feedCount = cursor,
            sessionID = sessionId,
            feedList = feedList,
            ecGpmIds = list2,
            position = position,
            extraParams = trafficSources,
            triggerFrom = finalEventType,
            liveEventType = liveEventType,
            extraId = extraId,
            liveInfo = liveInfo,
            insertRequestInfo = content?.insertRequestInfo
        )
    }

    /**
     * order is one-based across the whole list. With 5 items already stored and index 0 it is "6".
     * When mobParams is null, nothing is written.
     */
    fun fillRecommendParams(feed: Feed, aweme: Aweme, index: Int, requestId: String?) {
        val recommendInfo = feed.extra?.recommendInfo ?: ""
        val order = (feedItems.size + index + 1).toString()
        aweme.mobParams?.apply {
            put("request_id", requestId)
            put("order", order)
            put("rec_params", recommendInfo)
            put("rec_session_id", sessionId)
            put("action_type", "draw")
        }
    }

    companion object {
        @JvmStatic
        fun appendSourceParams(aweme: Aweme, param: FeedParam?, isInner: Boolean) {
            if (param == null) return
            val isLive = aweme.isLive
            if (isLive) {
                appendMobParam(aweme, "source_page_type", "live")
            } else {
                param.anchorCustomData?.let { aweme.setAnchorCustomData(it) }
                appendMobParam(aweme, "source_page_type", "video")
            }
            val sourceModule = param.logExtra["source_module"]
            // sourceValue is derived from source_module through a0.LJJJJZ and is written only if
            // StringChecks.hasText accepts it. The suffix is "_inner_flow" when isInner is false,
            // which is what loadMoreList passes, and "_outer_flow" when it is true.
            val sourceValue = sourceModule?.let { a0.LJJJJZ("_outer_flow", it) }
            if (StringChecks.hasText(sourceValue)) {
                appendMobParam(
                    aweme, "source_module",
                    "$sourceValue${if (!isInner) "_inner_flow" else "_outer_flow"}"
                )
            }
            // Live items copy liveLogExtra from the mix feed extra, and others copy
            // param.logExtra. source_module and source_page_type are skipped so the values set
            // above stay in place.
            val logExtra = if (isLive) {
                EcGuideConfig.getMixFeedExtra(param)?.liveLogExtra
            } else {
                param.logExtra
            }
            logExtra?.let { extra ->
                extra.filterKeys { it != "source_module" && it != "source_page_type" }
                    .forEach { (k, v) -> appendMobParam(aweme, k, v) }
            }
            // Inner items are marked as the first entry opened by a click rather than a draw.
            if (isInner) {
                appendMobParam(aweme, "order", "1")
                appendMobParam(aweme, "action_type", "click")
            }
        }
    }
}
