/*
 * Handles the result of a follow action: the received value is cast to a FollowPair and posted on
 * the live event bus, then a livesdk_follow analytics event is built and sent. The event's fields
 * come from the room (heat levels, sub-only and subscription flags), from the interaction service
 * (connection type, PK phase, linked users, match and follow parameters), from the cross-room
 * helper, the competition service, the portal and orientation helpers and the data channel. The
 * roles of the current user and of the followed user together pick request_page. Trace begin and
 * end calls bracket the whole method.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 关注结果回调：分发关注事件并上报 livesdk_follow 埋点
 */
class FollowOperationStateConsumer<T>(
    val dataChannel: DataChannel,
    val room: Room?,
    val toUserId: Long,
    val message: OperationStateMessage
) : ValueConsumer {

    override fun accept(o: Any?) {
        TraceLogger.begin("MessageOperationStateUtils@1b1d.handleTextOperationStateFollow\$1")
        // Any value that is not a FollowPair, null included, makes this cast throw, so nothing is
        // posted or logged and the trace end call is never reached.
        val followPair = o as FollowPair
        LiveEventBus.getInstance().post(FollowPairEvent(followPair))

        val baseMessage = message.baseMessage
        var requestPage = ""
        // With no base message the request id is sent as an empty string under
        // notification_request_id.
        val logId = baseMessage?.logId ?: ""
        // The self role checks anchor before guest, so a user reported as both counts as anchor.
        // The target is anchor only when a room is given and the target owns it, guest when
        // getUserLinkType returns 2, and audience otherwise.
        val interactService = ServiceLocator.get(IInteractService::class.java)
        // 当前用户的身份
        val selfRole = if (interactService.isAnchor()) {
            "anchor"
        } else if (interactService.isGuest()) {
            "guest"
        } else {
            "audience"
        }
        // 被关注用户的身份
        val targetRole = if (room != null && toUserId == room.getOwnerUserId()) {
            "anchor"
        } else if (interactService.getUserLinkType(toUserId) == 2) {
            "guest"
        } else {
            "audience"
        }
        val event = LiveLog.create("livesdk_follow")
        // Heat levels, sub-only, subscription and multi_tool are added only when a room is
        // present.
        if (room != null) {
            event.put(
                ServiceLocator.get(IRoomFunctionService::class.java).getServerHeatLevel(room.getId()),
                "server_heat_level"
            )
            event.put(
                ServiceLocator.get(IRoomFunctionService::class.java).getClientHeatLevel(room.getId()),
                "client_heat_level"
            )
            event.put(room.liveSubOnly, "is_sub_only_live")
            // is_subscription is "1" or "0" by the current subscription only when the owner exists
            // and has the subscription qualification; otherwise it is "-1".
            event.put(
                if (room.getOwner() != null && room.getOwner().isAnchorHasSubQualification()) {
                    if (room.getOwner().isSubscribed()) "1" else "0"
                } else {
                    "-1"
                },
                "is_subscription"
            )
            event.put(ServiceLocator.get(IInteractService::class.java).getMultiTool(), "multi_tool")
        }
        // match_status is set only for a manual_pk connection: pk_phase while in the PK phase,
        // punish after it.
        if (ServiceLocator.get(IInteractService::class.java).getConnectionType() == "manual_pk") {
            if (ServiceLocator.get(IInteractService::class.java).isInPkPhase()) {
                event.put("pk_phase", "match_status")
            } else {
                event.put("punish", "match_status")
            }
        }
        event.putAll(ServiceLocator.get(IInteractService::class.java).getMatchLogParams())
        // While multi-linking, is_multi is "1" only above two linked users; three users give
        // is_multi "1" and count "3". Otherwise the list is just the target and the current user,
        // with the count fixed at "2".
        if (ServiceLocator.get(IInteractService::class.java).isMultiLinking()) {
            val userIds = ServiceLocator.get(IInteractService::class.java).getLinkedUserIds()
            event.put(if (userIds.size > 2) "1" else "0", "is_multi")
            event.put(userIds.size.toString(), "current_connection_cnts")
            event.put(userIds.toString(), "uid_list")
        } else {
            event.put("0", "is_multi")
            event.put(
                listOf(toUserId, UserService.getInstance().user().getCurrentUserId()).toString(),
                "uid_list"
            )
            event.put("2", "current_connection_cnts")
        }
        val helper = ServiceLocator.get(ILiveHostCrossRoomEventHelper::class.java)
        event.put(helper.getFromRequestId(), "cohost_from_request_id")
        event.put(helper.getFromRoomId(), "cohost_from_room_id")
        event.put(helper.getIsTransfer(), "is_transfer")
        event.put(helper.getIsMatchOpponent(), "is_match_opponent")
        // Competition parameters are appended to the event only while a competition is running.
        if (ServiceLocator.get(ILiveCompetitionExternalService::class.java).isInCompetition()) {
            ServiceLocator.get(ILiveCompetitionExternalService::class.java).appendLogParams(event)
        }
        // Eight of the nine role pairs are mapped; an audience member following the anchor leaves
        // request_page as an empty string.
        if (selfRole == "anchor" && targetRole == "audience") {
            requestPage = "live_anchor_c_audience"
        } else if (selfRole == "anchor" && targetRole == "anchor") {
            requestPage = "live_anchor_c_anchor"
        } else if (selfRole == "anchor" && targetRole == "guest") {
            requestPage = "live_anchor_c_guest"
        } else if (selfRole == "guest" && targetRole == "audience") {
            requestPage = "live_guest_c_audience"
        } else if (selfRole == "guest" && targetRole == "anchor") {
            requestPage = "live_guest_c_anchor"
        } else if (selfRole == "guest" && targetRole == "guest") {
            requestPage = "live_guest_c_guest"
        } else if (selfRole == "audience" && targetRole == "audience") {
            requestPage = "live_audience_c_audience"
        } else if (selfRole == "audience" && targetRole == "guest") {
            requestPage = "live_audience_c_guest"
        }
        event.put(requestPage, "request_page")
        event.put("mg_cta_comment", "click_user_position")
        event.put(toUserId, "to_user_id")
        event.put(ServiceLocator.get(IInteractService::class.java).getConnectionType(), "connection_type")
        event.put(ServiceLocator.get(IInteractService::class.java).getCoreConnectionType(), "core_connection_type")
        event.put(logId, "notification_request_id")
        event.put("follow_guide_chat", "notification_type")
        event.put(if (PortalHelper.getPortalRole() == "portal") "1" else "0", "is_portal_user")
        event.put(PortalHelper.getPortalId(), "portal_id")
        event.put(if (LinkStateHolder.getInstance().guestLinkCount > 0) "1" else "0", "is_guest_connection")
        event.put(if (ScreenOrientationHelper.isPortrait()) "portrait" else "landscape", "room_orientation")
        event.put("follow_back", "follow_icon_type")
        // The follow parameters for the target are read through the concrete implementation type,
        // so this cast throws if the located service is a different implementation.
        event.putAll(
            (ServiceLocator.get(IInteractService::class.java) as InteractServiceImpl).getFollowLogParams(toUserId)
        )
        // Room and user parameters from the data channel are added just before sending.
        event.putRoomParams(dataChannel)
        event.putUserParams(dataChannel)
        event.send()
        TraceLogger.end("MessageOperationStateUtils@1b1d.handleTextOperationStateFollow\$1")
    }
}
