/*
 * Holds global tracking state for the nearby feed and builds or sends its log events. Card clicks
 * write rank and innerSessionId, and buildInnerLogParams reads the session ID into inner-feed
 * params. addShownId collects shown IDs per city, and reportFinishPlayGuide reports their count.
 * The anchor checks combine aweme POI data with settings and location permission, and
 * reportPoiCardShown turns them into is_distance_shown and is_poi_anchor_shown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

/**
 * Nearby Feed 埋点工具：管理卡片 rank、内页 session 以及若干全局埋点。
 */
object NearbyFeedTracker {

    /**
     * 最近一次点击卡片时的位置。
     */
    var rank: Int = -1
        /**
         * It stays -1 until a card click writes it; only code in the same module can write it.
         */
        internal set

    /**
     * 内页 session ID，点击卡片时随机生成。
     */
    var innerSessionId: Long? = null
        /**
         * It stays null until the first card click assigns it.
         */
        internal set

    // 已展示过的 ID，城市变化时清空（见 addShownId）。
    val shownIds = HashSet<String>()

    // shownIds 对应的城市 ID，用于检测城市变化。
    var cachedCityId: String? = null

    // 位置层级转换类型集合。
    val transitionTypes = setOf("L3toL1", "L3toL2", "L2toL1")

    // =========================================================================
    // Inner Feed 日志参数
    // =========================================================================

    /**
     * 构建 Inner Feed 相关的日志参数 Map。
     *
     * @param range 写入 rank_inner 的值（如 "0"）
     */
    fun buildInnerLogParams(range: String): Map<String, Any?> {
        // Location and rank values are read fresh on each call; is_inner is always "1".
        return buildMap<String, Any?> {
            put("device_tabcity_location_relationship", LocationUtils.getDeviceTabCityRelationship())
            put("nearby_tab_city_id", LocationUtils.getCityId().orEmpty())
            put("nearby_rank", NearbyMobServiceProxy.instance.getNearbyRank().toString())
            putIfNotNull("rank_inner", range)
            put("is_inner", "1")
            putIfNotNull("nearby_inner_session_id", innerSessionId)
        }
    }

    // =========================================================================
    // 位置关系 & Anchor 检测
    // =========================================================================

    /**
     * 根据 poi name 展示状态和 anchor 展示状态，计算 is_distance_shown 值。
     * - anchor 展示时，区分是否同时展示 poi name：0=无anchor, 1=both, 2=anchor-only
     */
    fun calcDistanceShown(isPoiNameShown: Boolean, isPoiAnchorShown: Boolean): Int {
        // For example, anchor and poi name shown give 1, anchor alone gives 2, and no anchor gives
        // 0 whatever the poi name state.
        return if (isPoiAnchorShown) {
            if (isPoiNameShown) 1 else 2
        } else 0
    }

    fun hasPoiAnchor(aweme: Aweme?): Boolean {
        // This is true when either anchor check passes.
        return hasPoiNameAnchor(aweme) || hasCommentAnchorTag(aweme)
    }

    fun hasCommentAnchorTag(aweme: Aweme?): Boolean {
        // Only the first sub tag with type 10 counts, and a missing or empty name means no tag.
        val tagName = aweme?.poiDataStruct?.commentAnchor?.subTags
            ?.find { it.type == 10 }?.name
        return !tagName.isNullOrEmpty() &&
            (CommentAnchorTagSetting.lazyValue.value || CommentAnchorTagExperiment.lazyValue.value) &&
            PoiAnchorSetting.lazyValue.value
    }

    fun hasPoiNameAnchor(aweme: Aweme?): Boolean {
        // This needs a non-empty poi name and PoiAnchorSetting on, plus either the always setting
        // or no location permission. The service cast throws if the service is of another type.
        return !aweme?.poiDataStruct?.poiName.isNullOrEmpty() &&
            (PoiNameAnchorAlwaysSetting.lazyValue.value || !(ServiceManager.get().getService(ILocationService::class.java) as LocationServiceInternal).isPermissionGranted(0, ApplicationProvider.getApplication())) &&
            PoiAnchorSetting.lazyValue.value
    }

    // =========================================================================
    // ShownIds 管理
    // =========================================================================

    /**
     * 记录已展示的 ID。
     * 城市变化时先清空再添加。
     */
    fun addShownId(id: String) {
        // For example, with "A" cached and the city now "B", the set is cleared and "B" cached
        // before the ID is added. Duplicate IDs add nothing to the HashSet.
        if (cachedCityId != LocationUtils.getCityId()) {
            shownIds.clear()
            cachedCityId = LocationUtils.getCityId()
        }
        shownIds.add(id)
    }

    // =========================================================================
    // 全局性埋点
    // =========================================================================

    /**
     * 上报卡片事件，并附带 poi anchor 与距离的展示信息。
     */
    fun reportPoiCardShown(aweme: Aweme?, innerRank: String?, innerSource: String?) {
        val hasAnchorTag = hasCommentAnchorTag(aweme)
        val hasNameAnchor = hasPoiNameAnchor(aweme)
        val builder = EventBuilder().apply {
            enterFrom = "homepage_nearby"
            enterMethod = "homepage_nearby"
            this.innerRank = innerRank
            setAweme(aweme)
            this.innerSource = innerSource
        }
        val event = FollowStatusPreloader.instance.newBuilder(aweme, builder)
        PoiEventHelper.setPoiServiceParams(aweme, event)
        // The name anchor goes in as isPoiNameShown and the tag as isPoiAnchorShown. So the tag
        // alone gives 2, both give 1, and a name anchor without the tag gives 0.
        event
            .putIntValue(calcDistanceShown(hasNameAnchor, hasAnchorTag), "is_distance_shown")
            .putIntValue(if (hasPoiAnchor(aweme)) 1 else 0, "is_poi_anchor_shown")
        event.buildAsync()
    }

    /**
     * local_service_try_to_request 上报
     */
    fun reportNearbyRequest(requestType: String) {
        val params = ParamsBuilder().apply {
            putSanitized("page_name", "nearby")
            putSanitized("scene", requestType)
            // request_method is always "load_more", whatever requestType is.
            putSanitized("request_method", "load_more")
        }
        AppLogHelper.trackEventAll("local_service_try_to_request", params.params)
    }

    /**
     * finish_play_guide_show 上报：
     * 若 typeString 为 "empty_page" 则 num_video_shown=0，否则为 shownIds 的数量。
     */
    fun reportFinishPlayGuide(typeString: String) {
        // For example, "empty_page" reports 0, and any other type with three stored IDs reports 3.
        val numVideoShown = if (typeString == "empty_page") 0 else shownIds.size
        val params = ParamsBuilder().apply {
            putInt(numVideoShown, "num_video_shown")
            putSanitized("enter_from", "homepage_nearby")
            putSanitized("enable_location", LocationUtils.getLocationPermissionFlag())
            putSanitized("nearby_tab_city_id", LocationUtils.getCityId())
            putSanitized("type", typeString)
        }
        NearbyMob.mob("finish_play_guide_show", params.params, null)
    }
}
