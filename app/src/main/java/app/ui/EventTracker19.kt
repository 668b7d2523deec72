package app.ui

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * The co-host events: the parameters that they share (the current invite's request id and source,
 * the search words, the queue strategy, what each room's invite showed) and the reports that send
 * them through EventTracker. Values that the callers only hand on are taken as they come.
 */
object EventTracker19 {
    @JvmField
    var requestId: String = ""

    @JvmField
    var source: String = ""

    @JvmField
    var wordsType: String = ""

    @JvmField
    var fromQueueReorder: Boolean = false

    @JvmField
    var strategyScore: String = ""

    @JvmField
    var strategyName: String = ""

    @JvmField
    var lastInviteeId: Long = 0L

    @JvmField
    var lastInviteeInfo: Any? = null

    /** The anchor's own fields of the link, as the report of the link hands them on. */
    @JvmField
    var anchorFields: Any? = null

    /** Whether the screen is shared in the current link. */
    @JvmField
    var sharedScreen: Boolean = false

    /** The link status before the current connection. */
    @JvmField
    var connectionStatusBefore: String = ""

    /** The request keys of invites that came from a co-host over-issue. */
    @JvmField
    val overIssueKeys: MutableSet<String> = HashSet()

    /** What each anchor's invite was in (by anchor id): "offlive_invite_before", or empty. */
    @JvmField
    val inviteStates: MutableMap<Long, String> = HashMap()

    /** The tag content that each anchor's entry showed (by anchor id). */
    @JvmField
    val tagContents: MutableMap<Long, String> = HashMap()

    /** Whether each room's entry was shown (by room id). */
    @JvmField
    val roomShowStates: MutableMap<Long, RoomShowState> = HashMap()

    /** The items already reported in the invite list, in order. */
    @JvmField
    val reportedItems: MutableMap<Any?, Any?> = LinkedHashMap()

    class RoomShowState {
        @JvmField
        var shown: Boolean = false
    }

    val instance: EventTracker19
        get() = this

    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: Map<String, *>? = null) {
        EventTracker.onEventV3(event, params ?: HashMap<String, String>())
    }

    @JvmStatic
    fun sendEvent(event: String, params: Map<String, *>) {
        track(event, params)
    }

    @JvmStatic
    fun trackSimpleEvent(event: String) {
        track(event)
    }

    @JvmStatic
    fun trackClick(event: String) {
        track(event)
    }

    /** Sends the event with the link session and enter method, where the caller gives them. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String, session: Any? = null, extra: Any? = null, extra2: Any? = null, enterMethod: String? = null) {
        val params = HashMap<String, String>()
        addCommonParams(params, true)
        if (session != null) params["link_session"] = session.toString()
        if (enterMethod != null) params["enter_method"] = enterMethod
        track(event, params)
    }

    @JvmStatic
    fun trackStart() {
        track("livesdk_connection_start")
    }

    @JvmStatic
    fun trackSettlement() {
        track("livesdk_connection_settlement")
    }

    @JvmStatic
    fun trackDialogShow(targetId: Any?, roomId: Any?) {
        track("livesdk_connection_invite_dialog_show", mapOf("target_id" to targetId.toString(), "room_id" to roomId.toString()))
    }

    /** An invite sent to a room: the action, the invite type and log id, and the caller's extras. */
    @JvmStatic
    fun trackInvite(room: Any?, action: String, type: Any?, logId: String?, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, extra: Map<String, String>?) {
        val params = HashMap<String, String>()
        addCommonParams(params, true)
        putRoomParams(params, room, true)
        if (type != null) params["invite_type"] = type.toString()
        if (logId != null) params["log_id"] = logId
        if (extra != null) params.putAll(extra)
        track("livesdk_connection_$action", params)
    }

    @JvmStatic
    fun trackInvite(session: Any?, info: Any?) {
        track("livesdk_connection_invite", mapOf("link_session" to session.toString()))
    }

    /** A room event (an invite, an entry) with the rival's extra info and the caller's extras. */
    @JvmStatic
    fun trackRoomEvent(room: Any?, action: String, a: Any?, b: Any?, extraInfo: RivalExtraInfo?, c: Any?, d: Any?, e: Any?, f: Any?, extra: Map<String, String>?, flag: Boolean, mask: Int) {
        val params = HashMap<String, String>()
        addCommonParams(params, true)
        putRoomParams(params, room, true)
        putRivalExtraParams(params, extraInfo, false)
        if (extra != null) params.putAll(extra)
        track("livesdk_connection_$action", params)
    }

    @JvmStatic
    fun trackEnterRoom(room: Any?, enterSource: String, a: Any?, b: Any?, extraInfo: RivalExtraInfo?, c: Any?, d: Any?, e: Any?, f: Any?, extra: Map<String, String>?, flag: Boolean, mask: Int) {
        trackRoomEvent(room, "enter_room", a, b, extraInfo, c, d, e, f, HashMap<String, String>().apply {
            if (extra != null) putAll(extra)
            put("enter_from", enterSource)
        }, flag, mask)
    }

    @JvmStatic
    fun trackInviteReply(channelId: String, result: Any?, isAccept: Boolean, userIds: Any?, isMute: Boolean, invitedUserId: Any?) {
        track("livesdk_connection_invite_reply", mapOf(
            "channel_id" to channelId,
            "reply_result" to result.toString(),
            "is_accept" to if (isAccept) "1" else "0",
            "user_ids" to userIds.toString(),
            "is_mute" to if (isMute) "1" else "0",
            "invited_user_id" to invitedUserId.toString(),
        ))
    }

    @JvmStatic
    fun trackCancel(event: String, userId: String, cancelType: String) {
        track("livesdk_$event", mapOf("user_id" to userId, "cancel_type" to cancelType))
    }

    @JvmStatic
    fun trackReserve(room: Any?, item: Any?, reservationId: String) {
        val params = HashMap<String, String>()
        putRoomParams(params, room, true)
        params["reservation_id"] = reservationId
        track("livesdk_connection_reserve", params)
    }

    @JvmStatic
    fun trackCohostReserve(reserverId: String?, room: Any?, reservationId: String, interactEnabled: Boolean) {
        val params = HashMap<String, String>()
        putRoomParams(params, room, true)
        params["reserver_id"] = reserverId ?: ""
        params["reservation_id"] = reservationId
        params["is_interact"] = if (interactEnabled) "1" else "0"
        track("livesdk_connection_reserve_receive", params)
    }

    @JvmStatic
    fun reportReservation(anchorId: Long, reservationId: Long, accept: Boolean) {
        track("livesdk_connection_reserve_reply", mapOf(
            "anchor_id" to anchorId.toString(),
            "reservation_id" to reservationId.toString(),
            "is_accept" to if (accept) "1" else "0",
        ))
    }

    @JvmStatic
    fun reportAction(action: String, confirmed: Boolean) {
        track("livesdk_connection_$action", mapOf("is_confirm" to if (confirmed) "1" else "0"))
    }

    @JvmStatic
    fun reportBattleStart(channelId: Any?, duration: String) {
        track("livesdk_battle_start", mapOf("channel_id" to channelId.toString(), "duration" to duration))
    }

    @JvmStatic
    fun reportJoinGroupSuccess(room: Any?, linkType: Int, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, flag: Boolean, f: Any?, mask: Int) {
        val params = HashMap<String, String>()
        putRoomParams(params, room, true)
        params["link_type"] = linkType.toString()
        track("livesdk_connection_join_group_success", params)
    }

    @JvmStatic
    fun reportLinkMicInvite(room: Any?, linkType: Int, inviteType: Any?, a: Any?, b: Any?, c: Any?, currentRoom: Any?, flag: Boolean, d: Any?) {
        val params = HashMap<String, String>()
        putRoomParams(params, currentRoom ?: room, true)
        params["link_type"] = linkType.toString()
        if (inviteType != null) params["invite_type"] = inviteType.toString()
        track("livesdk_linkmic_invite", params)
    }

    @JvmStatic
    fun trackPairingNotice(pairInfo: Any?, event: String, type: String?) {
        track("livesdk_$event", mapOf("notice_type" to (type ?: "")))
    }

    @JvmStatic
    fun trackSearchList(items: List<*>?) {
        track("livesdk_connection_search_list_show", mapOf("count" to (items?.size ?: 0).toString()))
    }

    @JvmStatic
    fun trackList(items: List<*>?) {
        track("livesdk_connection_invite_list_show", mapOf("count" to (items?.size ?: 0).toString()))
    }

    @JvmStatic
    fun logClick(type: Int, params: Map<String, *>?, taskId: Any?, a: Any?, b: Any?) {
        val all = HashMap<String, Any?>()
        if (params != null) all.putAll(params)
        all["click_type"] = type.toString()
        all["task_id"] = taskId?.toString() ?: ""
        track("livesdk_connection_click", all)
    }

    @JvmStatic
    fun logGoBack(action: String, confirmed: Boolean) {
        reportAction(action, confirmed)
    }

    @JvmStatic
    @JvmOverloads
    fun logPopupAction(label: String?, source: String = "") {
        track("livesdk_connection_popup_click", mapOf("action" to (label ?: ""), "source" to source))
    }

    @JvmStatic
    fun logHistoryRecordShow(matchType: String?, typeDetail: Any?, teamSize: Int, position: Int, anchorId: String, matchId: String, result: String, inviteType: Any?, rank: String?) {
        val params = HashMap<String, String>()
        addCommonParams(params, true)
        params["match_type"] = matchType ?: ""
        params["match_type_detail"] = typeDetail?.toString() ?: ""
        params["team_size"] = teamSize.toString()
        params["position"] = position.toString()
        params["anchor_id"] = anchorId
        params["match_id"] = matchId
        params["result"] = result
        if (inviteType != null) params["invite_type"] = inviteType.toString()
        if (rank != null) params["rank"] = rank
        track("livesdk_connection_history_record_show", params)
    }

    @JvmStatic
    @JvmOverloads
    fun logInviteShow(
        requestId: String,
        room: Any?,
        inviteType: Any?,
        extraInfo: RivalExtraInfo?,
        highlight: Boolean,
        status: Any?,
        cohostType: Int,
        isSharedScreen: Boolean?,
        isLinkMicRecommend: Boolean = false,
        linkMicRequestId: String? = null,
        isListShow: Boolean = false,
    ) {
        val params = HashMap<String, String>()
        addCommonParams(params, true)
        putRoomParams(params, room, true)
        putRivalExtraParams(params, extraInfo, false)
        params["request_id"] = requestId
        if (inviteType != null) params["invite_type"] = inviteType.toString()
        params["is_highlight"] = if (highlight) "1" else "0"
        params["status"] = statusText(extraInfo, status)
        params["cohost_type"] = cohostType.toString()
        params["is_shared_screen"] = if (isSharedScreen == true) "1" else "0"
        params["is_linkmic_recommend"] = if (isLinkMicRecommend) "1" else "0"
        if (linkMicRequestId != null) params["linkmic_request_id"] = linkMicRequestId
        params["is_list_show"] = if (isListShow) "1" else "0"
        track("livesdk_connection_invite_show", params)
    }

    @JvmStatic
    fun inviteeListName(type: Int, isCohost: Boolean): String = type.toString()

    @JvmStatic
    fun friendsType(followStatus: Any?): String = followStatus?.toString() ?: "0"

    @JvmStatic
    fun statusText(extraInfo: RivalExtraInfo?, status: Any?): String = status?.toString() ?: ""

    @JvmStatic
    fun reservationStatus(extraInfo: RivalExtraInfo?): String = if (extraInfo?.reserveInfo != null) "1" else "0"

    @JvmStatic
    fun relationLabel(room: Any?, tagClassification: Int, inviteType: Any?, isSearchSuggestion: Boolean): String =
        if (isSearchSuggestion) "search" else tagClassification.toString()

    @JvmStatic
    fun wordsTypeName(type: Any?): String = type?.toString() ?: ""

    @JvmStatic
    fun beforeConnectionStatus(): String = connectionStatusBefore

    @JvmStatic
    fun getConnectionStatusBefore(): String = connectionStatusBefore

    @JvmStatic
    fun isSharedScreen(): String = if (sharedScreen) "1" else "0"

    /** The key of an invite's request: its request id, or the invitee's id without one. */
    @JvmStatic
    fun resolveRequestKey(inviteeId: Long, requestId: String?): String =
        if (requestId.isNullOrEmpty()) inviteeId.toString() else requestId

    @JvmStatic
    fun overIssueForInvitee(inviterId: Long?, key: String): String = if (key in overIssueKeys || "$inviterId" in overIssueKeys) "1" else "0"

    @JvmStatic
    fun overIssueForOther(key: String): String = if (key in overIssueKeys) "1" else "0"

    @JvmStatic
    fun buildInviteeList(invitees: List<*>?, withNames: Boolean): String = invitees?.joinToString(",") ?: ""

    @JvmStatic
    fun putRoomParams(params: MutableMap<String, String>, room: Any?, includeRoomId: Boolean) {
        val r = room as? Room ?: return
        params["anchor_id"] = r.getOwnerUserId().toString()
        if (includeRoomId) params["room_id"] = r.getIdStr() ?: ""
    }

    @JvmStatic
    fun putRoomParams(params: MutableMap<String, String>, includeRoomId: Boolean) {
        putRoomParams(params, DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java), includeRoomId)
    }

    @JvmStatic
    fun putConnectionParams(params: MutableMap<String, String>, isAnchor: Boolean) {
        params["before_connection_status"] = connectionStatusBefore
        params["is_anchor"] = if (isAnchor) "1" else "0"
    }

    @JvmStatic
    fun putInviteTypeParams(params: MutableMap<String, String>, extraInfo: RivalExtraInfo?) {
        if (extraInfo != null) params["show_play_type"] = extraInfo.showPlayType.toString()
    }

    @JvmStatic
    fun putGiftGalleryParams(params: MutableMap<String, String>, badge: Any?, role: String) {
        params["gift_gallery_badge_$role"] = if (badge != null) "1" else "0"
    }

    @JvmStatic
    fun putRivalExtraParams(params: MutableMap<String, String>, extraInfo: RivalExtraInfo?, isInviter: Boolean) {
        if (extraInfo == null) return
        params["invite_block_reason"] = extraInfo.inviteBlockReason.toString()
        params["cohost_layout_mode"] = extraInfo.cohostLayoutMode.toString()
        params["reservation_status"] = reservationStatus(extraInfo)
    }

    @JvmStatic
    fun addDefaults(params: MutableMap<String, String>, room: Any?) {
        putRoomParams(params, room, true)
    }

    @JvmStatic
    fun report(tracker: EventTracker19, params: MutableMap<String, String>, room: Any?, includeRoomId: Boolean, mask: Int) {
        tracker.putRoomParams(params, room, includeRoomId)
    }

    @JvmStatic
    fun addCommonParams(params: MutableMap<String, String>, isAnchor: Boolean) {
        params["is_anchor"] = if (isAnchor) "1" else "0"
        if (requestId.isNotEmpty()) params["request_id"] = requestId
        if (source.isNotEmpty()) params["source"] = source
    }

    @JvmStatic
    fun addCommonParams(event: EventLogBuilder, isAnchor: Boolean) {
        val params = HashMap<String, String>()
        addCommonParams(params, isAnchor)
        event.putParams(params)
    }

    @JvmStatic
    fun addLeagueParams(event: EventLogBuilder) {
        event.putParams(mapOf("strategy_name" to strategyName, "strategy_score" to strategyScore))
    }

    @JvmStatic
    fun addInviteeInfo(inviteeId: String, params: MutableMap<String, String>) {
        params["invitee_id"] = inviteeId
    }

    @JvmStatic
    fun addInviteeIds(inviteeId: Long, params: MutableMap<String, String>) {
        params["invitee_ids"] = inviteeId.toString()
    }

    @JvmStatic
    fun addClickFields(params: MutableMap<String, String>) {
        params["words_type"] = wordsType
    }

    @JvmStatic
    fun finalizeMap(params: MutableMap<String, String>) {
        params["from_queue_reorder"] = if (fromQueueReorder) "1" else "0"
    }

    @JvmStatic
    fun addCohostFlags(params: MutableMap<String, String>, isInviter: Boolean) {
        params["is_inviter"] = if (isInviter) "1" else "0"
    }

    @JvmStatic
    fun addConnectionFields(params: MutableMap<String, String>) {
        putConnectionParams(params, true)
    }

    @JvmStatic
    fun addLinkDetails(tracker: EventTracker19, params: MutableMap<String, String>, room: Any?, flag: Boolean, mask: Int) {
        tracker.putRoomParams(params, room, true)
    }

    @JvmStatic
    fun addAnchorLinkFields(params: MutableMap<String, String>, linkSource: Any?, linkScene: Any?, interactMode: Any?, linkDuration: Any?) {
        params["link_source"] = linkSource?.toString() ?: ""
        params["link_scene"] = linkScene?.toString() ?: ""
        params["interact_mode"] = interactMode?.toString() ?: ""
        params["link_duration"] = linkDuration?.toString() ?: ""
    }

    @JvmStatic
    fun addDeviceInfo(params: MutableMap<String, String>) {
        params["device_model"] = android.os.Build.MODEL ?: ""
    }

    @JvmStatic
    fun addNetworkInfo(params: MutableMap<String, String>) {
        params["is_shared_screen"] = isSharedScreen()
    }

    @JvmStatic
    fun addRoomInfo(room: Any?, params: MutableMap<String, String>) {
        putRoomParams(params, room, true)
    }

    @JvmStatic
    fun addInteractModeInfo(interactMode: Any?, params: MutableMap<String, String>) {
        params["interact_mode"] = interactMode?.toString() ?: ""
    }

    @JvmStatic
    fun addTrackerInfo(tracker: EventTracker19, params: MutableMap<String, String>) {
        params["source"] = tracker.source
    }

    @JvmStatic
    fun addTimingInfo(params: MutableMap<String, String>) {
        params["event_time"] = System.currentTimeMillis().toString()
    }

    @JvmStatic
    fun addAudienceInfo(params: MutableMap<String, String>) {
        params["strategy_name"] = strategyName
        params["strategy_score"] = strategyScore
    }

    /** Clears what the last link's events shared. */
    @JvmStatic
    fun reset() {
        requestId = ""
        source = ""
        wordsType = ""
        fromQueueReorder = false
        strategyScore = ""
        strategyName = ""
        lastInviteeId = 0L
        lastInviteeInfo = null
        inviteStates.clear()
        tagContents.clear()
        roomShowStates.clear()
        reportedItems.clear()
    }
}
