/*
 * Reports inspiration banner events to analytics. report builds a display-info object and an
 * ordered parameter map from the item, adding prop fields parsed out of its businessInfo JSON. It
 * then branches on the track type: show, click and close go through trackEvent, while image-show
 * only emits an image event. Shows are deduplicated per user, day and topic through shownByDay,
 * which this singleton keeps in memory across calls. trackEvent adds the fixed fields and a stored
 * duplicate-show timestamp, and drops null parameters before sending.
 */
package app.ui

import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.model.BannerDisplayInfo

/**
 * 灵感中心条幅的曝光响应跟踪器
 */
object InspirationBannerTracker {

    /**
     * Maps userId_dayIndex keys, such as 42_19675, to the topic ids already shown that day. The
     * day index is epoch milliseconds divided by 86,400,000, so days roll over at UTC midnight.
     */
    val shownByDay: MutableMap<String, MutableSet<String>> = mutableMapOf()

    /**
     * 复制参数表并写入一项
     */
    fun putEntry(key: String, value: String?, params: Map<String, Any?>): Map<String, Any?> {
        // Copies instead of mutating, so the nested calls never alter the caller's map. An
        // existing key keeps its insertion position, and a null value is still stored as an entry.
        val copy = LinkedHashMap<String, Any?>(params)
        copy[key] = value
        return copy
    }

    fun report(
        item: SearchCSIBannerItemModel,
        type: BannerTrackType,
        buttonType: String?
    ) {
        val trackInfo = BannerDisplayInfo(
            title = item.title,
            subtitle = item.subtitle,
            trendId = item.trendId,
            iconType = null,
            imageUrl = item.imageUrl,
            bannerType = 0,
            category = null,
            debugInfo = null,
            topicType = item.topicType,
            debugInfo2 = item.debugInfoJson,
            recoId = item.recoId,
            searchTopicId = item.searchTopicId,
            searchExtra = item.searchExtra
        )
        val inspirationParams : Map<String, Any?> = mapOfPairs(
            "inspiration_result_id" to item.searchTopicId
            , "inspiration_keyword" to item.title
            , "inspiration_reco_id" to item.recoId
        )
        // The innermost call runs first, so the keys end up ordered as the three inspiration ids,
        // then post_chain, primary_scene and search_extra.
        val params : Map<String, Any?> = putEntry(
            "search_extra", item.searchExtra,
            putEntry(
                "primary_scene", item.primaryScene,
                putEntry("post_chain", item.activityName, inspirationParams)
            )
        )

        val businessInfo = item.businessInfo
        // Blank text, malformed JSON or a non-object root all leave jsonObject null, so every prop
        // field below becomes null.
        val jsonObject = if (businessInfo != null && !businessInfo.isBlank()) {
            runCatching { JsonParser().parse(businessInfo).asJsonObject }.getOrNull()
        } else {
            null
        }
        // A value that is missing, cannot be read as a string, or is blank becomes null.
        val propId = jsonObject?.get("prop_id")?.let { runCatching { it.asString }.getOrNull() }?.takeIf { it.isNotBlank() }
        val propResourceId = jsonObject?.get("prop_resource_id")?.let { runCatching { it.asString }.getOrNull() }?.takeIf { it.isNotBlank() }
        val propCategory = jsonObject?.get("prop_category")?.let { runCatching { it.asString }.getOrNull() }?.takeIf { it.isNotBlank() }
        val supportedParams : Map<String, Any?> = putEntry(
            "prop_category", propCategory,
            putEntry(
                "prop_resource_id", propResourceId,
                putEntry("prop_id", propId, params)
            )
        )
        // Null scenes count as not CSI, so no extra creator event is sent.
        val isCsi = item.scenes?.contains("profile_scene_csi") == true
        val eventName: String
        when (type) {
            BannerTrackType.SHOW -> {
                // 当天已曝光过的topic，不再曝光
                val searchTopicId = item.searchTopicId.orEmpty()
                val userId = (ServiceLocator31.getAccountService() as CurrentUserService).getCurUserId() ?: "unknown"
                val now = System.currentTimeMillis()
                // Example: now = 1,700,000,000,000 ms gives day 19675.
                val day = now / (24 * 60 * 60 * 1000)
                val key = StringBuilder().append(userId).append('_').append(day).toString()
                val set = shownByDay.getOrPut(key) { LinkedHashSet() }
                // Returning here skips both the CSI event and the show tracking.
                if (set.contains(searchTopicId)) {
                    return
                } else {
                    set.add(searchTopicId)
                    // 记录超过7条时清理旧的日期
                    if (shownByDay.size > 7) {
                        val cutoffDay = (System.currentTimeMillis() / (24 * 60 * 60 * 1000))
                        shownByDay.keys.removeAll { it.substringAfter('_', "0").toLongOrNull()?.let { dayOfKey -> cutoffDay - dayOfKey >= 7 } ?: false }
                    }
                }
                if (isCsi) {
                    CreatorEducateEvent(item).report()
                }
                eventName = "educate_creators_iii_banner_show"
                trackEvent(
                    eventName = eventName,
                    trackInfo = trackInfo,
                    sessionId = trackInfo.sessionId,
                    params = supportedParams,
                    tokenType = "banner",
                    buttonType = null
                )
            }

            BannerTrackType.CLICK -> {
                if (isCsi) {
                    BannerClickEvent(item, BannerClickType.CLICK_SHOOT).report()
                }
                eventName = "educate_creators_iii_banner_click"
                // Only the exact value "button" yields create/click_create; null or any other
                // value reports banner/click_banner.
                trackEvent(
                    eventName = eventName,
                    trackInfo = trackInfo,
                    sessionId = trackInfo.sessionId,
                    params = supportedParams,
                    tokenType = if (buttonType == "button") "create" else "banner",
                    buttonType = if (buttonType == "button") "click_create" else "click_banner"
                )
            }

            BannerTrackType.CLOSE -> {
                if (isCsi) {
                    BannerClickEvent(item, BannerClickType.CLICK_CLOSE).report()
                }
                eventName = "educate_creators_iii_banner_close"
                trackEvent(
                    eventName = eventName,
                    trackInfo = trackInfo,
                    sessionId = trackInfo.sessionId,
                    params = supportedParams,
                    tokenType = "banner",
                    buttonType = "click_close"
                )
            }
            BannerTrackType.IMAGE_SHOW -> {
                // Image shows bypass the daily dedup and trackEvent, and they use none of the
                // parameters built above.
                BannerImageEvent(item,  ImageInfo8(2)).report()
            }
        }
    }

    /**
     * 追踪事件
     */
    fun trackEvent(
        eventName: String,
        trackInfo: BannerDisplayInfo,
        sessionId: String?,
        params: Map<String, Any?>,
        tokenType: String,
        buttonType: String?
    ) {
        // 读取上次重复曝光的时间戳: duplication_show_last_timestamp
        val shownSp = BannerStatsReporter.getInstance().prefs
        // Defaults to -1 when the key was never stored; only a positive value is sent below.
        val lastTs =
            shownSp.getLong(BannerPreferences.key("duplication_show_last_timestamp"), -1L)

        EventTracker43.trackEventAll(eventName, ParamsBuilder().run {
            putSanitized("enter_from", "personal_homepage")
            // A null session id is sent as an empty string here, but it is passed as is under
            // session_id.
            putSanitized("inspiration_session_id", sessionId ?: "")
            putSanitized("token_type", tokenType)
            putSanitized("title", trackInfo.title ?: "")
            putSanitized("topic_id", trackInfo.trendId)
            putObject(trackInfo.category, "category_name")
            putSanitized("user_id", (ServiceLocator31.getAccountService() as CurrentUserService).getCurUserId())
            putSanitized("session_id", sessionId)
            putInt(trackInfo.topicTypeActual, "topic_type")
            putSanitized("search_extra", trackInfo.searchExtra)
            putSanitized("debuginfo", trackInfo.debugInfo)
            putSanitized("search_topic_id", trackInfo.searchTopicId)
            buttonType?.let { putRaw("button_type", it) }
            if (lastTs > 0) {
                    putLong(lastTs, "dup_show_last_timestamp")
            }
            // Parameters go in after the fixed fields. The HashMap of non-null values drops every
            // null entry, such as an absent prop_id.
            putAllHashMap(HashMap<String, Any>(params.size).apply {
                params.forEach { (k, v) -> if (v != null) this[k] = v }
            })
            // The builder's paramMap is the value that run returns, so it becomes the event
            // payload.
            paramMap
        })
    }
}
