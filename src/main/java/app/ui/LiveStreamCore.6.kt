/*
 * Holds the live-stream session's capture, track, encode, push and adaptive-strategy components,
 * and routes API calls, statistics queries and live-mode changes to whichever of them currently
 * exist. Most fields are nullable and the methods check them before use, so calls made before
 * setup or after release become no-ops or return zero, false or null. Capture-related methods
 * branch on isBypassPipeline() and isCaptureSessionActive() to choose between configuration values
 * and live capture objects. Statistics reads in fillLiveStreamInfo are guarded by the read side of
 * reportFence. onLiveModeChanged updates dependent services while liveType still holds the
 * previous mode, and stores the new mode only near its end.
 */
package app.ui

import Y.FlagRunnable
import Y.ModeRunnable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.ss.lyrax.augur.AugurAdaptiveWrapper
import com.ss.lyrax.augur.command.AbsAugurCommand
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.engine.AudioTrack
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.MediaSource
import com.ss.ttlivestreamer.core.engine.MediaTrack
import com.ss.ttlivestreamer.core.engine.VideoFrameStatistics
import com.ss.ttlivestreamer.core.engine.VideoSink
import com.ss.ttlivestreamer.core.engine.VideoTrack
import com.ss.ttlivestreamer.core.mixer.NativeMixer
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.TEBundle
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.json.JSONException
import org.json.JSONObject

class LiveStreamCore(
    val sdkContext: SessionContext2
) : LiveCoreEngine, AudioListener, CaptureStateListener, CaptureCallback, FeatureTag, AudioSourceOwner, TimeListener3 {

    /**
     * Records the last enable value accepted by setBmfColorCorrection; it is written only after
     * the push config reports valid.
     */
    var mixerEnabled = false
    var streamPusher: StreamPusher? = null
    var encodeStream: MediaEncodeStream? = null
    var videoTrack: VideoTrack? = null
    var audioTrack: AudioTrack? = null
    var videoSink: VideoSink? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var sinkHolder: SinkHolder? = null
    var audioCapture: AudioCapture? = null
    /**
     * Volatile so a write on one thread is visible to readers on other threads without locking.
     */
    @Volatile
    var streamFlag = false
    var teBundle: TEBundle? = null
    var pusherStats: PusherStats? = null
    var adaptiveState: AdaptiveState? = null
    var augurWrapper: AugurAdaptiveWrapper? = null
    var resultCallback: ResultCallback? = null
    var streamModule: StreamModule? = null
    /**
     * fillLiveStreamInfo takes the read side with a 100 ms timeout; while the write lock is held,
     * statistics reads give up and return false.
     */
    val reportFence = ReentrantReadWriteLock()
    var streamCallback = StreamCallback(this)
    val streamListeners: List<StreamListener>
    var liveType: LiveMode2? = null
    var streamMode: LiveMode2? = null
    val eventDispatcher2: SinkDispatcher?
    var cachedFps = 0
    var cachedHeight2 = 0
    var cachedWidth = 0
    val lock: Any
    /**
     * Written into statistics reports under the key capture_utc_ts.
     */
    var captureTimestamp = 0L
    var hostService: HostService? = null
    var statusFlag = false
    /**
     * setRenderActive compares against this so the render sink is added or removed only when the
     * value actually changes.
     */
    var mutedLiveFlag = false
    var adaptiveParams: AdaptiveParams? = null
    val liveConfig: LiveStreamConfig
    /**
     * onLiveModeChanged checks this before changing capture client state or releasing the stream
     * pusher.
     */
    val isReleasing: AtomicBoolean
    val deviceService: DeviceService?
    val captureState: CaptureState?
    val dropFrames: Boolean
    val audioDeviceModule: AudioDeviceModule
    @Volatile
    var adjustDeadline = 0L
    var adaptiveProbe: AdaptiveProbe? = null
    val captureHelper: CaptureHelper
    var captureController: CaptureController? = null
    val frameStatistics: VideoFrameStatistics?
    var adaptiveController: StrategyManager? = null
    var videoParamsManager: VideoParamsManager? = null
    var mediaPlayerManager: MediaPlayerManager? = null
    val eventDispatcher: EventDispatcher

    /**
     * Logs the call with its parameters, then hands the change to runOnStreamThread instead of
     * applying it here.
     */
    override fun setAnchorStableMode(enable: Boolean) {
        val kibanaParams = JSONObject()
        // A failed put is swallowed so the API call is still logged, possibly with empty
        // parameters.
        try {
            kibanaParams.put("enable", enable)
        } catch (e: JSONException) {
            // Ignore
        }
        AVLog.logApiCall("LiveCoreAPI", "enableAnchorStableMode", kibanaParams)
        runOnStreamThread(FlagRunnable(this, enable, 26))
    }

    /**
     * When the push config is invalid this only logs and returns, leaving mixerEnabled unchanged.
     */
    fun setBmfColorCorrection(enable: Boolean) {
        val push = sdkContext.config.mPushBase
        val valid = push.isValid()

        AVLog.logKibana(4, "LiveStream", CaptureStringBuilder.newBuilder(CaptureStringBuilder.newStringBuilder().append("enableBMFColorCorrection valid:").append(valid).append(" enable:").append(enable)), null);
        if (!valid) {
            return;
        }

        this.mixerEnabled = enable
        // With an active capture session the change is posted to the HD stream node's own handler;
        // if the probe, the node or its handler is missing, nothing is posted and only
        // mixerEnabled changes.
        if (isCaptureSessionActive()) {
            val nodeNative = adaptiveProbe?.hdStreamNode
            val handler: Handler? = nodeNative?.handler
            if (nodeNative != null && handler != null) {
                ViewUtils2.postToHandler(handler, ModeRunnable(nodeNative, enable, 2))
            }
        } else {
            // Without an active session the capture controller is told directly; when it is null
            // the call has no effect beyond mixerEnabled.
            val adaptive = captureController
            if (adaptive != null) {
                adaptive.setStreamHdEnabled(enable)
                return
            }
        }
    }

    /**
     * A no-op when no params manager exists or the value is unchanged. On a change, the old
     * performance strategy is cleared and the features updated before triggerGenerate is called,
     * so generation runs after the new flag is set.
     */
    override fun setHighBitrateEnabled(enable: Boolean) {
        val videoController = this.videoParamsManager
        if (videoController != null) {
            AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", CaptureStringBuilder.newBuilder(CaptureStringBuilder.newStringBuilder().append("enableHighBitrate enable:").append(enable).append(" enableHighBitrate:").append(videoController.enableHighBitrate)), null)
            if (videoController.enableHighBitrate != enable) {
                videoController.enableHighBitrate = enable
                videoController.clearPerformanceStrategy()
                videoController.updateStrategyFeatures()
                videoController.triggerGenerate("enableHighBitrate")
            }
        }
    }

    /**
     * Performs three independent steps: the sink's adaptive mode outside bypass, a render-sink
     * swap on a real change, and a capture-pipeline refresh while a session is active.
     */
    fun setRenderActive(active: Boolean) {
        if (!isBypassPipeline()) {
            val sink = sinkHolder
            sink?.adaptiveMode = active
        }

        // In non-fallback mode, true removes the TYPE_RENDER sink and false re-adds videoSink; a
        // repeated value does nothing here.
        if (mutedLiveFlag != active) {
            mutedLiveFlag = active
            if (!sdkContext.config.isFallbackMode()) {
                if (!mutedLiveFlag) {
                    val sink = videoSink
                    if (sink != null) {
                        val manager = eventDispatcher2
                        manager?.addSink(EngineType4.TYPE_RENDER, sink)
                    }
                } else {
                    val manager = eventDispatcher2
                    manager?.removeSink(EngineType4.TYPE_RENDER)
                }
            }
        }
        // Runs on every call, not only on a change, so refreshPipeline is invoked even when active
        // repeats.
        if (isCaptureSessionActive()) {
            val adaptive = adaptiveProbe
            if (adaptive != null) {
                adaptive.useAlternateCapture = active
                adaptive.refreshPipeline()
            }
        }
    }

    // reads capture dimensions into output array
    override fun getVideoResolution(sizes: IntArray?): Boolean {
        // In bypass mode the size comes from liveConfig at index 0; otherwise it comes from the
        // capture object. Returns false without writing when the array is null or shorter than 2,
        // or when there is no capture outside bypass. Example: a 2-element array with a 720x1280
        // capture becomes [720, 1280] and true.
        if (isBypassPipeline()) {
            if (sizes != null && sizes.size > 1) {
                sizes[0] = liveConfig.getVideoWidth(0)
                sizes[1] = liveConfig.getVideoHeight(0)
                return true
            }
        } else {
            val capture = videoCapture
            if (capture != null) {
                if (sizes != null && sizes.size > 1) {
                    sizes[0] = capture.captureWidth
                    sizes[1] = capture.captureHeight
                    return true
                }
            }
        }
        return false
    }

    /**
     * true yields the push mode in bypass or the capture mode otherwise; false yields the audio
     * capture source type. A missing capture object gives 0.
     */
    fun getVideoParam(front: Boolean): Int {
        if (front) {
            if (isBypassPipeline()) {
                return liveConfig.pushMode()
            }
            val capture = videoCapture
            return capture?.captureMode ?: 0
        }
        val audio = audioCapture
        return audio?.getCaptureSourceType() ?: 0
    }

    // Returns the first bitrate config whose game level matches the given sdkKey
    fun findBitrateConfigBySdkKey(sdkKey: String?) : BitrateConfig? {
        // A null or empty key returns null at once. Otherwise the list is scanned in order and the
        // first entry whose gameLevel sdk key equals sdkKey is returned; a null entry or a null
        // gameLevel met first ends the search with null, even if a later entry would match.
        if (sdkKey == null || sdkKey.isEmpty()) {
            AVLog.logKibana(5, "LiveStream", "getGameStandardResolution: sdkKey is null or empty.", null);
            return null;
        }
        val liveStreamBuilder = liveConfig
        if (liveStreamBuilder != null) {
            val bitrateConfigList = liveStreamBuilder.bitrateConfigs
            if (bitrateConfigList == null || bitrateConfigList.isEmpty()) {
                AVLog.logKibana(5, "LiveStream", "getGameStandardResolution: adaptiveBitrateConfigList is null or empty.", null);
                return null;
            }
            for (config in bitrateConfigList) {
                if (config == null) {
                    AVLog.logKibana(5, "LiveStream", CaptureStringBuilder.newBuilder(CaptureStringBuilder.newStringBuilder().append("getGameStandardResolution config==null || gamelevel==null. config=").append(config)), null)
                    return null
                }
                val gameLevelCode = config.gameLevel
                if (gameLevelCode == null) {
                    AVLog.logKibana(5, "LiveStream", CaptureStringBuilder.newBuilder(CaptureStringBuilder.newStringBuilder().append("getGameStandardResolution config==null || gamelevel==null. config=").append(config)), null)
                    return null
                }
                if (sdkKey == gameLevelCode.getSdkKey()) {
                    return config
                }
            }
        }
        AVLog.logKibana(5, "LiveStream", CaptureStringBuilder.newBuilder(CaptureStringBuilder.newStringBuilder().append("getGameStandardResolution cannot find right config. sdkKey=").append(sdkKey)), null)
        return null
    }

    /**
     * A null report returns false without touching the lock. An interrupt while waiting is
     * reported and then either rethrown as a RuntimeException when the debug flag is on, or
     * treated as a failed lock.
     */
    fun fillLiveStreamInfo(report: CameraStatsReport?): Boolean {
        if (report == null) {
            return false
        }
        val locked: Boolean = try {
            reportFence.readLock().tryLock(100, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            CaptureReporter.INSTANCE.reportException("LiveStream.getLiveStreamInfo", e)
            if (DebugFlags22.isEnabled()) {
                throw RuntimeException("mReportFence.readLock()", e)
            }
            false
        }
        // After clearing, sources write in a fixed order: adjust bps, encode stream statistics and
        // mixer costs, video track, audio track, capture source, capture timestamp, then frame
        // statistics.
        if (locked) {
            report.clear()
            report.setLong("trans_adjust_bps", adjustDeadline)

            val stream = encodeStream
            if (stream != null) {
                stream.getStaticsReport(report)
                val audioMixer: NativeMixer? = encodeStream!!.audioMixer
                // A missing audio mixer is reported as 0.0 instead of being omitted.
                report.setDouble("audio_mixer_cost_time_per_frame_ms", if (audioMixer != null) audioMixer.getAvgCostTimePerFrameMs().toDouble() else 0.0)
                report.setDouble("video_mixer_cost_time_per_frame_ms", encodeStream!!.videoMixer.getAvgCostTimePerFrameMs().toDouble())
            }
            (videoTrack as MediaTrack?)?.getStaticsReport(report)
            (audioTrack as MediaTrack?)?.getStaticsReport(report)
            (videoCapture as MediaSource?)?.getStaticsReport(report)
            report.setLong("capture_utc_ts",captureTimestamp)
            val sink = frameStatistics
            val builder = liveConfig
            // Frame statistics are added only when encoding is enabled in the push config.
            if(sink != null && builder != null && builder.liveSdkSetting.mPushBase.isEncodeEnabled()) {
                sink.getStaticsReport(report)
            }

            // The read lock is released only on this path; the else branch never acquired it.
            reportFence.readLock().unlock()
            return true
        } else {
            AVLog.w("LiveStream", "Maybe be stream will be release.")
            return false
        }
    }

    /**
     * Returns null when there is no player manager or no player registered under key.
     */
    fun getStrategyByKey(key: String): PlayerStrategy? {
        return if (mediaPlayerManager != null) {
            ((mediaPlayerManager as MediaPlayerManager).players[key] as PlayerEntry?)?.strategy
        } else null
    }

    /**
     * The three transport and encode keys come from pusherStats whenever a stream pusher exists,
     * or 0.0 if pusherStats is null; encodeStream is read only when there is no pusher.
     * vsourc_deliver_fps prefers the dispatcher's frame statics. Unknown keys and missing sources
     * return 0.0. Example: with a pusher and sendBitrate 1500000, estream_transport_real_bps gives
     * 1500000.0.
     */
    fun getRealTimeStat(key: String): Double {
        val encodeStream = encodeStream
        val statisticsType = key
        if (statisticsType == "estream_transport_real_fps" || statisticsType == "estream_transport_real_bps" || statisticsType == "estream_venc_real_fps") {
            if (streamPusher != null) {
                val stats = pusherStats
                if (stats == null) {
                    return 0.0
                }
                when (statisticsType) {
                    "estream_transport_real_bps" -> return stats.sendBitrate.toDouble()
                    "estream_transport_real_fps" -> return stats.transportFps.toDouble()
                    "estream_venc_real_fps" -> return stats.encodeFps.toDouble()
                }
            } else if (encodeStream != null) {
                return encodeStream.getStaticsInfoWithKey(statisticsType).toDouble()
            }
        }
        if (statisticsType == "vsourc_deliver_fps") {
            val manager = this.eventDispatcher2
            if (manager != null) {
                val statics: VideoFrameStatics? = manager.frameStatics
                return (statics?.realRatePerSecond ?: 0.0f).toDouble()
            }
        }
        // For vsourc_deliver_fps this is reached only when eventDispatcher2 is null;
        // vsourc_drop_fps always uses the video track.
        if (statisticsType == "vsourc_deliver_fps" || statisticsType == "vsourc_drop_fps") {
            val track = videoTrack
            if (track != null) {
                return track.getStaticsInfoWithKey(statisticsType)
            }
        }
        return 0.0
    }

    /**
     * Returns null when no strategy manager has been created by initPerfAdaptive.
     */
    fun getSubStrategy(key: String?): AdaptiveStrategy? {
        return if (adaptiveController != null) {
            adaptiveController?.getStrategy(key)
        } else null
    }

    /**
     * Chooses HD flags and parameters by streamMode, requests HD parameters when HD is on or the
     * push config is valid, and otherwise goes on to request normal parameters. Each request goes
     * to eventDispatcher while the push loop is active and to bridge otherwise.
     */
    fun requestVideoStreamParams(bridge: EffectFilterManager) {
        val hdEnabled: Boolean
        var streamHdEnabled: Boolean
        val hdParamsSource: JSONObject?

        // Determine HD settings based on mode
        val liveSetting = liveConfig.liveSdkSetting
        if (streamMode == LiveMode2.GAME_LIVE) {
            hdEnabled = liveSetting.mPushBase.isGameHdEnabled()
            streamHdEnabled = liveSetting.mPushBase.isGameStreamHdEnabled()
            hdParamsSource = liveSetting.mPushBase.gameHdParams()
        } else {
            hdEnabled = liveSetting.mPushBase.isVideoStreamHd()
            streamHdEnabled = liveSetting.mPushBase.isStreamHdEnabled2()
            // Outside normal live, stream HD needs both settings: true and false gives false.
            if (liveType != LiveMode2.NORMAL_LIVE) {
                streamHdEnabled = streamHdEnabled and liveSetting.mPushBase.isStreamHdEnabled3()
            }
            hdParamsSource = liveSetting.mPushBase.normalHdParams()
        }

        AVLog.logKibana(4, "LiveStream", CaptureStringBuilder.newBuilder(CaptureStringBuilder.newStringBuilder().append("enableVideoStreamHD:").append(hdEnabled)), null)

        // Process HD parameters if enabled
        if (hdEnabled || liveConfig.liveSdkSetting.mPushBase.isValid()) {
            try {
                updateDenoiseFeatures(-1, -1, false, streamHdEnabled)
                AVLog.logKibana(4, "LiveStream", CaptureStringBuilder.newBuilder(CaptureStringBuilder.newStringBuilder().append("videoStreamHDParams:").append(hdParamsSource)), null)

                val callback = PushModeAdapter(this)
                if (isPushLoopActive()) {
                    eventDispatcher.requestHdParams(liveConfig.stateHolder.sessionId, hdParamsSource, callback)
                } else {
                    bridge.requestHdParams(liveConfig.stateHolder.sessionId, hdParamsSource, callback)
                }
            } catch (e: Exception) {
                ViewUtils2.logException(e)
            }
            // Only the HD path runs when HD is enabled; failures in it are logged and do not stop
            // this return.
            if (hdEnabled) return
        }

        // Process normal parameters
        val normalParams = liveConfig.liveSdkSetting.mPushBase.normalParams()
        val flags = liveConfig.liveSdkSetting.mPushBase.captureFlags()
        // Tests the bit with value 8: captureFlags 12 gives 12 and 8 = 8, so true; captureFlags 4
        // gives 0, so false.
        val needsStreamControl = (flags and 8) != 0

        updateDenoiseFeatures(-1, -1, normalParams != null && needsStreamControl, false)

        // Denoise features are updated above even when this returns without a request.
        if (normalParams == null || !needsStreamControl) return

        try {
            val callback = StreamControlAdapter(this)
            if (isPushLoopActive()) {
                eventDispatcher.requestNormalParams(liveConfig.stateHolder.sessionId, normalParams, callback)
            } else {
                bridge.requestNormalParams(liveConfig.stateHolder.sessionId, normalParams, callback)
            }
        } catch (e: Exception) {
            ViewUtils2.logException(e)
        }
    }

    /**
     * Creates the strategy manager at most once; later calls are ignored while one exists, even
     * with a different config. None is created when the config is disabled or bypass is enabled.
     */
    fun initPerfAdaptive(config: TTLHPerfAdaptiveConfig) {
        if (adaptiveController != null) {
            return
        }
        if (config.enable && !liveConfig.isBypassEnabled()) {
            adaptiveController = StrategyManager(config, this)
        }
    }

    /**
     * The LINK_MIC scene is allowed for the co-host, multi-guest and unknown link-mic types; the
     * LIVE scene is allowed only in NORMAL_LIVE; any other scene or a null liveType gives false.
     */
    fun isCommandAllowed(command: AbsAugurCommand): Boolean {
        if (TextUtils.equals(command.scene, LiveScene2.LINK_MIC.getName())) {
            if (liveType == LiveMode2.LINKMIC_CO_HOST || liveType == LiveMode2.LINKMIC_MULTI_GUEST || liveType == LiveMode2.LINKMIC_UNKNOWN) {
                return true
            }
        }
        return TextUtils.equals(command.scene, LiveScene2.LIVE.getName()) && liveType == LiveMode2.NORMAL_LIVE
    }

    /**
     * Applies the same scene and live-type rules as isCommandAllowed, for a BaseCommand.
     */
    fun isEventAllowed(command: BaseCommand): Boolean {
        if (TextUtils.equals(command.scene, LiveScene2.LINK_MIC.getName())) {
            if (liveType == LiveMode2.LINKMIC_CO_HOST || liveType == LiveMode2.LINKMIC_MULTI_GUEST || liveType == LiveMode2.LINKMIC_UNKNOWN) {
                return true
            }
        }
        return TextUtils.equals(command.scene, LiveScene2.LIVE.getName()) && liveType == LiveMode2.NORMAL_LIVE
    }

    /**
     * Only the two listed model names remove a config entry; any other name leaves the config
     * unchanged but is still passed to the wrapper.
     */
    fun clearEffectStrategy(strategyName: String?) {
        if (adaptiveState != null) {
            if (TextUtils.equals(strategyName, "face_extra_model_name")) {
                adaptiveState!!.strategyConfig.configMap.remove("effect_face_strategy");
            } else if (TextUtils.equals(strategyName, "matting_model_name")) {
                adaptiveState!!.strategyConfig.configMap.remove("effect_matting_strategy");
            }
        }
        if (augurWrapper != null) {
            augurWrapper!!.clearEffectStrategyReport(strategyName);
        }
    }

    /**
     * The result is dropped when no callback is set.
     */
    fun dispatchResult(result: JSONObject) {
        resultCallback?.onResult(result)
    }

    fun onLiveModeChanged(mode: LiveMode2) {
        // The chained assignments set all three cached values to -1.
        cachedFps = -1
        cachedHeight2 = cachedFps
        cachedWidth = cachedHeight2
        liveConfig.userIdString = liveConfig.roomIdString
        // Debug is enabled for every mode except normal and game live, the same test used for
        // isLinkMic below.
        EventManager.INSTANCE.setDebug(mode != LiveMode2.NORMAL_LIVE && mode != LiveMode2.GAME_LIVE)
        val controller = adaptiveController
        if (controller != null) {
            // liveMode is assigned before computeScore is called, and every strategy in every
            // group then receives both the new mode and that score.
            controller.liveMode = mode
            val mode2 = controller.computeScore()
            val iterator = controller.strategyGroups.iterator()
            while (iterator.hasNext()) {
                val list = iterator.next() as List<AdaptiveStrategy>
                for (sub in list) {
                    sub.onModeChanged(mode, mode2)
                }
            }
        }
        val service = deviceService
        if (service != null) {
            service.isNormalLiveMode = mode == LiveMode2.NORMAL_LIVE
        }
        val state = captureState
        if (state != null) {
            state.isLinkMic = (mode != LiveMode2.NORMAL_LIVE && mode != LiveMode2.GAME_LIVE);
        }

        // Skipped while releasing. A capture source type of 0 or 3, or dropFrames, selects state
        // 15 regardless of mode; otherwise the mode, and for multi-guest the state holder flag,
        // picks the value.
        if (!isReleasing.get()) {
            val binder = captureController
            val isAppGoingBackground = liveConfig.stateHolder.isLiveModeFlag
            val shouldForceAudioCapture = dropFrames
            if (binder != null) {
                val captureSourceType = sdkContext.config.captureBase.videoCapture.getCaptureSourceType()
                if (captureSourceType == 0 || captureSourceType == 3 || shouldForceAudioCapture) {
                    binder.setClientState(15)
                } else if (mode == LiveMode2.LINKMIC_CO_HOST) {
                    binder.setClientState(12)
                } else if (mode == LiveMode2.LINKMIC_MULTI_GUEST) {
                    if (isAppGoingBackground) {
                        binder.setClientState(13)
                    } else {
                        binder.setClientState(14)
                    }
                } else {
                    binder.setClientState(11)
                }
            }
        }

        if (mode == LiveMode2.NORMAL_LIVE) {
            setLiveMuted(false)
        }

        // The pusher is released for multi-guest, co-host and dual-device modes only when
        // scaleFactor is 1 and no release is in progress.
        if ((mode == LiveMode2.LINKMIC_MULTI_GUEST || mode == LiveMode2.LINKMIC_CO_HOST || mode == LiveMode2.GAME_DUAL_DEVICE) && liveConfig.scaleFactor == 1) {
            val pusher = streamPusher
            if (pusher != null && !isReleasing.get()) {
                streamPusher!!.release()
            }
        }

        // liveType still holds the previous mode here, so the pusher is released only when
        // switching into normal live from normal or game live; the encode resolution is then taken
        // from the scene detector's effect values.
        if (mode == LiveMode2.NORMAL_LIVE) {
            if (adaptiveState != null) {
                val configMap = adaptiveState!!.strategyConfig
                if (configMap != null) {
                    configMap.configMap.remove("resolution_strategy")
                }
            }
            val builder = this.liveConfig
            if (builder.scaleFactor == 1) {
                val ye = builder.sceneDetector
                if (ye != null) {
                    val liveMode = this.liveType
                    if (liveMode == LiveMode2.NORMAL_LIVE || liveMode == LiveMode2.GAME_LIVE) {
                        val yo = this.streamPusher
                        if (yo != null && !this.isReleasing.get()) {
                            this.streamPusher!!.release()
                        }
                    }
                    updateEncodeResolution(ye.effectWidth, ye.effectHeight, ye.effectFps)
                }
            }
        }
        // Because liveType is not yet updated, this compares against the previous mode, so
        // repeating the same mode keeps both strategy reports.
        if (mode != liveType && augurWrapper != null) {
            augurWrapper!!.clearStrategyReport("resolution_strategy")
            augurWrapper!!.clearStrategyReport("subscribe_simulcast_strategy")
        }

        // The new mode is stored here, and updateGameFeatures and applySceneConfig are called only
        // afterwards.
        liveType = mode
        sdkContext.sessionState.liveType = mode
        val parameters = adaptiveParams
        if (parameters != null) {
            parameters.liveType = mode
        }
        updateGameFeatures()
        applySceneConfig()
        // The strategy graph is run once with event_type scene_changed, only when the wrapper
        // exists and the AB setting is enabled.
        if (augurWrapper != null && liveConfig.liveSdkSetting.ttlhABSettingsConfigs.isAbEnabled()) {
            augurWrapper!!.updateFeature("event_type", "scene_changed")
            augurWrapper!!.runStrategyGraphOnce()
        }
    }

    /**
     * Returns an empty bundle when there is no probe or no nodes for eventKey; otherwise merges
     * each node's info in list order, skipping nodes that return null.
     */
    fun collectBundle(eventKey: String?): Bundle {
        val perf = adaptiveProbe
        if (perf == null) {
            return Bundle()
        }
        val result = Bundle()
        val list = perf.nodesByKey[eventKey] as MutableList<VideoNode>?
        if (list != null) {
            for (node in list) {
                val extra = node.getNodeInfo(eventKey)
                if (extra != null) {
                    ViewUtils2.mergeBundle(result, extra)
                }
            }
        }
        return result
    }

    /**
     * Ignored when no audio capture exists.
     */
    fun registerRecordingCallback(callback: AudioManager.AudioRecordingCallback) {
        audioCapture?.registerRecordingCallback(callback)
    }
}
