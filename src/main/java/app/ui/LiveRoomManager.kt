/*
 * Builds, reuses, updates and releases one live streaming core for the broadcaster, configuring it
 * from the room's stream settings and many feature settings. Callers enter through startLiveStream
 * (fromWhere 1), getLiveStream (fromWhere 2) or preloadLiveStream, which posts work to
 * LiveCoreThread. initLiveStream is the only place here that constructs a LiveCore, and
 * tryReuseLiveStream either keeps the current core or rebuilds it with fromWhere 3. All shared
 * state lives in this object's fields: liveStream, room, context, the pending sdkParams and
 * preScheduleStream, and the atomic counters liveCoreState and sdkState. liveCoreState moves
 * forward through updateLiveCoreState, which notifies listeners, while release and syncRelease
 * push it to 6, 7 or 8 and clear the stored inputs.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.LiveTryModeUseTTLHSplitSetting
import com.bytedance.android.livesdk.broadcast.setting.TTLHVideoResolutionPortraitSettings
import com.bytedance.android.livesdk.broadcast.video.TestTtlhSplitUpdateParamsSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFixUpdateLiveStreamErrorABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorReuseCameraCaptureABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.GameRtcAbLabel
import com.bytedance.android.livesdk.livesetting.broadcast.GameRtcAbParams
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCoreRoomCheckSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDownloadLutModelSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableParseIdcRegion
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnableScopeMonitorAbSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostLiveStreamInitSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveLogFilterSwitchAbSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveMaxEnterBackgroundTimeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamBitrateAdaptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamBitrateSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableSdkParamsSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamHwRoiSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamProfileSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamSizeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamSwRoiSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveUseEffectAlgorithmAbSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveUseNewAudioCodecSetting
import com.bytedance.android.livesdk.livesetting.broadcast.M2LEnableInitTimeCostOpt
import com.bytedance.android.livesdk.livesetting.broadcast.PauseEnableEffectSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PauseOptPushFpsSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PushStreamSupportDnsSetting
import com.bytedance.android.livesdk.livesetting.broadcast.StreamDefinitionLevelSetting
import com.bytedance.android.livesdk.livesetting.broadcast.StreamHardwareEncodeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveABSettings
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHSplitModuleRtcAppID
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerSettings
import com.bytedance.android.livesdk.livesetting.broadcast.TTLSAnchorNetMockSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcAbParamsSetting
import com.bytedance.android.livesdk.livesetting.linkmic.RtcAbLabelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3ChangeFpsAnchorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3FpsSetting
import com.bytedance.android.livesdk.livesetting.watchlive.TestEnableEffectSetting
import com.bytedance.android.livesdk.livesetting.watchlive.TestEnableLiveCoreSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostBridge
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeStageGearSelectConfig
import org.json.JSONObject
import webcast.api.creator.PreScheduleStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A Kotlin object, so there is one instance per process. Core creation and the go-live room edits
 * both lock on LiveRoomManager::class.java, while liveStream is also read outside that lock.
 */
object LiveRoomManager : ILiveCoreService {

    @Volatile
    var liveStream: LiveCore? = null
    /**
     * Android context used to build the core. initLiveStream falls back to AppContextHolder when
     * it is null, and both release paths clear it.
     */
    var context: Context? = null
    /**
     * Room the core is built for. setRoom fills it only when it is empty, while initLiveStream
     * (for any fromWhere other than 1), updateLiveStreamGoLive and tryReuseLiveStream overwrite
     * it. release and syncRelease reset it to null.
     */
    var room: Room? = null

    /**
     * When true, getValidRoom reads from PreloadRoomChannel instead of RoomChannel.
     * preloadLiveStream and both release paths reset it to false.
     */
    var preloadDone = false

    /**
     * Server SDK parameters stored by startLiveStream. initLiveStream passes them to the core for
     * fromWhere 1 when LiveStreamEnableSdkParamsSetting is on, and updateLiveStreamGoLive hands
     * them to the anchor-net URL check.
     */
    var sdkParams: String? = null
    /**
     * Pre-scheduled stream stored by startLiveStream. When LiveHostLiveStreamInitSetting is on,
     * its netMode takes precedence over NetModeChannel. It is cleared on release and when
     * tryReuseLiveStream tears a core down.
     */
    var preScheduleStream: PreScheduleStream? = null
    /**
     * Wall-clock millis of the last successful creation, set by updateCreateStats(0). A forced
     * release within 3000 ms of it is ignored.
     */
    var lastCreateTime = 0L

    /**
     * Whether the current core was reused rather than newly built. It is reset to false before a
     * new core is built, and copied from reuseLiveStream when reuse or a successful parameter
     * update happens.
     */
    var liveStreamReused = false
    /**
     * Switch read by initLiveStream. When true, an existing core goes through tryReuseLiveStream;
     * when false, any existing core is returned as it is. release also checks it on the live end
     * page.
     */
    var reuseLiveStream = false
    // state of the live core, from 1 (idle) up to 8 (released)
    val liveCoreState = AtomicInteger(1)
    /**
     * Records which entry point built the core, holding the fromWhere value 1, 2 or 3, and is set
     * to 2 after a successful parameter update. 0 means nothing has been built yet. The value 3
     * lets updateLiveCoreState accept a backward move.
     */
    val sdkState = AtomicInteger(0)
    /**
     * Each listener is notified with the current liveStream on every accepted state change. The
     * list is copy-on-write, so getLiveStream may add entries while updateLiveCoreState iterates.
     * Nothing in this object removes entries, and a listener added twice is notified twice.
     */
    val listeners: MutableList<LiveStreamListener> = CopyOnWriteArrayList()
    /**
     * Fixed {min, default, max, profile} bitrate rows, chosen by StreamDefinitionLevelSetting
     * values 1 and 2. resolveBitrateConfig returns the row itself, so callers must not write into
     * it.
     */
    val defaultBitrateProfiles = arrayOf(
        intArrayOf(200, 500, 800, 1),
        intArrayOf(200, 800, 1200, 3)
    )

    /**
     * Merges the link-mic label JSON and the params JSON into one object. On duplicate keys the
     * params value wins, because it is put last. An empty or malformed setting contributes
     * nothing, and any other failure yields an empty string.
     */
    fun getRtcAbLabel(): String {
        return try {
            val map = LinkedHashMap<String, Any?>()
            val labelMap = parseJsonToMap(RtcAbLabelSetting.INSTANCE.value)
            val paramsMap = parseJsonToMap(LinkMicRtcAbParamsSetting.INSTANCE.value)
            map.putAll(labelMap)
            map.putAll(paramsMap)
            JSONObject(map as Map<*, *>).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Same merge as getRtcAbLabel, but built from the game settings. initRtcParams uses this one
     * when RoomUtils.isGameRoom(room) is true.
     */
    fun getGameRtcAbLabel(): String {
        return try {
            val map = LinkedHashMap<String, Any?>()
            map.putAll(parseJsonToMap(GameRtcAbLabel.INSTANCE.value()))
            map.putAll(parseJsonToMap(GameRtcAbParams.INSTANCE.value()))
            JSONObject(map as Map<*, *>).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Null, empty or unparsable input gives an empty map instead of an exception. This lets the
     * label merges treat a bad setting as absent.
     */
    fun parseJsonToMap(json: String?): Map<String, Any?> {
        var map: Map<String, Any?> = emptyMap()
        if (TextChecks.isNotEmpty(json)) {
            try {
                map = JsonUtils.toMap(JSONObject(json ?: ""))
            } catch (e: Throwable) {
            }
        }
        return map
    }

    /**
     * Returns {min, default, max, profile}. A definition level of 1 or 2 returns a fixed row
     * directly. Any other level builds the array from the extra, writing defaults of 200 and 500
     * back into the extra when its min or default is 0. Example: level 0 with minBitrate 0 and
     * defaultBitrate 0 gives {200, 500, extra.LIZIZ(), extra.profile}, and the extra is left
     * holding 200 and 500.
     */
    fun resolveBitrateConfig(extra: StreamUrlExtra): IntArray {
        val index = StreamDefinitionLevelSetting.INSTANCE.value
        if (index in 1..defaultBitrateProfiles.size) {
            return defaultBitrateProfiles[index - 1]
        }
        val bitrates = IntArray(4)
        if (extra.minBitrate == 0) {
            extra.minBitrate = 200
        }
        bitrates[0] = extra.minBitrate
        if (extra.defaultBitrate == 0) {
            extra.defaultBitrate = 500
        }
        bitrates[1] = extra.defaultBitrate
        bitrates[2] = extra.LIZIZ()
        bitrates[3] = extra.profile
        return bitrates
    }

    /**
     * With LiveCoreRoomCheckSetting on, the room comes from the preload or normal channel, falling
     * back to the room field. It is returned only if Room.isValid passes and its owner is the
     * signed-in user; otherwise the result is null. With the setting off, the channel value is
     * returned unchecked and with no fallback to the field.
     */
    fun getValidRoom(): Room? {
        if (LiveCoreRoomCheckSetting.INSTANCE.enable()) {
            val channel = if (preloadDone) PreloadRoomChannel::class.java else RoomChannel::class.java
            val currentRoom = DataChannelGlobal.LLILLJJLI.cd0(channel) as Room? ?: room
            if (Room.isValid(currentRoom) && currentRoom != null &&
                currentRoom.ownerUserId == UserService.getInstance().user().currentUserId
            ) {
                return currentRoom
            }
            return null
        }
        val channel = if (preloadDone) PreloadRoomChannel::class.java else RoomChannel::class.java
        return DataChannelGlobal.LLILLJJLI.cd0(channel) as Room?
    }

    /**
     * Maps bwProbeAimLevel of the can_golive_1080p gear config to a portrait size: 1 gives
     * 480x856, 2 gives 576x1024, 3 gives 720x1280 and 4 gives 1080x1920. A missing config, a
     * missing level or any other level falls back to 480x856.
     */
    fun getPreviewResolution(): Pair<Int, Int> {
        BwProbeGearSelector.prepare(0, 0)
        val config = TTLHVideoQualityStrategyManagerSettings.INSTANCE.gearSelectConfig["can_golive_1080p"] as BwProbeStageGearSelectConfig?
        val aimLevel: Int? = config?.bwProbeAimLevel
        if (aimLevel != null) {
            if (aimLevel == 1) {
                return Pair(480, 856)
            }
            if (aimLevel == 2) {
                return Pair(576, 1024)
            }
            if (aimLevel == 3) {
                return Pair(720, 1280)
            }
            if (aimLevel == 4) {
                return Pair(1080, 1920)
            }
        }
        return Pair(480, 856)
    }

    /**
     * Code 0 means success and stamps lastCreateTime. initLiveStream passes 1 when there is no
     * context and 2 when there is no valid room. When metrics exist, they always receive
     * createTime and createResult, and any non-zero code also sets status 4.
     */
    fun updateCreateStats(code: Int) {
        if (code == 0) {
            lastCreateTime = System.currentTimeMillis()
        }
        val perf = DataChannelGlobal.LLILLJJLI.cd0(LiveCoreMetricsChannel::class.java) as LiveCoreMetrics?
        if (perf != null) {
            perf.createTime = System.currentTimeMillis()
            perf.createResult = code
            if (code != 0) perf.status = 4
        }
    }

    /**
     * Nothing happens when reporting is disabled or skipReport is true; initLiveStream passes true
     * for fromWhere 1. In a local test build it throws instead, so the failure surfaces at once.
     * Otherwise it sends a monitor event tagged with the scene and the current call stack.
     */
    fun reportException(scene: String, skipReport: Boolean) {
        if (LiveUtils.isExceptionReportEnabled() && !skipReport) {
            if (ServiceManager.getService(IHostAppContext::class.java).isLocalTest) {
                throw RuntimeException(scene)
            }
            val category = JSONObject()
            category.put("scene", scene)
            val metric = JSONObject()
            val extra = JSONObject()
            extra.put("trace", Log.getStackTraceString(Exception()))
            LiveMonitor.monitorEvent("ttlive_live_host_common_exception_collector", category, metric, extra)
        }
    }

    /**
     * Fills the builder's anchor-net config with the switch, the mock fallback time, the RTC app
     * id and an RTC extra-info JSON. That JSON holds the app id, device id, AB label, app version
     * and channel. Any exception is swallowed, so a failure part way through leaves the builder
     * with only the steps done so far.
     */
    fun initRtcParams(builder: LivePusherBuilder, netMode: Int, rtcAppId: String?, skipMockFallback: Boolean) {
        try {
            val rtcParams = JSONObject()
            rtcParams.put("rtc.aid", LiveServices.appContext().appId().toString())
            rtcParams.put("rtc.device_id", LiveServices.appContext().serverDeviceId)
            val abLabel = if (RoomUtils.isGameRoom(room)) {
                getGameRtcAbLabel()
            } else {
                getRtcAbLabel()
            }
            rtcParams.put("rtc.ab_label", abLabel)
            LiveLog.i("LiveStream-VeLivePusher", "init rtc.ab_label = -->$abLabel")
            val commonExtraInfo = JSONObject()
            commonExtraInfo.put("app_version", ServiceManager.getService(IHostAppContext::class.java).versionName)
            commonExtraInfo.put("app_min_version", "")
            commonExtraInfo.put("app_channel", ServiceManager.getService(IHostAppContext::class.java).channel)
            rtcParams.put("rtc.common_extra_info", commonExtraInfo.toString())
            // Only netMode 1 enables anchor net, and only then is interaction turned on in the
            // pass-through config.
            val enableAnchorNet = netMode == 1
            builder.streamConfig.anchorNetConfig.enableAnchorNet = enableAnchorNet
            if (enableAnchorNet) {
                builder.settings.mVPassInteractCfg.enableInteract()
            }
            LiveLog.i("LiveStream-VeLivePusher", "builder.isEnableAnchorNet -->${builder.isEnableAnchorNet()}")
            // When skipMockFallback is true, mockFallbackTime keeps whatever value the builder
            // already holds.
            if (!skipMockFallback) {
                val anchorNetMockFallbackTime = TTLSAnchorNetMockSetting.INSTANCE.anchorNetMockFallbackTime()
                builder.streamConfig.anchorNetConfig.mockFallbackTime = anchorNetMockFallbackTime
            }
            val extraInfo = rtcParams.toString()
            builder.streamConfig.anchorNetConfig.rtcExtraInfo = extraInfo
            LiveLog.i("LiveStream-VeLivePusher", "init rtcAppId = -->$rtcAppId")
            builder.streamConfig.anchorNetConfig.rtcAppId = rtcAppId
            // When LiveCoreFlags.useAbRtcAppId is set and the AB settings carry a non-empty id,
            // that id replaces the rtcAppId argument set just above.
            if (LiveCoreFlags.useAbRtcAppId && builder.settings.ttlhABSettingsConfigs.rtcAppId().isNotEmpty()) {
                builder.streamConfig.anchorNetConfig.rtcAppId = builder.settings.ttlhABSettingsConfigs.rtcAppId()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Accepts a change only if it moves the state forward, or the current state is 8, or sdkState
     * is 3; an equal value is ignored. Accepted changes notify every listener. Rejected ones are
     * logged in local test builds and reported as livecore_state_exception. Example: current 5,
     * new 3 and sdkState 2 is rejected; current 8 and new 2 is accepted.
     */
    fun updateLiveCoreState(newState: Int) {
        LiveLog.i("LiveCoreAsyncUtil", "updateLiveCoreState = $newState , ${Thread.currentThread().name}")

        if (newState != liveCoreState.get()) {
            if (newState > liveCoreState.get() || liveCoreState.get() == 8 || sdkState.get() == 3) {
                liveCoreState.set(newState)
                for (listener in listeners) {
                    listener.onLiveStreamChanged(liveStream)
                }
            } else {
                if (ServiceManager.getService(IHostAppContext::class.java).isLocalTest) {
                    LiveLog.e("LiveCoreAsyncUtil", "updateLiveCoreState = $newState, IllegalStateException", Exception())
                }

                try {
                    val cate = mutableMapOf<String, Any?>().apply {
                        put("current_state", liveCoreState.get().toString())
                        put("next_state", newState.toString())
                    }

                    val metric = mutableMapOf<String, Any?>().apply {
                        val perf = DataChannelGlobal.LLILLJJLI.cd0(LiveCoreMetricsChannel::class.java) as LiveCoreMetrics?
                        val duration = if (perf != null) {
                            System.currentTimeMillis() - perf.startTime
                        } else {
                            if (LiveStreamStats.enterTime > 0L) System.currentTimeMillis() - LiveStreamStats.enterTime else 0L
                        }
                        put("duration", duration.toString())
                    }

                    val extra = mutableMapOf<String, Any?>().apply {
                        put("room_id", room?.idStr ?: "")
                        put("anchor_id", if (room != null) room!!.ownerUserId.toString() else "")

                        // Only the top five frames of the current stack are kept for the report.
                        val stackTrace = Exception().stackTrace
                        val trace = stackTrace.take(5).joinToString("\n")
                        put("trace", trace)
                    }

                    LiveMonitor.monitorStatus(
                        "foundation_broadcast",
                        "livecore_state_exception",
                        JsonUtils.toJson(cate),
                        JsonUtils.toJson(metric),
                        JsonUtils.toJson(extra)
                    )
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }

    /**
     * The first caller wins. Once a room is stored, later calls are ignored until a release clears
     * it.
     */
    override fun setRoom(room: Room?) {
        if (LiveRoomManager.room == null) {
            LiveRoomManager.room = room
        }
    }

    fun getRegionParam(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val questionIndex = url.indexOf('?')
        val queryPart = if (questionIndex != -1 && questionIndex < url.length - 1) url.substring(questionIndex + 1) else ""
        if (!TextUtils.isEmpty(queryPart)) {
            val params = queryPart.split("&")
            for (param in params) {
                val kv = param.split("=")
                if (kv.size == 2) {
                    val key = kv[0]
                    val value = kv[1]
                    if (key == "l_region") return value
                }
            }
        }
        return null
    }

    fun extractStreamId(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val startIndex = url.indexOf("stream-")
        val endIndex = url.indexOf("?")
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            return url.substring(startIndex, endIndex)
        }
        return null
    }

    /**
     * Moves an existing core to the go-live room. It stores the room, refreshes authentication and
     * the record permission, runs the anchor-net URL check under the class lock, and copies the
     * room id and push stream data. It then pushes the room's server SDK parameters into the core
     * and returns finishUpdate's verdict, which is true only for error code 0.
     */
    fun updateLiveStreamGoLive(room: Room): Boolean {
        LiveRoomManager.room = room
        liveStream?.streamController?.pusherParams?.updateAuthenticationValue(room.authenticationValue)
        val currentCanRecord: Boolean? = liveStream?.streamController?.pusherParams?.canRecord
        val canRecord: Boolean? = LiveRoomManager.room?.liveRecordConfig?.canRecord
        val canRecordBoolean = LiveUtils.orFalse(canRecord)
        // The record config is applied only when the permission actually changes. The nullable
        // room flag is converted with LiveUtils.orFalse before the comparison.
        if (currentCanRecord != canRecordBoolean) {
            liveStream?.streamController?.pusherParams?.canRecord = canRecordBoolean
            liveStream?.streamController?.applyRecordConfig()
        }
        val currentRoom = LiveRoomManager.room
        val currentLiveStream = liveStream
        // Uses the same lock as initLiveStream's creation block, so the room edits below do not
        // interleave with a core being built.
        synchronized(LiveRoomManager::class.java) {
            val pushUrlList = currentRoom?.streamUrl?.pushUrlList
            val url = if (!pushUrlList.isNullOrEmpty()) pushUrlList[0] ?: "" else ""
            var netMode: Int = currentRoom?.netMode?.toInt() ?: 0
            // For anchor-net rooms, the URL is confirmed against the app id and the stored
            // sdkParams. If the confirmed URL differs, the room is switched to netMode 0 with an
            // empty rtcAppId, and its only push URL becomes the confirmed one. The local netMode
            // is used only in the log line below.
            if (netMode == 1 && !TextUtils.isEmpty(url)) {
                val appId = currentRoom?.rtcAppId
                val confirmAnchorNetUrl = AnchorNetUrlHelper.confirmAnchorNetUrl(url, appId, sdkParams)
                try {
                    val json = JSONObject().apply {
                        put("message", "streamUrl -->$url, confirmUrl-->$confirmAnchorNetUrl")
                        put("urlequals", TextUtils.equals(confirmAnchorNetUrl, url))
                    }
                    AVLog.logApiCall("updateLiveStreamGoLive", json)
                } catch (e: Exception) {
                    AVLog.ioe("LiveCoreAsyncUtil", "updateLiveStreamGoLive confirmAnchorNetUrl error", e)
                }
                if (!TextUtils.equals(confirmAnchorNetUrl, url)) {
                    AVLog.ioe(
                        "LiveCoreAsyncUtil",
                        "confirmAnchorNetUrl fallback to-->$confirmAnchorNetUrl, ${currentRoom?.rtcAppId}"
                    )
                    if (currentRoom != null) {
                        currentRoom.netMode = 0L
                        currentRoom.rtcAppId = ""
                        currentRoom.streamUrl?.let { streamUrl ->
                            streamUrl.pushUrlList = listOf(confirmAnchorNetUrl)
                        }
                    }
                    netMode = currentRoom?.netMode?.toInt() ?: 0
                } else {
                    AVLog.ioi("LiveCoreAsyncUtil", "confirmAnchorNetUrl ok-->$confirmAnchorNetUrl")
                    netMode = currentRoom?.netMode?.toInt() ?: 0
                }
            }
            LiveLog.i("LiveCoreAsyncUtil", "updateLiveStreamGoLive: room= $currentRoom")
            LiveLog.i(
                "LiveCoreAsyncUtil",
                "updateLiveStreamGoLive: room?.authenticationValue=" + currentRoom?.authenticationValue + ",room?.rtcAppId=" + currentRoom?.rtcAppId + ",netMode=" + netMode
            )
            currentLiveStream?.streamController?.pusherParams?.roomId = currentRoom?.idStr
            val streamData = currentRoom?.streamUrl?.liveCoreSDKData?.pushData?.streamData
            // Stream data is copied into the core config only when present; the parameter update
            // below reads it back from there.
            if (streamData != null && LiveUtils.isNotEmpty(streamData)) {
                liveStream?.config?.pushStreamData = currentRoom?.streamUrl?.liveCoreSDKData?.pushData?.streamData
            }
        }
        var errorCode: Int
        var configResult: Int
        val streamUrl = room.streamUrl
        val string = streamUrl?.pushSdkParams
        // The whole server-parameter update is gated on the core's own paramsUpdateSwitch. Any
        // value other than 1 finishes with error code 100.
        val liveStreamParamsEnabled = liveStream?.streamController?.pusherParams?.abConfig?.paramsUpdateSwitch() == 1
        LiveLog.i("updateServerSdkParams", "updateLiveStreamParams switch " + liveStreamParamsEnabled)
        if (liveStreamParamsEnabled) {
            try {
                // With LiveHostLiveStreamInitSetting on, the scheduled net mode must match the
                // room's; it comes from preScheduleStream, else NetModeChannel, else 0. A missing
                // room or a mismatch finishes with 999. This covers the fallback above too: a room
                // dropped from netMode 1 to 0 against a scheduled 1 gives 999.
                if (LiveHostLiveStreamInitSetting.INSTANCE.enable()) {
                    val preNetMode = preScheduleStream?.netMode?.toInt()
                        ?: (DataChannelGlobal.LLILLJJLI.cd0(NetModeChannel::class.java) as Int? ?: 0)
                    val roomForCheck = LiveRoomManager.room
                    if (roomForCheck == null || preNetMode != roomForCheck.netMode.toInt()) {
                        errorCode = 999
                        LiveLog.w(
                            "updateServerSdkParams",
                            "preScheduleStream: ${preScheduleStream?.netMode}, datachannel: " +
                                "${DataChannelGlobal.LLILLJJLI.cd0(NetModeChannel::class.java)}, room: ${LiveRoomManager.room?.netMode}"
                        )
                        return finishUpdate(room, errorCode)
                    }
                }

                LiveLog.i("updateServerSdkParams", "updateLiveStreamParams sdkParams " + liveStream?.streamController?.pusherParams?.sdkParamsJson())
                // A missing core or controller counts as error 101, in this step and in the
                // stream-data step. Push stream data is sent only after the SDK params succeed,
                // and when there is none the result stays 0.
                configResult = liveStream?.streamController?.updateSdkParams(string) ?: 101
                if (configResult == 0) {
                    val streamData = liveStream?.config?.pushStreamData
                    if (LiveUtils.isNotEmpty(streamData)) {
                        LiveLog.i("updateServerSdkParams", "updateLiveStreamParams pushStreamData $streamData")
                        configResult = liveStream?.streamController?.updatePushStreamData(streamData) ?: 101
                    } else {
                        configResult = 0
                    }
                }
                errorCode = configResult
            } catch (e: Exception) {
                LiveLog.e("updateServerSdkParams", "updateLiveStreamParams,exception", e)
                // Any exception during the update maps to error code 103.
                errorCode = 103
            }
        } else {
            errorCode = 100
        }

        return finishUpdate(room, errorCode)
    }

    /**
     * Reports the outcome as livesdk_update_ttlh_sdk_params_monitor, with the room, anchor,
     * practice flag and code. On code 0 it marks sdkState 2 and records reuse. It still returns
     * false when TestTtlhSplitUpdateParamsSetting is on, which makes tryReuseLiveStream rebuild
     * the core.
     */
    private fun finishUpdate(room: Room, errorCode: Int): Boolean {
        val event = MonitorEventLogger.newEvent("livesdk_update_ttlh_sdk_params_monitor")
        event.put(room.id, "room_id")
        event.put(room.ownerUserId, "anchor_id")
        event.put("1", "is_practice")
        event.put(errorCode, "error_code")
        event.send()

        if (errorCode == 0) {
            sdkState.set(2)
            liveStreamReused = reuseLiveStream
        }
        return !TestTtlhSplitUpdateParamsSetting.INSTANCE.value && errorCode == 0
    }

    /**
     * Entry point with fromWhere 1. When isPreview is true, the preview session is first prepared
     * at the full screen size. sdkParams and preScheduleStream are stored before initLiveStream
     * runs, because it reads both fields.
     */
    override fun startLiveStream(
        sdkParams: String?,
        preScheduleStream: PreScheduleStream?,
        isPreview: Boolean?
    ): LiveCore? {
        if (isPreview == true) {
            val liveManager = LivePreviewHolder.session
            val bridge = liveManager.state
            bridge.previewEnabled = true
            bridge.updatePreviewEnabled(true)
            val size = ScreenUtils.getScreenSize(AppContextHolder.getContext())
            val ttlhAbValue = TTLHLiveABSettings.INSTANCE.value()
            val enableShortTime = M2LEnableInitTimeCostOpt.INSTANCE.enabled()
            liveManager.prepare(size.x, size.y, ttlhAbValue, enableShortTime, TTLHVideoResolutionPortraitSettings.anchorEverLinked())
        }
        LiveRoomManager.sdkParams = sdkParams
        LiveRoomManager.preScheduleStream = preScheduleStream
        return initLiveStream(1, false)
    }

    /**
     * Returns the current core or builds one. fromWhere is 1 from startLiveStream, 2 from
     * getLiveStream, and 3 when tryReuseLiveStream rebuilds. A quick check runs without the lock
     * and is repeated inside it, so a caller that waited for the lock sees a core built meanwhile.
     * Returns null when the test setting disables the core, or when the context or the required
     * room is missing.
     */
    fun initLiveStream(fromWhere: Int, forceStart: Boolean): LiveCore? {
        val perfData = DataChannelGlobal.LLILLJJLI.cd0(LiveCoreMetricsChannel::class.java) as LiveCoreMetrics?
        if (perfData != null && perfData.initStartTime <= 0L) {
            perfData.initStartTime = System.currentTimeMillis()
        }
        if (TestEnableLiveCoreSetting.INSTANCE.disable()) {
            return null
        }
        // With reuse on, a true result from tryReuseLiveStream returns the existing core, and
        // false falls through to build a new one. With reuse off, any existing core is returned,
        // after being moved to state 5 when forceStart is set.
        if (reuseLiveStream) {
            if (tryReuseLiveStream(fromWhere, forceStart)) {
                return liveStream
            }
        } else {
            if (liveStream != null) {
                if (forceStart) {
                    updateLiveCoreState(5)
                }
                return liveStream
            }
        }

        LiveLog.i("LiveCoreAsyncUtil", " initLIveStream ....  ${Thread.currentThread().name}")

        synchronized(LiveRoomManager::class.java) {
            if (reuseLiveStream) {
                if (tryReuseLiveStream(fromWhere, forceStart)) {
                    return liveStream
                }
            } else {
                if (liveStream != null) {
                    if (forceStart) {
                        updateLiveCoreState(5)
                    }
                    return liveStream
                }
            }

            // A core built past this point is new, not reused.
            liveStreamReused = false

            if (context == null) {
                context = AppContextHolder.getContext()
                if (context == null) {
                    updateCreateStats(1)
                    reportException("initLiveStream#context_null", fromWhere == 1)
                    updateLiveCoreState(1)
                    return null
                }
            }

            // fromWhere 1 uses the stored room as it is, which may be null, so building without a
            // room is allowed there. Other callers need a valid room from getValidRoom, which is
            // also stored; otherwise creation fails with code 2.
            val capturedRoom = if (fromWhere == 1) {
                room
            } else {
                val validRoom = getValidRoom()
                room = validRoom
                if (validRoom == null) {
                    updateCreateStats(2)
                    reportException("initLiveStream#room_null", fromWhere == 1)
                    updateLiveCoreState(1)
                    return null
                }
                validRoom
            }

            // Raises the state to 3 before configuration starts. If the state is already above 3,
            // updateLiveCoreState rejects and reports this.
            updateLiveCoreState(3)

            var requestedMinBitrate = 0
            var requestedDefaultBitrate = 0
            var requestedMaxBitrate = 0
            var requestedProfile = 0
            var requestedWidth = 0
            var requestedHeight = 0
            var streamUrlExtra = StreamUrlExtra()

            // Preview resolution is written into a fresh extra only for fromWhere 1 with camera
            // reuse on. A room that supplies its own extra replaces this object below, discarding
            // these values.
            if (AnchorReuseCameraCaptureABSetting.enable() && fromWhere == 1) {
                streamUrlExtra.width = getPreviewResolution().first
                streamUrlExtra.height = getPreviewResolution().second
                streamUrlExtra.LIZ = getPreviewResolution().first
                streamUrlExtra.LIZIZ = getPreviewResolution().second
                streamUrlExtra.LIZJ = true
            }

            if (capturedRoom != null) {
                val extra = capturedRoom.streamUrlExtraSafely
                if (extra != null) {
                    streamUrlExtra = extra
                }
            }

            // Bitrates come from the definition-level row or the extra, and the profile and
            // bitrate settings below can then override them.
            val bitrateArray = resolveBitrateConfig(streamUrlExtra)
            val hardwareEncodeOverride = StreamHardwareEncodeSetting.INSTANCE.value
            // A StreamHardwareEncodeSetting above 0 forces the choice: 2 means hardware and any
            // other positive value means software. 0 or less defers to the extra.
            val isHardwareEncode = if (hardwareEncodeOverride > 0) {
                hardwareEncodeOverride == 2
            } else {
                streamUrlExtra.hardwareEncode
            }

            requestedWidth = streamUrlExtra.LIZJ()
            requestedHeight = streamUrlExtra.LIZ()
            val sizeOverride = LiveStreamSizeSetting.INSTANCE.value
            // The size override applies only when the setting holds exactly two values, width then
            // height.
            if (sizeOverride.size == 2) {
                requestedWidth = sizeOverride[0]
                requestedHeight = sizeOverride[1]
            }

            requestedMinBitrate = bitrateArray[0]
            requestedDefaultBitrate = bitrateArray[1]
            requestedMaxBitrate = bitrateArray[2]
            requestedProfile = bitrateArray[3]
            val profileOverride: Int = LiveStreamProfileSetting.INSTANCE.value
            if (profileOverride > 0) requestedProfile = profileOverride
            val bitrateOverride = LiveStreamBitrateSetting.INSTANCE.value
            // The three-value override is ordered default, min, max, unlike the resolved array.
            // Example: {800, 300, 1500} gives default 800, min 300 and max 1500.
            if (bitrateOverride.size == 3) {
                requestedDefaultBitrate = bitrateOverride[0]
                requestedMinBitrate = bitrateOverride[1]
                requestedMaxBitrate = bitrateOverride[2]
            }

            var bitrateAdaptStrategy = LiveStreamBitrateAdaptSetting.INSTANCE.value
            // A negative setting means no override, so the extra's strategy is used.
            if (bitrateAdaptStrategy < 0) {
                bitrateAdaptStrategy = streamUrlExtra.bitrateAdaptStrategy
            }

            var isRoi = streamUrlExtra.isRoi
            // These settings can only turn hardware and software ROI on, never off.
            if (LiveStreamHwRoiSetting.INSTANCE.enable()) {
                isRoi = true
            }
            var isSwRoi = streamUrlExtra.isSwRoi
            if (LiveStreamSwRoiSetting.INSTANCE.enable()) {
                isSwRoi = true
            }

            // The hardware value is "1" or "0", and the video codec is "2" when ByteVC1 is
            // enabled, else "1". The same codec choice is given to the builder below.
            val streamHardwareParams = hashMapOf(
                "hardware" to (if (isHardwareEncode) "1" else "0"),
                "video_codec" to (if (streamUrlExtra.enableByteVC1) "2" else "1")
            )
            PerformanceManagerHolder.get().IY("stream", streamHardwareParams)

            val effectEnabledOverride: Int? = LiveLocalSettings.effectMode.value()
            // An effect mode of exactly 0 maps to 2; null or any other value maps to 1.
            val effectEnabled = if (effectEnabledOverride != null && effectEnabledOverride == 0) {
                2
            } else {
                1
            }

            // With the setting off, the core gets an empty string. For fromWhere 1 it gets the
            // stored sdkParams, which may be null; otherwise it gets the room's pushSdkParams, or
            // an empty string.
            val modelParamsJson: String? = if (LiveStreamEnableSdkParamsSetting.INSTANCE.enable()) {
                if (fromWhere == 1) {
                    sdkParams
                } else {
                    capturedRoom?.streamUrl?.pushSdkParams ?: ""
                }
            } else {
                ""
            }

            var lutModelPath = ""
            // The LUT model path stays empty unless the download setting is on, the COMMERCE
            // feature is not registered, and the path resolves without throwing.
            if (LiveDownloadLutModelSetting.INSTANCE.value) {
                val isCOMMERCE = !LiveFeatureRegistry.contains(LiveFeature.COMMERCE)
                if (isCOMMERCE) {
                    lutModelPath = runCatching {
                        val context1 = AppContextHolder.getContext()
                        ModelFileResolver.resolvePath(context1, Uri.parse(EffectModelUri.build(null, "lens_onekey_vhdr_lut")))
                    }.getOrNull() ?: ""
                }
            }

            val pauseFps = PauseOptPushFpsSetting.INSTANCE.value
            val pushUrlList = capturedRoom?.streamUrl?.pushUrlList
            val bestLiveUrl = if (pushUrlList.isNullOrEmpty()) "" else pushUrlList[0] ?: ""
            // Net mode and RTC app id are taken from the room after the anchor-net check; without
            // a room they are 0 and empty. The check mutates capturedRoom, which is the stored
            // room object. When the confirmed URL differs, it falls back to netMode 0, an empty
            // rtcAppId and the confirmed URL.
            val netMode: Int
            val finalRtcAppId: String
            if (capturedRoom == null) {
                netMode = 0
                finalRtcAppId = ""
            } else {
                if (capturedRoom.netMode.toInt() == 1 && !TextUtils.isEmpty(bestLiveUrl)) {
                    val oldUrl = bestLiveUrl
                    val oldRtcAppId = capturedRoom.rtcAppId
                    val confirmAnchorNetUrl = AnchorNetUrlHelper.confirmAnchorNetUrl(oldUrl, oldRtcAppId, modelParamsJson)
                    try {
                        val json = JSONObject().apply {
                            put("message", "streamUrl -->$oldUrl, confirmUrl-->$confirmAnchorNetUrl")
                            put("urlequals", TextUtils.equals(confirmAnchorNetUrl, oldUrl))
                        }
                        AVLog.logApiCall("initLiveStream", json)
                    } catch (e: Exception) {
                        AVLog.ioe("LiveCoreAsyncUtil", "initLiveStream confirmAnchorNetUrl error", e)
                    }
                    if (!TextUtils.equals(confirmAnchorNetUrl, oldUrl)) {
                        AVLog.ioe(
                            "LiveCoreAsyncUtil",
                            "confirmAnchorNetUrl fallback to-->$confirmAnchorNetUrl, ${capturedRoom.rtcAppId}"
                        )
                        capturedRoom.netMode = 0L
                        capturedRoom.rtcAppId = ""
                        capturedRoom.streamUrl?.let { streamUrl ->
                            streamUrl.pushUrlList = listOf(confirmAnchorNetUrl)
                        }
                    } else {
                        AVLog.ioi("LiveCoreAsyncUtil", "confirmAnchorNetUrl ok-->$confirmAnchorNetUrl")
                    }
                }
                netMode = capturedRoom.netMode.toInt()
                finalRtcAppId = capturedRoom.rtcAppId ?: ""
            }

            LiveLog.i("LiveCoreAsyncUtil", "initLiveStream: tempCanInitLiveCoreWithoutRoomModel= ${fromWhere == 1}")

            var ttlhSplitSDKNetMode = netMode
            var ttlhSplitSDKRtcAppId = finalRtcAppId
            // Applies only to a room-less build in try mode. Net mode comes from NetModeChannel,
            // with preScheduleStream checked first only when LiveHostLiveStreamInitSetting is on.
            // The app id comes from RtcAppIdChannel, and TTLHSplitModuleRtcAppID fills an empty id
            // when netMode is 1.
            if (capturedRoom == null && LiveTryModeUseTTLHSplitSetting.INSTANCE.enable()) {
                ttlhSplitSDKNetMode = if (LiveHostLiveStreamInitSetting.INSTANCE.enable()) {
                    preScheduleStream?.netMode?.toInt()
                        ?: (DataChannelGlobal.LLILLJJLI.cd0(NetModeChannel::class.java) as Int? ?: 0)
                } else {
                    DataChannelGlobal.LLILLJJLI.cd0(NetModeChannel::class.java) as Int? ?: 0
                }
                ttlhSplitSDKRtcAppId = DataChannelGlobal.LLILLJJLI.cd0(RtcAppIdChannel::class.java) as String? ?: ""
                LiveLog.i("LiveCoreAsyncUtil", "initLiveStream: currentRoomGlobalData= $ttlhSplitSDKNetMode, $ttlhSplitSDKRtcAppId")
                if (TextUtils.isEmpty(ttlhSplitSDKRtcAppId) && ttlhSplitSDKNetMode == 1) {
                    val splitRtcAppId = TTLHSplitModuleRtcAppID.INSTANCE.rtcAppID
                    if (!TextUtils.isEmpty(splitRtcAppId)) {
                        ttlhSplitSDKRtcAppId = splitRtcAppId
                    }
                }
            }

            var idcNameValue: String? = null
            var regionNameValue: String? = null
            // Region and IDC name are parsed from the room's first push URL. Without a room both
            // stay null, and a parse failure clears only the IDC name.
            if (LiveEnableParseIdcRegion.INSTANCE.value) {
                try {
                    val pushUrl = if (capturedRoom != null) {
                        val urls = capturedRoom.streamUrl?.pushUrlList
                        if (urls != null && urls.isNotEmpty()) urls[0] else null
                    } else {
                        null
                    }
                    regionNameValue = if (!TextUtils.isEmpty(pushUrl)) getRegionParam(pushUrl) else null
                    idcNameValue = extractStreamId(pushUrl)
                } catch (e: Throwable) {
                    LiveLog.e("LiveCoreAsyncUtil", "initLiveStream: parse idcName error", e)
                    idcNameValue = null
                }
            }

            LiveLog.i("LiveCoreAsyncUtil", "initLiveStream: room= $capturedRoom")
            LiveLog.i(
                "LiveCoreAsyncUtil",
                "initLiveStream: room?.authenticationValue=" + capturedRoom?.authenticationValue + ",rtcAppId=" + ttlhSplitSDKRtcAppId + ",netMode=" + ttlhSplitSDKNetMode
            )

            val context1 = context ?: AppContextHolder.getContext()
            val liveStreamOption = LiveStreamConfigBuilder(context1).apply {
                applyDefaults()
                setVideoWidth(requestedWidth)
                setVideoHeight(requestedHeight)
                setMinBitrate(requestedMinBitrate)
                setDefaultBitrate(requestedDefaultBitrate)
                setMaxBitrate(requestedMaxBitrate)
                setProfile(requestedProfile)
                setReuseCameraCapture(streamUrlExtra.LIZJ)
                // A zero fps in the extra is replaced by 15 and written back into the extra before
                // use.
                if (streamUrlExtra.fps == 0) {
                    streamUrlExtra.fps = 15
                }
                setFps(streamUrlExtra.fps)
                setHardwareEncode(isHardwareEncode)
                setPushConfig(LiveServices.broadcastService().pushConfig())
                setLogger(LiveStreamLogger())
                setMonitor(LiveStreamMonitor())
                setEventListener(LiveStreamEventListener())
                setBitrateAdaptStrategy(bitrateAdaptStrategy)
                setVideoCodec(if (streamUrlExtra.enableByteVC1) 2 else 1)
                setGopSec(streamUrlExtra.gopSec)
                setEnableBFrame(streamUrlExtra.enableBFrame)
                setEnableHwRoi(isRoi)
                setSwRoi(EffectResourceManager.INST.getROIResPath(), isSwRoi)
                applyAudioDefaults()
                setAudioCodec(if (LiveUseNewAudioCodecSetting.INSTANCE.enable()) 2 else 1)
                setAuthenticationValue(capturedRoom?.authenticationValue ?: "")
                setMaxEnterBackgroundTime(LiveMaxEnterBackgroundTimeSetting.INSTANCE.value)
                setEffectMode(effectEnabled)
                applyEffectDefaults()
                setEffectModelPath(if (TestEnableEffectSetting.INSTANCE.disable()) null else EffectResourceManager.INST.getModelFilePath())
                setResourceFinder(if (TestEnableEffectSetting.INSTANCE.disable()) null else EffectResourceManager.INST.getResourceFinder(LiveRoomManager.context))
                // Each capture dimension that is zero falls back to 720 for width and 1280 for
                // height.
                setCaptureSize(streamUrlExtra.LIZ.let { if (it == 0) 720 else it }, streamUrlExtra.LIZIZ.let { if (it == 0) 1280 else it })
                setUseEffectAlgorithm(LiveUseEffectAlgorithmAbSetting.INSTANCE.enable())
                if (MultiGuestV3FpsSetting.INSTANCE.isEnable) {
                    val fpsConfig = MultiGuestFpsConfig.fpsConfig
                }
                applyFpsConfig()
                setEnableScopeMonitor(LiveEnableScopeMonitorAbSetting.INSTANCE.enable())
                setEnableLogPrint(LiveLogFilterSwitchAbSetting.INSTANCE.enablePrintLog())
                if (MultiGuestV3ChangeFpsAnchorSetting.INSTANCE.isEnable) {
                    enableAnchorFpsChange()
                }
                setPauseFps(pauseFps)
                setPauseEnableEffect(PauseEnableEffectSetting.INSTANCE.enable())
                applyPauseDefaults()
                setLutModelPath(lutModelPath)
                setSdkParams(modelParamsJson)
                setNetMode(ttlhSplitSDKNetMode)
                setRtcAppId(ttlhSplitSDKRtcAppId)
                setRoomId(capturedRoom?.idStr ?: "")
                setRegion(regionNameValue)
                setIdcName(idcNameValue)
                setCanRecord(LiveUtils.orFalse(capturedRoom?.liveRecordConfig?.canRecord))
                if (capturedRoom != null) {
                    val streamData = capturedRoom.streamUrl?.liveCoreSDKData?.pushData?.streamData
                    if (streamData != null) {
                        setPushStreamData(streamData)
                    }
                }
                // roomContinue is passed as true only when the creator's value is exactly 1.
                setRoomContinue(capturedRoom?.creator?.roomContinue == 1)
            }.build()

            // Stats are recorded before the LiveCore is constructed, so they are set even if
            // construction throws.
            LiveStreamStats.maxBitrate = requestedMaxBitrate
            LiveStreamStats.minBitrate = requestedMinBitrate
            LiveStreamStats.defaultBitrate = requestedDefaultBitrate
            LiveStreamStats.enableByteVC1 = streamUrlExtra.enableByteVC1
            LiveStreamStats.hardwareEncode = isHardwareEncode
            LiveStreamStats.width = requestedWidth
            LiveStreamStats.extraInfo = null

            // liveStream is assigned only after construction and the optional DNS prefetch have
            // finished.
            val createdLiveStream = LiveCore(liveStreamOption)
            if (PushStreamSupportDnsSetting.INSTANCE.isEnable) {
                val dnsResolver = LiveServices.broadcastService().pushStreamDnsResolver()
                dnsResolver?.prefetch()
            }
            liveStream = createdLiveStream
            updateCreateStats(0)
            // sdkState records the entry point. The state then goes to 4, and on to 5 for
            // forceStart or fromWhere 1, before the core thread is flagged ready.
            sdkState.set(fromWhere)
            updateLiveCoreState(4)
            if (forceStart || fromWhere == 1) {
                updateLiveCoreState(5)
            }
            LiveCoreThread.setLiveCoreReady(true)
            return liveStream
        }
    }

    /**
     * Returns true when the caller should use the existing core, and false when it must build a
     * new one. fromWhere 3 always releases the current core and returns false. The special path is
     * a core built by startLiveStream (sdkState 1) and now requested by getLiveStream (fromWhere
     * 2), once preview is ready and a room exists. There, non-video modes rebuild, and video mode
     * runs updateLiveStreamGoLive and rebuilds if it fails.
     */
    fun tryReuseLiveStream(fromWhere: Int, forceStart: Boolean): Boolean {
        if (fromWhere == 3) {
            LiveCoreReleaseMonitor.onRelease(ReleaseOptions.defaultOptions())
            liveStream?.release(ReleaseOptions.defaultOptions())
            liveStream = null
            preScheduleStream = null
        }
        if (liveStream == null || fromWhere == 3) {
            return false
        }

        val currentRoom = getValidRoom()
        // True only when there is no room in either the field or the channel.
        val invalidRoom = room == null && currentRoom == null

        val result = true

        if (sdkState.get() == 1 && fromWhere == 2) {
            val isPreloadDone = DataChannelGlobal.LLILLJJLI.cd0(PreviewReadyChannel::class.java) as Boolean?
            if (!LiveUtils.isTrue(isPreloadDone) || invalidRoom) {
                liveStreamReused = reuseLiveStream
            } else {
                val liveMode = DataChannelGlobal.LLILLJJLI.cd0(LiveModeChannel::class.java)
                // A rebuild calls initLiveStream with fromWhere 3, which re-enters this method,
                // releases the current core and builds a fresh one. true is returned because
                // liveStream then holds the new core.
                if (liveMode != LiveMode.VIDEO) {
                    initLiveStream(3, false)
                    return true
                }

                if (room == null) {
                    room = currentRoom
                }
                val success = room?.let { updateLiveStreamGoLive(it) } == true
                if (!success) {
                    // With the AB fix on, the failed core is force-released here. Otherwise the
                    // fromWhere 3 rebuild releases it without the force flag.
                    if (AnchorFixUpdateLiveStreamErrorABSetting.INSTANCE.enable()) {
                        LiveCoreReleaseMonitor.instance.setForceRelease(true)
                        LiveCoreReleaseMonitor.onRelease(ReleaseOptions.defaultOptions())
                        liveStream?.release(ReleaseOptions.defaultOptions())
                        liveStream = null
                    }
                    initLiveStream(3, false)
                    return true
                }
                // Success returns here, before the forceStart step below, so this path does not
                // move the state to 5.
                return result
            }
        } else {
            liveStreamReused = reuseLiveStream
        }

        if (forceStart) {
            updateLiveCoreState(5)
        }
        return result
    }

    /**
     * Blocking release. It does nothing while RestartLiveChannel reports true, or once the state
     * is 7 or higher. Otherwise it moves to 7, releases the core on the calling thread and moves
     * to 8, notifying listeners at both steps. It then clears every stored input, so the next
     * preload or start begins from scratch.
     */
    override fun syncRelease() {
        LiveLog.i("LiveCoreAsyncUtil", "LiveCoreAsyncUtil.syncRelease  state=${liveCoreState.get()}  lastCreateTime=$lastCreateTime")
        val reuseStarted = DataChannelGlobal.LLILLJJLI.cd0(RestartLiveChannel::class.java) == true
        if (reuseStarted) {
            return
        }
        if (liveCoreState.get() >= 7) {
            return
        }
        updateLiveCoreState(7)
        liveStream?.release(ReleaseOptions.defaultOptions())
        liveStream = null
        updateLiveCoreState(8)
        preloadDone = false
        sdkParams = null
        preScheduleStream = null
        context = null
        room = null
    }

    /**
     * Asynchronous release that posts ReleaseLiveCoreTask to LiveCoreThread. It is skipped while a
     * restart is flagged, once the state is 7 or more, or before a core exists (state below 4).
     * With force, it also skips within 3000 ms of a successful creation, and on the live end page
     * when reuse is on and the host bridge enables the go-to-preview option.
     */
    override fun release(reason: String?, force: Boolean) {
        val reuseStarted = DataChannelGlobal.LLILLJJLI.cd0(RestartLiveChannel::class.java) == true
        if (reuseStarted) {
            return
        }
        LiveLog.i("LiveCoreAsyncUtil", "LiveCoreAsyncUtil.release  state=${liveCoreState.get()}  lastCreateTime=$lastCreateTime")
        if (liveCoreState.get() >= 7) {
            return
        }
        if (liveCoreState.get() < 4) {
            return
        }
        if (force) {
            if (lastCreateTime > 0 && System.currentTimeMillis() - lastCreateTime < 3000) {
                return
            }
            if (reason == "live_end_page" && reuseLiveStream) {
                val bridge = ServiceManager.getService(IHostBridge::class.java)
                if (bridge != null && bridge.enableGotoPreviewOpt()) {
                    LiveLog.i("LiveCoreAsyncUtil", "LiveCoreAsyncUtil do not release, need reuse!!!!")
                    return
                }
            }
        }
        // State 6 is set directly, bypassing updateLiveCoreState, so listeners are not notified of
        // it. liveStream is not cleared here, while the stored inputs are cleared at once.
        liveCoreState.set(6)
        LiveCoreThread.post(ReleaseLiveCoreTask.INSTANCE)
        preloadDone = false
        sdkParams = null
        preScheduleStream = null
        context = null
        room = null
    }

    /**
     * Registers the listener, then with forceStart off returns the current core, which may be
     * null, without side effects. With forceStart on, it builds or reuses a core through
     * initLiveStream with fromWhere 2. includeMonitor is passed as initLiveStream's forceStart
     * argument.
     */
    fun getLiveStream(
        forceStart: Boolean,
        listener: LiveStreamListener?,
        includeMonitor: Boolean
    ): LiveCore? {
        LiveLog.i("LiveCoreAsyncUtil", "getLiveStream $forceStart $listener $includeMonitor")
        listener?.let { listeners.add(it) }
        if (!forceStart) {
            return liveStream
        }

        // An idle state is raised to 2 before the build, so the later steps to 3 and 4 move
        // forward.
        if (liveCoreState.get() == 1) {
            updateLiveCoreState(2)
        }
        return initLiveStream(2, includeMonitor)
    }

    /**
     * Prefers the cached result, then the cached stream wrapped in a result. It requests from the
     * server only when neither carries sdkParams. A missing service returns null, and the returned
     * stream may still lack sdkParams.
     */
    override suspend fun fetchPreScheduleStream(): PreScheduleStream? {
        val service = LiveServiceProvider.preScheduleService() ?: return null
        var fetchResult: PreScheduleResult? = PreScheduleService.cachedResult()
        if (fetchResult?.stream?.sdkParams == null) {
            val cachedStream = PreScheduleService.cachedStream()
            if (cachedStream != null) {
                fetchResult = PreScheduleResult(cachedStream, "", 0)
            }
            if (fetchResult?.stream?.sdkParams == null) {
                fetchResult = CoroutineUtils.awaitResult(PreScheduleStreamRequest(service, null, true, true)) as PreScheduleResult?
            }
        }
        return fetchResult?.stream
    }

    /**
     * Starts an asynchronous build on LiveCoreThread. A released state 8 is reset to 1 so that a
     * new preload can run. Any state above 1 means a core is already pending or live, and the call
     * returns. The context and room are stored, and the state is raised to 2, before
     * PreloadLiveCoreTask is posted.
     */
    fun preloadLiveStream(context: Context, room: Room) {
        LiveLog.i("LiveCoreAsyncUtil", "preloadLiveStream222 ... state=${liveCoreState.get()}, ${room.id}")

        if (liveCoreState.get() == 8) {
            liveCoreState.set(1)
        }
        if (liveCoreState.get() > 1) {
            return
        }
        val perfData = DataChannelGlobal.LLILLJJLI.cd0(LiveCoreMetricsChannel::class.java) as LiveCoreMetrics?
        if (perfData == null || perfData.initStartTime > 0L) {
            // ignored
        } else {
            perfData.initStartTime = System.currentTimeMillis()
        }
        preloadDone = false
        this.context = context
        this.room = room
        if (liveCoreState.get() >= 2 && sdkState.get() != 1) {
            return
        }
        updateLiveCoreState(2)
        LiveCoreThread.post(PreloadLiveCoreTask.INSTANCE)
    }

}
