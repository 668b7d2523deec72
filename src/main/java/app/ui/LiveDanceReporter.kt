/*
 * Builds and sends analytics events for a multi-guest dance game: each report method collects its
 * event-specific fields into a mutable map and passes that map to sendDanceEvent. sendDanceEvent
 * adds shared fields read from the dance service's game state, the current user, and the link and
 * layout settings. It fills dance_id and song_id only when the caller left them blank, then
 * creates the event through the logger service and sends it on the given channel.
 * buildGuestJoinInfo turns the game's READY players into a JSON list of guest ids and mic
 * positions, leaving out the room owner. Every method reads live global state at call time.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceEffectScoreChannel
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService

/**
 * 多人跳舞玩法埋点上报
 */
object LiveDanceReporter {

    // ========== 镜头节点 ==========

    /**
     * 镜头面板展示事件
     */
    fun reportDanceCameraPanelShow(channel: DataChannel?, actionType: String) {
        // link_id comes from the multi-guest service at call time; the remaining common fields are
        // added by sendDanceEvent.
        sendDanceEvent(channel, "livesdk_multi_dance_camera_panel_show", mutableMapOf<String, Any?>().apply {
            put("action_type", actionType)
            put("link_id", MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service()))
        })
    }

    // ========== 申请节点 ==========

    /**
     * 嘉宾申请跳舞事件
     */
    fun reportGuestDanceApply(channel: DataChannel?) {
        sendDanceEvent(channel, "livesdk_multi_guest_dance_apply", mutableMapOf<String, Any?>().apply {
            // guest_id is the id of the user on this device, reported as a string.
            put("guest_id", UserService.getInstance().user().currentUserId.toString())
            put("link_id", MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service()))
        })
    }

    // ========== 主播节点 ==========

    /**
     * 主播端结束跳舞事件
     * @param totalDuration 总时长，仅 end_type 为 play_end 时上报
     */
    fun reportAnchorDanceEnd(
        channel: DataChannel?,
        endType: String,
        totalDuration: String?,
        danceId: Long?,
        songId: Long?
    ) {
        sendDanceEvent(channel, "livesdk_multi_anchor_dance_end", mutableMapOf<String, Any?>().apply {
            put("end_type", endType)
            // total_duration is sent only when it is given and endType equals "play_end"; any
            // other end type drops it even if a value is passed.
            if (totalDuration != null && endType == "play_end") {
                put("total_duration", totalDuration)
            }
            // Ids are stringified; when they are absent, sendDanceEvent fills dance_id and song_id
            // from the game state instead.
            danceId?.let { put("dance_id", it.toString()) }
            songId?.let { put("song_id", it.toString()) }
            // guest_join_info is a JSON string rather than a nested map, so the event carries the
            // ready guest list as text.
            put("guest_join_info", buildGuestJoinInfo())
        })
    }

    // ========== 连麦嘉宾节点 ==========

    /**
     * 连麦嘉宾端结束跳舞事件
     * @param totalDuration 总时长，仅 end_type 为 play_end 时上报
     */
    fun reportGuestDanceEnd(
        channel: DataChannel?,
        endType: String,
        totalDuration: String?,
        danceId: Long?,
        songId: Long?
    ) {
        val linkMicId = MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service())
        sendDanceEvent(channel, "livesdk_multi_guest_dance_end", mutableMapOf<String, Any?>().apply {
            put("end_type", endType)
            if (totalDuration != null && endType == "play_end") {
                put("total_duration", totalDuration)
            }
            danceId?.let { put("dance_id", it.toString()) }
            songId?.let { put("song_id", it.toString()) }
            put("guest_id", UserService.getInstance().user().currentUserId.toString())
            put("link_id", linkMicId)
            // guest_points is the string form of the score stored on the channel, or an empty
            // string when the channel or the value is missing.
            put("guest_points", channel?.get(MultiLetsDanceEffectScoreChannel::class.java)?.toString().orEmpty())
        })
    }

    // ========== 观众节点 ==========

    /**
     * 观众端观看时长事件
     * @param startTs 开始观看时间戳 ms
     */
    fun reportAudienceWatchDuration(channel: DataChannel?, startTs: Long?) {
        // Nothing is sent without a start time.
        if (startTs == null) return
        // Elapsed seconds with one decimal: a start 12,345 ms ago gives 12.345, formatted as
        // "12.3". end_ts reads the clock again below.
        val duration = String.format("%.1f", (System.currentTimeMillis() - startTs) / 1000f)
        sendDanceEvent(channel, "livesdk_multi_audience_watch_dance_duration", mutableMapOf<String, Any?>().apply {
            put("duration", duration)
            put("start_ts", startTs.toString())
            put("end_ts", System.currentTimeMillis().toString())
        })
    }

    // ========== 图标节点 ==========

    /**
     * 跳舞直播图标点击
     */
    fun reportDanceLiveIconClick(channel: DataChannel?, iconType: String) {
        sendDanceEvent(channel, "livesdk_multi_dance_live_icon_click", mutableMapOf<String, Any?>().apply {
            put("icon_type", iconType)
        })
    }

    // ========== 通用方法 ==========

    /**
     * 已就绪嘉宾信息（不含主播）
     *
     * 返回 json 数组，其中`guest_id`是嘉宾id，`guest_link_index`是嘉宾连麦的位序
     */
    fun buildGuestJoinInfo(): String {
        // Both the service's config and its game state may be null, and either case leads to an
        // empty list.
        val gameState = ServiceLocator.resolve(ILiveDanceService::class.java).getDanceConfig()?.getGameState()
        val players: Map<String, PlayerSnapshot>? = gameState?.players
        val ownerId = DataChannelGlobal.get(RoomSetting::class.java)?.getOwnerUserId()
        val linkService = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
        val guestInfo = when {
            gameState != null && players != null -> {
                // Each READY entry is keyed by link mic id and matched to a linked user. The entry
                // is dropped when no user matches, the user has no id, the user is the room owner,
                // the link controller is absent, or no non-negative mic position is found.
                players
                    .filterValues { player -> player.status == PlayerStatus.READY }
                    .mapNotNull { (playerLinkMicId, _) ->
                        val user = linkService?.linkUsers?.find { it.linkMicId == playerLinkMicId }
                            ?: return@mapNotNull null
                        val guestUserId = user.userId
                        if (guestUserId == null || (ownerId != null && guestUserId == ownerId) || linkService == null) {
                            return@mapNotNull null
                        }
                        val linkMicId = user.linkMicId ?: return@mapNotNull null
                        val position = linkService.getOnLineMicInfo(linkMicId)?.micPositionData?.position ?: return@mapNotNull null
                        if (position < 0) return@mapNotNull null
                        // For example, a READY player at position 2 yields a map with guest_id set
                        // to that user's id and guest_link_index set to 2.
                        mapOf("guest_id" to guestUserId, "guest_link_index" to position)
                    }
            }
            else -> emptyList()
        }
        // A null result from the JSON helper becomes an empty string.
        return GsonUtils.toJson(guestInfo) ?: ""
    }

    /**
     * 补充公共参数并发送跳舞相关埋点事件
     * @param channel DataChannel
     * @param eventName 事件名称
     * @param params 事件参数 Map
     */
    fun sendDanceEvent(channel: DataChannel?, eventName: String, params: MutableMap<String, Any?>) {
        val danceConfig = ServiceLocator.resolve(ILiveDanceService::class.java).getDanceConfig()
        val gameState = danceConfig?.getGameState()
        val linkedPlayers: Map<String, PlayerSnapshot>? = gameState?.players
        // Counts READY players; with no game state the count is 1, so guest_join_cnt below becomes
        // "0".
        val guestCnt = when {
            gameState == null || linkedPlayers == null -> 1
            linkedPlayers.isEmpty() -> 0
            else -> linkedPlayers.count { it.value.status == PlayerStatus.READY }
        }

        // One is subtracted from the ready count, so three READY players report "2".
        params["guest_join_cnt"] = (guestCnt - 1).toString()
        params["user_id"] = UserService.getInstance().user().currentUserId.toString()
        // The anchor check takes precedence over the guest check, and anyone who is neither is
        // reported as audience.
        params["user_type"] = when {
            isAnchor() -> "anchor"
            GuestLinkState.instance().isGuest() -> "guest"
            else -> "audience"
        }
        params["is_guest_connection"] =
            if (PreviewSourceHolder.dataHolder?.linkedGuestNum == 0) "0" else "1"
        params["guest_cnt"] =
            PreviewSourceHolder.dataHolder?.linkedGuestNum.toString()

        // Caller-provided ids are kept; only a missing or empty value is replaced from the game
        // state, and an absent game id yields an empty string.
        if (params["dance_id"]?.toString()?.takeIf { it.isNotEmpty() } == null) {
            params["dance_id"] = danceConfig?.getGameState()?.gameId?.toString().orEmpty()
        }
        if (params["song_id"]?.toString()?.takeIf { it.isNotEmpty() } == null) {
            params["song_id"] = gameState?.gameOptionId?.toString().orEmpty()
        }

        params["layout_id"] = MultiGuestPermissionSettingUtil.getLayoutId().toString()
        params["panel_layout_type"] =
            LinkMicManager.instance().layoutSetting().getPanelLayoutType().toString()

        // If the logger returns no event, nothing is sent; otherwise the params are merged with
        // putAll before the channel is set and the event is sent.
        ServiceLocator.resolve(ILoggerService::class.java)
            .createEvent(eventName)
            ?.apply {
                this.params.putAll(params)
                setChannel(channel)
                send()
            }
    }
}
