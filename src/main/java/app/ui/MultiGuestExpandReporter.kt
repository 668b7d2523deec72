/*
 * Builds and sends analytics events about the anchor expanding guests ("expand both"), replacing
 * them and shrinking them. Each report method fills a new map with common parameters. It then adds
 * values read from the ZoomService seat list, the multi-guest link session and the anchor panel
 * settings, creates the named event and sends it. The only shared state is expandStartTime:
 * reportExpandBothSuccess sets it, and reportExpandBothDuration reads it and then puts it back to
 * DEFAULT_VALUE. A duration report is therefore measured from the last success report.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import alrelin.linkmic.common.PosIdentity

object MultiGuestExpandReporter {
    var expandStartTime: Long = DEFAULT_VALUE.toLong()

    const val DEFAULT_VALUE = 0

    /**
     * 判断主播是否在座位上
     */
    fun isAnchorExpanded(): Boolean {
        val zoomService = LiveServiceLocator.instance.getInstance<ZoomService>("ZOOM_SERVICE")
        return isOwnerInSeats(zoomService?.positionIdentities)
    }

    /**
     * Finds the room owner's link mic id among the current link users and checks it against each
     * seat through LIZJ. If the owner is not a link user, LIZJ receives null.
     */
    fun isOwnerInSeats(seats: List<PosIdentity>?): Boolean {
        val ownerUserId = DataChannelGlobal.getRoom()?.ownerUserId
        // Link mic id of the room owner among the current link users
        val linkId = LiveInteractServices.getMultiGuestV3Service().linkSession?.linkUsers
            ?.firstOrNull { it.userId == ownerUserId }
            ?.linkMicId
        // The comparison with true turns a null seat list into false.
        return seats?.any { it.LIZJ(linkId) } == true
    }

    /**
     * Seats of type 2 mark the notice board case; a null list gives false.
     */
    fun containsTypeTwo(seats: List<PosIdentity>?): Boolean {
        return seats?.any { it.type == 2 } ?: false
    }

    /**
     * Sends how long the expanded state lasted, using expandStartTime set by
     * reportExpandBothSuccess.
     */
    fun reportExpandBothDuration(
        seats: List<PosIdentity>,
        isAnchorExpand: Boolean,
        hasSetted: Boolean
    ) {
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        // Type 1 seats hold a link id in value, which is resolved to a user id. Unresolved seats
        // become 0L, and the owner's id is removed.
        val expandGuestSessionIdList = seats.filter { it.type == 1 }
            .map {
                LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserById(it.value)?.userId ?: 0L
            }
            .filter {
                it != DataChannelGlobal.getRoom()?.ownerUserId
            }
        paramsMap["expand_guest_id_list"] = expandGuestSessionIdList.joinToString(",")
        // Link ids that ResponseChecker rejects are left out of the list.
        val expandGuestLinkIdList = seats.filter { it.type == 1 }
            .map { it.value }
            .filter {
                !ResponseChecker.isInvalidLinkId(it)
            }
        paramsMap["expand_guest_link_id_list"] = expandGuestLinkIdList.joinToString(",")
        // Layout and window settings are added only when hasSetted is true. Missing panel settings
        // pass -1 for both values to mapLayoutKey.
        if (hasSetted) {
            val layoutType = MultiGuestDataHolderProvider.getHolder()?.anchorPanelSettings?.layoutType ?: -1
            val fixMicNum = MultiGuestDataHolderProvider.getHolder()?.anchorPanelSettings?.fixMicNumAction
                ?: -1
            val (layout, window) = getSettingPair(mapLayoutKey(layoutType, fixMicNum))
            paramsMap["layout_setting"] = layout
            paramsMap["window_setting"] = window
        }
        paramsMap["link_id_list"] = getLinkIdList()
        // Milliseconds become seconds as a double, e.g. start 1000 and now 4500 give 3.5, sent as
        // "3.5".
        val duration = (System.currentTimeMillis() - expandStartTime) / 1000.0
        paramsMap["duration"] = duration.toString()
        paramsMap["is_notice_board"] = if (containsTypeTwo(seats)) "1" else "0"
        paramsMap["is_anchor_expand"] = if (isAnchorExpand) "1" else "0"
        // The reset means a second duration report without a new success measures from 0.
        expandStartTime = DEFAULT_VALUE.toLong()
        val event = LiveEventFactory.createEvent("livesdk_multi_anchor_expand_both_duration")
        event.putAllParams(paramsMap)
        event.send()
    }

    /**
     * Sends an entrance event for the expand button; type is the action passed in as
     * button_action_type.
     */
    fun reportExpandBothEntrance(
        type: String, //click or show
        userId: Long,
        eventPage: String?,
        isAllReq: Boolean,
        isApplyList: Boolean
    ) {
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        val seats =
            LiveServiceLocator.instance.getInstance<ZoomService>("ZOOM_SERVICE")?.positionIdentities
        // Without the zoom service or its seat list the count is 0.
        val seatsCount = seats?.size ?: DEFAULT_VALUE
        paramsMap["button_action_type"] = type
        paramsMap["is_grey"] = if (isAllReq) "1" else "0"
        eventPage?.let { paramsMap["request_page"] = it }
        paramsMap["expand_user_num"] = seatsCount.toString()
        paramsMap["is_anchor_expand"] = if (isAnchorExpanded()) "1" else "0"
        paramsMap["is_from_notice_board"] = if (isApplyList) "1" else "0"
        // from_user_id is sent only when the entry did not come from the apply list.
        if (!isApplyList) paramsMap["from_user_id"] = userId.toString()
        // Layout and window settings are added only when fewer than 2 seats are expanded.
        if (seatsCount < 2) {
            val layoutType = MultiGuestDataHolderProvider.getHolder()?.anchorPanelSettings?.layoutType ?: -1
            val fixMicNum = MultiGuestDataHolderProvider.getHolder()?.anchorPanelSettings?.fixMicNumAction
                ?: -1
            val (layout, window) = getSettingPair(mapLayoutKey(layoutType, fixMicNum))
            paramsMap["layout_setting"] = layout
            paramsMap["window_setting"] = window
        }
        if (!isApplyList) {
            // An empty string is sent when the user has no link user in the session.
            val linkMicId =
                LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserByUid(userId)?.linkMicId ?: ""
            paramsMap["link_id"] = linkMicId
        }
        paramsMap["is_multi_guest_moderator"] =
            if (isMultiGuestModerator()) "0" else "1" // 连麦管理员
        val event = LiveEventFactory.createEvent("livesdk_multi_anchor_expand_both_entrance")
        event.putAllParams(paramsMap)
        event.send()
    }

    /**
     * The start time is set first, so the duration report measures from this moment.
     */
    fun reportExpandBothSuccess(positionIdentities: List<PosIdentity>, hasSetted: Boolean) {
        expandStartTime = System.currentTimeMillis()
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        val expandGuestSessionIdList =
            positionIdentities.filter { it.type == 1 }.map {
                LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserById(it.value)?.userId ?: 0L
            }.filter {
                // Unlike the duration report, this list also drops unresolved ids (0L) as well as
                // the owner.
                it != DataChannelGlobal.getRoom()?.ownerUserId && it != 0L
            }
        paramsMap["expand_guest_id_list"] = expandGuestSessionIdList.joinToString(",")

        val expandGuestLinkIdList = positionIdentities.filter { it.type == 1 }.map { it.value }
            .filter {
                !ResponseChecker.isInvalidLinkId(it)
            }
        paramsMap["expand_guest_link_id_list"] = expandGuestLinkIdList.joinToString(",")
        if (hasSetted) {
            val layoutType = MultiGuestDataHolderProvider.getHolder()?.anchorPanelSettings?.layoutType ?: -1
            val fixMicNum = MultiGuestDataHolderProvider.getHolder()?.anchorPanelSettings?.fixMicNumAction
                ?: -1
            val (layout, window) = getSettingPair(mapLayoutKey(layoutType, fixMicNum))
            paramsMap["layout_setting"] = layout
            paramsMap["window_setting"] = window
        }
        paramsMap["link_id_list"] = getLinkIdList()
        // Anchor presence is checked against the list passed in, not the zoom service's current
        // seats.
        paramsMap["is_anchor_expand"] = if (isOwnerInSeats(positionIdentities)) "1" else "0"
        paramsMap["is_notice_board"] = if (containsTypeTwo(positionIdentities)) "1" else "0"
        val event = LiveEventFactory.createEvent("livesdk_multi_anchor_expand_both_success")
        event.putAllParams(paramsMap)
        event.send()
    }

    /**
     * Guest-side success report, identified only by the guest's own RTC link mic id or an empty
     * string.
     */
    fun reportGuestExpandBothSuccess() {
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        val linkId = LiveInteractServices.getMultiGuestV3Service().linkSession?.rtcUserInfo?.linkMicId ?: ""
        paramsMap["link_id"] = linkId
        val event = LiveEventFactory.createEvent("livesdk_multi_guest_expand_both_success")
        event.putAllParams(paramsMap)
        event.send()
    }

    /**
     * Guest-side end report; layout_setting is always "grid" here.
     */
    fun reportGuestExpandBothOver() {
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        val linkId = LiveInteractServices.getMultiGuestV3Service().linkSession?.rtcUserInfo?.linkMicId ?: ""
        paramsMap["link_id"] = linkId
        paramsMap["layout_setting"] = "grid"
        val event = LiveEventFactory.createEvent("livesdk_multi_guest_expand_both_over")
        event.putAllParams(paramsMap)
        event.send()
    }

    /**
     * Replace entrance click: linkId names the user being replaced, and userId names the
     * replacement.
     */
    fun reportReplaceExpandBothEntrance(
        userId: Long,
        isFromApplyList: Boolean,
        isToApplyList: Boolean,
        linkId: String
    ) {
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        paramsMap["button_action_type"] = "click"
        val seats =
            LiveServiceLocator.instance.getInstance<ZoomService>("ZOOM_SERVICE")?.positionIdentities
        paramsMap["expand_user_num"] = seats?.size?.toString() ?: DEFAULT_VALUE.toString()
        paramsMap["is_anchor_expand"] = if (isAnchorExpanded()) "1" else "0"
        if (isFromApplyList) paramsMap["is_from_notice_board"] = "1"
        else {
            paramsMap["is_from_notice_board"] = "0"
            // An unknown link id gives an empty from_user_id.
            val fromUserId =
                LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserById(linkId)?.userId?.toString()
                    ?: ""
            paramsMap["from_user_id"] = fromUserId
        }
        if (isToApplyList) paramsMap["is_replace_notice_board"] = "1"
        else {
            paramsMap["is_replace_notice_board"] = "0"
            paramsMap["replace_user_id"] = userId.toString()
        }
        // link_id is sent only when the replaced user was not on the apply list.
        if (!isFromApplyList)
            paramsMap["link_id"] = linkId
        paramsMap["is_multi_guest_moderator"] =
            if (isMultiGuestModerator()) "0" else "1" // 连麦管理员
        val event = LiveEventFactory.createEvent("livesdk_multi_anchor_replace_expand_both_entrance")
        event.putAllParams(paramsMap)
        event.send()
    }

    /**
     * Uses the same event name as the replace entrance report; button_action_type "show" tells the
     * two apart.
     */
    fun reportReplaceExpandBothShow(
        linkId: String,
        isFromApplyList: Boolean
    ) {
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        paramsMap["button_action_type"] = "show"
        val seats =
            LiveServiceLocator.instance.getInstance<ZoomService>("ZOOM_SERVICE")?.positionIdentities
        paramsMap["expand_user_num"] = seats?.size?.toString() ?: DEFAULT_VALUE.toString()
        paramsMap["is_anchor_expand"] = if (isAnchorExpanded()) "1" else "0"
        if (isFromApplyList) paramsMap["is_from_notice_board"] = "1"
        else {
            paramsMap["is_from_notice_board"] = "0"
            val fromUserId =
                LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserById(linkId)?.userId?.toString()
                    ?: ""
            paramsMap["from_user_id"] = fromUserId
            // Here link_id goes only into the branch where the user was not on the apply list.
            paramsMap["link_id"] = linkId
        }
        paramsMap["is_multi_guest_moderator"] =
            if (isMultiGuestModerator()) "0" else "1" // 连麦管理员
        val event = LiveEventFactory.createEvent("livesdk_multi_anchor_replace_expand_both_entrance")
        event.putAllParams(paramsMap)
        event.send()
    }

    /**
     * Sends nothing when the zoom service or its seats are missing, or fewer than 2 seats are
     * expanded.
     */
    fun reportShrinkEntrance(
        type: String, //click or show
        userId: Long,
        toAnchor: String? = null,
        isFromApplyList: Boolean,
        isAllReq: Boolean = true,
    ) {
        val seats = LiveServiceLocator.instance.getInstance<ZoomService>("ZOOM_SERVICE")
            ?.positionIdentities ?: return
        if (seats.size < 2) return
        val paramsMap = hashMapOf<String, Any?>()
        CommonParamsFiller.fill(paramsMap = paramsMap)
        paramsMap["button_action_type"] = type
        if (type == "show") {
            // is_grey is sent only for show events.
            paramsMap["is_grey"] = if (isAllReq) "0" else "1"
        }
        paramsMap["expand_user_num"] = seats.size.toString()
        paramsMap["is_anchor_expand"] = if (isAnchorExpanded()) "1" else "0"
        paramsMap["is_from_notice_board"] = if (isFromApplyList) "1" else "0"
        if (!isFromApplyList) paramsMap["from_user_id"] = userId.toString()
        // to_user_type is added only when toAnchor is given.
        toAnchor?.let { paramsMap["to_user_type"] = it }
        val linkMicId =
            LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserByUid(userId)?.linkMicId ?: ""
        paramsMap["link_id"] = linkMicId
        paramsMap["is_multi_guest_moderator"] = if (isMultiGuestModerator()) "0" else "1" // 连麦管理员
        // Among these reports, only the shrink entrance adds ExtraParamsFiller's parameters, after
        // all others are set.
        ExtraParamsFiller.fill(paramsMap)
        val event = LiveEventFactory.createEvent("livesdk_multi_anchor_shrink_entrance")
        event.putAllParams(paramsMap)
        event.send()
    }
}
