/*
 * Implements the stream-independent part of a live pusher, while subclasses do the actual pushing
 * through the abstract do* methods. It keeps a shared PushState, decorates push URLs with a
 * session id, and emits statistics events as JSONObjects to statsObserver. startPush rewrites URLs
 * and calls doStartPush only when not already started. stopPush and release report a single
 * stop_push summary, built from the timestamps that onConnected and onDisconnected record. Guarded
 * first-frame events rely on boolean flags in PushState, which may be inherited from config; an
 * inherited state also suppresses start reporting.
 */
package app.ui

import android.opengl.EGLContext
import android.util.Log

import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem
import com.ss.lyrax.video.LyraxVideoEncoderProfile
import com.ss.pusher.core.opengl.GLThreadManager
import com.ss.pusher.core.params.ASRWordMuting
import com.ss.pusher.core.utils.AVLog

import java.util.Locale
import java.util.UUID

import org.json.JSONObject

/**
 * Base class of live pushers
 */
abstract class LivePusherBase internal constructor(val config: PusherSession) {
    abstract val sessionVersion: LiveStreamSessionVersion

    /**
     * Starts as the config's listener, and setStatisticsObserver can replace it with a
     * PushStatusReporter wrapper. Every event below is silently dropped while it is null.
     */
    var statsObserver: ResponseHandler? = config.eventListener

    /**
     * Whether the push state was taken over from the config
     */
    val inheritOldState = config.pusherState != null

    /**
     * Reuses the config's state when present; otherwise a fresh lowercase random UUID fills the
     * first two constructor arguments. The JvmName keeps the Java getter as pushState().
     */
    @get:JvmName("pushState")
    val pushState = config.pusherState
        ?: UUID.randomUUID().toString().lowercase(Locale.getDefault()).let {
            PushState(it, it, 0L, 0L, 0L, 0, true, 0L, -1, false, false, false, false, false, false)
        }
    /**
     * Once set, start_push is never emitted again, even after stopPush and a later startPush.
     */
    protected var startPushReported = false
    /**
     * Set by the first stop report, so stop_push is emitted at most once per pusher.
     */
    protected var stopPushReported = false

    /**
     * Whether start pushing
     */
    var pushStarted = false
    /**
     * Rebuilt only by a start that happens while not started, then passed to doStartPush.
     */
    var pushUrlsWithSessionId: Array<String> = emptyArray()

    /** Whether to enable NTP timing */
    var enableNTPTiming = false

    /**
     * Whether the push is connecting in advance (pre-push)
     */
    protected var duringConnectInAdvance = false
    /**
     * Integer division truncates: a maxBitrate of 2_500_999 gives 2500.
     */
    var performanceMaxVideoBitrate = config.liveSdkSetting.mPushBase.maxBitrate / 1000
    /**
     * Defaults to true, so release reports stop_push unless the last stopPush call passed false.
     */
    var needEndLive = true

    /**
     * Orientation metadata set by the user
     */
    var orientationMetadata: String? = null

    /**
     * Whether switching to live
     */
    var switchingToLive = false

    /**
     * Whether switching to link mic
     */
    var switchingToLinkMic = false

    /**
     * Called when publication success or retry
     */
    internal fun onConnected(retryCount: Long) {
        // Clears the flag that tryReportStopPush reads as is_connecting and that selects the
        // disconnect error code.
        pushState.enabled = false
        // Only the first connection is kept. tryReportStopPush subtracts it from a millisecond
        // timestamp, so the argument acts as a time there.
        if (pushState.firstConnectedTime == 0L) {
            pushState.firstConnectedTime = retryCount
        }
        pushState.duration = retryCount
    }

    /**
     * Called when the push disconnects.
     *
     * @param timeout  Time of the disconnection
     * @param priority Error code of the disconnection
     */
    internal fun onDisconnected(timeout: Long, priority: Int) {
        // Disconnects during a link-mic switch leave the state untouched, so they are not counted
        // in disconnect_count.
        if (switchingToLinkMic) {
            return
        }
        // timeoutMs feeds disconnect_elapse and priority becomes error_code in stop_push. For
        // example, a drop at 10_000 followed by a stop at 12_500 reports 2500.
        pushState.apply {
            enabled = true
            retryCount++
            this.priority = priority
            timeoutMs = timeout
            pushStartTime = timeout
        }
    }

    fun startPush(url: Array<String>?, preStart: Boolean) {
        // Stamps the call with wall-clock time; startPushInternal accepts an explicit time
        // instead.
        startPushInternal(url, preStart, System.currentTimeMillis())
    }

    internal fun startPushInternal(url: Array<String>?, preStart: Boolean, timeStamp: Long) {
        AVLog.logKibana(4, "VeLivePusher", "startPush, urls: ${url?.contentToString()}, immediate: $preStart", null)
        // A null URL array is only logged and otherwise ignored.
        if (url == null) {
            return
        }
        if (!pushStarted) {
            // Appends the state's streamId as push_session_id, using & when a query already
            // exists. So stream?k=1 becomes stream?k=1&push_session_id=<id>, and stream becomes
            // stream?push_session_id=<id>.
            pushUrlsWithSessionId = url.toList().map {
                if (it.indexOf('?') >= 0) {
                    "$it&push_session_id=${pushState.streamId}"
                } else {
                    "$it?push_session_id=${pushState.streamId}"
                }
            }.toTypedArray()
        }
        // Until a start with preStart true has been reported, every call emits start_push. A call
        // with false followed by one with true therefore yields two events: status pre_push, then
        // push.
        if (!startPushReported) {
            // The start time is recorded only for a fresh state, and only while not started.
            if (!pushStarted && !inheritOldState) {
                pushState.pushStartTime = timeStamp
            }
            // preStart true marks the start as reported and leaves pre-push mode. False keeps the
            // report open and switches the status to pre_push.
            if (preStart) {
                startPushReported = true
                duringConnectInAdvance = false
            } else {
                // Pre-push
                duringConnectInAdvance = true
            }

            // An inherited state never emits start_push.
            if (!inheritOldState) {
                val json = JSONObject()
                    .put("event_key", "start_push")
                appendStatus(json)
                statsObserver?.onJsonResult(json)
            }
        }
        // Repeated calls while started only update reporting; doStartPush runs once per start.
        if (!pushStarted) {
            pushStarted = true
            doStartPush(pushUrlsWithSessionId, preStart)
        }
    }

    fun appendStatus(json: JSONObject): JSONObject {
        // Mutates and returns the same object; the status follows the latest startPush mode.
        return json.put("status", if (duringConnectInAdvance) "pre_push" else "push")
    }

    abstract fun doStartPush(url: Array<String>?, immediate: Boolean)

    open fun release() {
        // The API event is emitted before any stop report, so the two arrive in this order.
        JSONObject()
            .put("event_key", "LivePusherAPI")
            .put("api", "release")
            .let { statsObserver?.onJsonResult(it) }
        if (needEndLive) {
            tryReportStopPush(System.currentTimeMillis())
        }
    }

    fun stopPush(endLive: Boolean) {
        JSONObject()
            .put("event_key", "LivePusherAPI")
            .put("api", "stopPush")
            .put("endLive", endLive)
            .let { statsObserver?.onJsonResult(it) }

        needEndLive = endLive

        stopPushInternal(endLive, System.currentTimeMillis())
    }

    internal fun stopPushInternal(endLive: Boolean, timeStamp: Long) {
        AVLog.logKibana(4, "VeLivePusher", "stopPush endLive $endLive", null)
        // The stop report does not depend on pushStarted, so it is sent even if the push never
        // started or was already stopped.
        if (endLive) {
            tryReportStopPush(timeStamp)
        }
        // Clearing pushStarted lets a later startPush rebuild the URLs and call doStartPush again.
        if (pushStarted) {
            pushStarted = false
            doStopPush()
        }
    }

    private fun tryReportStopPush(timeStamp: Long) {
        if (stopPushReported) {
            return
        }
        stopPushReported = true
        val connecting = pushState.enabled
        // disconnect_elapse measures time since the last disconnect only while still disconnected;
        // after a reconnect it is 0.
        val stopTime = if (connecting && pushState.timeoutMs > 0) {
            timeStamp - pushState.timeoutMs
        } else {
            0L
        }
        // Counts from the first connection: connected at 5_000 and stopped at 65_000 gives 60000.
        // It is 0 if the push never connected.
        val pushDuration = if (pushState.firstConnectedTime > 0) {
            timeStamp - pushState.firstConnectedTime
        } else {
            0L
        }
        // 200 is reported while connected; otherwise the code from the last disconnect is
        // reported.
        val errorCode = if (connecting) {
            pushState.priority
        } else {
            200
        }
        JSONObject()
            .put("event_key", "stop_push")
            .put("push_duration", pushDuration)
            .put("disconnect_count", pushState.retryCount)
            .put("is_connecting", if (pushState.enabled) 1 else 0)
            .put("disconnect_elapse", stopTime)
            .put("error_code", errorCode)
            .let { statsObserver?.onJsonResult(it) }
    }

    abstract fun doStopPush()

    fun switchScene(scene: PushScene) {
        switchSceneInternal(scene, System.currentTimeMillis())
    }

    internal fun switchSceneInternal(scene: PushScene, timeStamp: Long) {
        AVLog.logKibana(4, "VeLivePusher", "switchScene scene $scene", null)
        doSwitchScene(scene, timeStamp)
    }

    abstract fun doSwitchScene(scene: PushScene, timeStamp: Long)

    abstract fun sendSeiMessage(
        key: String,
        value: Any?,
        repeatCount: Int,
        isDataBlock: Boolean,
        enableBlockPingpong: Boolean
    ): Int

    abstract fun sendSeiMessage(
        key: String,
        value: Any?,
        repeatCount: Int,
        isDataBlock: Boolean,
        enableBlockPingpong: Boolean,
        seiType: Int
    ): Int

    /**
     * 用户设置的 key、value 是 Pusher 关心的，如方向元信息
     */
    fun handleUserMetadata(validatedKeyValue: ValidatedKeyValue) {
        // Only the orientation key is kept; other keys are ignored, and a later value overwrites
        // an earlier one.
        if (validatedKeyValue.key == "orientation") {
            orientationMetadata = validatedKeyValue.value
        }
    }

    abstract fun setObserver(observer: PusherCallback)

    open fun getVideoBitrateGearTable(): List<LyraxVideoBitrateGearTableItem> = EmptyList2

    open fun startVideoCapture() {
    }

    open fun stopVideoCapture() {
    }

    open fun startAudioCapture() {
    }

    open fun stopAudioCapture() {
    }

    open fun setVideoStrategyRunner(runner: Any?) {
    }

    abstract fun isPushing(): Boolean

    abstract fun insertStandardLevel(
        level: Int,
        resolution: Int,
        targetFps: Int,
        targetBitrate: Int
    )

    abstract fun doPushExternalVideoFrame(frame: VideoFrame2): Int
    abstract fun doPushExternalAudioFrame(frame: AudioFrame2): Int

    fun pushExternalAudioFrame(frame: AudioFrame2): Int {
        // Reported before delegating, so the audio event goes out even if the frame push then
        // fails.
        reportAudioFirstFramePreEncode()
        return doPushExternalAudioFrame(frame)
    }

    fun pushExternalVideoFrame(frame: VideoFrame2): Int {
        val pushState = pushState
        // allowRetry is the once-only flag for the video first_frame_pre_encode event, so a state
        // that already has it set emits nothing.
        if (!pushState.allowRetry) {
            pushState.allowRetry = true
            JSONObject()
                .put("event_key", "first_frame_pre_encode")
                .put("media_type", "video")
                .let { statsObserver?.onJsonResult(it) }
        }
        return doPushExternalVideoFrame(frame)
    }

    abstract fun updateExternalStats(stats: LyraxPreProcessVideoNodeStats): Int

    fun reportAudioFirstFramePreEncode() {
        val pushState = pushState
        // useCache is the once-only flag for the audio event, mirroring allowRetry for video.
        if (!pushState.useCache) {
            pushState.useCache = true
            JSONObject()
                .put("event_key", "first_frame_pre_encode")
                .put("media_type", "audio")
                .let { statsObserver?.onJsonResult(it) }
        }
    }

    fun reportFirstFrameEvents(reportInfo: SendResult) {
        reportFirstFrameEventsInternal(reportInfo)
    }

    internal fun reportFirstFrameEventsInternal(info: SendResult) {
        var needReport = false
        var reportType = ""
        var mediaType = ""
        val state = info.state
        when (state) {
            // success picks the media type. True reports video and sets verbose; false reports
            // audio and sets useProxy. Each flag lets its event through only once.
            EncodeState.Encoded -> {
                reportType = "first_frame_encode"
                needReport = if (info.success) {
                    if (pushState.verbose) {
                        false
                    } else {
                        mediaType = "video"
                        pushState.verbose = true
                        true
                    }
                } else {
                    if (pushState.useProxy) {
                        false
                    } else {
                        mediaType = "audio"
                        pushState.useProxy = true
                        true
                    }
                }
            }

            // Same scheme for sending, guarded by debug for video and forceHttps for audio; a
            // second successful Send reports nothing.
            EncodeState.Send -> {
                reportType = "first_frame_send"
                needReport = if (info.success) {
                    if (pushState.debug) {
                        false
                    } else {
                        mediaType = "video"
                        pushState.debug = true
                        true
                    }
                } else {
                    if (pushState.forceHttps) {
                        false
                    } else {
                        mediaType = "audio"
                        pushState.forceHttps = true
                        true
                    }
                }
            }

            // Other states are reported with empty event and media type
            else -> needReport = true
        }
        // States other than Encoded and Send are reported on every call, with both strings empty.
        if (needReport) {
            JSONObject()
                .put("event_key", reportType)
                .put("media_type", mediaType)
                .let { statsObserver?.onJsonResult(it) }
        }
    }

    abstract fun setProperty(key: Validatable): Int
    abstract fun setVideoPerformanceConfig(
        resolution: Int,
        fps: Int,
        bitrate: Int
    ): PushResultCode

    abstract fun resetLiveVideoPerformanceConfig(): PushResultCode

    fun updatePerformanceMaxVideoBitrate(bitrate: Int) {
        // Same truncating division as the initial value.
        performanceMaxVideoBitrate = bitrate / 1000
    }

    open fun setStatisticsObserver(observer: ResponseHandler?, secondaryPriority: Int) {
        // A null observer keeps the current one; a non-null one is wrapped, together with this
        // pusher, in a PushStatusReporter.
        if (observer != null) {
            statsObserver = PushStatusReporter(this, observer)
        }
    }

    internal fun statsObserverForTest(): PushStatusReporter? = statsObserver as PushStatusReporter?

    open fun bindToRoom(roomId: String) {
    }

    open fun unbindFromRoom(roomId: String) {
    }

    open fun enableCalculateAudioLoudness(enable: Boolean): Int {
        return -1
    }

    open fun getRTCVideo(): Any? {
        return null
    }

    open fun getRtcRoomId(): String? {
        return null
    }

    open fun getRtcTaskId(): String? {
        return null
    }

    open fun getAsrWordsMuting(): ASRWordMuting? {
        return null
    }

    open fun getDegradeLevels(): LyraxVideoEncoderProfile.VideoDegradeLevels? {
        return null
    }

    open fun isAnchorNet(): Boolean {
        return false
    }

    companion object {
        /**
         * The getter and setter use different GLThreadManager members. Reads call LJFF(), while
         * writes log the value with the current stack trace and store it in LJI.
         */
        @JvmStatic
        var eglContext: EGLContext?
            @JvmName("getEGLContext")
            get() = GLThreadManager.LJFF()
            @JvmName("setEGLContext")
            set(value) {
                AVLog.iow("GLThreadManager", "setSharedEGLContext $value, call stack:\n${Log.getStackTraceString(Throwable())}")
                GLThreadManager.LJI = value
            }

        @JvmStatic
        fun setEGLVersion(version: Int) {
            GLThreadManager.LJFF = version
        }

        @JvmStatic
        fun setLogLevel(level: LogLevel) {
            // Forwards the enum's numeric level to AVLog.
            AVLog.setLevel(level.level)
        }

        @JvmStatic
        fun getVersion(): String = "7.16.0.70600"
    }
}
