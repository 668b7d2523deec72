/*
 * Builds and sends analytics events for multi-guest rooms and a top-live page through
 * LiveEventFactory. Each report method fills one named event with values from its arguments, the
 * room, or the current enter-room config, then calls send. Shared state lives in the object's
 * fields: hasReported blocks repeat slide reports once reportTopLiveSlide or reportModuleClick has
 * run, and onTopData holds the cell-on-top session that reportHangoutCellOnTopDuration consumes
 * and clears. reset restores every field to its initial value, and it is the only way hasReported
 * becomes false again. Several methods read a feature setting and RoomConfigHolder state at call
 * time.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveIterationPhase1Setting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import java.util.concurrent.ConcurrentHashMap

object MultiGuestLogger {

    /**
     * Emptied by reset through setLength(0), which drops the text but keeps the buffer's capacity.
     */
    @JvmField
    val logBuilder = StringBuilder()

    @JvmField
    val reportedKeys = mutableListOf<String>()

    /**
     * Once true, reportTopLiveSlide returns at its first line. Both reportTopLiveSlide and
     * reportModuleClick set it to true, and only reset sets it back to false.
     */
    @JvmField
    var hasReported = false

    /**
     * ConcurrentHashMap rejects null keys and values, so callers must not store nulls here; reset
     * clears this map together with startTimeMap.
     */
    @JvmField
    val durationMap = ConcurrentHashMap<String, Long>()

    @JvmField
    val startTimeMap = ConcurrentHashMap<String, Long>()

    /**
     * Session data for reportHangoutCellOnTopDuration, which sets it to null only after a
     * successful send; its early returns leave it in place.
     */
    @JvmField
    var onTopData: HangoutCellOnTopLogData? = null

    @JvmField
    var isTracking = false

    // ==================================================================
    // 辅助方法
    // ==================================================================

    @JvmStatic
    fun getGuestCount(room: Room?): Int {
        // A null room counts as zero guests.
        if (room == null) return 0
        // The linked user list wins over the layout count. With 3 linked users and a layout
        // guestCnt of 5, the result is 3. An empty but present list returns 0 without falling back
        // to the layout info.
        room.multiLiveUserSettings?.multiLiveUserApplySettings
            ?.allLinkedUserData?.linkedUserList?.let { return it.size }
        room.multiLiveUserSettings?.multiLiveUserApplySettings
            ?.multiGuestLayoutInfo?.let { return it.guestCnt.toInt() }
        return 0
    }

    // ==================================================================
    // 事件上报方法列表
    // ==================================================================

    @JvmStatic
    fun reportHangoutIcon(roomId: Long, iconType: String, eventActionType: String) {

        // putValue takes the value first and the key second, throughout this object. top_tab is
        // read from TopLiveReporter at send time.
        LiveEventFactory.createEvent("livesdk_multi_hangout_icon").apply {
            putValue(iconType, "icon_type")
            putValue(eventActionType, "event_action_type")
            putValue(roomId, "room_id")
            putValue(TopLiveReporter.topTab, "top_tab")
        }.send()
    }


    @JvmStatic
    fun reportLiveCardRequestResult(params: LiveCardRequestResultLoggerParams) {

        // log_id is always sent, as an empty string when absent, while error_code and error_msg
        // are added only when non-null.
        LiveEventFactory.createEvent("livesdk_hangout_toplive_live_card_request_result").apply {
            putValue(params.enterMethod, "enter_method")
            putValue(params.scene, "scene")
            putValue(params.source, "source")
            putValue(params.duration, "duration")
            putValue(params.result, "result")
            putValue(params.logId ?: "", "log_id")
            params.errorCode?.let { putValue(it, "error_code") }
            params.errorMsg?.let { putValue(it, "error_msg") }
        }.send()
    }


    /**
     * Keys are written into one HashMap in order, so later puts replace earlier ones. For example,
     * enter_from_merge starts as live_merge and is replaced at the rooms-data step when that value
     * exists. The later putAll calls can also overwrite any fixed key set before them.
     */
    @JvmStatic
    fun reportLiveShow(
        config: EnterRoomConfig,
        room: Room?,
        reportSource: String?,
        cellLabel: CardCellLabelInfo?
    ) {
        // With a null room, roomId is null, and room_id below becomes the string "null" because
        // Kotlin's toString on a null reference yields that text.
        val requestId = room?.requestId
        val logPb = room?.log_pb ?: ""
        val roomId = room?.id
        val anchorId = room?.ownerUserId?.toString() ?: ""

        val feedSource = EnterParams.getFeedSource()
        val rd = config.mRoomsData
        // Precedence for the source type: the rooms data value first, then the room's own value,
        // then an empty string, which leaves moment_room_source out.
        val sourceType = rd?.sourceType ?: (room?.sourceType ?: "")
        val sceneId = rd?.sceneId ?: ""

        val map = HashMap<String, String>()
        map.put("room_id", roomId.toString())
        map.put("anchor_id", anchorId)
        val summaryContent = room?.multiLiveUserSettings?.multiLiveUserApplySettings?.aiSummary ?: ""
        map.put("summary_content", summaryContent)
        val enterMethod = rd?.enterMethod
        if (requestId != null) map.put("request_id", requestId)
        map.put("log_pb", logPb)
        map.put("action_type", "click")
        map.put("enter_from_merge", "live_merge")
        if (enterMethod != null) map.put("enter_method", enterMethod)
        if (sourceType.isNotEmpty()) map.put("moment_room_source", sourceType)
        if (sceneId.isNotEmpty() && "draw" == "click") map.put("scene_id", sceneId)
        if ("draw" == "click") map.put("orientation", "0")
        if (!StringUtils.isEmpty(rd?.windowMode)) map.put("live_window_mode", rd?.windowMode ?: "")

        val subscribeSource = EnterParams.getSubscribeSource()
        // is_subscribe is always written: 1 only when the subscribe source equals that exact
        // value, otherwise 0.
        if (!TextUtils.isEmpty(subscribeSource) && "click_push_live_cd_user" == subscribeSource) map.put("is_subscribe", "1")
        else map.put("is_subscribe", "0")

        // 视频小窗位置
        val smallPictureOrder = rd?.smallPictureOrder ?: -1L
        // -1 is the default when rooms data or its value is absent, and in that case the key is
        // not sent.
        if (smallPictureOrder != -1L) map.put("small_picture_order", smallPictureOrder.toString())

        if (!TextUtils.isEmpty(EnterParams.getListItemId())) {
            map.put("list_item_id", roomId.toString())
        }

        if (!StringUtils.isEmpty(EnterRoomSession.getInstance().getEnterLiveMethod()))
            map.put("enter_live_method", EnterRoomSession.getInstance().getEnterLiveMethod())

        // follow_status && initial_follow_status
        if (!StringUtils.isEmpty(rd?.followStatus)) {
            rd?.followStatus?.let { map.put("follow_status", it) }
            rd?.followStatus?.let { map.put("initial_follow_status", it) }
        }

        // 是否返回前一个直播间
        map.put("is_return", if (rd != null && rd.isBackPreRoom) "1" else "0")

        // task_id needs both the flare flag and a non-null task id.
        if (rd != null && rd.isShowFlare) {
            rd.flareTaskId?.let { map.put("task_id", it) }
        }

        config.mECData?.ecCommonExtraParam?.let { map.putAll(it) }
        config.mECData?.ecRecommendInfo?.let { map.put("ecom_live_rcmd_info", it) }

        // draw_action
        val ld = config.mLogData
        // draw_action is written when it is anything other than -1, or when the action type is
        // draw. For example, drawAction -1 with actionType draw is still sent. With null log data
        // the let below does nothing.
        if ("-1" != ld?.drawAction || "draw" == rd?.actionType)
            ld?.drawAction?.let { map.put("draw_action", it) }
        rd?.enterFromMerge?.let { map.put("enter_from_merge", it) }
        rd?.enterMethod?.let { map.put("enter_method", it) }
        map.put("guest_request_id", room?.requestId ?: "")
        map.put("is_ecom", "0")
        map.put("is_fresh", if (rd != null && rd.isFresh) "1" else "0")
        // 是否是竖屏
        val isPortrait = DisplayUtils.isPortrait()
        map.put("room_orientation", if (isPortrait) "portrait" else "landscape")

        // 跨房cohost场景
        val crossRoomEventHelper = ServiceLocator.getService(ILiveHostCrossRoomEventHelper::class.java)
        // Cross-room values come from the host helper fetched through ServiceLocator.
        // CoHostLogParams is merged afterwards and can replace any earlier key.
        map.put("cohost_from_room_id", crossRoomEventHelper.getFromRoomId())
        map.put("cohost_from_request_id", crossRoomEventHelper.getFromRequestId())
        map.putAll(CoHostLogParams.getLogParams())
        // multi_stream_log_params
        var multiStreamMap: Map<String, String>? = HashMap<String, String>()
        // 直播间外露数
        val guestCnt: Int
        if (room != null) {
            multiStreamMap = room.multiStreamLogParams
            guestCnt = getGuestCount(room)
        } else {
            guestCnt = 0
        }
        map.put("guest_cnt", guestCnt.toString())
        // 直播间是否外露中
        map.put("is_guest_connection", if (guestCnt > 0) "1" else "0")
        val sd = config.mStreamData
        if (sd != null) map.put("live_type", LiveMode.valueOf(sd.streamType).logStreamingType)
        // is_refresh is sent only when the manual-refresh flag is known, as 1 for true and 0 for
        // false.
        if (ld != null && ld.fromManualRefresh != null) map.put("is_refresh", if (ld != null && ld.fromManualRefresh == true) "1" else "0")
        map.put("source", feedSource)
        map.put("report_source", reportSource ?: "")
        // 封面title标签
        if (cellLabel != null) {
            cellLabel.topLabel?.let { map.put("hangout_cell_top_label", it) }
            cellLabel.midLabel?.let { map.put("hangout_cell_mid_label", it) }
        }
        // Room-supplied extra info, the distribution info and enter_mg_reason come last, so
        // server-provided values override the fixed keys above.
        room?.multiLiveUserSettings?.multiLiveUserApplySettings?.extraInfo?.let { map.putAll(it) }

        // mg_distribution_info
        rd?.mgDistributionInfo?.let { map.putAll(it) }
        // enter_mg_reason
        ld?.enterMgReason?.let { map.put("enter_mg_reason", it) }

        // Page, belong, type and module are set on the event itself; the module reuses the same
        // feed source sent as source.
        val event = LiveEventFactory.createEvent("livesdk_live_show")
        event.putAllParams(map)
        event.setChannelGlobals()
        event.setEventPage("")
        event.setEventBelong("live_view")
        event.setEventType("core")
        event.setEventModule(feedSource)
        event.putAllParams(multiStreamMap)
        event.send()
    }


    @JvmStatic
    fun reportPushRequestResult(params: PushRequestResultLoggerParams) {

        // Same field layout as the live-card and skylight result events, without enter_method.
        LiveEventFactory.createEvent("livesdk_hangout_toplive_push_request_result").apply {
            putValue(params.scene, "scene")
            putValue(params.source, "source")
            putValue(params.duration, "duration")
            putValue(params.result, "result")
            putValue(params.logId ?: "", "log_id")
            params.errorCode?.let { putValue(it, "error_code") }
            params.errorMsg?.let { putValue(it, "error_msg") }
        }.send()
    }


    @JvmStatic
    fun reportSkylightRequestResult(params: LiveSkylightRequestResultLoggerParams) {

        LiveEventFactory.createEvent("livesdk_hangout_toplive_skylight_request_result").apply {
            putValue(params.scene, "scene")
            putValue(params.source, "source")
            putValue(params.duration, "duration")
            putValue(params.result, "result")
            putValue(params.logId ?: "", "log_id")
            params.errorCode?.let { putValue(it, "error_code") }
            params.errorMsg?.let { putValue(it, "error_msg") }
        }.send()
    }


    /**
     * One-shot per session: it returns if any earlier report set hasReported. It also returns when
     * no enter-room config exists, without setting the flag, so a later call can still report.
     */
    @JvmStatic
    fun reportTopLiveSlide(action: String?, tabFlag: Boolean) {

        if (hasReported) return
        val state = RoomConfigHolder.getState()
        val config = state.mEnterRoomConfig ?: return

        var useTabPath = tabFlag
        // When the architecture option is on, TopLiveReporter's flag replaces the caller's
        // tabFlag.
        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            useTabPath = TopLiveReporter.archOptEnabled
        }

        val enterFromMerge: String
        // With the setting enabled and useTabPath false, topLiveSource takes priority, then
        // topliveHomepageType. For example, both null gives homepage_hot. With the setting off or
        // on the tab path, only topliveHomepageType is consulted.
        if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
            if (useTabPath) {
                enterFromMerge = config.mLogData.topliveHomepageType ?: "homepage_hot"
            } else {
                enterFromMerge = config.mLogData.topLiveSource ?: config.mLogData.topliveHomepageType ?: "homepage_hot"
            }
        } else {
            enterFromMerge = config.mLogData.topliveHomepageType ?: "homepage_hot"
        }

        val enterMethod: String
        // On the tab path the enter method comes from rooms data; otherwise it comes from
        // liveTabSource, and both fall back to toplive_icon.
        if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
            if (useTabPath) {
                enterMethod = config.mRoomsData.enterMethod ?: "toplive_icon"
            } else {
                enterMethod = config.mLogData.liveTabSource ?: "toplive_icon"
            }
        } else {
            enterMethod = config.mLogData.liveTabSource ?: "toplive_icon"
        }

        // The flag is set before sending, so even a send that does not complete blocks later slide
        // reports until reset.
        hasReported = true
        LiveEventFactory.createEvent("livesdk_toplive_slide").apply {
            putValue(enterFromMerge, "enter_from_merge")
            putValue(enterMethod, "enter_method")
            putValue(TopLiveReporter.topTab, "top_tab")
            if (MultiGuestTopLiveIterationPhase1Setting.isEnable() && config.mLogData.topLiveSource != null) {
                putValue("enter_toplive", "enter_tab_action")
            }
            putValue(action, "action_type")
        }.send()
    }


    /**
     * LinkedHashMap keeps insertion order for the params. The guest request id is sent under both
     * guest_request_id and request_id.
     */
    @JvmStatic
    fun reportModuleClick(
        moduleData: ModuleLogData,
        clickArea: String? = null,
        extraParams: Map<String, String>? = null
    ) {

        val params = LinkedHashMap<String, String>()
        params.put("module_name", moduleData.moduleName)
        moduleData.moduleSubName?.let { params.put("module_sub_name", it) }
        moduleData.guestNum?.let { params.put("guest_num", it.toString()) }
        moduleData.roomNum?.let { params.put("room_num", it.toString()) }
        moduleData.anchorId?.let { params.put("anchor_id", it.toString()) }
        moduleData.roomId?.let { params.put("room_id", it.toString()) }
        moduleData.guestRequestId?.let {
            params.put("guest_request_id", it)
            params.put("request_id", it)
        }
        moduleData.viewerNum?.let { params.put("viewer_num", it.toString()) }
        moduleData.verticalList?.let { params.put("vertical_list", it) }
        moduleData.labelInfo?.let { params.put("label_info", it) }
        moduleData.summaryContent?.let { params.put("summary_content", it) }
        moduleData.moduleSubPosition?.let { params.put("module_sub_position", it.toString()) }
        clickArea?.let { params.put("click_area", it) }
        moduleData.aiSummaryExtra?.let { params.putAll(it) }
        // extraParams go in before enter_tab_action, so that key overrides any extra with the same
        // name. reportModuleShow applies extras last, so there the extras win.
        extraParams?.let { params.putAll(it) }

        if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
            val state = RoomConfigHolder.getState()
            if (state.mEnterRoomConfig?.mLogData?.topLiveSource != null) {
                params.put("enter_tab_action", "enter_toplive")
            }
        }

        LiveEventFactory.createEvent("livesdk_toplive_module_click").apply {
            putAllParams(params)
        }.send()

        // Set after sending, so a module click suppresses any later reportTopLiveSlide until
        // reset.
        hasReported = true
    }


    @JvmStatic
    fun reportModuleShow(
        moduleData: ModuleLogData,
        extraParams: Map<String, String>?
    ) {

        val params = LinkedHashMap<String, String>()
        params.put("module_name", moduleData.moduleName)
        moduleData.moduleSubName?.let { params.put("module_sub_name", it) }
        moduleData.guestNum?.let { params.put("guest_num", it.toString()) }
        moduleData.roomNum?.let { params.put("room_num", it.toString()) }
        moduleData.anchorId?.let { params.put("anchor_id", it.toString()) }
        moduleData.roomId?.let { params.put("room_id", it.toString()) }
        moduleData.guestRequestId?.let { params.put("guest_request_id", it) }
        moduleData.viewerNum?.let { params.put("viewer_num", it.toString()) }
        moduleData.verticalList?.let { params.put("vertical_list", it) }
        moduleData.labelInfo?.let { params.put("label_info", it) }
        moduleData.summaryContent?.let { params.put("summary_content", it) }
        moduleData.moduleSubPosition?.let { params.put("module_sub_position", it.toString()) }
        moduleData.aiSummaryExtra?.let { params.putAll(it) }
        // source is always present, empty when the module data has none.
        params.put("source", moduleData.source ?: "")

        if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
            val state = RoomConfigHolder.getState()
            if (state.mEnterRoomConfig?.mLogData?.topLiveSource != null) {
                params.put("enter_tab_action", "enter_toplive")
            }
        }

        // Merged last, so caller extras can replace any key above, including enter_tab_action and
        // source.
        extraParams?.let { params.putAll(it) }

        LiveEventFactory.createEvent("livesdk_toplive_module_show").apply {
            putAllParams(params)
        }.send()
    }


    @JvmStatic
    fun reportHangoutMatchResult(
        eventActionType: String,
        enterMethod: String,
        result: String,
        isTimeout: Boolean,
        matchDuration: Long,
        apiState: String,
        source: String,
        matchDataSource: String? = null,
        matchType: String? = null,
        roomCount: Int? = null,
        logId: String? = null,
        errorCode: Long? = null,
        errorMsg: String? = null
    ) {

        // is_timeout is sent as 1 or 0. Every optional argument is added only when non-null, so
        // absent values produce no key rather than an empty one.
        LiveEventFactory.createEvent("livesdk_toplive_hangout_match_result").apply {
            putValue(eventActionType, "event_action_type")
            putValue(enterMethod, "enter_method")
            putValue(result, "result")
            putValue(if (isTimeout) 1 else 0, "is_timeout")
            putValue(matchDuration, "match_duration")
            putValue(apiState, "api_state")
            putValue(source, "source")
            matchDataSource?.let { putValue(it, "match_data_source") }
            roomCount?.let { putValue(it, "room_count") }
            matchType?.let { putValue(it, "match_type") }
            logId?.let { putValue(it, "log_id") }
            errorCode?.let { putValue(it, "error_code") }
            errorMsg?.let { putValue(it, "error_msg") }
        }.send()
    }


    @JvmStatic
    fun reportTopModuleRequestResult(params: TopModuleRequestResultLoggerParams) {

        LiveEventFactory.createEvent("livesdk_hangout_toplive_top_module_request_result").apply {
            putValue(params.scene, "scene")
            putValue(params.source, "source")
            putValue(params.duration, "duration")
            putValue(params.result, "result")
            putValue(params.logId ?: "", "log_id")
            params.errorCode?.let { putValue(it, "error_code") }
            params.errorMsg?.let { putValue(it, "error_msg") }
        }.send()
    }



    @JvmStatic
    fun reset() {
        // Restores all seven fields to their initial values, which re-enables reportTopLiveSlide.
        logBuilder.setLength(0)
        reportedKeys.clear()
        hasReported = false
        durationMap.clear()
        startTimeMap.clear()
        onTopData = null
        isTracking = false
    }

    /**
     * 上报 hangout cell 在顶部停留的时长及其间的音频播放时长，上报后清空 [onTopData]。
     *
     * @param endType 结束类型
     * @param source 来源
     */
    @JvmStatic
    fun reportHangoutCellOnTopDuration(endType: String, source: String) {
        // With no stored session there is nothing to report, and the state is left unchanged.
        val data = onTopData ?: run {
            return
        }
        val anchorId = data.onTopAnchorId
        val roomId = data.onTopRoomId
        val startTs = data.onTopStartTime
        // All three values must be positive. Invalid data returns without clearing onTopData, so
        // it stays stored for a later call.
        if (anchorId <= 0L || roomId <= 0L || startTs <= 0L) {
            return
        }
        val endTs = System.currentTimeMillis()
        // The end time must be strictly after the start time, which makes durationMs at least 1.
        if (endTs <= startTs) {
            return
        }
        val durationMs = endTs - startTs
        if (durationMs <= 0) {
            return
        }
        // Integer division truncates to whole seconds: 2,999 ms becomes 2, and anything under
        // 1,000 ms reports 0.
        var durationSec = (durationMs / 1000).toInt()
        if (durationSec < 0) {
            durationSec = 0
        }
        var audioDurationMs = 0L
        val playerService = ServiceLocator.getService(IPullStreamService::class.java)
        // audioDurationMs stays 0 when the service or its play-url info is missing. Otherwise it
        // is the time since the player's start time plus its accumulated audio time. For example,
        // a start time 10,000 ms ago with 5,000 ms accumulated gives 15,000 ms, which is 15 s. A
        // null start time contributes 0.
        playerService?.let {
            val playUrlInfo = it.getPlayUrlInfo() ?: return@let
            MultiLiveEnterHelper.getAudioRoomKey(data.onTopRoomId)
            val mediaPlayer = playUrlInfo as PullStreamPlayerImpl
            val now = System.currentTimeMillis()
            // audio_on_duration = 还在播放期间的累计时长 + 音频播放累计时长
            audioDurationMs = now - (mediaPlayer.startTime ?: now) + mediaPlayer.audioPlayDurationMs
        }
        val audioDuration = (audioDurationMs / 1000).toInt()
        val enterFromMerge = data.onTopEnterFromMerge
        val enterMethod = data.onTopEnterMethod


        LiveEventFactory.createEvent("livesdk_multi_hangout_cell_on_top_duration").apply {
            // user_id is read from UserService at send time rather than stored in the session
            // data.
            putValue(UserService.getInstance().user().getCurrentUserId(), "user_id")
            putValue(anchorId, "anchor_id")
            putValue(roomId, "room_id")
            putValue(enterFromMerge, "enter_from_merge")
            putValue(enterMethod, "enter_method")
            putValue("click", "action_type")
            putValue(durationSec, "duration")
            putValue(audioDuration, "audio_on_duration")
            putValue(endType, "end_type")
            putValue(source, "source")
        }.send()
        Logger.info("MultiTopLiveLogger", "logHangoutCellOnTopDuration reported")
        // Cleared only after a send, so a repeat call without new session data returns at the null
        // check.
        onTopData = null
    }

}
