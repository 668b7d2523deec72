/*
 * Builds and sends a dislike analytics event for a live room. One `reportDislike` call fills a
 * mutable parameter map with common room fields, caller extras and interaction-service state such
 * as gift mode, PK and match data. It reports that map once through the interaction service as
 * "dislike", then keeps adding viewer and group-live fields. Finally it merges the map into a
 * "livesdk_dislike" event, together with hashtag, share, cohost, guest and stream-type fields, and
 * logs that event. Both reports share the one map, so fields added after the first report reach
 * only the second event.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object DislikeReporter2 {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun reportDislike(
        room: Room, enterFrom: String?, enterMethod: String?, requestPage: String?, eventPage: String?,
        enterLabel: String?, fromShareUid: String?, extra: Map<*, *>?, shareFromInfo: ShareFromInfo?
    ) {
        // Insertion order is kept, and keys are typed `Any?` so that caller extras can be copied
        // with their keys unchanged.
        val params: MutableMap<Any?, Any> = LinkedHashMap<Any?, Any>()
        CommonParams2.fillCommonParams(params, room, enterFrom, enterMethod, requestPage)
        if ("fyp" == eventPage) {
            params["live_window_mode"] = "preview_card"
        }
        if (enterLabel != null) {
            params["all_second_label"] = enterLabel
        }
        if (extra != null) {
            // Null extra values become empty strings, because the map holds only non-null values.
            for ((key, value1) in extra.entries) {
                var value = value1
                if (value == null) {
                    value = ""
                }
                params[key] = value
            }
        }
        val relatedParams = RelatedParamsHelper.getRelatedParams()
        if (ServiceLocator26.getService(IInteractService::class.java).isGiftModeSelected) {
            params["channel_id"] =
                ServiceLocator26.getService(IInteractService::class.java).currentSession.channelInfo.channelId
                    .toString()
            // The flag is "1" only for more than two multi users: three users give "1", two give
            // "0".
            params["is_multi"] =
                if (ServiceLocator26.getService(IInteractService::class.java).multiUsers.size > 2) "1" else "0"
        }
        if (ServiceLocator26.getService(IInteractService::class.java).isPkActive) {
            params["pk_id"] = ServiceLocator26.getService(IInteractService::class.java).pkId.toString()
        }
        // Match log params are put after the caller extras, so a shared key takes the match value.
        params.putAll(ServiceLocator26.getService(IInteractService::class.java).matchLogParams)
        val competitionService: ILiveCompetitionExternalService =
            ServiceLocator26.getService(
                ILiveCompetitionExternalService::class.java
            )
        if (competitionService.isCompetitionValid) {
            competitionService.fillAppLogParams(params)
        }
        params["sub_match_type"] = ServiceLocator26.getService(IInteractService::class.java).subMatchType
        // This report sees only the fields added so far; the group-live and guest-connection
        // fields below are not part of it.
        ServiceLocator26.getService(IInteractService::class.java).reportEvent("dislike", params)
        val session = room.groupLiveSession
        val isGroupLive = session != null && session.isGroupLiveSession
        // Group-live flags are added only when the current user is not the room owner.
        if (room.ownerUserId != UserService.getInstance().user().currentUserId) {
            params["is_group_live"] = if (isGroupLive) "1" else "0"
            val isGroupLiveIcy =
                DataChannelGlobal.INSTANCE.getValue(FalseBooleanSettingB2::class.java)
            // The `== true` test maps both a null and a false setting to "0".
            params["is_group_live_icy"] = if (isGroupLiveIcy == true) "1" else "0"
        }
        // Competition params are filled again here, after the group-live fields, when the
        // competition is still valid.
        if (ServiceLocator26.getService(ILiveCompetitionExternalService::class.java).isCompetitionValid) {
            ServiceLocator26.getService(ILiveCompetitionExternalService::class.java).fillAppLogParams(
                params
            )
        }
        // A value already supplied by extras, match params or competition params is kept;
        // otherwise one is derived from the link-in-room guest count.
        if (!params.containsKey("is_guest_connection")) {
            val linkInRoomDataHolder = LinkInRoomDataHolder.getInstance()
            val isGuestConnection = linkInRoomDataHolder != null && linkInRoomDataHolder.guestCount > 0
            params["is_guest_connection"] = if (isGuestConnection) "1" else "0"
        }
        val helper: ILiveHostCrossRoomEventHelper =
            ServiceLocator26.getService(ILiveHostCrossRoomEventHelper::class.java)
        val event = LiveEventFactory.createEvent("livesdk_dislike")
        event.setChannelGlobals()
        event.setAdInfo(DurationHelper.getDuration("user_live_duration"))
        event.setShareFromInfo(shareFromInfo)
        event.putValue(room.hashtag?.id, "hashtag_id")
        event.putValue(room.hashtag?.title, "hashtag_type")
        event.putValue(eventPage, "event_page")
        event.putValue(fromShareUid, "from_share_uid")
        event.putValue(helper.fromRequestId, "cohost_from_request_id")
        event.putValue(helper.fromRoomId, "cohost_from_room_id")
        event.putValue(
            ServiceLocator26.getService(IInteractService::class.java).multiToolParam,
            "multi_tool"
        )
        // The count is 0 when the link-mic info or its audience list is missing; otherwise it is
        // the list size.
        val guestCount: Int =
            if (room.getLinkMicInfo() == null || room.getLinkMicInfo().audienceIdList == null) 0 else room.getLinkMicInfo()
            .audienceIdList.size
        event.putValue(guestCount, "guest_cnt")
        // By this point `params` always holds its own `is_guest_connection`, and that map is added
        // on the next line, after this value.
        event.putValue(if (guestCount > 0) "1" else "0", "is_guest_connection")
        event.putAllParams(params)
        event.putValue(requestPage, "request_page")
        event.putValue(room.id, "video_id")
        event.putAllParams(
            (ServiceLocator26.getService(IInteractService::class.java) as LiveRoomApi)
                .getLinkMicParams(null)
        )
        // A null stream type is logged as an empty string rather than a mapped name.
        event.putValue(
            if (room.streamType == null) "" else LiveTypeMapper.toName(
                room.streamType
            ), "live_type"
        )
        event.putAllParams(relatedParams)
        event.putValue(room.guestRequestId, "guest_request_id")
        event.putAllParams(ServiceLocator26.getService(IInteractService::class.java).getExtraParams(0L, false))
        event.eventLogger()
    }
}
