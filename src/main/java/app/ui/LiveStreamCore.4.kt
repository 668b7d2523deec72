/*
 * Runs a live stream session in which most public calls check the stream status and post their
 * work to the main handler, the capture handler or a bypass pipeline's own handler instead of
 * running it inline. isBypassPipeline() decides whether video work goes to bypassPipeline objects
 * or to videoCapture. The same stream configuration from liveBuilder is sent as features to two
 * adaptive controllers, the rule-based manager in adaptiveState and augurWrapper, and stopAdaptive
 * shuts both down. The volatile paused and muted flags are shared across threads and decide
 * whether audio and video start in the background. createEngine copies audioCapture into the
 * recorder at call time, so reassigning the field later does not change the recorder's capturer.
 */
package app.ui

import Y.ARunnableS105S0100000_20
import Y.ARunnableS10S0301000_20
import Y.ARunnableS2S0120000_20
import Y.ARunnableS30S0101000_20
import Y.ARunnableS60S0300000_20
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ttvecamera.TECameraCapture
import com.ss.lyrax.augur.AugurAdaptiveWrapper
import com.ss.lyrax.augur.AugurConfigRequester
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.mixer.AudioMixer
import com.ss.ttlivestreamer.core.mixer.VideoMixer
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread
import com.ss.ttlivestreamer.core.utils.TEBundle
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

class LiveStreamCore : LiveCoreEngine, StreamComponentProvider, CaptureCallback, FeatureTag, AudioSourceOwner, TimeListener,
    MutedSource {
    /**
     * Handed out once by takeExtraInfo, which clears it after reading.
     */
    var extraInfo: JSONObject? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var audioCapture: AudioCaptureHost? = null
    var audioMixerEnabled = false
    /**
     * Built by createEngine, and left null when the builder sets skipRecorder.
     */
    var cacheController: RecorderManager? = null
    var stopRequested = false
    var hasPendingRelease = false
    var audioRecordingMonitor: AudioRecordingMonitor? = null

    /**
     * Volatile so a write on one thread is seen by reads on others; startAudioOnBackground and
     * startVideoOnBackground read it.
     */
    @Volatile
    var paused = false

    /**
     * Volatile for the same reason; startAudioOnBackground copies it to a local before posting.
     */
    @Volatile
    var muted = false

    var extraBundle: TEBundle? = null
    var featureCollector: FeatureCollector? = null
    /**
     * When non-null, pushStrategyPayload, updateGameFeatures and updateAnchorNet send features to
     * it through its featureCenter, and stopAdaptive shuts it down.
     */
    var adaptiveState: TTLHAdaptiveManager? = null
    /**
     * Quit and set to null by stopAdaptive.
     */
    var workerThread: SafeHandlerThread? = null
    /**
     * Second adaptive controller, fed through name-keyed updateFeature calls alongside
     * adaptiveState.
     */
    var augurWrapper: AugurAdaptiveWrapper? = null
    val stateLock = Any()
    var startAllowed = true
    var retryCount = 0
    var pendingStart = false
    var adaptiveLevel = 0
    var liveType: LiveMode? = null
    val liveBuilder: LiveStreamBuilder
    val sdkContext: SessionContext
    val reporter: AdjustmentReleaser
    var engineFactory: MediaEngineFactory? = null
    val audioDeviceModule: AudioDeviceModule
    val streamEvents: HashMap<String, StreamTag>
    val audioProcessor: StreamAudioProcessor
    val mainHandler: Handler
    /**
     * Read by getStatus and compared with 7 before work is posted; the log text in
     * startAudioCapture names that value STATUS_END.
     */
    val streamStatus: AtomicInteger
    var audioMixerDesc: AudioMixer.AudioMixerDescription? = null
    val videoMixerDesc: VideoMixer.VideoMixerDescription
    var adaptiveProbe: VideoNodeManager? = null
    var bypassPipeline: BypassPipeline? = null
    val bypassController: BypassController
    var adaptiveSource: AdaptiveSource? = null
    var mediaPlayerManager: MediaPlayerManager? = null

    /**
     * Logs the call only when API logging is on in the SDK settings, then posts the resume work to
     * the main handler unless the status is 7.
     */
    fun resumeLive() {
        if (liveBuilder.liveSdkSetting.mVPassInteractCfg.isApiLogEnabled()) {
            AVLog.logApiCall("LiveCoreAPI", "resumeTTLH", null)
        }
        // 7 is STATUS_END
        if (streamStatus.get() != 7) {
            // The action is wrapped in StatusCheckedRunnable with the array {1, 0} and runs later
            // on the main thread, not inside this call.
            HandlerUtils.post(
                mainHandler, StatusCheckedRunnable(ARunnableS105S0100000_20(this, 342), intArrayOf(1, 0))
            )
        }
        // Unpauses the media player even when the status is 7 and nothing was posted.
        mediaPlayerManager?.setPaused(false)
    }

    fun stopAdaptive() {
        val adaptive = adaptiveState
        if (adaptive != null) {
            // When runState is not 1, only the global listener and logger are switched off, and
            // the timer, handler, rules and cache are left untouched.
            if (adaptive.runState != 1) {
                AdaptiveEventReporter.INSTANCE.listener = null
                AdaptiveLogger.enabled = false
            } else {
                // The running flag is cleared first, then the timer is cancelled and the handler
                // drained, so no scheduled adaptive work is still queued while the rules are torn
                // down below.
                adaptive.running.set(false)
                val timer = adaptive.timer
                if (timer != null) {
                    timer.cancel()
                    adaptive.timer = null
                }
                val handler = adaptive.handler
                if (handler != null) {
                    // Pending callbacks are removed first, so quitSafely ends the looper with
                    // nothing left in its queue.
                    handler.removeCallbacksAndMessages(null)
                    val looper: Looper? = handler.looper
                    if (looper != null) {
                        looper.quitSafely()
                    }
                    adaptive.handler = null
                }
                val ruleStats = adaptive.ruleEngine.ruleStats
                // Rule stats can only be reported while the listener is still set, so this has to
                // run before the listener is cleared further down.
                if (ruleStats != null && AdaptiveEventReporter.INSTANCE.listener != null) {
                    // The try wraps the whole loop, so an exception on one rule skips the reports
                    // of every rule after it.
                    try {
                        for ((_, stat) in ruleStats) {
                            val event = JSONObject()
                            event.put("rule_name", stat.ruleName)
                            event.put("succ_cnt", stat.successCount)
                            event.put("fail_cnt", stat.failCount)
                            // Error codes are joined into a bracketed string: codes 3 and 7 give
                            // "[3,7]", and an empty list gives "[]".
                            val builder = StringBuilder("[")
                            for (i in 0 until stat.errorCodes.size) {
                                if (i > 0) {
                                    builder.append(",")
                                }
                                builder.append(stat.errorCodes[i])
                            }
                            event.put("error_code_list", builder.append("]").toString())
                            (AdaptiveEventReporter.INSTANCE.listener as LiveStreamEventListener)
                                .onEvent("ttlh_adaptive_rule_running", event)
                        }
                    } catch (e: Exception) {
                    }
                }
                val ruleEngine = adaptive.ruleEngine
                ruleEngine.currentRule = null
                val rules = ruleEngine.rules
                if (rules != null) {
                    // Each non-null rule is released, then the map is cleared and the config
                    // reset; all of this is skipped when rules is null.
                    for ((_, rule) in rules) {
                        if (rule != null) {
                            rule.release()
                        }
                    }
                    ruleEngine.rules.clear()
                    ruleEngine.ruleConfig = null
                }
                try {
                    val event = JSONObject()
                    event.put("api", "stop")
                    // Logged while AdaptiveLogger is still enabled, since it is switched off only
                    // after the final event.
                    event.put("feature_null_count", adaptive.featureNullCount)
                    AdaptiveLogger.log(event)
                } catch (e: Exception) {
                }
                try {
                    val event = JSONObject()
                    event.put("action", "stop")
                    val listener = AdaptiveEventReporter.INSTANCE.listener
                    if (listener != null) {
                        (listener as LiveStreamEventListener).onEvent("ttlh_adaptive_framework_execute", event)
                    }
                } catch (e: Exception) {
                }
                // Listener and logger are cleared only after the last event is sent, and runState
                // becomes 0, so a second call takes the short branch.
                AdaptiveEventReporter.INSTANCE.listener = null
                AdaptiveLogger.enabled = false
                adaptive.runState = 0
                val featureCache = adaptive.featureCache
                if (featureCache != null) {
                    featureCache.clear()
                }
            }
        }

        // The worker thread is quit on every call, whatever the manager's runState.
        val thread = workerThread
        if (thread != null) {
            HandlerThreadFactory.quitSafely(thread)
            workerThread = null
        }

        // 停止 Augur AI 控制器
        augurWrapper?.let {
            // The requester is held weakly and is unregistered only if it is still reachable;
            // pendingConfig is cleared either way.
            it.stop()
            it.destroy()
            val requester: AugurConfigRequester? = AugurConfigManager.requesterRef.get()
            if (requester != null) {
                requester.unregisterAugur()
            }
            AugurConfigManager.pendingConfig = null
        }

        // 停止 Augur 自适应（如果已启动）
        if (AugurAdaptiveWrapper.getInstance() != null) {
            // The global instance is stopped and destroyed whether or not augurWrapper is set.
            AugurAdaptiveWrapper.getInstance().stop()
            AugurAdaptiveWrapper.getInstance().destroy()
        }
    }

    /**
     * In bypass mode the reset is posted to the pipeline renderer's handler; otherwise
     * setDeviceRotation(-1) is called directly on the calling thread, and only for a
     * CameraVideoSource with a camera capture. If any object along either path is null, nothing
     * happens.
     */
    fun resetDeviceRotation() {
        if (isBypassPipeline()) {
            val pipeline = bypassPipeline
            if (pipeline != null) {
                val renderer = pipeline.videoPipeline
                if (renderer != null) {
                    val handler = renderer.renderHandler
                    if (handler != null) {
                        HandlerUtils.post(handler, ARunnableS30S0101000_20(renderer, 39))
                    }
                }
            }
        } else {
            val capture = videoCapture
            if (capture != null) {
                val source = capture.videoSource
                if (source != null && source is CameraVideoSource) {
                    val cameraCapture: TECameraCapture? = source.cameraCapture
                    if (cameraCapture != null) {
                        cameraCapture.setDeviceRotation(-1)
                        return
                    }
                }
            }
        }
    }

    /**
     * Posts the start to the main handler unless the status is 7, in which case it only logs an
     * error.
     */
    fun startAudioCapture() {
        if (streamStatus.get() != 7) {
            HandlerUtils.post(
                mainHandler, StatusCheckedRunnable(ARunnableS105S0100000_20(this, 362), intArrayOf(1))
            )
            return
        }
        AVLog.ioe("LiveStream", "Try to start audio capture while mStatus is STATUS_END")
    }

    fun startAudioOnBackground(): Boolean {
        val capture = audioCapture
        // The type check also rules out a null capture. Work is posted only while paused or muted;
        // otherwise this returns false and posts nothing.
        if (capture is AudioCaptureHost && (paused || muted)) {
            AVLog.logKibana(
                4, "LiveStream",
                StringBuilderCache.toStringAndRelease(
                    StringBuilderCache.acquire().append("startAudioSourceOnBackgroundOrMute: paused ").append(paused)
                        .append(", muted ").append(muted)
                ), null
            )
            val source: AudioSourceBase = capture
            // The volatile flags are read once into locals, so the posted runnable gets the pair
            // as it stood here even if either changes before it runs.
            val isPaused = paused
            val isMuted = muted
            // The post is made while holding the source's monitor, so it is ordered against other
            // code that synchronizes on the same source.
            synchronized(source) {
                HandlerUtils.post(source.audioHandler, ARunnableS2S0120000_20(source, isMuted, isPaused, 2))
            }
            return true
        }
        return false
    }

    /**
     * Returns true when paused and the builder's capture device is not 1, even if the capture was
     * already in state 1; otherwise returns false. videoCapture must be non-null while paused.
     */
    fun startVideoOnBackground(): Boolean {
        if (paused) {
            // Settings are reapplied first when the capture's device differs from the builder's,
            // so the pause below acts on the current device.
            if (videoCapture!!.captureDevice != liveBuilder.getCaptureDevice()) {
                applyCaptureSettings()
            }
            if (liveBuilder.getCaptureDevice() != 1) {
                AVLog.logKibana(4, "LiveStream", "startVideoSourceOnBackground", null)
                val capture = videoCapture!!
                val width = liveBuilder.getVideoWidth()
                val height = liveBuilder.getVideoHeight()
                val fps = liveBuilder.getVideoFps()
                // Background size and fps are stored before the state check, so they are updated
                // even when the capture is already in state 1.
                capture.backgroundWidth = width
                capture.backgroundHeight = height
                capture.backgroundFps = fps
                // The check and the set share one lock, so when two callers race only one moves
                // the state to 1 and calls pause; the other returns true early.
                synchronized(capture.stateLock) {
                    if (capture.state == 1) {
                        return true
                    }
                    capture.state = 1
                }
                AVLog.iod(
                    "LiveStreamVideoCapture",
                    StringBuilderCache.toStringAndRelease(
                        StringBuilderCache.acquire().append("startOnBackground: width ").append(width).append(", height ")
                            .append(height).append(", fps ").append(fps)
                    )
                )
                capture.pause()
                return true
            }
        }
        return false
    }

    fun getStatus(): Int {
        return streamStatus.get()
    }

    fun stopLive() {
        // Same as stopLivePush with an empty string and true.
        stopLivePush("", true)
    }

    fun stopAudioCapture() {
        // Logged on every call, unlike resumeLive; when the status is 7 nothing is posted and no
        // error is logged.
        AVLog.logApiCall("LiveCoreAPI", "stopAudioCapture", null)
        if (streamStatus.get() != 7) {
            HandlerUtils.post(
                mainHandler, StatusCheckedRunnable(ARunnableS105S0100000_20(this, 349), intArrayOf(1))
            )
        }
    }

    fun takeExtraInfo(): JSONObject? {
        // One-shot read: a second call returns null until extraInfo is set again.
        val jsonObject = extraInfo
        extraInfo = null
        return jsonObject
    }

    fun scheduleStartDelayed() {
        // Posted after 1000 ms on the main handler, without StatusCheckedRunnable and without the
        // status-7 check used by the other posts.
        HandlerUtils.postDelayed(1000L,
            mainHandler,
            ARunnableS105S0100000_20(this, 365))
    }

    fun updateEffects() {
        if (isBypassPipeline()) {
            val pipeline = bypassPipeline
            if (pipeline != null) {
                val effectManager = pipeline.effectManager
                if (effectManager != null) {
                    // The effect config is created the first time it is needed and then given to
                    // the processor before the post, so the posted work uses it.
                    if (effectManager.effectConfig == null) {
                        effectManager.initEffectConfig()
                    }
                    val processor = effectManager.effectProcessor
                    if (processor != null) {
                        processor.config = effectManager.effectConfig
                        val handler = processor.processHandler
                        if (handler != null) {
                            HandlerUtils.post(handler, ARunnableS60S0300000_20(null, processor, null, 46))
                        }
                    }
                }
            }
        } else {
            val capture = videoCapture
            if (capture != null) {
                // Without the bypass pipeline, the update is posted to the capture's own handler.
                HandlerUtils.post(capture.captureHandler, ARunnableS10S0301000_20(capture, null, 0, null, 8))
                return
            }
        }
    }

    /**
     * Builds the same stream configuration twice: as a BasicFeature for adaptiveState and as named
     * features for augurWrapper. Each half is skipped when its controller is null.
     */
    fun pushStrategyPayload() {
        if (adaptiveState != null) {
            val basicFeature = BasicFeature()
            basicFeature.version = 0
            val networkLevel: Int = liveBuilder.downgrade1080pTo480p
            val abParams = JSONObject()
            try {
                val resolutionStrategy = JSONObject()
                // abParams starts as the resolution strategy alone; a level of 1 gives
                // {"resolution_strategy":{"enable_1080p_downgrade_480p":1}}, and the AB config
                // string is then merged into it.
                resolutionStrategy.put("enable_1080p_downgrade_480p", networkLevel)
                abParams.put("resolution_strategy", resolutionStrategy)
            } catch (e: Exception) {
            }
            val adaptiveABConfigString = liveBuilder.liveSdkSetting.streamConfig.adaptiveABConfigString
            try {
                // A null or empty config string is skipped; a string that is not valid JSON throws
                // inside the try, leaving abParams with only the resolution strategy.
                if (!TextUtils.isEmpty(adaptiveABConfigString)) {
                    JsonMerger.merge(abParams, JSONObject(adaptiveABConfigString))
                }
            } catch (e: Exception) {
            }
            basicFeature.abParams = abParams
            val bitrateConfigs: List<BitrateConfig>? = liveBuilder.bitrateConfigs
            // A null or empty list leaves resolutionList unset. Because the try wraps the loop,
            // any failure drops the whole list rather than one entry.
            if (bitrateConfigs != null && bitrateConfigs.size > 0) {
                try {
                    val resolutionList = JSONArray()
                    for (bitrateConfig in bitrateConfigs) {
                        val entry = JSONObject()
                        // The level goes through CastIntegerProtector.parseInt before it is
                        // stored; id, width and height are copied as they are.
                        entry.put("level", CastIntegerProtector.parseInt(bitrateConfig.level))
                        entry.put("id", bitrateConfig.id)
                        entry.put("width", bitrateConfig.width)
                        entry.put("height", bitrateConfig.height)
                        resolutionList.put(entry)
                    }
                    basicFeature.resolutionList = resolutionList
                } catch (e: Exception) {
                }
            }
            val builder = liveBuilder
            basicFeature.probeAimLevel = builder.probeMaxLevel
            basicFeature.probeBottomLevel = builder.probeMinLevel
            if (builder.portraitsGroup != null) {
                basicFeature.extraParams = JSONObject(liveBuilder.portraitsGroup)
            }
            val dispatcher: FeatureDispatcher = adaptiveState!!.featureCenter
            // The feature is applied to the dispatcher's streamFeature slot.
            dispatcher.applyFeatureChange(dispatcher.streamFeature, basicFeature)
        }
        augurWrapper?.also {
            // The Augur half repeats the abParams and resolution-list steps above, with the same
            // skip and failure rules, but sends each value under its own key.
            it.updateFeature("os", "android")
            it.updateFeature("app_version", 0)
            val networkLevel2: Int = liveBuilder.downgrade1080pTo480p
            val abParams = JSONObject()
            try {
                val resolutionStrategy = JSONObject()
                resolutionStrategy.put("enable_1080p_downgrade_480p", networkLevel2)
                abParams.put("resolution_strategy", resolutionStrategy)
            } catch (e: Exception) {
            }
            val adaptiveABConfigString2 = liveBuilder.liveSdkSetting.streamConfig.adaptiveABConfigString
            try {
                if (!TextUtils.isEmpty(adaptiveABConfigString2)) {
                    JsonMerger.merge(abParams, JSONObject(adaptiveABConfigString2))
                }
            } catch (e: Exception) {
            }
            it.updateFeature("ab_params", abParams)
            val bitrateConfigs2: List<BitrateConfig>? = liveBuilder.bitrateConfigs
            if (bitrateConfigs2 != null && bitrateConfigs2.size > 0) {
                try {
                    val resolutionList = JSONArray()
                    for (bitrateConfig in bitrateConfigs2) {
                        val entry = JSONObject()
                        entry.put("level", CastIntegerProtector.parseInt(bitrateConfig.level))
                        entry.put("id", bitrateConfig.id)
                        entry.put("width", bitrateConfig.width)
                        entry.put("height", bitrateConfig.height)
                        resolutionList.put(entry)
                    }
                    it.updateFeature("live_adaptive_resolution_list", resolutionList)
                } catch (e: Exception) {
                }
            }
            it.updateFeature("probe_max_level", liveBuilder.probeMaxLevel)
            it.updateFeature("probe_min_level", liveBuilder.probeMinLevel)
            if (liveBuilder.portraitsGroup != null) {
                it.updateFeature("portraits_group", JSONObject(liveBuilder.portraitsGroup))
            }
            // The keys from here on get constant values that are not read from liveBuilder.
            it.updateFeature("enable_linkmic_simulcast", 0)
            it.updateFeature("linkmic_layout_config_id", "not_set")
            it.updateFeature("linkmic_layout_config", JSONObject())
            it.updateFeature("prev_multi_stream_stats", "not_set")
            it.updateFeature("simulcast_type", "simulcast")
            it.updateFeature("simulcast_stream_name", "not_set")
            it.updateFeature("force_downgrade_status", -1)
            it.updateFeature("initial_effect_face_model_name", "")
            it.updateFeature("initial_effect_matting_model_name", "")
            it.updateFeature("effect_face_model_name", "")
            it.updateFeature("effect_matting_model_name", "")
            it.updateFeature("perf_score", -1)
            it.updateFeature("thermal_score", -1)
            it.updateFeature("anchor_stable_mode", -1)
            it.updateFeature("anchor_stable_perf_state", -1)
            it.updateFeature("down_perf_score_threshold", -1)
            it.updateFeature("encoder_change_reason", "")
            it.updateFeature("adapted_resolution_width", 0)
            it.updateFeature("adapted_resolution_height", 0)
            it.updateFeature("linkmic_enable_performance_strategy", 0)
        }
    }

    fun updateGameFeatures() {
        val mode = liveType
        // Only GAME_LIVE and GAME_DUAL_DEVICE are handled; other modes, including a null liveType,
        // do nothing.
        if (mode == LiveMode.GAME_LIVE || mode == LiveMode.GAME_DUAL_DEVICE) {
            val builder = liveBuilder
            if (builder != null) {
                val roomParams = builder.customParams
                if (roomParams != null) {
                    val params = roomParams.params
                    if (adaptiveState != null) {
                        // The adaptive manager gets a CustomParams even when params is null,
                        // leaving its params unset, while augurWrapper is updated only with
                        // non-null params.
                        val customParams = CustomParams()
                        if (params != null) {
                            customParams.params = params
                        }
                        val dispatcher: FeatureDispatcher = adaptiveState!!.featureCenter
                        dispatcher.applyFeatureChange(dispatcher.subscribeFeature, customParams)
                    }
                    val wrapper = augurWrapper
                    if (wrapper != null && params != null) {
                        wrapper.updateFeatures(params)
                    }
                }
            }
        }
    }

    fun updateAnchorNet() {
        if (adaptiveState != null) {
            val networkProbeFeature = NetworkProbeFeature()
            val builder = liveBuilder
            if (builder != null) {
                // The anchor-net flag is sent as 1 or 0 to both controllers; the adaptive manager
                // receives it through the statusFeature slot.
                networkProbeFeature.isAnchorNet = if (builder.isAnchorNet()) 1 else 0
            }
            val dispatcher: FeatureDispatcher = adaptiveState!!.featureCenter
            dispatcher.applyFeatureChange(dispatcher.statusFeature, networkProbeFeature)
        }
        augurWrapper?.also {
            it.updateFeature("is_anchor_net", if (liveBuilder.isAnchorNet()) 1 else 0)
        }
    }

    fun createEngine() {
        val builder = liveBuilder
        // With skipRecorder set, any earlier recorder reference is dropped and none is built.
        if (builder.skipRecorder) {
            cacheController = null
            return
        }
        // When the recorder callback is enabled, it reaches the core only through a WeakReference,
        // so the recorder does not keep the core from being garbage collected.
        cacheController = if (builder.enableRecorderCallback) {
            RecorderManager(builder, engineFactory,
                RecorderCallback(WeakReference<LiveStreamCore>(this)))
        } else {
            RecorderManager(builder, engineFactory, null)
        }
        val recorder = cacheController!!
        // The audio device and capturer are assigned after construction; audioCapture is copied as
        // it stands now and may be null.
        recorder.audioDevice = audioDeviceModule
        recorder.audioCapturer = audioCapture
    }

    /**
     * Returns adaptiveSource as stored, which may be null.
     */
    override fun getStats(): AdaptiveSource? {
        return adaptiveSource
    }

}
