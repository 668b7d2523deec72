/*
 * Holds the push-side controls of the live stream core: it builds and configures the pusher
 * session, turns audio and video mixing on or off, and starts or stops pushing to one or many
 * URLs. Most actions that touch the engine are wrapped in runnables and posted to the main
 * handler, a capture or processing handler, or the stream thread, so callers return at once. Two
 * pipelines are supported: when isBypassPipeline() is true, work goes through sceneRecognizer, and
 * otherwise through videoCapture. Error, stat and info reports go to errorListener and
 * requestInvoker, and a listener that throws is logged, then rethrown only in debug mode.
 */
package app.ui

import Y.ARunnableS0S1120000_20
import Y.ARunnableS0S2101000_20
import Y.ARunnableS105S0100000_20
import Y.ARunnableS10S0301000_20
import Y.ARunnableS26S0400000_20
import Y.ARunnableS2S0103000_20
import Y.ARunnableS4S1110000_20
import Y.ARunnableS60S0300000_20
import Y.ARunnableS7S0102000_20
import Y.ARunnableS86S0200000_20
import Y.ARunnableS89S0100000_4
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.AndroidRuntimeException
import android.util.Log
import com.bytedance.bpea.basics.Cert
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.lyrax.augur.command.AugurEffectStrategyCommand
import com.ss.ttlivestreamer.core.engine.AudioTrack
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.engine.VideoSink
import com.ss.ttlivestreamer.core.opengl.GLThreadManager
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import org.json.JSONObject

// This file is one section of the LiveStreamCore class. This section covers video and audio
// mixer modes, sdk key lookup, pusher creation, start and stop of the live push, and the
// helpers that report engine events. The members it uses that are declared elsewhere are:
//   fun tryRestartStream(): Boolean
//   fun getCameraSize(): CameraSize?
//   fun isBypassPipeline(): Boolean
//   fun setPushUrl(url: String)
//   fun setPushUrlList(urls: List<String>)
//   fun runOnStreamThread(task: Runnable)
class LiveStreamCore : LiveCoreEngine, AdaptiveListener, CaptureListener, CaptureCallback,
    FeatureTag, AudioSourceOwner, TimeListener3 {
    var engineFactory: MediaEngineFactory? = null
    var audioMixerEnabled: Boolean = false
    /**
     * When true, setVideoMixerMode forces any video mixer request to false.
     */
    var blackFrameMode: Boolean = false
    val lock: Any = Any()
    val mixerSources: ArrayList<AudioMixerSource> = ArrayList()
    val videoMixers: ArrayList<VideoMixerNode> = ArrayList()
    val boostController: BundleProvider2 = BundleProvider2()
    val sdkContext: SessionContext2 = SessionContext2(boostController)
    var videoMixerMode: Boolean = true
    var videoCapture: LiveStreamVideoCapture? = null
    var requestInvoker: JsonRequestInvoker? = null
    var mediaPlayerManager: MediaPlayerManager? = null
    val streamBuilder: LiveStreamBuilder = LiveStreamBuilder()
    val mainHandler: Handler = HandlerProvider.obtainHandler()
    /**
     * Set while the core is being torn down; createPusher, both start methods and
     * updateEncodeResolution read it and skip their work when it is true.
     */
    val isReleasing: AtomicBoolean = AtomicBoolean(false)
    var callbackHelper: RoiStateUpdater = RoiStateUpdater(this)
    val reporter: AdjustmentReleaser = AdjustmentReleaser()
    var timeHelper: TimeOffsetHelper? = null
    val algorithmSyncer: JsonMessageRelay = JsonMessageRelay()
    var liveType: LiveMode2? = null
    var adaptiveState: TTLHAdaptiveManager? = null
    var adaptiveParams: AdaptiveParams? = null
    val streamTags: HashMap<String, TagInfo3> = HashMap()
    /**
     * Push status as a plain number; both start methods and stopLivePush treat 7 as the ended
     * state and do nothing in it.
     */
    val status: AtomicInteger = AtomicInteger(0)
    /**
     * Built on first use and passed to LivePusher2 only when RTC push is supported but the RTC
     * pusher is off.
     */
    val stateListener: EngineFeature by lazy {
        EngineFeature(this)
    }
    var startCallback: ARunnableS105S0100000_20? = null
    var errorListener: EventSink6? = null
    var pushListener: StartUrlsRunnable? = null
    var encoderCallback: LinkMicVideoParamsManager? = null
    var videoSink: VideoSink? = null
    var audioTrack: AudioTrack? = null
    @Volatile
    var engineState: CameraStatsReport? = null
    var captureController: EffectEngine? = null
    /**
     * Built on first use and attached to every new session as its pusher observer.
     */
    val mixerHelper: LivePusherObserver by lazy {
        LivePusherObserver(this)
    }
    /**
     * Wall-clock millis of the last resolution report; it starts at 0, so the first qualifying
     * report is never throttled.
     */
    var lastReportTime: Long = 0L
    var sceneRecognizer: AdaptiveConfig2? = null
    var adaptiveLevel: Int = 0
    var encodeStream: MediaEncodeStream? = null
    /**
     * Built on first use and installed as the stats listener on every session createPusher builds.
     */
    val qualityMonitor: VideoStatsListener by lazy {
        VideoStatsListener(this)
    }
    /**
     * The one pusher session in use; createPusher builds it only while this is null, and it is
     * also stored in streamBuilder.pusher.
     */
    var pushSession: LiveStreamPusher? = null
    var pushUrl: String? = null
    /**
     * Copy of the last URL list passed to startLivePushUrls, with empty entries removed.
     */
    var pushUrls: List<String>? = null

    /**
     * With isAudioMode true, only audioMixerEnabled changes and the method returns early, so
     * videoMixerMode is left alone. For video, the value goes to the live encode stream's video
     * mixer when one exists and is always stored in videoMixerMode for later use.
     */
    fun setVideoMixerMode(isAudioMode: Boolean, enable: Boolean) {
        var enable = enable
        // Black frame mode wins over the caller: a video request for true is turned into false
        // before it reaches the mixer or the flag.
        if (!isAudioMode && blackFrameMode) {
            AVLog.iow("LiveStream", "Can not set VideoMixerMode In BlackFrameMode,Set it to false.")
            enable = false
        }

        encodeStream?.let { pusher ->
            if (isAudioMode) {
                // The flag is stored even when the stream has no audio mixer, so it still reflects
                // what was asked for.
                pusher.audioMixer?.setEnable(enable)
                audioMixerEnabled = enable
                return
            } else {
                pusher.videoMixer.setEnable(enable)
            }
        } ?: run {
            if (isAudioMode) {
                audioMixerEnabled = enable
                return
            }
        }
        videoMixerMode = enable
    }

    /**
     * Finds a bitrate config whose longer side equals the requested longer side, so orientation
     * does not matter: 720x1280 and a config of 1280x720 both give 1280 and match. It returns that
     * config's gameLevel sdkKey, or null for a non-positive size, no match or an empty list.
     */
    fun getSdkKeyByResolution(width: Int, height: Int): String? {
        if (width > 0 && height > 0) {
            streamBuilder.let {
                val list = streamBuilder.bitrateConfigs
                if (list != null && !list.isEmpty()) {
                    return list.firstOrNull {
                        // A config with a null gameLevel ends the whole lookup with null at once,
                        // even if a later config would match.
                        it?.gameLevel ?: return null
                        val configMaxWH = max(it.width, it.height)
                        val parmaxWH = max(width, height)
                        if (configMaxWH == parmaxWH) {
                            return@firstOrNull true
                        }
                        return@firstOrNull false
                    }?.gameLevel?.sdkKey
                } else {
                    AVLog.logKibana(
                        Log.ERROR,
                        "LiveStream",
                        "getGameSdkKeyByResolution. list is null",
                        null as JSONObject?
                    )
                    // With no configs, the requested size and room id are sent as an error event;
                    // any JSON failure is swallowed.
                    kotlin.runCatching {
                        val jo = JSONObject()
                        jo.put("target_width", width)
                        jo.put("target_height", height)
                        jo.put("room_id", it.roomId)
                        algorithmSyncer.onMessage("ttlh_game_adaptive_error_case", jo)
                    }
                }
            }
        }
        return null
    }

    /**
     * Builds the pusher session only on the first call, or after pushSession has been cleared, and
     * does nothing while releasing. The adaptive settings at the end are applied on every call
     * that has a session.
     */
    fun createPusher(initialConfig: StreamSettings?, resume: Boolean) {
        if (isReleasing.get()) {
            return
        }
        var session = pushSession
        if (session == null) {
            // 在 waitHandler 上等待执行完成，超时时间取自配置
            if (streamBuilder.isNoRoomAnchor()) {
                // The wait runs only for a no-room anchor; any exception inside it is swallowed,
                // so session creation still goes ahead.
                kotlin.runCatching {
                    streamBuilder.waitHandler?.let { wh ->
                        val latch = CountDownLatch(1)
                        val result = ViewUtils5.postRunnable(
                            wh,
                            ARunnableS89S0100000_4(latch, 183)
                        )
                        // When posting fails, there is nothing to wait for and creation goes on at
                        // once.
                        if (result) {
                            try {
                                val wt = streamBuilder.waitTimeoutMs
                                // A positive waitTimeoutMs caps the wait at that many
                                // milliseconds; zero or less waits with no limit until the latch
                                // reaches zero.
                                if (wt > 0) {
                                    latch.await(
                                        wt.toLong(),
                                        TimeUnit.MILLISECONDS
                                    )
                                } else {
                                    latch.await()
                                }
                            } catch (e: InterruptedException) {
                                // An interrupt ends the wait early and is handed to
                                // handleInterrupted rather than thrown.
                                ViewUtils5.handleInterrupted(e)
                            }
                        }
                    }
                }
            }

            if (sdkContext.sdkSetting.mPushBase.isRtcPushSupported()) {
                // A failure while reading the RTC pusher setting counts as false, which falls back
                // to LivePusher2.
                val useRtcPusher = try {
                    streamBuilder.liveSdkSetting.isRtcPusherEnabled()
                } catch (e: Exception) {
                    false
                }
                if (useRtcPusher) {
                    session = RtcPusherSession(streamBuilder)
                    if (initialConfig != null) {
                        session.prepare(initialConfig, false)
                    }
                } else {
                    session = LivePusher2(streamBuilder, stateListener)
                }
            } else {
                kotlin.runCatching {
                    streamBuilder.liveSdkSetting.isRtcPusherEnabled()
                }
                session = LivePusher2(streamBuilder, null)
            }
            // These steps run for either session type, so the RTC and the regular pusher end up
            // with the same stats listener, context and observer.
            session.setStatsListener(qualityMonitor)
            session.setSdkContext(sdkContext)
            session.prepare(initialConfig, resume)
            if (streamBuilder.liveSdkSetting.mPushBase.isAudioLoudnessEnabled()) {
                session.enableCalculateAudioLoudness(true)
            }
            // The EGL version is the configured one when dynamic GL versions are on, and 3
            // otherwise; it and the shared EGL context are set through LivePusherBase before the
            // session is stored.
            if (GLThreadManager.isDynamicGLVersionEnable()) {
                LivePusherBase.setEGLVersion(GLThreadManager.getConfigGLVersion())
            } else {
                LivePusherBase.setEGLVersion(3)
            }
            LivePusherBase.setEGLContext(GLThreadManager.getEGLContext())
            LivePusherBase.setLogLevel(LogLevel8.Warn)
            session.setPusherObserver(mixerHelper)
            streamBuilder.pusher = session
            pushSession = session
        }
        // When the settings ask for the pusher to be released and a release is under way, the
        // session is released and cleared, so the next call builds a new one.
        if (sdkContext.sdkSetting.mPushBase.shouldReleasePusher() && isReleasing.get()) {
            pushSession?.release(true)
            pushSession = null
        }

        // 注册自适应
        val code = sdkContext.sdkSetting.ttlhABSettingsConfigs.adaptiveConfigValue()
        // Adaptive params are built only once, from adaptiveState, liveType and the config value
        // current at that moment. Later calls reuse that object, and a value of 0 or less attaches
        // nothing.
        if (code > 0) {
            if (adaptiveParams == null) {
                adaptiveParams = AdaptiveParams().also {
                    it.adaptiveManager = adaptiveState
                    it.liveMode = liveType
                    it.configValue = code
                }
            }
            pushSession?.setAdaptiveParams(adaptiveParams)
        }
    }

    /**
     * Always logs the call, with state -1 when mode is null and the text "null" when reason is
     * null. The strategy itself runs on the stream thread only when both arguments are present.
     */
    fun reportAdaptiveStrategy(mode: ThermalStatus?, reason: JSONObject?) {
        val args = JSONObject()
        kotlin.runCatching {
            args.put("state", mode?.getValue() ?: -1)
            args.put("reason", if (reason == null) "null" else ViewUtils5.stringify(reason))
        }
        AVLog.logApiCall("LiveCoreAPI", "runAdaptiveStrategyWithModeAndReason", args)
        if (mode != null && reason != null) {
            val task = ARunnableS86S0200000_20(
                this,
                mode,
                reason,
                164
            )
            runOnStreamThread(task)
        }
    }

    /**
     * In bypass mode, sceneRecognizer must not be null, or the non-null assertion throws; the size
     * change is posted to the capture processor's work handler, if it has one. Otherwise the size
     * goes straight to the capture source.
     */
    fun changeCaptureSize(width: Int, height: Int) {
        if (isBypassPipeline()) {
            sceneRecognizer!!.captureProcessor?.let { scene ->
                scene.workHandler?.let { handler ->
                    ViewUtils5.postRunnable(handler, ARunnableS7S0102000_20(
                        scene,
                        width,
                        height,
                        6
                    ))
                }
            }
        } else {
            videoCapture?.getCaptureSource()?.let { source ->
                source.setPreviewFpsRangeWhenRunning(width, height)
            }
        }
    }

    /**
     * Order matters: log, check the push level, try a resume restart, and only then post the real
     * start to the main handler.
     */
    fun startLivePushUrl(url: String, resume: Boolean) {
        val tag = "LiveStream-VeLivePusher"
        val logKey = "call ttlh start url->" + resume + ";" + url
        AVLog.logKibana(Log.INFO, tag, logKey, null)
        // The URL is passed to setPushUrl only when one of the two logging settings is on; with
        // both off, this step is skipped, and only the pushUrl field below records the URL.
        if (streamBuilder.liveSdkSetting.mVPassInteractCfg.apiEntranceEnabled()) {
            setPushUrl(url)
            AVLog.logApiCall(
                "LiveCoreAPI",
                "startLivePush",
                null as JSONObject?
            )
        } else if (!streamBuilder.liveSdkSetting.isApiCallLogEnabled()) {
        } else {
            setPushUrl(url)
            AVLog.logApiCall(
                "startLivePush",
                null as JSONObject?
            )
        }
        val code = streamBuilder.pushLevel
        // A push level that the checker flags ends the start with error 4, carrying the level as
        // the second value, and nothing is posted.
        if (RetryCodeChecker.isRetryableCode(code)) {
            val msg = "sandbox rtc shutdown " + code
            val arg = 4
            val err = RuntimeException(msg)
            reportLiveCoreError(arg, code, err)
            return
        }
        // When resuming, a successful restart of the existing stream replaces a fresh start; if it
        // fails, the normal start path runs.
        if (resume && tryRestartStream()) {
            return
        }
        // A start is posted only when the status is not 7 and no release is under way; otherwise,
        // only an error is logged.
        if (status.get() != 7 && !isReleasing.get()) {
            pushUrl = url
            AVLog.ioi("LiveStream", "Try to start live stream with " + url)
            ViewUtils5.postRunnable(
                mainHandler, ARunnableS0S1120000_20(
                    this,
                    url,
                    resume,
                    1
                )
            )
        } else AVLog.ioe("LiveStream", "Try to start live stream while mStatus is STATUS_END")
    }

    /**
     * Logs the current status and, unless the status is 7, posts the stop with the URL and
     * stopSync flag to the main handler, so the caller never blocks here.
     */
    fun stopLivePush(url: String?, stopSync: Boolean) {
        val args = JSONObject()
        kotlin.runCatching {
            args.put("status", status.get())
        }
        if (streamBuilder.liveSdkSetting.mVPassInteractCfg.apiEntranceEnabled()) {
            AVLog.logApiCall(
                "LiveCoreAPI",
                "stopLivePush",
                args
            )
        } else if (!streamBuilder.liveSdkSetting.isApiCallLogEnabled()) {
        } else {
            AVLog.logApiCall(
                "stopLivePush",
                args
            )
        }
        if (status.get() == 7) {
            return
        }
        val task = ARunnableS4S1110000_20(
            this,
            url,
            stopSync,
            5
        )
        ViewUtils5.postRunnable(mainHandler, task);
    }

    /**
     * Returns -1 when there is no camera size; otherwise the camera size works out the index.
     */
    fun resolveStrategyIndex(width: Float, height: EffectStrategy): Int {
        val cfg = getCameraSize()
        cfg ?: return -1
        return cfg.resolveStrategy(width, height)
    }

    /**
     * The latest tag for each key i is kept, and a repeated key replaces the earlier entry before
     * the event is posted to the main handler.
     */
    override fun sendStatsEvent(i: String, i1: String, i2: Int) {
        streamTags[i] = TagInfo3(i, i1, i2)
        val task = ARunnableS0S2101000_20(
            i2,
            i,
            i1,
            this,
            3
        )
        ViewUtils5.postRunnable(mainHandler, task)
    }

    /**
     * Creates at most one player per stream id: a known id is ignored. If the manager has no
     * source provider, the creation log is still written but no player is stored.
     */
    override fun addStreamInfo(streamId: String, streamUrl: OutputMode?, callback: PlayerProgressListener2?) {
        mediaPlayerManager?.let { playerManager ->
            if (!playerManager.players.containsKey(streamId)) {
                AVLog.logKibana(
                    Log.INFO,
                    "MediaPlayerManager",
                    "createMediaPlayer streamID:" + streamId,
                    null as JSONObject?
                )
                playerManager.sourceProvider?.let { sourceProvider ->
                    playerManager.players[streamId] = MediaPlayer2(sourceProvider.getStatus(), streamId, playerManager.playerContext, streamUrl, callback)
                }
            }
        }
    }

    /**
     * Runs the size change inline when already on the main handler's looper thread, and posts it
     * there otherwise, so it always runs on that thread.
     */
    fun applyEncodeSize(resolutionCase: Int, outWidth: Int, outHeight: Int) {
        val message =
            "Encode Params changed(changeAdaptedResolution): Change to:(" + resolutionCase + "," + outWidth + "," + outHeight + ")"
        AVLog.iod("LiveStream", message)
        val handler = mainHandler
        val task = ARunnableS2S0103000_20(
            resolutionCase,
            this,
            outWidth,
            outHeight,
            1
        )
        handler?.let { h ->
            if(h.looper.thread != ViewUtils5.currentThread()){
                ViewUtils5.postRunnable(h,task)
            }
            else{
                task.run()
            }
        }
    }

    /**
     * Returns null when s is empty, when s is not valid JSON, or when the command's result map
     * cannot be wrapped. After a merge, the execute count is added and the result is sent as an
     * adaptive rule event.
     */
    fun buildAdaptiveResultJson(
        cmd: EffectModelCommand,
        s: String?,
        execute: Int
    ): JSONObject? {
        val adaptiveResultMap = cmd.adaptiveResultMap
        if (TextUtils.isEmpty(s)) {
            return null
        }
        val r = try {
            if (TextUtils.isEmpty(s)) null else JSONObject(s)
        } catch (e: Exception) {
            return null
        }
        val resultJson = try {
            JSONObject(adaptiveResultMap)
        } catch (e: Exception) {
            return null
        }
        if (r != null) {
            try {
                JsonUtils2.merge(resultJson, r)
            } catch (e: Exception) {
                // If the merge fails, the partly built result is returned without the execute
                // field and no event is sent.
                return resultJson
            }
        }
        runCatching {
            resultJson.put("execute", execute)
            algorithmSyncer.onMessage("ttlh_adaptive_rule_execute", resultJson)
        }
        return resultJson
    }

    /**
     * Always returns the command's own JSON object, changed in place when s is not empty. With an
     * empty s, the object comes back untouched and no event is sent, and any parse or merge
     * failure is swallowed.
     */
    fun buildAdaptiveResultFromCommand(
        cmd: AugurEffectStrategyCommand,
        s: String?,
        execute: Int
    ): JSONObject? {
        val resultJson = cmd.adaptiveResultJSONObject
        runCatching {
            if (!TextUtils.isEmpty(s)) {
                val r = if (TextUtils.isEmpty(s)) null else JSONObject(s)
                r?.let { JsonUtils2.merge(resultJson, it) }
                resultJson.put("execute", execute)
                algorithmSyncer.onMessage("ttlh_adaptive_rule_execute", resultJson)
            }
        }
        return resultJson
    }

    /**
     * Acts only when a frame sink is given and the bundle's mode is 2; a null bundle reads as not
     * 2 and is ignored. Bypass mode hands the event straight to the effect client, and the other
     * path posts it to the capture handler.
     */
    fun dispatchModeTwoEvent(event: Bundle?, inputImg: FrameState?, l: FrameSink2?) {
        l?.let {
            if (event?.getInt("mode", -1) != 2) {
                return
            }
            if (isBypassPipeline()) {
                sceneRecognizer?.let { recognizer ->
                    val client = recognizer.getEffectClient()
                    client?.dispatch(event, inputImg, l)
                }
            } else {
                val hc = videoCapture
                hc?.let {
                    if (event?.getInt("mode", -1) == 2) {
                        hc.captureHandler?.let { handler ->
                            val task = ARunnableS26S0400000_20(
                                hc,
                                event,
                                inputImg,
                                l,
                                2
                            )
                            ViewUtils5.postRunnable(handler, task)
                        }
                    }
                }
            }
        }
    }

    /**
     * The size counts when it is in the band for the current resolution setting. For example, with
     * high resolution off, 1280x480 passes because the width is at least 1080 and the height is at
     * most 576, and 800x480 passes through the 720/480 branch.
     */
    fun reportResolutionStatus(width: Int, height: Int, streamId: Int) {
        var satisfied = false
        if (LiveConfig.config.settings.highResolution) {
            satisfied = if (width >= 1920) height <= 1024 else width >= 1280 && height <= 864
        } else {
            satisfied = if (width >= 1080) height <= 576 else width >= 720 && height <= 480
        }

        // 满足条件时上报，5 分钟内最多上报一次
        val now = System.currentTimeMillis()
        if (satisfied) {
            // A qualifying size is dropped if the last report was less than five minutes ago, so
            // at most one report goes out per five minutes.
            if (now - lastReportTime < TimeUnit.MINUTES.toMillis(5)) {
                satisfied = false
            }
        }
        val bridge = requestInvoker
        if (bridge != null && satisfied) {
            // The time is recorded only when a report is actually sent, so dropped or bridgeless
            // calls do not restart the five-minute window.
            lastReportTime = now
            bridge.onStatusChanged(300,streamId , 0)
        }
    }

    /**
     * In bypass mode, the effect manager's audio source is created on first use and given to the
     * audio processor before the bind is posted to its handler, and a missing effect manager ends
     * the call. The value a is used only on the capture path.
     */
    fun bindAudioFrameListener(l: AudioFrameListener, a: Int, audioIOFlow: Cert) {
        if (isBypassPipeline()) {
            sceneRecognizer?.let { recognizer ->
                val effectManager = recognizer.effectManager ?: return
                if (effectManager.audioSource == null) {
                    effectManager.initAudioSource()
                }
                effectManager.audioProcessor?.let {
                    it.audioSource = effectManager.audioSource
                    it.processHandler?.let { handler ->
                        val task = ARunnableS60S0300000_20(
                            l,
                            it,
                            audioIOFlow,
                            46
                        )
                        ViewUtils5.postRunnable(
                            handler, task
                        )
                    }
                }
            }
        } else {
            videoCapture?.let { capture ->
                val task = ARunnableS10S0301000_20(
                    capture,
                    l,
                    a,
                    audioIOFlow,
                    8
                )
                ViewUtils5.postRunnable(capture.captureHandler, task)
            }
        }
    }

    /**
     * Exceptions thrown by the listener are logged; only in debug mode are they thrown again,
     * wrapped, so release builds keep running.
     */
    fun reportLiveCoreError(errCode: Int, errMsg: Int, exception: Exception?) {
        errorListener?.let { listener ->
            try {
                listener.onError(errCode, errMsg, exception)
            } catch (e: Throwable) {
                Diagnostics.logger.report("LiveStream.reportLiveCoreError", e)
                if (DebugMode.isEnabled()) {
                    throw AndroidRuntimeException("reportLiveCoreError", e)
                }
            }
        }
    }

    /**
     * Same guard as error reporting: no bridge means nothing happens, and a bridge failure is
     * logged and rethrown only in debug mode.
     */
    fun reportLiveCoreStat(i: Int, i1: Int, i2: Int) {
        requestInvoker?.let { rp ->
            runCatching {
                rp.onStatusChanged(i, i1, i2)
            }.onFailure {
                Diagnostics.logger.report("LiveStream.reportLiveCoreInfo@1", it)
                if (DebugMode.isEnabled()) {
                    throw AndroidRuntimeException("reportLiveCoreInfo", it)
                }
            }
        }
    }

    fun reportLiveCoreInfoMessage(i: Int, i1: Int, info: String) {
        requestInvoker?.let { bridge ->
            kotlin.runCatching {
                bridge.onInfo(i, i1, info)
            }.onFailure {
                Diagnostics.logger.report("LiveStream.reportLiveCoreInfo@2", it)
                if (DebugMode.isEnabled()) {
                    throw AndroidRuntimeException("reportLiveCoreInfo", it)
                }
            }
        }
    }

    /**
     * Returns -9 when there is no session or a release is under way. Otherwise, the width is
     * aligned for the given case, and the aligned width and height with outHeight go to the
     * session to work out a bitrate, whose result is returned.
     */
    fun updateEncodeResolution(resolutionCase: Int, outWidth: Int, outHeight: Int): Int {
        var result = -9
        pushSession?.let {
            if (!isReleasing.get()) {
                val size = LiveConfig.config.alignResolution(resolutionCase, outWidth, 2)
                result = it.computeBitrate(size[0], size[1], outHeight)
            }
        }
        return result
    }

    /**
     * Follows the same steps as the single-URL start, but stores a filtered copy of the list and
     * drives a reusable StartUrlsRunnable instead of a new task for each call.
     */
    fun startLivePushUrls(
        urls: List<String>,
        resume: Boolean,
        isFromMediaPlayer: Boolean
    ) {
        val tag = "LiveStream-VeLivePusher"
        val logKey = "call ttlh start urls->" + resume + ";" + urls
        AVLog.logKibana(Log.INFO, tag, logKey , null)
        if (streamBuilder.liveSdkSetting.mVPassInteractCfg.apiEntranceEnabled()) {
            setPushUrlList(urls)
            AVLog.logApiCall(
                "LiveCoreAPI",
                "startLivePush",
                null as JSONObject?
            )
        } else if (!streamBuilder.liveSdkSetting.isApiCallLogEnabled()) {
        } else {
            setPushUrlList(urls)
            AVLog.logApiCall(
                "startLivePush",
                null as JSONObject?
            )
        }
        val code = streamBuilder.pushLevel
        if (RetryCodeChecker.isRetryableCode(code)) {
            val msg = "sandbox rtc shutdown " + code
            val arg = 4
            val err = RuntimeException(msg)
            reportLiveCoreError(arg, code, err)
            return
        }
        if (resume && tryRestartStream()) {
            return
        }
        if (status.get() != 7 && !isReleasing.get()) {
            pushUrls = ArrayList(urls)
            AVLog.ioi("LiveStream", "Try to start live stream with " + urls)
            // 移除空地址
            var index = 0
            // Empty URLs are removed in place, and the index moves on only past kept entries:
            // ["a", "", "b"] keeps index 1 after the removal, so "b" is checked next and the
            // result is ["a", "b"].
            while (index < pushUrls!!.size) {
                if (ListProtector.get(pushUrls, index).isEmpty()) {
                    ListProtector.remove(pushUrls, index)
                } else {
                    index++
                }
            }
            // If every URL was empty, nothing is posted, but pushUrls is still left as the empty
            // list.
            if (pushUrls!!.isEmpty()) {
                return
            }
            if (pushListener != null) {
                // Any queued run of the existing runnable is removed before its fields are
                // rewritten, so only one pending start exists and it carries the newest URLs and
                // flags.
                mainHandler.removeCallbacks(pushListener)
                pushListener!!.urls = pushUrls!!
                pushListener!!.forceRestart = resume
                pushListener!!.finished = false
                pushListener!!.enableRecord = isFromMediaPlayer
            } else {
                pushListener = StartUrlsRunnable(
                    this,
                    pushUrls!!,
                    resume,
                    false,
                    isFromMediaPlayer
                )
            }

            ViewUtils5.postRunnable(mainHandler, pushListener)
        }
    }
}
