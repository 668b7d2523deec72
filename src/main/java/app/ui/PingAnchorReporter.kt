/*
 * Reports the anchor's broadcast status for a room to the server, choosing one of three paths on
 * each call: a websocket uplink message, an experimental HTTP call with its own retry loop, or a
 * parameter-map POST with a retry policy. Construction may register a websocket callback with the
 * shared LiveHostWsManager state, and release() takes it back out. The setters are expected to
 * supply the listeners and live mode before reports start. One shared pingCounter decides which
 * reports attach a performance snapshot, read through the companion getters from AcuStatistics'
 * current event log. HTTP results go to consumers or handlers that are given this reporter.
 */
package app.ui

import android.util.Log
import Y.DispatchingConsumer3
import app.callback.PingResultConsumer
import com.bytedance.android.livesdk.chatroom.model.UpdateStatusReqMessage
import com.bytedance.android.livesdk.chatroom.model.UpdateStatusResponse
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPingAnchorFallbackSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPingAnchorWsSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPingAnchorOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPingAnchorRetryIntervalTime
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPingAnchorRetryUtilOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveRetryPushCountSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorReportStreamInfoSettings
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGamePingAnchorOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.internal.AwS34S0000100_19
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PingAnchorReporter(@JvmField val room: Room) : PingController {
    /**
     * Set through setGameStreamListener; it is dropped as soon as a report with status 4 arrives.
     */
    @JvmField
    var statusCallback: PingStatusListener? = null
    @JvmField
    var pingListener: PingListener? = null
    @JvmField
    var hasReported = false
    @JvmField
    var lastSendTime = 0L
    /**
     * Stamped with the current time at the start of each POST-path report, before the request is
     * sent.
     */
    @JvmField
    var lastReportTime = 0L
    /**
     * SCREEN_RECORD keeps reports out of the experimental HTTP path, and it also selects the
     * game-specific retry count on the POST path.
     */
    @JvmField
    var liveMode: LiveMode? = null
    /**
     * Optional; when set, its volume is added to every performance snapshot on both the websocket
     * and POST paths.
     */
    @JvmField
    var volumeProvider: LiveTimeProvider? = null
    /**
     * Non-null only when the websocket switch was on at construction; release() needs it to find
     * the callback to remove.
     */
    @JvmField
    var wsListener: WsUpdateStatusCallback? = null
    /**
     * Maps the record id returned by the websocket manager to the message that was sent; a
     * repeated id overwrites the earlier message.
     */
    @JvmField
    val pendingMessages = HashMap<String, UpdateStatusReqMessage>()

    /**
     * Only read on the POST path: when true in screen-record mode with a positive game setting,
     * that setting becomes the retry count instead of 1.
     */
    @JvmField
    var isFirstPing = true

    /**
     * One counter shared by the websocket and POST paths, so reports on one path shift the
     * snapshot cadence of the other.
     */
    @JvmField
    var pingCounter: Long? = 0L

    /**
     * The websocket switch is read only once here; if it is off, wsListener stays null and
     * release() has nothing to remove.
     */
    init {
        if (LiveAnchorPingAnchorWsSwitch.isEnable()) {
            val listener = WsUpdateStatusCallback(this)
            wsListener = listener
            (ServiceManager.getService(IHostNetwork::class.java)
                .liveHostWsManager as LiveHostWsManager)
                .initialize()
            // Replaces the manager's shared room parameters with a fresh map holding only this
            // room's id, so an earlier room's entry does not survive.
            val roomParams = HashMap<String, String>()
            roomParams["room_id"] = room.id.toString()
            LiveHostWsManager.roomParams = roomParams

            // Two subscriptions for the same method id that is used for uplink sends below,
            // differing only in type 1 and type 2.
            val events = arrayListOf(
                ConnectionListener(134217839, 1),
                ConnectionListener(134217839, 2)
            )

            val callbacks = LiveHostWsManager.eventCallbacks
            // The contains checks keep this listener from being added twice, and the events are
            // only registered on a fresh add. Because registeredEvents is shared, each event
            // reaches the dispatcher at most once across all reporters.
            if (!callbacks.contains(listener)) {
                callbacks.add(listener)
                for (event in events) {
                    val registeredEvents = LiveHostWsManager.registeredEvents
                    if (!registeredEvents.contains(event)) {
                        registeredEvents.add(event)
                        WsMessageDispatcher.instance.registerListener(
                            event.method,
                            event.type,
                            LiveHostWsManager.messageListener
                        )
                    }
                }
            }
        }
    }

    override fun setPingListener(pingListener: PingListener?) {
        this.pingListener = pingListener
    }

    override fun setGameStreamListener(statusCallback: GameStreamEventListener?) {
        this.statusCallback = statusCallback
    }

    override fun setLiveMode(liveMode: LiveMode?) {
        this.liveMode = liveMode
    }

    /**
     * Only removes the callback; the dispatcher registrations and room parameters set in init are
     * left in place.
     */
    override fun release() {
        if (LiveAnchorPingAnchorWsSwitch.isEnable() && wsListener != null) {
            val listener = wsListener
            val callbacks = LiveHostWsManager.eventCallbacks
            if (callbacks.contains(listener)) {
                callbacks.remove(listener)
            }
        }
    }

    /**
     * Path choice: websocket if useWebSocket, the switch is on and status is not 4; otherwise the
     * experimental HTTP call if isStart, the experiment is on and the mode is not screen record;
     * otherwise POST. For example, useWebSocket=true with status 4 skips the websocket and falls
     * through to one of the HTTP paths.
     */
    override fun reportPingStatus(
        isStart: Boolean,
        useWebSocket: Boolean,
        isStateChange: Boolean,
        status: Int,
        reasonNo: Int,
        bitRate: Long,
        triggerScene: Int,
        sourceBitrate: Long
    ) {
        Logger.info(
            "LiveHostWsManager",
            "actual report useWebSocket: $useWebSocket, isStateChange: $isStateChange"
        )

        // Status 4 clears the callback before any sending, so none of the three paths sees a game
        // stream listener for that report.
        if (status == 4) {
            statusCallback = null
        }

        // The message carries sourceBitrate, not bitRate; the bitRate argument is only used on the
        // experimental HTTP path. reportMode 0 marks a plain report and is switched to 1 when a
        // snapshot is attached.
        if (useWebSocket && LiveAnchorPingAnchorWsSwitch.isEnable() && status != 4) {
            val msg = UpdateStatusReqMessage().apply {
                roomId = room.id
                this.status = status
                streamId = room.streamId
                this.reasonNo = reasonNo
                source = getSourceName(status, triggerScene)
                this.bitRate = sourceBitrate
                reportMode = 0L
                requestTimeMs = System.currentTimeMillis().toString()
            }
            // every second report that is not a state change carries a performance snapshot
            val isTimerReport = pingCounter!! % 2 == 0L
            // The counter advances on every websocket report, even a state change that skips the
            // snapshot. For example, counter values 0, 1, 2 with the call at 2 being a state
            // change give a snapshot only at 0, and the next possible one at 4.
            pingCounter = pingCounter!! + 1
            if (isTimerReport && !isStateChange) {
                // The getters already turn lookup and parse errors into 0 or an empty string. This
                // catch handles anything else, such as the volume call or the statistics
                // recording. The message is still sent with whatever fields were set before the
                // failure, and reportMode stays at 1.
                try {
                    msg.reportMode = 1L
                    msg.pushFps = getFloatValue("push_fps")
                    // The snapshot bitrate replaces the sourceBitrate set above.
                    msg.bitRate = getLongValue("bitrate")
                    msg.thermalValue = getFloatValue("thermal_value")
                    msg.pssAppUsage = getFloatValue("pss_app_usage")
                    msg.memoryUsageRateAndroid =
                        getFloatValue("memory_usage_rate_android")
                    msg.cpuSpeed = getFloatValue("cpu_speed")
                    msg.broadcastScene =
                        getStringValue("broadcast_scene")
                    msg.resolutionHeight =
                        getLongValue("resolution_height")
                    msg.resolutionWidth =
                        getLongValue("resolution_width")
                    msg.isCharging = getLongValue("is_charging")
                    msg.isHw = getLongValue("is_hw")
                    msg.drop3DurationRatio =
                        getFloatValue("drop_3_duration_ratio")
                    msg.uiFps = getFloatValue("ui_fps")
                    msg.batteryValue = getFloatValue("battery_value")
                    msg.pushParamInvalid =
                        getStringValue("push_param_invalid")
                    msg.eventKey = getStringValue("event_key")
                    msg.cameraMode = getStringValue("camera_mode")
                    msg.cameraTargetFps =
                        getFloatValue("camera_target_fps")
                    msg.outCapFps = getFloatValue("out_cap_fps")
                    msg.effectProcessTime =
                        getFloatValue("effect_process_time")
                    msg.realtimeCpuSpeedScoreHost =
                        getFloatValue("realtime_cpu_speed_score_host")
                    msg.realtimeStreamDropScore =
                        getFloatValue("realtime_drop3_score_host")
                    msg.realtimeThermalScoreHost =
                        getFloatValue("realtime_thermal_score_host")
                    msg.realtimeStreamDropScore =
                        getFloatValue("realtime_stream_drop_score")
                    msg.realtimeEffectProcessScore =
                        getFloatValue("realtime_effect_process_score")
                    msg.realtimePerformanceHostScore =
                        getFloatValue("realtime_performance_host_score")
                    volumeProvider?.let { msg.volume = it.getVolume() }
                    // The snapshot message is recorded to statistics only when the stream-info
                    // setting is on; sending does not depend on it.
                    if (PingAnchorReportStreamInfoSettings.enable()) {
                        AcuStatistics.recordMessage(msg)
                    }
                } catch (e: Exception) {
                    Logger.error("LiveHostWsManager", e)
                }
            }

            Logger.info(
                "LiveHostWsManager",
                "Send Websocket ping/Anchor: ${GsonProtectorUtils.toJson(GsonHolder.get(), msg)}"
            )
            // If encoding returns null, nothing is sent and nothing is added to pendingMessages.
            // The second argument is 2 for state changes and 1 for all other reports, and the
            // fallback switch value is passed through with the message.
            ProtoEncoder.toBytes(msg)?.let { bytes ->
                val param = UpLinkMessageParam(
                    bytes,
                    if (isStateChange) 2 else 1,
                    -1L,
                    134217839,
                    "",
                    "pb",
                    null,
                    LiveAnchorPingAnchorFallbackSwitch.isEnable()
                )
                // The id returned by receive is used to look up this message later in
                // pendingMessages.
                val recordId = (ServiceManager.getService(IHostNetwork::class.java)
                    .liveHostWsManager as LiveHostWsManager)
                    .receive(param)
                Logger.info("LiveHostWsManager", "save record id: $recordId")
                pendingMessages[recordId] = msg
            }
        } else if (isStart && LiveBroadcastPingAnchorOpt.inExperiment() && liveMode != LiveMode.SCREEN_RECORD) {
            Logger.info(
                "LiveHostWsManager",
                "ws report: $status, $reasonNo, $triggerScene, $bitRate, $sourceBitrate"
            )

            // Both consumers get the same start timestamp and source. The success consumer is
            // built with the status and flag 0, and the failure consumer with reasonNo and flag 1.
            val reportTs = System.currentTimeMillis()
            val source = getSourceName(status, triggerScene)
            val roomId = room.id
            val streamId = room.streamId
            val param =
                PlaybackWindowConfig(roomId, status, streamId, reasonNo, source, bitRate, sourceBitrate)
            val success = PingResultConsumer(status, reportTs, this, source, 0)
            val fail = PingResultConsumer(reasonNo, reportTs, this, source, 1)
            if (LiveBroadcastPingAnchorOpt.inExperimentV3()) {
                runCatching {
                    val retryRecords = ArrayList<RetryRecord>()
                    val retryInterval = LiveBroadcastPingAnchorRetryIntervalTime.value
                    // Attempts are limited to about five seconds' worth of intervals: an interval
                    // of 500 gives 10 attempts. An interval above 5000 gives 0 attempts, so the
                    // loop is skipped and the failure consumer receives a null error. An interval
                    // of 0 throws here, and runCatching only logs it.
                    val maxRetryCount = 5000 / retryInterval
                    val startTime = System.currentTimeMillis()
                    var lastResponse: ApiResponse<UpdateStatusResponse>? = null
                    var retryCount = 0
                    var lastError: Throwable? = null
                    // runCatching covers only setup and launch; the loop and both consumer calls
                    // run later on the IO dispatcher, not on the main thread. Each failed attempt
                    // records its attempt number and the elapsed milliseconds, then waits a full
                    // interval, even after the last attempt.
                    GlobalScope.launch(Dispatchers.IO) {
                        while (retryCount < maxRetryCount) {
                            try {
                                lastResponse = ApiServiceFactory.instance().api().sendStatusV3(param)
                                break
                            } catch (e: Throwable) {
                                lastError = e
                                retryCount++
                                retryRecords.add(RetryRecord(retryCount, System.currentTimeMillis() - startTime))
                                delay(retryInterval.toLong())
                            }
                        }
                        // A response from any attempt counts as success; only when every attempt
                        // threw does the failure consumer get the last error.
                        val response = lastResponse
                        if (response != null) {
                            success.accept(response)
                        } else {
                            fail.accept(lastError)
                        }
                    }
                }.onFailure {
                    Logger.warn("StatusReportRetryUtils", "sendStatusV3: ${Log.getStackTraceString(it)}")
                }
            } else {
                runCatching {
                    val startTime = System.currentTimeMillis()
                    // Same attempt budget as the V3 loop (5000 divided by the configured interval)
                    // but with a fixed 500 ms delay. Each attempt is cut off after 5 seconds by
                    // the timeout below.
                    val retryPolicy = RetryWithDelayPolicy(
                        5000 / LiveBroadcastPingAnchorRetryIntervalTime.value,
                        500L,
                        AwS34S0000100_19(startTime, 5)
                    )
                    // The request runs on the IO scheduler and the results are delivered on the
                    // main scheduler. Both consumers are wrapped together with the same retry
                    // policy instance.
                    ApiServiceFactory.instance().api()
                        .sendStatus(roomId, status, streamId, reasonNo, source, bitRate, sourceBitrate)
                        .timeout(5L, TimeUnit.SECONDS)
                        .retryWhen(retryPolicy)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(
                            DispatchingConsumer3(success, retryPolicy, 7),
                            DispatchingConsumer3(fail, retryPolicy, 8)
                        )
                }.onFailure {
                    Logger.warn("StatusReportRetryUtils", "sendStatus: ${Log.getStackTraceString(it)}")
                }
            }
        } else {
            // Retry count choice: in screen-record mode with a positive game setting, the first
            // ping uses that setting and later pings use 1. Otherwise a positive push-retry
            // setting is used, and the fallback is 1. For example, a setting of 3 gives 3 on the
            // first ping and 1 afterwards.
            val retryTime = if (TtliveGamePingAnchorOptSetting.value > 0 && liveMode == LiveMode.SCREEN_RECORD) {
                if (isFirstPing) TtliveGamePingAnchorOptSetting.value else 1
            } else if (LiveRetryPushCountSetting.liveRetryPushCount() > 0) {
                LiveRetryPushCountSetting.liveRetryPushCount()
            } else {
                1
            }

            val retryInterval = LiveBroadcastPingAnchorRetryIntervalTime.value
            lastReportTime = System.currentTimeMillis()

            val source = getSourceName(status, triggerScene)

            // With the util option on, the delay between retries comes from the configured
            // interval; otherwise a count-based policy with a fixed 500 ms is used.
            val retryAlgorithm: RetryPolicy = if (LiveBroadcastPingAnchorRetryUtilOpt.enable) {
                RetryWithDelayPolicy(retryTime, retryInterval.toLong(), null)
            } else {
                RetryCountPolicy(retryTime, 500L)
            }
            // every third report carries a performance snapshot
            val reportAll = pingCounter!! % 3L == 0L
            // Counter values 0, 3, 6 give snapshots on this path. Websocket reports advance the
            // same counter, so mixing the two paths changes which POST reports receive one.
            pingCounter = pingCounter!! + 1
            if (reportAll) {
                // On snapshot turns, the time elapsed since DarkDetectFlag's start is also
                // recorded to its timer.
                DarkDetectFlag.reportTimer.record(System.currentTimeMillis() - DarkDetectFlag.startTime.get())
            }
            // source may be null when getSourceName finds no match; such entries are removed below
            // before posting.
            val params: HashMap<String, Any?> = hashMapOf(
                "room_id" to room.id,
                "status" to status,
                "stream_id" to room.streamId,
                "reason_no" to reasonNo,
                "source" to source,
                "bit_rate" to sourceBitrate,
                "report_mode" to 0,
                "request_time_ms" to System.currentTimeMillis()
            )
            // As on the websocket path, report_mode becomes 1 and the snapshot bit_rate replaces
            // sourceBitrate. A failure part-way still posts the fields already set.
            if (reportAll) {
                try {
                    params["report_mode"] = 1
                    params["push_fps"] = getFloatValue("push_fps")
                    params["bit_rate"] = getLongValue("bitrate")
                    params["thermal_value"] = getFloatValue("thermal_value")
                    params["pss_app_usage"] = getFloatValue("pss_app_usage")
                    params["memory_usage_rate_android"] =
                        getFloatValue("memory_usage_rate_android")
                    params["cpu_speed"] = getFloatValue("cpu_speed")
                    params["broadcast_scene"] = getStringValue("broadcast_scene")
                    params["resolution_height"] = getLongValue("resolution_height")
                    params["resolution_width"] = getLongValue("resolution_width")
                    params["is_charging"] = getLongValue("is_charging")
                    params["is_hw"] = getLongValue("is_hw")
                    params["drop_3_duration_ratio"] =
                        getFloatValue("drop_3_duration_ratio")
                    params["ui_fps"] = getFloatValue("ui_fps")
                    params["battery_value"] = getFloatValue("battery_value")
                    params["push_param_invalid"] = getStringValue("push_param_invalid")
                    params["event_key"] = getStringValue("event_key")
                    params["camera_mode"] = getStringValue("camera_mode")
                    params["camera_target_fps"] = getFloatValue("camera_target_fps")
                    params["out_cap_fps"] = getFloatValue("out_cap_fps")
                    params["effect_process_time"] =
                        getFloatValue("effect_process_time")
                    params["realtime_cpu_speed_score_host"] =
                        getFloatValue("realtime_cpu_speed_score_host")
                    params["realtime_drop3_score_host"] =
                        getFloatValue("realtime_drop3_score_host")
                    params["realtime_thermal_score_host"] =
                        getFloatValue("realtime_thermal_score_host")
                    params["realtime_stream_drop_score"] =
                        getFloatValue("realtime_stream_drop_score")
                    params["realtime_effect_process_score"] =
                        getFloatValue("realtime_effect_process_score")
                    params["realtime_performance_host_score"] =
                        getFloatValue("realtime_performance_host_score")
                    volumeProvider?.let { params["volume"] = it.getVolume() }
                    if (PingAnchorReportStreamInfoSettings.enable()) {
                        AcuStatistics.recordMap(params)
                    }
                } catch (e: Exception) {
                    Logger.error("UpdateStatusRequest", e)
                }
            }
            // Drops entries whose value is null before the map is posted; removal goes through the
            // iterator so the map can change while it is being walked.
            val iterator = params.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value == null) {
                    iterator.remove()
                }
            }

            Logger.info("PingAnchor", "postStatus: $status")

            // Both handlers receive the same retry policy instance and the report's status and
            // source. The failure handler also gets reasonNo; results arrive on the main
            // scheduler.
            ApiServiceFactory.instance().api()
                .postStatus(params)
                .retryWhen(retryAlgorithm)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                    PingAnchorSuccessHandler(
                        this@PingAnchorReporter,
                        status,
                        isStart,
                        retryAlgorithm,
                        source
                    ),
                    PingAnchorFailureHandler(
                        this@PingAnchorReporter,
                        retryAlgorithm,
                        status,
                        source,
                        isStart,
                        reasonNo
                    )
                )
        }
    }

    companion object {

        @JvmStatic
        fun getFloatValue(name: String): Float {
            return try {
                val value = getStringValue(name)
                CastFloatProtector.parseFloat(value)
            } catch (e: Exception) {
                0f
            }
        }

        @JvmStatic
        fun getLongValue(name: String): Long {
            return try {
                val value = getStringValue(name)
                CastLongProtector.parseLong(value)
            } catch (e: Exception) {
                0L
            }
        }

        @JvmStatic
        fun getStringValue(name: String): String {
            val eventLog = AcuStatistics.currentEventLog
            val eventLogger = eventLog?.eventLogger
            val stringValue = eventLogger?.getStringValue(name)
            var result = ""
            if (stringValue != null) {
                result = stringValue
            }
            return result
        }

        @JvmStatic
        fun reportPingResult(
            networkLatency: Long,
            source: String?,
            state: Int,
            reason: Int,
            retryCount: Int,
            isFirstPingSuccess: Boolean
        ) {
            val event = EventFactory.createEvent("livesdk_live_ping_anchor_result")
            event.setChannelGlobals()
            event.putValue(if (isFirstPingSuccess) 1 else 0, "is_first_ping_start")
            event.putValue(networkLatency, "ping_time")
            event.putValue(retryCount, "retry_count")
            event.putValue(state, "state")
            event.putValue(source, "source")
            event.putValue(reason, "reason")
            event.send()
        }

        @JvmStatic
        fun isRetryNeeded(status: Int, response: ApiResponse<*>?): Boolean {
            return if (status == 1) {
                val data = (response?.data as UpdateStatusResponse?)?.data
                data?.statusNotMatch == 1
            } else status == 2
        }

        @JvmStatic
        fun getSourceName(status: Int, triggerScene: Int): String? {
            if (triggerScene == 2 && status == 2) {
                return "app_resume"
            } else if (triggerScene == 3 && status == 2) {
                return "continue_resume"
            } else if (triggerScene == 2 && status == 3) {
                return "app_pause"
            } else if (triggerScene == 1 && status == 2) {
                return "anchor_resume"
            } else if (triggerScene == 1 && status == 3) {
                return "anchor_pause"
            }
            return null
        }

    }

}
