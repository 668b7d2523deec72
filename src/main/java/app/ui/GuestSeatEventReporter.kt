/*
 * Builds and sends analytics events for multi-guest seat icons, seat changes and layout panels.
 * Most methods fill a fresh map with common parameters through CommonParamsFiller, add
 * event-specific keys, then hand the map to EventTracker18.track. reportConnectionMutualNotice and
 * reportSeatIconFail instead build a LiveEventFactory event and send it themselves. The object
 * keeps no state between calls, so each report stands alone.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.userservice.UserService

object GuestSeatEventReporter {

    const val NO_VALUE = 0

    /**
     * btn_name is added only for click actions. iconType 1 is reported as "single_head" and any
     * other value as "multi_head". link_sub_reason appears only when additionalParam is non-null,
     * and set_guest_cnt comes from the manager's maximum position.
     */
    @JvmStatic
    fun reportGuestSeatIcon(
        iconRank: Int,
        actionType: String,
        guestId: Long,
        iconType: Int,
        btnName: String,
        additionalParam: String? = null
    ) {
        hashMapOf<String, Any>().apply {
            CommonParamsFiller.fillCommonParams(null, this)
            if (actionType == "click") {
                this["btn_name"] = btnName
            }
            this["btn_type"] = if (iconType == 1) "single_head" else "multi_head"
            this["action_type"] = actionType
            this["guest_id"] = guestId.toString()
            this["user_id"] = MultiGuestUtilKt.getCurrentUserId().toString()
            MultiGuestManagerProvider.instance()
            this["set_guest_cnt"] = MultiGuestManager.getMaxPosition().toString()
            this["icon_rank"] = iconRank.toString()
            additionalParam?.let { this["link_sub_reason"] = additionalParam }
            EventTracker18.track("livesdk_multi_guest_seat_icon", this, null, true)
        }
    }

    @JvmStatic
    fun reportConnectionMutualNotice(user: User, reason: String) {
        hashMapOf<String, Any>().apply {
            CommonParamsFiller.fillCommonParams(null, this)
            val event = LiveEventFactory.createEvent("livesdk_multi_guest_connection_mutual_notice")
            event.setChannelGlobals()
            this["invite_guest_id"] = user.id.toString()
            this["action_type"] = reason
            event.putAllParams(this)
            event.send()
        }
    }

    @JvmStatic
    fun reportSeatModificationPopup(
        fromSeat: Int,
        toSeat: Int,
        popupType: String,
        actionType: String,
        clickType: String
    ) {
        hashMapOf<String, Any>().apply {
            CommonParamsFiller.fillCommonParams(null, this)
            this["popup_type"] = popupType
            this["from_guest_seat"] = fromSeat.toString()
            this["to_guest_seat"] = toSeat.toString()
            this["action_type"] = actionType
            this["click_type"] = clickType
            this["from_page"] = "live_take_detail"
            this["panel_layout_type"] = LinkMicManager.getInstance().state.panelLayoutType.toString()
            EventTracker18.track("livesdk_anchor_guest_seat_modification_popup", this, null, true)
        }
    }

    @JvmStatic
    fun reportLayoutModuleShow(report: LayoutModuleShowMetricsModel) {
        hashMapOf<String, Any?>().apply {
            if (report.fromPage == "live_take_detail") {
                CommonParamsFiller.fillCommonParams(null, this)
            } else {
                this["anchor_id"] = UserService.getInstance().user().currentUserId.toString()
            }
            this["action_type"] = report.actionType
            this["layout_id"] = report.layoutId
            this["layout_key"] = report.layoutKey
            this["panel_layout_type"] = report.panelLayoutType
            // The layout list is flattened to a comma-separated string, e.g. [1, 4] becomes "1,4".
            this["panel_layout_list"] = report.panelLayoutList.joinToString(",")
            this["panel_type"] = report.panelType
            if (report.actionType == "click") {
                this["is_switch_success"] = report.isSwitchSuccess
                if (report.isSwitchSuccess == "1") {
                    this["switch_layout_id"] = report.switchLayoutId
                    this["switch_layout_key"] = report.switchLayoutKey
                    this["switch_panel_layout_type"] = report.switchLayoutStyle
                }
            }
            this["from_page"] = report.fromPage
            EventTracker18.track("livesdk_multi_anchor_layout_module_show", this, null, true)
        }
    }

    @JvmStatic
    fun reportSeatIconFail(roomId: String?, userId: String?, eventName: String) {
        val event = LiveEventFactory.createEvent("livesdk_multi_anchor_guest_seats_icon_fail")
        event.putAllParams(hashMapOf<String, Any>().also { CommonParamsFiller.fillCommonParams(null, it) })
        event.putValue(roomId, "guest_id")
        event.putValue("seat_full", "fail_show_reason")
        event.putValue(eventName, "guest_invite_type")
        // guest_cnt counts the users currently linked in the multi-guest service.
        event.putValue(MultiGuestUtils.countLinkedUsers(LiveInteractServices.getMultiGuestV3Service()), "guest_cnt")
        MultiGuestManagerProvider.instance()
        event.putValue(MultiGuestManager.getMaxPosition(), "set_guest_cnt")
        userId?.let { event.putValue(userId, "remote_link_id") }
        event.send()
    }

    @JvmStatic
    fun reportSeatIconReceive(roomId: String?, eventName: String, userId: String) {
        hashMapOf<String, Any>().apply {
            CommonParamsFiller.fillCommonParams(null, this)
            roomId?.let { this["guest_id"] = roomId }
            this["guest_invite_type"] = eventName
            this["exist_seat_icon_type"] = userId
            EventTracker18.track("livesdk_anchor_guest_seats_icon_receive", this, null, true)
        }
    }

    @JvmStatic
    fun reportAnchorSeatIcon(
        guestCount: Int,
        setGuestCnt: Int,
        reason: String,
        actionType: String,
        inviteType: String,
        remoteLinkId: User?,
        clickType: Boolean,
        linkMicId: String?,
        iconType: String?,
        attachGuest: String?
    ) {
        hashMapOf<String, Any>().apply {
            CommonParamsFiller.fillCommonParams(null, this)
            this["set_guest_cnt"] = guestCount.toString()
            this["icon_rank"] = setGuestCnt.toString()
            this["reason"] = reason
            this["link_sub_reason"] = reason
            this["action_type"] = actionType
            this["btn_name"] = inviteType
            this["guest_id"] = remoteLinkId?.idStr ?: "0"
            this["anchor_relationship"] = remoteLinkId?.followInfo?.followStatus.toString()
            this["online_friend_trigger"] = if (clickType) "1" else "0"
            AnchorRelationFiller.fillAnchorRelation(remoteLinkId?.id, this)
            iconType?.let { this["guest_invite_type"] = iconType }
            remoteLinkId?.let {
                // This local linkMicId shadows the parameter only inside this block:
                // remote_link_id uses the session's id when found, otherwise attachGuest, and
                // nothing when remoteLinkId is null. The parameter still feeds multi_request_id
                // below.
                val linkMicId = LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserByUid(remoteLinkId.id)?.linkMicId
                linkMicId?.let { this["remote_link_id"] = linkMicId }
                    ?: attachGuest?.let { this["remote_link_id"] = attachGuest }
            }
            linkMicId?.let { this["multi_request_id"] = linkMicId }
            EventTracker18.track("livesdk_anchor_guest_seats_icon", this, null, true)
        }
    }

    @JvmStatic
    fun reportSeatClose(
        guestCount: Int,
        maxPosition: Int,
        reason: String,
        actionType: String,
        guestUser: User?,
        clickType: Boolean,
        linkMicId: String?
    ) {
        hashMapOf<String, Any>().apply {
            CommonParamsFiller.fillCommonParams(null, this)
            this["set_guest_cnt"] = guestCount.toString()
            this["icon_rank"] = maxPosition.toString()
            this["reason"] = reason.toString()
            this["link_sub_reason"] = reason.toString()
            this["close_type"] = actionType
            this["guest_id"] = guestUser?.idStr ?: "0"
            this["anchor_relationship"] = guestUser?.followInfo?.followStatus.toString()
            this["online_friend_trigger"] = if (clickType) "1" else "0"
            AnchorRelationFiller.fillAnchorRelation(guestUser?.id, this)
            linkMicId?.let { this["multi_request_id"] = linkMicId }
            EventTracker18.track("livesdk_anchor_guest_seats_close", this, null, true)
        }
    }
}
