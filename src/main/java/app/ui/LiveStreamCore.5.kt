/*
 * Central live-streaming engine object that ties the encoder stream, video capture,
 * adaptive-bitrate back ends, mixers and per-stream players together, and routes UI and callback
 * calls to them. Scene changes go from liveType into both adaptive back ends (TTLHAdaptiveManager
 * and AugurAdaptiveWrapper) and may reset the encode resolution, while link-mic layout changes go
 * into the LinkMicVideoParamsManager held in encoderCallback. The mixer and pending-task lists are
 * shared state guarded by listLock, and engine-thread work is posted through HandlerUtils to
 * mainHandler or to capture handlers. Companion helpers check and strip RTC push URLs. The
 * lateinit fields such as liveConfig, listeners, mainHandler and status must be assigned before
 * any method that reads them runs.
 */
package app.ui

import Y.ARunnableS30S0101000_20
import Y.ARunnableS33S0110000_20
import Y.ARunnableS86S0200000_20
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.lyrax.augur.AugurAdaptiveWrapper
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.engine.AudioTrack
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements several listener interfaces, so the same object receives adaptive, capture, time and
 * audio-source callbacks; the time callbacks forward camera exposure and ISO values to the scene
 * detector.
 */
class LiveStreamCore : LiveCoreEngine, AdaptiveListener, CaptureListener, CaptureCallback, FeatureTag, AudioSourceOwner,
    TimeListener3 {
    var callbackHelper = RoiStateUpdater(this)
    val lock = Any()

    // 全体编码器
    var mMediaStream: MediaEncodeStream? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var mStreamStatListener: StreamStatListener? = null
    var mLiveStreamListener: LiveStreamListener? = null
    var streamSession: StreamSession? = null
    var mAudioBuffer: AudioBuffer? = null

    var adaptiveState: TTLHAdaptiveManager? = null
    var augurAdaptiveWrapper: AugurAdaptiveWrapper? = null

    var audioTrack: AudioTrack? = null
    /**
     * Guards videoMixers and pendingTasks; updateTracks and createInputVideoStream both take it
     * before touching those lists.
     */
    val listLock = Any()

    /**
     * Volatile, so a write on one thread is seen by readers on other threads without locking.
     */
    @JvmField
    @Volatile
    var linkMicActive = false

    var lastTs: Long = 0

    lateinit var listeners: MutableList<SerializedEvent>
    @Suppress("DEPRECATION")
    lateinit var liveConfig: LiveStreamBuilder
    var liveType: LiveMode2? = null
    lateinit var sdkContext: SessionContext2

    var abnormalDetector: TTLHAbnormalDetectorJava? = null
    /**
     * Held weakly, so this engine does not keep the detector alive; the time callbacks drop their
     * values once it has been collected.
     */
    var sceneDetector: WeakReference<TTLHSceneDetector>? = null

    var captureStarted = false

    var isRecording = false

    @Volatile
    var engineState: EngineState? = null


    var defaultLiveMode: LiveMode2? = null

    var engineFactory: MediaEngineFactory? = null

    var audioDeviceModule: AudioDeviceModule? = null

    lateinit var mainHandler: Handler
    var videoCaptureHandler: Handler? = null
    lateinit var status: AtomicInteger
    var eventDispatcher2: FrameDispatcher3? = null

    lateinit var pendingTasks: ArrayList<PendingTask4>
    /**
     * Every InputVideoStream made by createInputVideoStream is appended here; updateTracks later
     * attaches their tracks to the encoder.
     */
    lateinit var videoMixers: ArrayList<VideoMixerNode>
    var sceneRecognizer: AdaptiveConfig2? = null
    var captureController: EffectController? = null
    var encoderCallback: LinkMicVideoParamsManager? = null
    var mediaPlayerManager: MediaPlayerManager? = null

    /**
     * Pushes the current liveType into whichever adaptive back ends exist. Each back end is
     * handled on its own, so with both set, the resolution reset and setLinkMicActive(false) run
     * once per back end.
     */
    fun applySceneConfig() {
        adaptiveState?.let {
            val featureProvider2 = LiveFeature2()
            // Game modes always report the anchor role and skip the encode-resolution reset.
            if (liveType == LiveMode2.GAME_LIVE) {
                featureProvider2.role = Role2.ANCHOR
                featureProvider2.scene = LiveScene2.GAME_LIVE
                val featureManager = it.featureManager
                featureManager.updateFeature(featureManager.feature, featureProvider2)
                featureProvider2.ratio = liveConfig.adaptiveRatio
            } else if (liveType == LiveMode2.GAME_DUAL_DEVICE) {
                featureProvider2.role = Role2.ANCHOR
                featureProvider2.scene = LiveScene2.GAME_DUAL_DEVICE
                val featureManager = it.featureManager
                featureManager.updateFeature(featureManager.feature, featureProvider2)
                featureProvider2.ratio = liveConfig.adaptiveRatio
            } else {
                // Non-game modes take their role from the session state store: anchor or guest.
                featureProvider2.role = if (liveConfig.sdkStateStore.isAnchor) Role2.ANCHOR else Role2.GUEST
                if (liveType == LiveMode2.NORMAL_LIVE) {
                    featureProvider2.scene = LiveScene2.LIVE
                } else if (liveType == LiveMode2.LINKMIC_CO_HOST || liveType == LiveMode2.LINKMIC_MULTI_GUEST) {
                    featureProvider2.scene = LiveScene2.LINK_MIC
                }
                // Any mode other than NORMAL_LIVE, including a null liveType, counts as link-mic
                // here.
                val isLinkingMic = liveType != LiveMode2.NORMAL_LIVE
                val liveSdkSetting = liveConfig.liveSdkSetting
                // The resolution is reset on a scene change unless the SDK setting forbids it;
                // with no setting at all, nothing is reset.
                if (liveSdkSetting != null && !liveSdkSetting.notResetPerfWhenSceneChange) {
                    // An anchor without audio in link-mic gets the level-0 formats with a fixed
                    // third argument of 30; every other case uses the level-1 formats and the
                    // computed format level.
                    if (liveConfig.isNoAudioAnchor && isLinkingMic) {
                        updateEncodeResolution(liveConfig.scaleVideoFormat(0), liveConfig.computeAudioMixerFormat(0), 30)
                    } else {
                        updateEncodeResolution(liveConfig.scaleVideoFormat(1),
                            liveConfig.computeAudioMixerFormat(1), liveConfig.computeFormatLevel())
                    }
                }
                val featureManager = it.featureManager
                featureManager.updateFeature(featureManager.feature, featureProvider2)
                // Entering link-mic clears the link-mic active flag.
                if (featureProvider2.scene == LiveScene2.LINK_MIC) {
                    setLinkMicActive(false)
                }
            }
        }
        // Augur receives the same scene as string features keyed by name; game scenes are sent
        // through the enum's name, and the other scenes through getName().
        augurAdaptiveWrapper?.let {
            when {
                liveType == LiveMode2.GAME_LIVE -> {
                    it.updateFeature("role", Role2.ANCHOR.getName())
                    it.updateFeature("scene", LiveScene2.GAME_LIVE.name)
                    it.updateFeature("short_long_ratio_tolerance_threshold", liveConfig.adaptiveRatio)
                }
                liveType == LiveMode2.GAME_DUAL_DEVICE -> {
                    it.updateFeature("role", Role2.ANCHOR.getName())
                    it.updateFeature("scene", LiveScene2.GAME_DUAL_DEVICE.name)
                    it.updateFeature("short_long_ratio_tolerance_threshold", liveConfig.adaptiveRatio)
                }
                else -> {
                    it.updateFeature(
                        "role", if (liveConfig.sdkStateStore.isAnchor) Role2.ANCHOR.getName() else Role2.GUEST.getName())
                    if (liveType == LiveMode2.NORMAL_LIVE) {
                        it.updateFeature("scene", LiveScene2.LIVE.getName())
                    } else if (liveType == LiveMode2.LINKMIC_CO_HOST || liveType == LiveMode2.LINKMIC_MULTI_GUEST) {
                        it.updateFeature("scene", LiveScene2.LINK_MIC.getName())
                        setLinkMicActive(false)
                    }
                    val isNotNormal = liveType != LiveMode2.NORMAL_LIVE
                    val liveSdkSetting2 = liveConfig.liveSdkSetting
                    if (liveSdkSetting2 != null && !liveSdkSetting2.notResetPerfWhenSceneChange) {
                        if (liveConfig.isNoAudioAnchor && isNotNormal) {
                            updateEncodeResolution(liveConfig.scaleVideoFormat(0), liveConfig.computeAudioMixerFormat(0), 30)
                        } else {
                            updateEncodeResolution(liveConfig.scaleVideoFormat(1), liveConfig.computeAudioMixerFormat(1),
                                liveConfig.computeFormatLevel())
                        }
                    }
                    if (liveType == LiveMode2.LINKMIC_CO_HOST || liveType == LiveMode2.LINKMIC_MULTI_GUEST) {
                        setLinkMicActive(false)
                    }
                }
            }
        }
    }

    fun resetStatus() {
        updateStatus(-1, -1, "")
    }

    /**
     * Releases the player for streamId and drops it from playerMap, so a later lookup finds
     * nothing. Unknown ids and a missing manager are ignored, but the release is logged whenever a
     * manager exists.
     */
    override fun removeStream(streamId: String) {
        val manager = mediaPlayerManager
        if (manager != null) {

            AVLog.logKibana(Log.INFO, "MediaPlayerManager", "releaseMediaPlayer streamID:$streamId", null)
            val player = manager.playerMap[streamId]
            if (player != null) {
                player.release()
                manager.playerMap.remove(streamId)
            }
        }
    }

    /**
     * Unlike removeStream, this stops the player but leaves it in playerMap, so removeStream can
     * still release it later.
     */
    override fun stopPlayer(streamId: String) {
        val manager = mediaPlayerManager
        if (manager != null) {
            AVLog.logKibana(Log.INFO, "MediaPlayerManager", "stopPlayer streamID:$streamId", null)
            val player = manager.playerMap[streamId]
            if (player != null) {
                player.stop()
            }
        }
    }

    /**
     * Throws if sceneDetector was never assigned, and does nothing once the weakly held detector
     * has been collected; onTimeUpdate below behaves the same way for ISO.
     */
    override fun onStartTime(exposure_time: Long) {
        val detector = sceneDetector!!.get()
        detector?.onExposureTime(exposure_time)
    }

    override fun onTimeUpdate(iso: Long) {
        val detector = sceneDetector!!.get()
        detector?.onIso(iso)
    }

    /**
     * Toggles adaptive link-mic layout params on encoderCallback and logs the API call; it does
     * nothing when there is no callback.
     */
    @Suppress("DEPRECATION")
    @Throws(JSONException::class)
    override fun setMuted(enabled: Boolean) {
        val callback = encoderCallback
        if (callback != null) {
            val param = JSONObject()
            param.put("enable", enabled)
            AVLog.logApiCall(
                "linkmic_video_api", "enableAdaptiveLinkMicLayoutParams", param)
            callback.enableAdaptiveLayoutParams = enabled
            // Turning the feature off also resets the manager and clears its performance strategy,
            // so no earlier strategy stays applied.
            if (!enabled) {
                callback.reset()
                callback.clearPerformanceStrategy()
                callback.updatePerformanceStrategyFeature(false)
            }
        }
    }

    /**
     * 更新屏幕方向
     *
     * @param degrees 屏幕方向角度, 仅90的倍数生效
     */
    fun changeScreenOrientation(degrees: Int) {
        // On the bypass pipeline, the effect manager's screen video node rotates on its own
        // handler; otherwise a ScreenCapture source rotates on its render thread.
        if (isBypassPipeline) {
            val node = sceneRecognizer?.effectManager?.screenVideoNode ?: return
            if (node.virtualDisplay == null) return
            val engineHandler = node.handler
            // Angles that are not multiples of 90 are dropped silently: 180 is posted, 45 is not.
            if (engineHandler != null && degrees % 90 == 0) {
                HandlerUtils.post(engineHandler, ARunnableS30S0101000_20(degrees, node, 32))
            }
        } else {
            val capture = videoCapture
            if (capture != null) {
                val source = capture.captureSource
                if (source is ScreenCapture) {
                    val screenVideoCapture2 = source
                    // prepareCapture and the renderTask check both run under the source's monitor,
                    // and the post happens while that monitor is still held.
                    synchronized(screenVideoCapture2) {
                        screenVideoCapture2.prepareCapture()
                        if (screenVideoCapture2.renderTask != null) {
                            if (degrees % 90 != 0) {
                                return
                            }
                            HandlerUtils.post(
                                screenVideoCapture2.renderThread!!.handler, ARunnableS30S0101000_20(degrees, screenVideoCapture2, 21))
                            return
                        }
                    }
                    // Returns after any ScreenCapture source, even when nothing was posted, so the
                    // error log below is reached only for sources of other types.
                    return
                }
                AVLog.ioe("LiveStreamVideoCapture", "Can not changeScreenCaptureOrientation")
            }
        }
    }

    @Suppress("DEPRECATION")
    fun postRenderFlag(mirror: Boolean) {
        // Skipped while a capture session is active or before the config is ready; otherwise the
        // mirror flag is handed to the main handler.
        if (isCaptureSessionActive) {
            return
        }
        if (!liveConfig.ready) {
            return
        }
        HandlerUtils.post(mainHandler, ARunnableS33S0110000_20(this, mirror, 27))
    }

    @Suppress("DEPRECATION")
    @Throws(JSONException::class)
    override fun applyConfig(rtcSettings: AdaptiveRtcInfo) {
        // Applies a new link-mic layout. It restarts the strategy timing, counts the change, and
        // clears the strategy and resets the manager, all before the new canvas and window ratios
        // are copied in, so those values are set after the reset.
        val callback = encoderCallback ?: return
        val param = JSONObject()
        param.put("linkMicLayoutParams", rtcSettings)
        AVLog.logApiCall("linkmic_video_api", "updateLinkMicLayoutParams", param)
        callback.strategyStartTimeMs = System.currentTimeMillis()
        callback.strategyExecutionTime = 0
        callback.layoutChangeCount += 1
        callback.clearPerformanceStrategy()
        callback.reset()
        callback.canvasWidth = rtcSettings.width
        callback.canvasHeight = rtcSettings.height
        callback.windowWidthRatio = rtcSettings.windowWidthRatio
        callback.windowHeightRatio = rtcSettings.windowHeightRatio
        val extraParams = rtcSettings.extraParams
        callback.extraParams = extraParams
        if (extraParams != null) {
            // layout_config_id falls back to empty when it is missing or not a String. Simulcast
            // is on only for the exact String "1", so an Integer 1 gives false. With no extra
            // params, both fields keep whatever the reset left.
            callback.layoutConfigId = extraParams["layout_config_id"] as? String ?: ""
            callback.enableSimulcast = (extraParams["enable_simulcast"] as? String) == "1"
        }
        callback.linkMicLayoutParams = rtcSettings
        val performanceStrategyHolder = callback.strategyHolder
        // With a strategy holder, only errorState 1 goes on to strategy generation, and any other
        // state falls back to the default video params. Without a holder, a missing or
        // uninitialised Augur wrapper also falls back.
        if (performanceStrategyHolder != null) {
            if (performanceStrategyHolder.errorState != 1) {
                callback.updateDefaultVideoParams("updateLinkMicLayoutParams")
                return
            }
        } else {
            val augurWrapper = callback.augurWrapper
            if (augurWrapper == null || !augurWrapper.isAugurInited()) {
                callback.updateDefaultVideoParams("updateLinkMicLayoutParams")
                return
            }
        }
        val handler = callback.handler
        if (handler != null) {
            // Arms the timeout task on the manager's handler before generation starts; without a
            // handler, no timeout is armed.
            ViewUtils5.runWithTimeout(callback.strategyRunTimeoutMs, handler, callback.timeoutTask)
        }
        callback.updateStrategyFeatures()
        callback.triggerGenerate("updateLinkMicLayoutParams")
    }

    override fun reportEvent(jsonObject: JSONObject) {
        if (liveConfig != null) {
            val callback = liveConfig.sdkStateStore.jsonCallback
            callback?.onResult(jsonObject)
        }
    }

    /**
     * When event is true, attaches the video track of every InputVideoStream mixer to the encoder
     * and sets its mixer description; mixers without a track are skipped. It does nothing when no
     * encoder stream exists.
     */
    fun updateTracks(event: Boolean) {
        val stream = mMediaStream ?: return
        if (event) {
            synchronized(listLock) {
                for (node: VideoMixerNode in videoMixers) {
                    if (node is InputVideoStream) {
                        val track = node.videoTrack
                        if (track != null) {
                            stream.addTrack(track)
                            stream.setVideoMixerDescription(node.name(), node.getDescription())
                        }
                    }
                }
            }
        } else {
            synchronized(listLock) {
                for (task in pendingTasks) {
                    if (task is AudioSink2) {
                    }
                }
            }
        }
    }

    /**
     * Registers the sink for RTC-type frames with the dispatcher; it is ignored when there is no
     * dispatcher.
     */
    fun reportRtc(tsSink: RtcVideoSink) {
        val dispatcher = eventDispatcher2
        dispatcher?.addSink(EngineType4.TYPE_RTC, tsSink)
    }

    companion object {
        /**
         * RTC url是否完整: 仅含一个'?', 且rtcStreamId, rtcRoomId, rtcToken, rtcUserId均非空
         */
        @JvmStatic
        fun isRtcUrlComplete(urlAddress: String?): Boolean {
            if (urlAddress == null) {
                return false
            }
            // Splitting on '?' must give exactly two parts: "a?b" passes, while "a" and "a?b?c"
            // fail. Trailing empty parts are dropped, so "a?" leaves one part and fails.
            val split: List<String> = urlAddress.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
            if (split.size != 2) {
                return false
            }
            val paramsString: String = ListProtector.get(split, 1) as String
            val params: List<String> = paramsString.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            var hasRtcStreamId = false
            var hasRtcRoomId = false
            var hasRootToken = false
            var hasRtcUserId = false
            for (param in params) {
                // A limit of 2 keeps any '=' inside the value: "rtcToken=ab=" gives the key
                // rtcToken and the value "ab=".
                val kv: List<String> = param.split("=".toRegex(), limit = 2)
                if (kv.size == 2) {
                    val k: String = ListProtector.get(kv, 0) as String
                    val v: String = ListProtector.get(kv, 1) as String
                    // A key counts only with a non-empty value, and a later duplicate cannot unset
                    // an earlier hit.
                    if (k.equals("rtcStreamId") && !v.isEmpty()) {
                        hasRtcStreamId = true
                    } else if (k.equals("rtcRoomId") && !v.isEmpty()) {
                        hasRtcRoomId = true
                    } else if (k.equals("rtcToken") && !v.isEmpty()) {
                        hasRootToken = true
                    } else if (k.equals("rtcUserId") && !v.isEmpty()) {
                        hasRtcUserId = true
                    }
                }
            }
            // For example, "h?rtcStreamId=s&rtcRoomId=r&rtcToken=t&rtcUserId=u" returns true, and
            // dropping any one of the four returns false; other keys are ignored.
            return hasRtcStreamId && hasRtcRoomId && hasRootToken && hasRtcUserId
        }

        /**
         * 去掉RTC URL中的rtcRoomId, rtcUserId, rtcToken参数, 保留其余参数; 有参数被去掉时追加pri时间戳
         */
        @JvmStatic
        fun normalizeRtcUrl(rtcUrl: String): String {
            val split: Array<String> = rtcUrl.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var result = split.get(0) + "?"
            if (split.size > 1) {
                val params: Array<String> = split.get(1).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var firstParam = false
                var shouldUpdatePri = false
                for (param in params) {
                    // This split has no limit and drops trailing empty parts. So "a=" becomes one
                    // part, and "a=b=c" three parts, and both pairs are left out of the result.
                    val kv: Array<String> = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (kv.size == 2) {
                        if (TextUtils.equals(kv.get(0), "rtcRoomId") ||
                            TextUtils.equals(kv.get(0), "rtcUserId") ||
                            TextUtils.equals(kv.get(0), "rtcToken")
                        ) {
                            // Credential pairs are removed, and any removal marks the URL for a
                            // pri stamp. For example, "u?a=1&rtcToken=t" becomes
                            // "u?a=1&pri=<current ms>", and "u?rtcToken=t" becomes
                            // "u?&pri=<current ms>".
                            shouldUpdatePri = true
                            continue
                        }
                        // Tracks whether a kept pair has been written yet, so '&' goes only
                        // between kept pairs.
                        if (!firstParam) {
                            firstParam = true
                        } else {
                            result += "&"
                        }
                        result += kv.get(0) + "=" + kv.get(1)
                    }
                }
                if (shouldUpdatePri) {
                    result += "&pri=" + System.currentTimeMillis()
                }
            }
            return result
        }
    }

    /**
     * Sends the event to the capture when one exists; otherwise queues it in listeners, but only
     * while push is enabled.
     */
    fun reportEvent(event: SerializedEvent) {
        val capture = videoCapture
        if (capture != null) {
            capture.appendSerializedEvent(event)
            return
        }
        if (listeners != null && liveConfig.liveSdkSetting.mPushBase.isPushEnabled) {
            listeners.add(event)
        }
    }

    /**
     * Fills preprocessing stats: the adapted size from the config, the capture size and fps from
     * the camera manager (bypass) or from cameraSize, the render output fps, then render timings
     * from optional.
     */
    fun createVideoStats(optional: JSONObject?): LyraxPreProcessVideoNodeStats {
        val videoStats = LyraxPreProcessVideoNodeStats()
        videoStats.adapted_resolution_width = liveConfig.getAdaptedWidth(0)
        videoStats.adapted_resolution_height = liveConfig.getAdaptedHeight(0)

        if (isBypassPipeline) {
            val recognizer = sceneRecognizer
            // Any null link in the recognizer, camera manager and capture-info chain leaves the
            // capture size and camera fps at their defaults.
            val controller = if (recognizer == null) null else recognizer.cameraManager
            val info = if (controller == null) null else controller.captureInfo
            if (info != null) {
                videoStats.original_capture_width = info.frameWidth
                videoStats.original_capture_height = info.frameHeight
                videoStats.frame_rate_camera_output = info.cameraFps
            }
            // 渲染输入
            val size = cameraSize
            if (size != null) {
                videoStats.frame_rate_render_input = size.renderInputFps
            }
        } else {
            val size = cameraSize
            if (size != null) {
                videoStats.frame_rate_camera_output = size.cameraFps
                videoStats.original_capture_width = size.captureWidth
                videoStats.original_capture_height = size.captureHeight
                videoStats.frame_rate_render_input = size.renderInputFps
            }
        }

        // 渲染输出
        if (isCaptureSessionActive) {
            if (isBypassPipeline) {
                val bundle = getStatsBundle("key_pre_encode_fps")
                videoStats.frame_rate_render_output = bundle.getFloat("key_pre_encode_fps", 0f)
            } else {
                val bundle = getStatsBundle("key_effect_out_fps")
                videoStats.frame_rate_render_output = bundle.getFloat("key_effect_out_fps", 0f)
            }
        } else if (isPushFeatureEnabled) {
            videoStats.frame_rate_render_output = this.realFrameRate
        }

        // 解析optional中的渲染统计数据
        if (optional != null) {
            // Long values are narrowed with toInt, and a missing key gives 0.
            videoStats.up_render_stall_100 = optional.optLong("render_stall", 0).toInt()
            videoStats.up_render_stall_200 = optional.optLong("render_stall_200", 0).toInt()
            videoStats.up_render_stall_500 = optional.optLong("render_stall_500", 0).toInt()
            videoStats.effect_process_details = optional.optString("effect_process_details", "")
            // A missing array becomes the text "null" through String.valueOf.
            videoStats.render_stall_details = java.lang.String.valueOf(optional.optJSONArray("render_stall_details"))
            videoStats.average_bmf_process_time = optional.optLong("average_bmf_process_time", 0).toInt()
            videoStats.average_effect_process_time = optional.optLong("average_effect_process_time", 0).toInt()
            videoStats.average_render_process_time = optional.optLong("average_render_process_time", 0).toInt()
            videoStats.average_frame_interval_time = optional.optLong("average_frame_interval_time", 0).toInt()

        }

        // 解析 effect的事件
        val effectController = captureController
        // The effect controller's details overwrite any effect_process_details parsed from
        // optional.
        if (effectController != null) {
            videoStats.effect_process_details = effectController.processDetails
        }
        return videoStats
    }

    fun startAudioCapture(needToVerify: Boolean): Boolean {
        // Reuses the cached type-1 cert check unless it is missing or expired. In that case, a new
        // check is built from the audio cert for AUDIO_START.
        var certCheck = CameraReleaser.getInstance().getCertCheck(1)
        if (certCheck == null || CertUtils.isExpired(certCheck.cert)) {
            val certInfo = AudioCertManager.getInstance().getCert(AudioEvent.AUDIO_START)
            certCheck = CertCheck(1, "LiveCoreImpl.startAudioCapture", certInfo.cert)
        }
        try {
            // If verify throws, capture is refused. needToVerify decides whether the failure also
            // sets status to 8 and reports an error, or just returns false.
            certCheck.verify()
            return true
        } catch (e: Exception) {
            AVLog.logToIODeviceInternal(
                Log.ERROR, "LiveStream", "Method \"" + certCheck.methodName + "\" check audio cert failed.", e)
            if (needToVerify) {
                status.set(8)
                reportLiveCoreError(3, 1128616533, e)
            }
            return false
        }
    }

    /**
     * Returns null after logging if either the engine factory or the capture handler is unset.
     * Otherwise it builds the stream with the level-0 formats and the push session id, records it,
     * and posts it to the main handler.
     */
    fun createInputVideoStream(streamName: String?): VideoMixerNode? {
        val factory = this.engineFactory
        if (factory == null) {
            AVLog.logKibana(Log.ERROR, "LiveStream", "createInputVideoStream error: mMediaEngineFactory is null", null)
            return null
        }

        val handler = this.videoCaptureHandler
        if (handler == null) {
            AVLog.logKibana(Log.ERROR, "LiveStream", "createInputVideoStream error: mVideoCaptureHandler is null", null)
            return null
        }

        val stream = InputVideoStream(
            factory, handler,
            LiveStreamRegistry(this), liveConfig.scaleVideoFormat(0),
            liveConfig.computeAudioMixerFormat(0), liveConfig.computeFormatLevel(), streamName, liveConfig.liveSdkSetting.mPushBase.sessionId
        )
        // Added under listLock, the same lock updateTracks holds while it iterates, so this add
        // cannot interleave with that loop.
        synchronized(listLock) { videoMixers.add(stream) }
        HandlerUtils.post(mainHandler, ARunnableS86S0200000_20(this, stream, 171))
        return stream
    }
}
