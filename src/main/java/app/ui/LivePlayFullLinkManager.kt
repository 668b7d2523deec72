package app.ui

import android.os.SystemClock
import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveDowngradeMemoLeakFix
import com.bytedance.android.livesdk.livesetting.performance.LivePlayFullLinkPerfSendExp
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFullLinkQuickScrollFixSetting
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS178S0000000_4

object LivePlayFullLinkManager {
    @JvmField
    val delayedLongValue: DeferredValue2<Long> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(274))
    @JvmField
    val contextsByRoomId: ConcurrentHashMap<Long, HighlightSessionEntry> = ConcurrentHashMap<Long, HighlightSessionEntry>()
    @JvmField
    val contextsBySessionId: ConcurrentHashMap<String, HighlightSessionEntry> = ConcurrentHashMap<String, HighlightSessionEntry>()
    @JvmField
    val sessionIdsByRoomId: ConcurrentHashMap<Long, String> = ConcurrentHashMap<Long, String>()
    @JvmField
    val screenStatesByRoomId: ConcurrentHashMap<Long, ScreenStateContext> = ConcurrentHashMap<Long, ScreenStateContext>()
    @JvmField
    var seiDelayProvider: ValueProvider<Long>? = null
    @JvmField
    var downgradeDurationProvider: ValueProvider<MutableMap<PerfLevel, Long>>? = null
    @JvmField
    var combineApiStatsProvider: Function1<String, CombineApiLogData?>? = null

    @JvmStatic
    fun getDelayedLong(): Long {
        return (delayedLongValue.getValue() as Number).toLong()
    }

    @JvmStatic
    fun logInfo(message: String) {
        Logger26.info("LivePlayFullLinkManager", "full link >> " + message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        Logger26.warn("LivePlayFullLinkManager", "full link >> " + message)
    }

    @JvmStatic
    fun logDebug(message: String) {
        Logger26.debug("LivePlayFullLinkManager", "full link >> " + message)
    }

    @JvmStatic
    fun beginEnterRoomLink(
        roomId: Long,
        sessionId: String?,
        enterFromMerge: String?,
        enterMethod: String?,
        enterType: String?
    ) {
        var context: HighlightSessionEntry?
        logDebug(
            StringBuilder()
                .append("enterRoomLinkBegin is invoked for ")
                .append(roomId)
                .append(" sessionId:")
                .append(sessionId)
                .append(" enterFromMerge is ")
                .append(enterFromMerge)
                .append(" enterMethod is ")
                .append(enterMethod)
                .append(" enterType is ")
                .append(enterType)
                .toString()
        )
        if (sessionId == null || sessionId.length == 0) {
            logWarning("enterRoomLinkBegin but sessionId is invalid for $roomId")
            return
        }
        if (roomId <= 0) {
            logWarning("the roomId($roomId) is invalid when enterRoomLinkBegin")
            if (LiveFullLinkQuickScrollFixSetting.disableQuickScrollFix()) {
                return
            }
        }
        context = contextsBySessionId.get(sessionId)
        if (context == null || context.commonContext == null || context.commonContext.roomId != roomId) {
            logWarning(
                "the roomId(" + context?.commonContext?.roomId + ") from LivePlayFullLinkContext " +
                    "is not same as " + roomId + " when enterRoomLinkBegin"
            )
            if (LiveFullLinkQuickScrollFixSetting.disableQuickScrollFix()) {
                return
            }
        }
        updateActionType(context?.commonContext)
        if (context == null) {
            return
        }
        enterType?.let { t ->
            context.commonContext?.actionType = t
        }
        context.enterRoomApiState?.let { state ->
            state.state = 1
            state.beginTimestamp = System.currentTimeMillis()
            state.retryCount = 0
        }
    }

    @JvmStatic
    fun endEnterRoomLink(
        roomId: Long,
        errorCode: Int,
        sessionId: String?,
        errorMsg: String?,
        duration: Long,
        requestTimes: Int,
        cacheHitType: Int
    ) {
        var belongsToCurrentRoom: Int
        var context: HighlightSessionEntry?
        logDebug(
            StringBuilder()
                .append("enterRoomLinkEnd roomId:").append(roomId)
                .append(" sessionId:").append(sessionId)
                .append(" errorCode:").append(errorCode)
                .append(" errorMsg:").append(errorMsg)
                .append(" duration:").append(duration)
                .toString()
        )
        if (sessionId == null || sessionId.length == 0) {
            logWarning("enterRoomLinkEnd but sessionId is invalid for $roomId")
            return
        }
        if (roomId <= 0) {
            logWarning("the roomId($roomId) is invalid when enterRoomLinkEnd")
            if (LiveFullLinkQuickScrollFixSetting.disableQuickScrollFix()) {
                return
            }
        }
        context = contextsBySessionId.get(sessionId)
        if (context != null) {
            if (context.commonContext != null && context.commonContext.roomId == roomId) {
                belongsToCurrentRoom = 1
            } else {
                belongsToCurrentRoom = 0
            }
        } else {
            belongsToCurrentRoom = 0
        }
        if (belongsToCurrentRoom == 0) {
            logWarning(
                "the roomId(" + context?.commonContext?.roomId + ") from LivePlayFullLinkContext " +
                    "is not same as " + roomId + " when enterRoomLinkEnd"
            )
            if (LiveFullLinkQuickScrollFixSetting.disableQuickScrollFix()) {
                return
            }
        }
        updateActionType(context?.commonContext)
        val state = if (context != null) context.enterRoomApiState else null
        val currentState: Int? = state?.state
        if (state == null || currentState == null || currentState > 1) {
            logInfo("the state of entering room($currentState) can not be updated.")
            return
        }
        val enterRoomState = state
        enterRoomState.state = if (errorCode == 0) 3 else 2
        enterRoomState.errorCode = errorCode
        enterRoomState.errorMsg = errorMsg
        enterRoomState.duration = duration
        enterRoomState.requestTimes = requestTimes
        enterRoomState.cacheHitType = cacheHitType
    }

    @JvmStatic
    fun beginPullStreamLink(enterRoomConfig: EnterRoomConfig, sessionId: String?, extras: Map<String, String>?) {
        var context: HighlightSessionEntry?
        val roomId = enterRoomConfig.mRoomsData.roomId
        logDebug("pullStreamLinkBegin roomId:$roomId sessionId:$sessionId")
        if (sessionId == null || sessionId.length == 0) {
            logWarning("pullStreamLinkBegin but sessionId is invalid for $roomId")
            return
        }
        if (roomId <= 0) {
            logWarning("the roomId($roomId) is invalid when pullStreamLinkBegin")
            if (LiveFullLinkQuickScrollFixSetting.disableQuickScrollFix()) {
                return
            }
        }
        context = contextsBySessionId.get(sessionId)
        updateActionType(context?.commonContext)
        context?.commonContext?.let { commonContext ->
            commonContext.enterRoomOrientation = extras?.get("room_orientation")
        }
        if (context == null ||
            context.commonContext == null || context.commonContext.roomId != roomId) {
            logWarning("the roomId(" + context?.commonContext?.roomId + ") from LivePlayFullLinkContext " +
                "is not same as " + roomId + " when pullStreamLinkBegin")
            if (LiveFullLinkQuickScrollFixSetting.disableQuickScrollFix()) {
                return
            }
        }
        context?.pullStreamState?.let { state ->
            state.setSubState(1)
            state.pullStartTime = System.currentTimeMillis()
        }
    }

    @JvmStatic
    fun beginPullStreamPlayer(sessionId: String?) {
        logDebug("pullStreamLinkPlayerBegin is invoked for sessionId:$sessionId")
        if (sessionId == null || sessionId.length == 0) {
            logWarning("pullStreamLinkPlayerBegin but sessionId is invalid")
            return
        }
        val context = contextsBySessionId.get(sessionId)
        if (context == null) {
            logWarning("the sessionId($sessionId) is invalid due to no context for it when pullStreamLinkPlayerBegin")
            return
        }
        val pullStreamState = context.pullStreamState!!
        pullStreamState.setSubState(2)
        pullStreamState.playerStartTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun endPullStreamPlayer(errorCode: Int, sessionId: String?, errorMsg: String?, playerForbidden: Boolean) {
        var visible: Int
        var fpsScreenState: ScreenStateContext?
        logDebug("pullStreamLinkPlayerEnd is invoked for sessionId:$sessionId")
        if (sessionId == null || sessionId.length == 0) {
            logWarning("pullStreamLinkPlayerEnd but sessionId is invalid")
            return
        }
        val context = contextsBySessionId.get(sessionId)
        if (context == null) {
            logWarning("the sessionId($sessionId) is invalid due to no context for it when pullStreamLinkPlayerEnd")
            return
        }
        val pullStreamState = context.pullStreamState!!
        if (pullStreamState.streamState == 4) {
            logInfo("the pullStreamState(${pullStreamState.streamState}) can not be updated.")
            fpsScreenState = screenStatesByRoomId.get(context.commonContext.roomId)
            fpsScreenState?.isStreamSeen = 1
        } else {
            val subState = if (errorCode != 0) 3 else 4
            pullStreamState.setSubState(subState)
            fpsScreenState = screenStatesByRoomId.get(context.commonContext.roomId)
            if (fpsScreenState != null) {
                visible = if (errorCode == 0) 1 else 0
                fpsScreenState.isStreamSeen = visible
            }
        }
        pullStreamState.playerErrorCode = errorCode
        pullStreamState.playerErrorMsg = errorMsg
        pullStreamState.playerForbidden = if (playerForbidden) 1 else 0
        pullStreamState.playerEndTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun updateStreamDuration(
        roomId: Long,
        streamDuration: Long,
        totalDuration: Long,
        sessionId: String?
    ) {
        logDebug("updateStreamDuration roomId:$roomId sessionId:$sessionId streamDuration:$streamDuration.")
        if (sessionId == null || sessionId.length == 0) {
            logWarning("updateDurationForCommonContext but sessionId is invalid for $roomId")
            return
        }
        val context = contextsBySessionId.get(sessionId)
        if (context?.commonContext == null || context.commonContext.roomId != roomId) {
            logWarning("the roomId(" + context?.commonContext?.roomId + ") is not same as " + roomId + " when updateDurationForCommonContext")
            return
        }
        context.commonContext?.let { commonContext ->
            commonContext.streamDuration = streamDuration
            commonContext.totalDuration = totalDuration
            commonContext.liveDurationUpdated = true
            if (commonContext.widgetDurationUpdated) {
                uploadSessionData(sessionId)
            }
        }
    }

    // Removes the session's context and reports everything collected for it as one full-link event.
    @JvmStatic
    fun uploadSessionData(sessionId: String?) {
        var state1: Int?
        logDebug(">>>>>>>>>>>>> begin to upload for $sessionId <<<<<<<<<<<<<<")
        if (sessionId == null || sessionId.length == 0) {
            logWarning("upload is invoked but sessionId is invalid")
            return
        }
        val context = contextsBySessionId.remove(sessionId)
        if (context != null) {
            ServiceLocator26.getService(IHostWatch::class.java).onSceneTriggerArrived("inner_flow_leave_room")
            context.commonContext.expired = true
            val params = HashMap<String, String?>()
            val commonContext = context.commonContext
            logDebug(
                "roomId: " + commonContext.roomId +
                    " sessionId: " + commonContext.sessionId +
                    "\nenterFromMerge: " + commonContext.enterFromMerge +
                    " enterMethod: " + commonContext.enterMethod +
                    " actionType: " + commonContext.actionType +
                    "\nstreamDuration: " + commonContext.streamDuration +
                    " totalDuration: " + commonContext.totalDuration +
                    "\nserverLogId: " + commonContext.serverLogId +
                    " beginTimestampOfFullLink: " + commonContext.beginTimestampOfFullLink +
                    '\n'
            )
            params["room_id"] = commonContext.roomId.toString()
            params["live_play_session_id"] = commonContext.sessionId
            params["enter_from_merge"] = commonContext.enterFromMerge
            params["enter_method"] = commonContext.enterMethod
            params["action_type"] = commonContext.actionType
            params["user_action_type"] = commonContext.userActionType
            params["duration_show_total"] = commonContext.totalDuration.toString()
            params["duration_show_stream"] = commonContext.streamDuration.toString()
            params["is_async_pull"] = commonContext.isAsyncPull.toString()
            params["is_reuse_player"] = commonContext.isReusePlayer.toString()
            params["client_acceptance_time"] =
                commonContext.recommendApiEndTimestamp.toString()
            val orientation = commonContext.enterRoomOrientation
            if (orientation != null) {
                params["room_orientation"] = orientation
            }
            val enterRoomState = context.enterRoomApiState!!
            logDebug(
                "enterRoomApiState:" + enterRoomState.state +
                    " enterRoomApiBeginTimestamp:" + enterRoomState.beginTimestamp +
                    "\nenterRoomApiErrorCode:" + enterRoomState.errorCode +
                    " enterRoomApiErrorMsg:" + enterRoomState.errorMsg +
                    "\nenterRoomApiDuration:" + enterRoomState.duration +
                    " enterRoomApiRequestTimes:" + enterRoomState.retryCount +
                    '\n'
            )
            params["api_state"] = enterRoomState.state.toString()
            params["api_error_code"] = enterRoomState.errorCode.toString()
            params["api_retry_count"] = enterRoomState.retryCount.toString()
            params["api_duration"] = enterRoomState.duration.toString()
            params["enter_room_cache_hit_type"] = enterRoomState.cacheHitType.toString()
            val pullStreamState = context.pullStreamState!!
            logDebug(
                "pullStreamState:" + pullStreamState.streamState +
                    " playerErrorCode:" + pullStreamState.playerErrorCode +
                    "\nplayerErrorMsg:" + pullStreamState.playerErrorMsg +
                    " pullStreamTotalDuration:" + pullStreamState.streamTotalDuration
            )
            params["stream_state"] = pullStreamState.streamState.toString()
            params["stream_error_code"] = pullStreamState.playerErrorCode.toString()
            params["stream_play_forbiden"] = pullStreamState.playerForbidden.toString()
            params["stream_duration"] = pullStreamState.streamTotalDuration.toString()
            params["stream_real_start_enter_room"] = pullStreamState.realStartEnterRoomTime
            params["stream_start_pull_stream"] = pullStreamState.startPullStreamTime
            params["stream_start"] = pullStreamState.startTime
            params["stream_first_frame_render_end"] = pullStreamState.firstFrameRenderEndTime
            params["stream_first_frame"] = pullStreamState.firstFrameTime
            params["stream_biz_sub_state"] = pullStreamState.subState.toString()
            val realStartTime = CastLongProtector.parseLong(pullStreamState.realStartEnterRoomTime)
            val startPullTime = CastLongProtector.parseLong(pullStreamState.startPullStreamTime)
            val startTime = CastLongProtector.parseLong(pullStreamState.startTime)
            val firstFrameRenderEndTime = CastLongProtector.parseLong(pullStreamState.firstFrameRenderEndTime)
            val firstFrameTime = CastLongProtector.parseLong(pullStreamState.firstFrameTime)
            params["stream_real_start_enter_room_to_start_pull_stream"] =
                if (startPullTime <= 0L || realStartTime <= 0L) "1"
                else if (pullStreamState.isPreloaded && (startPullTime - realStartTime) <= 0L) "1"
                else (startPullTime - realStartTime).toString()
            params["stream_start_pull_stream_to_start"] =
                if (startTime <= 0L || startPullTime <= 0L) "1" else (startTime - startPullTime).toString()
            params["stream_start_to_first_frame_render_end"] =
                if (firstFrameRenderEndTime <= 0L || startTime <= 0L) "1" else (firstFrameRenderEndTime - startTime).toString()
            params["stream_first_frame_render_to_end_first_frame"] =
                if (firstFrameTime <= 0L || firstFrameRenderEndTime <= 0L) "1" else (firstFrameTime - firstFrameRenderEndTime).toString()
            val widgetLoadState = context.widgetLoadState!!
            logDebug(
                "loadWidgetState:" + widgetLoadState.fragmentState +
                    " loadDurationMap:" + widgetLoadState.loadDurationMap +
                    " widgetLoadTotalDuration:" + widgetLoadState.widgetLoadTotalDuration
            )
            params["fragment_state"] = widgetLoadState.fragmentState.toString()
            val widgetLoadKeys = SetFactory.setOf(
                "userinfo_widget_load_duration",
                "audience_list_widget_load_duration",
                "close_widget_load_duration",
                "comment_bar_widget_load_duration",
                "toolbar_widget_load_duration",
                "like_widget_load_duration",
                "comment_widget_load_duration"
            )
            val loadDurationMap = widgetLoadState.loadDurationMap
            if (loadDurationMap != null) {
                for (entry in loadDurationMap.entries) {
                    if (entry.key.contains("duration")) {
                        params["fragment_" + entry.key] = entry.value
                        if (widgetLoadKeys.contains(entry.key)) {
                            widgetLoadKeys.remove(entry.key)
                        }
                    }
                }
            }
            val it = widgetLoadKeys.iterator()
            while (it.hasNext()) {
                params["fragment_" + it.next()] = "-1"
            }
            val requestMap = widgetLoadState.requestMap
            if (requestMap != null) {
                for (entry in requestMap.entries) {
                    if (entry.key.contains("_request")) {
                        params[entry.key] = entry.value
                    }
                }
            }
            val extraMap = widgetLoadState.extraMap
            if (extraMap != null) {
                for (entry in extraMap.entries) {
                    params[entry.key] = entry.value
                }
            }
            val sdkFirstFrameState = context.pullStreamState!!.sdkFirstFrameState
            if (sdkFirstFrameState != null && sdkFirstFrameState.length > 0) {
                params["sdk_first_frame_state"] = sdkFirstFrameState
            }
            val blockMsgCode: Int? = context.pullStreamState!!.blockMsgCode
            params["block_msg"] = if (blockMsgCode == null || blockMsgCode >= 0) blockMsgCode.toString() else "null"
            val preCreateTime: Long? = context.pullStreamState!!.preCreatePlayerTime
            params["stream_pre_create_player"] = if (preCreateTime == null || preCreateTime < 0) "null" else preCreateTime.toString()
            val h = context.highlightStats!!
            val firstFrameDuration = h.firstFrameDuration
            params["highlight_first_frame_duration"] = firstFrameDuration.toString()
            if (firstFrameDuration > 0) {
                params["live_cell_first_screen_duration"] = firstFrameDuration.toString()
            } else {
                params["live_cell_first_screen_duration"] = context.pullStreamState?.streamTotalDuration.toString()
            }
            params["highlight_state"] = h.highlightState.toString()
            val isStart = screenStatesByRoomId[commonContext.roomId]
            if (isStart != null) {
                params["is_fragment_created"] = isStart.isLivePlayFragReady.toString()
                params["is_bg_shown"] = isStart.isBgShown.toString()
                params["is_stream_seen"] = isStart.isStreamSeen.toString()
                params["is_room_id_available"] = isStart.isRoomIdAvailable.toString()
                params["is_widget_visible"] = isStart.isWidgetVisible.toString()
                val visibleTime = isStart.timestamp
                params["first_visible_time"] = visibleTime.toString()
                val streamSeenState = context.pullStreamState!!.streamState
                if (streamSeenState < 4) {
                    state1 = if (isStart.isBgShown == 0 && isStart.isStreamSeen == 0 && isStart.isWidgetVisible == 0) 1 else 0
                    params["is_screen_black"] = state1.toString()
                } else {
                    params["is_screen_black"] = "0"
                }
            }
            screenStatesByRoomId.remove(commonContext.roomId)
            if (LiveDowngradeMemoLeakFix.getValue()) {
                val performanceMonitor = context.performanceMonitor!!
                val levelMap = performanceMonitor.componentDowngradeDurations
                if (levelMap != null) {
                    val levelDuration1 = levelMap[PerfLevel.LEVEL_SERIOUS]
                    params["component_downgrade_1_duration"] = (levelDuration1 ?: 0L).toString()
                    val levelDuration2 = levelMap[PerfLevel.LEVEL_CRITICAL]
                    params["component_downgrade_2_duration"] = (levelDuration2 ?: 0L).toString()
                }
                if (ScalableDowngradeSetting.isEnabled() && ScalableDowngradeSetting.downReferType() == 1) {
                    params["downgradeStrategy"] = "component_no_cpu"
                } else if (ScalableDowngradeSetting.isEnabled() && ScalableDowngradeSetting.isProgressiveDowngradeEnable()) {
                    params["downgradeStrategy"] = "component"
                }
            } else {
                val levelMap = downgradeDurationProvider
                if (levelMap != null) {
                    val levelDurations = levelMap.get()
                    if (levelDurations != null) {
                        if (!levelDurations.isEmpty()) {
                            val l1 = levelDurations.get(PerfLevel.LEVEL_SERIOUS)
                            params["component_downgrade_1_duration"] = (l1 ?: 0L).toString()
                            val l2 = levelDurations.get(PerfLevel.LEVEL_CRITICAL)
                            params["component_downgrade_2_duration"] = (l2 ?: 0L).toString()
                        }
                    }
                }
                if (ScalableDowngradeSetting.isEnabled() && ScalableDowngradeSetting.downReferType() == 1) {
                    params["downgradeStrategy"] = "component_no_cpu"
                } else if (ScalableDowngradeSetting.isEnabled() && ScalableDowngradeSetting.isProgressiveDowngradeEnable()) {
                    params["downgradeStrategy"] = "component"
                }
                downgradeDurationProvider = null
            }
            if (LiveCombineRequestExp.enableForLog()) {
                val statProvider = combineApiStatsProvider
                if (statProvider != null) {
                    val stats = statProvider.invoke(sessionId)
                    if (stats != null) {
                        params["combine_api_total_duration"] = stats.totalDuration.toString()
                        params["combine_api_tnc_dispatch_duration"] = stats.tncDispatchDuration.toString()
                        params["combine_api_reqeust_duration"] = (stats.totalDuration - stats.tncDispatchDuration).toString()
                        params["combine_api_state"] = stats.state.toString()
                        params["combine_api_sub_biz_count"] = stats.subBizCount.toString()
                        params["combine_api_biz_request_duration_map"] = GsonProtectorUtils.toJson(GsonHolder3.getGson(), stats.simpleLogData)
                    }
                }
            }
            val streamValState = context.pullStreamState
            if (LivePlayFullLinkPerfSendExp.isEnable() && streamValState != null) {
                if (streamValState.stallStartTime > 0) {
                    streamValState.stallDuration += SystemClock.elapsedRealtime() - streamValState.stallStartTime
                    streamValState.stallStartTime = 0L
                }
                params["stall_count"] = streamValState.stallCount.toString()
                params["stall_duration"] = streamValState.stallDuration.toString()
                params["stream_resolution"] = streamValState.streamResolution.toString()
                streamValState.stallCount = 0
                streamValState.stallDuration = 0L
                streamValState.streamResolution = 0L
            }
            val perfMonitor = context.performanceMonitor
            val totalSeconds = (commonContext.totalDuration / 1000L).toInt()
            val fp = "fps"
            if (LivePlayFullLinkPerfSendExp.isEnable() && perfMonitor != null) {
                if (!perfMonitor.fpsValues.isEmpty()) {
                    val avgFpsLong = ListUtils17.average(perfMonitor.fpsValues)
                    params[fp] = avgFpsLong.toString()
                    perfMonitor.fpsValues.clear()
                } else {
                    params[fp] = AnchorState2.lv2(totalSeconds).toString()
                    "fillPerformanceInfo: fps_final - " + params[fp]
                }
                if (!perfMonitor.drop3PlusValues.isEmpty()) {
                    val drop3 = ListUtils17.average(perfMonitor.drop3PlusValues)
                    params["drop3_plus_rate"] = drop3.toString()
                    perfMonitor.drop3PlusValues.clear()
                    params["drop3_plus"]
                } else {
                    params["drop3_plus_rate"] = AnchorState2.ec2(totalSeconds).toString()
                    params["drop3_plus"]
                }
                if (!perfMonitor.temperatureValues.isEmpty()) {
                    val temp = ListUtils17.average(perfMonitor.temperatureValues)
                    params["temperature"] = temp.toString()
                    perfMonitor.temperatureValues.clear()
                    params["temperature"]
                } else {
                    params["temperature"] = TemperatureHolder.currentTemperature.toString()
                    params["temperature"]
                }
                if (!perfMonitor.cpuSpeedValues.isEmpty()) {
                    val cpuSpeed = ListUtils17.averageOf(perfMonitor.cpuSpeedValues)
                    params["cpu_speed"] = cpuSpeed.toString()
                    perfMonitor.cpuSpeedValues.clear()
                }
                if (!perfMonitor.cpuRateValues.isEmpty()) {
                    val cpuRate = ListUtils17.averageOf(perfMonitor.cpuRateValues)
                    params["cpu_rate"] = cpuRate.toString()
                    perfMonitor.cpuRateValues.clear()
                }
                if (!perfMonitor.seiDelayValues.isEmpty()) {
                    val seiDelay = ListUtils17.averageAsDouble(perfMonitor.seiDelayValues)
                    if (seiDelay > 0.0) {
                        params["sei_delay"] = seiDelay.toString()
                    }
                    perfMonitor.seiDelayValues.clear()
                } else {
                    seiDelayProvider?.let { provider ->
                        val delay = (provider.get() as Number).toLong()
                        if (delay > 0) {
                            params["sei_delay"] = delay.toString()
                        }
                    }
                }
                perfMonitor.timer?.dispose()
            }
            val drmCellRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java) as RoomChannelData?
            if (drmCellRoom != null) {
                val r = drmCellRoom.room
                if (r != null) {
                    val drm = ServiceLocator26.getService(IHostPerformanceOpt::class.java)
                    if (drm != null) {
                        params["drm_type"] = drm.qc().toString()
                    }
                    if (SettingsManager.getBooleanValue("live_sdk_feed_preview_add_multi_guest_params", true)) {
                        val cnt = if (r.multiLiveUserSettings != null &&
                            r.multiLiveUserSettings.multiLiveUserApplySettings != null &&
                            r.multiLiveUserSettings.multiLiveUserApplySettings.multiGuestLayoutInfo != null
                        ) {
                            r.multiLiveUserSettings.multiLiveUserApplySettings.multiGuestLayoutInfo.guestCnt.toLong()
                        } else {
                            0L
                        }
                        params["guest_cnt"] = cnt.toInt().toString()
                    }
                    if (!params.containsKey("room_orientation") && r.getRoomFirstOrientation() != null) {
                        params["room_orientation"] = r.getRoomFirstOrientation()
                    }
                }
            }
            commonContext.enterRoomConfig
                ?.mRoomsData
                ?.let { roomsData ->
                    roomsData.mgCoverType?.let { type ->
                        params["mg_cover_type"] = type
                        params["click_mg_cover_type"] = if (context.commonContext.enterRoomConfig?.mRoomsData?.shareIntent != null) "click_empty_spot" else "click_cover"
                        params["mg_cover_style"] = (context.commonContext.enterRoomConfig?.mRoomsData?.mgCoverStyle?.toString() ?: "")
                    }
                }
            val event = LiveEventFactory.createEvent("livesdk_live_enter_room_full_link")
            event.putAllParams(params as MutableMap<String, String>)
            event.setChannelGlobals()
            if (!BuriedFieldReductionSetting.isBuriedField(event.getEventName())) {
                event.send()
            } else {
                event.dispatchEvent()
                event.reportEvent()
            }
            logDebug(">>>>>>>>>>>>> end to upload for $sessionId <<<<<<<<<<<<<<")
        }
    }

    @JvmStatic
    fun setPullStreamSubState(subState: Int, sessionId: String?) {
        if ((sessionId == null || sessionId.length == 0)) {
            logWarning("setPullStreamSubStates but sessionId is invalid ")
            return
        }
        contextsBySessionId.get(sessionId)
            ?.pullStreamState
            ?.subState = subState
    }

    @JvmStatic
    fun resumeStallTiming(sessionId: String?) {
        if (sessionId == null) return
        val context = contextsBySessionId.get(sessionId)
        val streamState = context?.pullStreamState
        streamState?.let { state ->
            if (state.stallStartTime > 0) {
                state.stallDuration += SystemClock.elapsedRealtime() - state.stallStartTime
                state.stallStartTime = 0L
            }
        }
    }

    @JvmStatic
    fun getSessionId(roomId: Long): String? {
        val context = contextsByRoomId.get(roomId)
        return if (context != null) {
            context.commonContext?.sessionId
        } else {
            logInfo("the context for $roomId is not existed when getSessionId.")
            null
        }
    }

    @JvmStatic
    fun getSessionIdForRoom(roomId: Long?): String? {
        return roomId?.let { id -> sessionIdsByRoomId[id] }
    }

    @JvmStatic
    fun updateActionType(context: LiveCommonContext?) {
        context?.let { ctx ->
            if (ctx.actionType.length != 0) return
            ctx.enterRoomConfig?.let { config ->
                val enterType = config.mRoomsData?.enterType
                if (enterType != null && enterType.length > 0) {
                    ctx.actionType = enterType
                    logDebug("the actionType is updated to $enterType")
                }
            }
        }
    }

    @JvmStatic
    fun getWidgetState(sessionId: String?): WidgetLoadState? {
        if (sessionId == null) return null
        return contextsBySessionId[sessionId]?.widgetLoadState
    }

    @JvmStatic
    fun disposeSessionSubscription(sessionId: String?) {
        if (!LivePlayFullLinkPerfSendExp.isEnable() || sessionId == null) return
        contextsBySessionId[sessionId]?.performanceMonitor?.let { monitor ->
            monitor.timer?.dispose()
            monitor.timer = null
        }
    }

    @JvmStatic
    fun prepareScreenState(config: EnterRoomConfig) {
        val roomId = config.mRoomsData.roomId
        if (roomId <= 0) {
            logWarning("screenStateContext return in advance and roomId is N/A.")
            return
        }
        if (screenStatesByRoomId.containsKey(roomId)) {
            logDebug("screenStateContext for roomID is ${config.mLogData.enterRoomId}  exist already when prepare")
            return
        }
        screenStatesByRoomId[roomId] = ScreenStateContext(0)
    }
}
