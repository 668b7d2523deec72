/*
 * Turns four named bridge events from JS into native event-bus posts. After registerBridgeEvents
 * subscribes this object, handleEvent routes each event by name to a handler that reads its JSON
 * params. Sync builds and caches a review model when the data passes validation. Close and delete
 * forward ids and flags, and interaction forwards a like count and type. Three private fields
 * remember the last closed POI and the last deleted POI and review ids, so an immediate repeat of
 * the same close or delete is dropped; as this is a singleton, that memory is shared by every
 * caller.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

/**
 * 评论相关桥接事件处理器
 */
object PoiReviewEventHandler : GiftEventListener2 {
    /**
     * The last deleted POI and review ids are compared together and are written even when params
     * are null.
     */
    private var lastDeletedPoiId: String? = null
    private var lastDeletedReviewId: String? = null
    /**
     * Because a null id differs from any non-null one, a close with null params after a real id
     * still posts once.
     */
    private var lastClosedPoiId: String? = null

    /**
     * 注册所有桥接事件
     */
    fun registerBridgeEvents() {
        EventBus13.subscribe("syncReviewToNative", this)
        EventBus13.subscribe("closeReviewSubmitPage", this)
        EventBus13.subscribe("syncPOIReviewDeleted", this)
        EventBus13.subscribe("reviewInteraction", this)
    }

    override fun handleEvent(event: Js2NativeEvent) {
        // Unknown event names fall through and are ignored.
        when (event.eventName) {
            "syncReviewToNative" -> {
                handleSyncReviewToNative(event)
            }
            "closeReviewSubmitPage" -> {
                handleCloseReviewSubmitPage(event)
            }
            "syncPOIReviewDeleted" -> {
                handleSyncPoiReviewDeleted(event)
            }
            "reviewInteraction" -> {
                handleReviewInteraction(event)
            }
        }
    }

    /**
     * 处理关闭评论提交页面事件
     */
    private fun handleCloseReviewSubmitPage(event: Js2NativeEvent) {
        val params = event.params
        // The dedup key is poi_id, but the posted event carries the separate key poiID read below.
        val poiId = params?.let { JsonUtils19.getString(it, "poi_id", "") }

        // Only a change from the last closed id posts, so closing the same POI twice in a row
        // posts once.
        if (lastClosedPoiId != poiId) {
            lastClosedPoiId = poiId

            val entrance = params?.let {
                JsonUtils19.getString(
                    it,
                    "originalPostSource",
                    ""
                )
            } ?: ""
            // Both booleans default to false when params or the key are missing.
            val isSuccess = params?.let {
                JsonUtils19.getBoolean(
                    it,
                    "isSubmitReviewSuccess",
                    false
                )
            } == true
            val isFinalPage = params?.let {
                JsonUtils19.getBoolean(
                    it,
                    "isFinalPage",
                    false
                )
            } ?: false
            val poiID = params?.let { JsonUtils19.getString(it, "poiID", "") }

            EventBus2.post(PoiReviewsCloseReviewEvent(poiID, entrance, isSuccess, isFinalPage))
        }
    }

    /**
     * 处理评论同步事件
     */
    private fun handleSyncReviewToNative(event: Js2NativeEvent) {
        val params = event.params ?: return
        // Stays null unless the validation below passes; the final PoiReviewWriteEvent is posted
        // either way, carrying this model and the raw poi_id.
        var reviewModel: PoiReviewsApi.PoiReviewModel? = null
        // review_id may arrive as a string or a number. An empty string falls back to the numeric
        // value as a Double string, so 123 gives "123.0" and a missing key gives "0.0".
        val reviewIdStr =
            JsonUtils19.getString(params, "review_id", "").let {
                if (it.isNullOrEmpty())
                    (JsonUtils19.getDouble(params, "review_id", 0.0)).toString()
                else
                    it
            }

        // 检查是否已经处理过这个评论
        val currentReview = PoiReviewsDataHelper.currentReview
        // Skips when the cached review already has this string review_id, so a repeated sync posts
        // nothing at all.
        if (currentReview != null &&
            currentReview.reviewId == JsonUtils19.getString(params, "review_id", "")) {
            return
        }

        // 验证评论数据完整性
        if (StringParser.isNotEmpty(reviewIdStr) &&
            JsonUtils19.getInt(params, "create_time", 0) > 0 &&
            (JsonUtils19.getInt(params, "rating", 0) > 0 ||
             StringParser.isNotEmpty(JsonUtils19.getString(params, "review_text", "")))) {

            // 提取评论数据
            val poiId = JsonUtils19.getString(params, "poi_id", "")
            // The model uses the raw string review_id, not the numeric fallback computed above.
            val reviewId = JsonUtils19.getString(params, "review_id", "")
            // Rating and create_time are read as Int and then widened, so rating 4 becomes 4.0.
            val rating = JsonUtils19.getInt(params, "rating", 0).toDouble()
            val reviewText = JsonUtils19.getString(params, "review_text", "")
            val createTime = JsonUtils19.getInt(params, "create_time", 0).toLong()

            val reviewImages = PoiReviewsDataHelper.toUrlList(
                JsonUtils19.getArray(params, "review_images", null)
            )

            val anonymous = JsonUtils19.getBoolean(params, "anonymous", false)

            // A missing user_level_info gives a null level, and the badge URLs come from
            // level_badge.url_list inside the same object.
            val userLevelInfo = PoiReviewsApi.PoiReviewUserLevelInfoModel(
                JsonUtils19.getObject(params, "user_level_info")?.let {
                    JsonUtils19.getInt(it, "level", 0)
                },
                null,
                UrlModel().apply {
                    urlList = PoiReviewsDataHelper.toUrlList(
                        JsonUtils19.getObject(params, "user_level_info")
                            ?.let { JsonUtils19.getObject(it, "level_badge") }
                            ?.let { JsonUtils19.getArray(it, "url_list", null) }
                    )
                },
                null
            )

            // 构建评论模型
            reviewModel = PoiReviewsDataHelper.buildReviewModel(
                poiId = poiId,
                reviewId = reviewId,
                rating = rating,
                reviewText = reviewText,
                createTime = createTime,
                reviewImages = reviewImages,
                anonymous = anonymous,
                userLevelInfo = userLevelInfo
            )

            // 缓存当前评论
            PoiReviewsDataHelper.currentReview = reviewModel
            // This cache is what the duplicate check above compares against on the next sync.
            PoiReviewsDataHelper.currentPoiId = reviewModel.poiId
        }

        // 发布评论同步事件
        EventBus2.post(PoiReviewWriteEvent(
            reviewModel,
            JsonUtils19.getString(params, "poi_id", "")
        ))
    }

    /**
     * 处理评论删除事件
     */
    private fun handleSyncPoiReviewDeleted(event: Js2NativeEvent) {
        // Dedup compares both poi_id and review_id with the previous delete, and a match returns
        // before anything is posted.
        val params = event.params
        // 去重检查
        if (lastDeletedPoiId == params?.let { JsonUtils19.getString(it, "poi_id", "") } &&
            lastDeletedReviewId == params?.let { JsonUtils19.getString(it, "review_id", "") }) {
            return
        }

        // The pair is recorded before the null check. A null-params event therefore stores two
        // nulls, and an identical follow-up returns early at the dedup step.
        lastDeletedPoiId = params?.let { JsonUtils19.getString(it, "poi_id", "") }
        lastDeletedReviewId = params?.let { JsonUtils19.getString(it, "review_id", "") }

        if (params == null) {
            return
        }

        // Uses the same string-or-number fallback as sync, so a numeric 42 is posted as "42.0".
        val reviewIdStr = JsonUtils19.getString(params, "review_id", "").let {
            if (it.isNullOrEmpty())
                (JsonUtils19.getDouble(params, "review_id", 0.0)).toString()
            else
                it
        }
        val poiId = JsonUtils19.getString(params, "poi_id", "")

        EventBus2.post(PoiReviewsDeleteReviewEvent(poiId, reviewIdStr))
    }

    /**
     * 处理评论互动事件（点赞等）
     */
    private fun handleReviewInteraction(event: Js2NativeEvent) {
        // Every field tolerates null params: the ids stay null, and the like count and interaction
        // type default to 0.
        val params = event.params
        val reviewId = params?.let { JsonUtils19.getString(it, "review_id", "") }
        val poiId = params?.let { JsonUtils19.getString(it, "poi_id", "") }
        // like_count is read as Int and then widened to Long.
        val likeCount = params?.let { JsonUtils19.getInt(it, "like_count", 0).toLong() } ?: 0L
        val interaction = params?.let { JsonUtils19.getInt(it, "interaction", 0) } ?: 0

        EventBus2.post(PoiReviewsInteractionEvent(
            type = interaction,
            poiId = poiId,
            likeCount = likeCount,
            reviewId = reviewId
        ))
    }
}
