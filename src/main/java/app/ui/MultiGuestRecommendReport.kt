/*
 * Builds and sends analytics events for multi-guest room recommendations. Each report method fills
 * common parameters into a new map, copies them into an event from LiveEventFactory, adds its own
 * keys and sends it. Recommended-room fields share the same mapping: sourceToGuestState turns the
 * reason into a label, goLiveTypeOf names the numeric type, rank becomes one-based, and the first
 * host tag becomes the relation. The request and watch pop reports take their room from
 * DsStrategyHolder.jumpReportData and send nothing when it has no data.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestRecommendRoomInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestOptGuestDistributeStateSetting
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.LinkedHashMap

/**
 * 多人连麦推荐相关埋点上报
 *
 * 上报的事件：
 *  1. livesdk_multi_guest_recommend_go_live_pop
 *  2. livesdk_multi_guest_recommend_link_room_watch_pop
 *  3. livesdk_multi_guest_recommend_link_room_request_pop
 *  4. livesdk_multi_guest_recommend_link_room_module_click
 *  5. livesdk_multi_guest_recommend_link_room_module_show
 *  6. livesdk_live_show
 *  7. livesdk_toast_msg_show
 */
object MultiGuestRecommendReport {

    const val INITIAL_VALUE = 0

    /**
     * Known reasons hot, link, follow and friend map to labels. Any other value passes through
     * unchanged, so "other" reports "other", and null becomes the empty string.
     */
    fun sourceToGuestState(source: String?): String {
        return when {
            source == "hot" -> "popular_live"
            source == "link" -> "once_as_guest"
            source == "follow" -> "following_is_guest"
            source == "friend" -> "friend_is_guest"
            else -> source ?: ""
        }
    }

    /**
     * Maps 1 to 5 to go-live labels; 3 gives connect_more_people. Null or any other number gives
     * the empty string.
     */
    fun goLiveTypeOf(goLiveType: Int?): String = when (goLiveType) {
        1 -> "invite_friends"
        2 -> "share_thoughts"
        3 -> "connect_more_people"
        4 -> "get_new_followers"
        5 -> "try_monitize"
        else -> ""
    }

    /**
     * 上报 livesdk_multi_guest_recommend_go_live_pop，action_type 不为 show 时带上 duration
     */
    fun reportGoLivePop(
        actionType: String?,
        startTime: Long,
        requestingUserCnt: Int,
        goLiveType: Int?
    ) {
        val params = LinkedHashMap<String, Any>()
        // The shared parameters go into the event before the keys that are specific to it.
        CommonParamsFiller.fill(null, params)
        LiveEventFactory.createEvent("livesdk_multi_guest_recommend_go_live_pop").apply {
            putAllParams(params)
            // putValue takes the value first and the key second.
            putValue(actionType, "action_type")
            putValue(requestingUserCnt, "requesting_user_cnt")
            putValue(goLiveTypeOf(goLiveType), "go_live_type")
            // Only a show action leaves out duration. Any other action, null included, adds the
            // elapsed milliseconds: startTime 1_000 and now 4_500 give 3_500.
            if (actionType != "show") {
                putValue(System.currentTimeMillis() - startTime, "duration")
            }
        }.send()
    }

    /**
     * 上报推荐直播间的 livesdk_live_show
     */
    fun reportLiveShow(
        info: MultiGuestRecommendRoomInfo,
        enterMethod: String?,
        guestRequestId: String?
    ) {
        val params = LinkedHashMap<String, Any>()
        CommonParamsFiller.fill(null, params)
        LiveEventFactory.createEvent("livesdk_live_show").apply {
            putAllParams(params)
            putValue(guestRequestId, "guest_request_id")
            putValue(info.roomId, "room_id")
            putValue(info.hostInfo?.id, "anchor_id")
            // action_type and enter_from_merge are fixed for this event; only enter_method depends
            // on the caller.
            putValue("click", "action_type")
            putValue("live_detail", "enter_from_merge")
            putValue(enterMethod, "enter_method")

            // is_from_guest_distribute is added only while the guest distribute setting is on.
            if (MultiGuestOptGuestDistributeStateSetting.isEnable()) {
                putValue(RoomRoleResolver.getRoleType(), "is_from_guest_distribute")
            }
        }.send()
    }

    /**
     * 连麦推荐直播间模块 - 点击
     */
    fun reportLinkRoomClick(
        panelType: String?,
        clickButtonType: String?,
        info: MultiGuestRecommendRoomInfo,
        requestingUserCnt: Int,
        startTime: Long,
        guestRequestId: String?,
        isGoLive: Boolean,
        goLiveType: Int?
    ) {
        val params = LinkedHashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        LiveEventFactory.createEvent("livesdk_multi_guest_recommend_link_room_module_click").apply {
            putAllParams(params)
            putValue(panelType, "panel_type")
            putValue(clickButtonType, "click_button_type")
            putValue(requestingUserCnt, "requesting_user_cnt")
            // A null request page is reported as the empty string.
            putValue(GuestInviteTracker.requestPage ?: "", "request_page")
            putValue(guestRequestId, "guest_request_id")

            // recoRank counts from zero, so rank 0 is reported as 1; adding 1L makes the value a
            // Long.
            putValue(info.recoRank + 1L, "recommend_rank")
            putValue(info.hostInfo?.id, "recommend_anchor_id")
            putValue(info.roomId, "recommend_room_id")
            putValue(sourceToGuestState(info.recoReason), "recommend_reason")
            // Only the first host tag is reported, and an empty tag list gives null.
            putValue(
                if (info.hostRecoTags.isNotEmpty()) ListProtector.get(info.hostRecoTags, 0) else null,
                "recommend_relation"
            )
            putValue(info.viewerNum, "recommend_viewer_cnt")
            putValue(info.guestNum, "recommend_guest_cnt")

            // A click always carries duration, unlike the go-live pop, which leaves it out on
            // show.
            putValue(System.currentTimeMillis() - startTime, "duration")
            putValue(if (isGoLive) 1 else 0, "is_go_live")
            putValue(goLiveTypeOf(goLiveType), "go_live_type")
        }.send()
    }

    /**
     * 连麦推荐直播间模块 - 曝光
     */
    fun reportLinkRoomShow(
        panelType: String?,
        info: MultiGuestRecommendRoomInfo,
        requestingUserCnt: Int,
        guestRequestId: String?,
        isGoLive: Boolean,
        goLiveType: Int?
    ) {
        val params = LinkedHashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        LiveEventFactory.createEvent("livesdk_multi_guest_recommend_link_room_module_show").apply {
            putAllParams(params)
            putValue(panelType, "panel_type")
            putValue(requestingUserCnt, "requesting_user_cnt")
            // request_page is filled only for the in_request_panel panel; other panels send null.
            putValue(
                if (panelType == "in_request_panel") GuestInviteTracker.requestPage ?: "" else null,
                "request_page"
            )
            putValue(guestRequestId, "guest_request_id")

            putValue(info.recoRank + 1L, "recommend_rank")
            putValue(info.hostInfo?.id, "recommend_anchor_id")
            putValue(info.roomId, "recommend_room_id")
            putValue(sourceToGuestState(info.recoReason), "recommend_reason")
            putValue(
                if (info.hostRecoTags.isNotEmpty()) ListProtector.get(info.hostRecoTags, 0) else null,
                "recommend_relation"
            )
            putValue(info.viewerNum, "recommend_viewer_cnt")
            putValue(info.guestNum, "recommend_guest_cnt")

            putValue(if (isGoLive) 1 else 0, "is_go_live")
            putValue(goLiveTypeOf(goLiveType), "go_live_type")
        }.send()
    }

    /**
     * 上报 livesdk_multi_guest_recommend_link_room_request_pop，没有推荐直播间数据时不上报
     */
    fun reportRequestPop(startTime: Long, actionType: String?) {
        val params = LinkedHashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        // Returns before the event is created when there is no jump report data, so nothing is
        // sent and the filled parameters are discarded.
        val info = DsStrategyHolder.jumpReportData?.data ?: return
        LiveEventFactory.createEvent("livesdk_multi_guest_recommend_link_room_request_pop").apply {
            putAllParams(params)
            putValue(actionType, "action_type")
            // requesting_user_cnt and guest_request_id come from the same holder as info, not from
            // the arguments.
            putValue(DsStrategyHolder.jumpReportData?.requestingUserCnt, "requesting_user_cnt")
            putValue(GuestInviteTracker.requestPage ?: "", "request_page")
            putValue(DsStrategyHolder.jumpReportData?.guestRequestId, "guest_request_id")

            putValue(info.recoRank + 1L, "recommend_rank")
            putValue(info.hostInfo?.id, "recommend_anchor_id")
            putValue(info.roomId, "recommend_room_id")
            putValue(sourceToGuestState(info.recoReason), "recommend_reason")
            putValue(
                if (info.hostRecoTags.isNotEmpty()) ListProtector.get(info.hostRecoTags, 0) else null,
                "recommend_relation"
            )
            putValue(info.viewerNum, "recommend_viewer_cnt")
            putValue(info.guestNum, "recommend_guest_cnt")

            // duration is null for show and the elapsed milliseconds for any other action.
            putValue(
                if (actionType != "show") System.currentTimeMillis() - startTime else null,
                "duration"
            )
        }.send()
    }

    /**
     * 上报 livesdk_multi_guest_recommend_link_room_watch_pop，没有推荐直播间数据时不上报
     */
    fun reportRequestWatch(startTime: Long, actionType: String?) {
        val params = LinkedHashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        // Same data check as reportRequestPop; apart from the event name, the two methods send the
        // same keys.
        val info = DsStrategyHolder.jumpReportData?.data ?: return
        LiveEventFactory.createEvent("livesdk_multi_guest_recommend_link_room_watch_pop").apply {
            putAllParams(params)
            putValue(actionType, "action_type")
            putValue(DsStrategyHolder.jumpReportData?.requestingUserCnt, "requesting_user_cnt")
            putValue(GuestInviteTracker.requestPage ?: "", "request_page")
            putValue(DsStrategyHolder.jumpReportData?.guestRequestId, "guest_request_id")

            putValue(info.recoRank + 1L, "recommend_rank")
            putValue(info.hostInfo?.id, "recommend_anchor_id")
            putValue(info.roomId, "recommend_room_id")
            putValue(sourceToGuestState(info.recoReason), "recommend_reason")
            putValue(
                if (info.hostRecoTags.isNotEmpty()) ListProtector.get(info.hostRecoTags, 0) else null,
                "recommend_relation"
            )
            putValue(info.viewerNum, "recommend_viewer_cnt")
            putValue(info.guestNum, "recommend_guest_cnt")

            putValue(
                if (actionType != "show") System.currentTimeMillis() - startTime else null,
                "duration"
            )
        }.send()
    }

    /**
     * Logs a shown error toast for a failed entry into a recommended room. msg_id, extra and
     * user_type are fixed, and only the message text varies.
     */
    fun reportEnterFailToast(msgContent: String?) {
        val params = LinkedHashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        LiveEventFactory.createEvent("livesdk_toast_msg_show").apply {
            putAllParams(params)
            putValue(msgContent, "msg_content")
            putValue("ttlive_multiLiveRecom_viewerScreen_recomHalfSheet_errorToast", "msg_id")
            putValue("recommend_link_room_ente_fail", "extra")
            putValue("user", "user_type")
        }.send()
    }
}
