/*
 * Coordinates a live-streaming push engine by taking configuration calls for URLs, sinks,
 * detectors, performance stats and mixer settings, and routing each one to the component that owns
 * it. Some calls change the encode stream's video mixer, the capture, the adaptive strategy or the
 * player manager directly. Others are wrapped in runnables and posted to the main handler, the
 * session's stream handler or a node's own handler, so the work runs on that thread. Most entry
 * points do nothing when the target component field is still null, and several skip posting when
 * `status` holds 7. `startLive` also stops once `isReleasing` is set.
 */
package app.ui

import Y.ARunnableS23S1100000_20
import Y.ARunnableS33S0110000_20
import Y.ARunnableS86S0200000_20
import Y.ARunnableS95S0100000_10
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.text.TextUtils
import android.util.AndroidRuntimeException
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.lyrax.augur.AugurAdaptiveWrapper
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.engine.MediaEditorStream
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.VideoFrameStatistics
import com.ss.ttlivestreamer.core.engine.VideoSink
import com.ss.ttlivestreamer.core.engine.VideoTrack
import com.ss.ttlivestreamer.core.opengl.GLThread
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread
import com.ss.ttlivestreamer.core.utils.TEBundle
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several engine and listener interfaces, and its nullable fields are filled in
 * elsewhere. Every method here checks the relevant field before using it, except where
 * `liveConfig` is force-unwrapped.
 */
class LiveStreamCore : LiveCoreEngine, AdaptiveListener, StreamStateListener, CaptureCallback, FeatureTag, StreamCallback2, TimeListener3 {

    var pushSession: LiveStreamPusher? = null
    var encodeStream: MediaEncodeStream? = null
    var videoTrack: VideoTrack? = null
    var videoSink: VideoSink? = null
    var cacheController: RecorderManager? = null
    var audioCapture: AudioSource2? = null
    var mediaSource: AdmObserver? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var sinkHolder: SinkHolder? = null
    var reporter: AdjustmentReleaser? = null
    var statusCallback: RequestTimer? = null
    var playUrl: String? = null
    var pushUrls: List<String>? = null
    var pushUrl: String? = null
    var bundle: TEBundle? = null
    var liveSession: LiveSession? = null
    var asyncHelper: AudioConfigToggler? = null
    var adaptiveState: AdaptiveStateManager? = null
    var augurWrapper: AugurAdaptiveWrapper? = null
    var renderCallback: FrameListener4? = null
    var cdnMonitor: AudioUrlFetcher? = null
    var callbackHolder: StartUrlsRunnable? = null
    /**
     * Defaults to true. This class only stores the flag.
     */
    var reopenCameraOnTrackRemove: Boolean = true
    val rwLock = ReentrantReadWriteLock()
    /**
     * Volatile so a write on one thread is seen by readers on the handler threads without taking a
     * lock.
     */
    @Volatile
    var started: Boolean = false
    /**
     * Held while `clearTracks` walks `mixerHolders` and `pendingTasks`.
     */
    val syncLock = Any()
    /**
     * Last colour passed to `setMixerBgColor`. It is stored even when no mixer exists yet.
     */
    var mixerConfig: Int = 0
    /**
     * Latest diff time from `setPusherSeiShiftDiffTime`. It is only updated when the SEI shift
     * feature is enabled.
     */
    var seiShiftTimeMillis: Long = 0L
    var seiShiftDebug: Boolean = false
    /**
     * Effective planar-render flag, meaning the requested value ANDed with the SDK setting when
     * `liveConfig` is present.
     */
    var planarRender: Boolean = false
    val eventDispatcher2: FrameDispatcher3?
    var abnormalDetector: TTLHAbnormalDetectorJava? = null
    var sceneDetector: WeakReference<TTLHSceneDetector>? = null
    /**
     * Monitor for `abnormalDetector`, kept separate from `lock` so the two detector setters never
     * block each other.
     */
    val lockA: Any
    /**
     * Monitor for `sceneDetector`.
     */
    val lock: Any
    var startTimeMs: Long = 0L
    /**
     * Most recent stats object given to `setPerfConfig`, assigned only after all adaptive
     * consumers have been updated.
     */
    var frameStats: FrameSink? = null
    var enabled: Boolean = false
    val liveConfig: LiveConfig?
    val sdkContext: SessionContext2
    /**
     * Checked by `startLive`. When set, a start request is dropped silently.
     */
    val isReleasing: AtomicBoolean
    val audioEngine: AudioEngineRef?
    val audioSink: AudioDataDispatcher?
    var engineThread: SafeHandlerThread? = null
    var captureThread: SafeHandlerThread? = null
    val audioDeviceModule: AudioDeviceModule?
    val mainHandler: Handler?
    var logicThread: SafeHandlerThread? = null
    /**
     * Compared against 7 by `startLive`, `setAudioMute2` and `setCameraVideoSink`. Those calls
     * return or skip posting while it holds that value.
     */
    val status: AtomicInteger
    @Volatile
    var adjustDeadline: Long = 0L
    /**
     * Guarded by `syncLock` when iterated in `clearTracks`.
     */
    val pendingTasks: ArrayList<AudioMixerSource>
    /**
     * Guarded by `syncLock`. Entries that are `InputVideoStream` contribute their external track
     * when video tracks are cleared.
     */
    val mixerHolders: ArrayList<VideoMixerNode>
    val adaptiveSource: AdaptiveSource?
    var adaptiveProbe: VideoNodeManager? = null
    val streamInfoProvider: StreamMetadataProvider?
    var sceneRecognizer: AdaptiveConfig2? = null
    var captureController: CaptureController? = null
    var errorListener: EventSink6? = null
    val frameStatistics: VideoFrameStatistics?
    var adaptiveController: StrategyManager? = null
    var adaptiveStrategies: LinkMicVideoParamsManager? = null
    var planMonitor: MediaPlayerManager? = null
    var glRenderThread: GLThread? = null
    val eventDispatcher: AlgorithmParamsManager?
    var configListener: EffectManager3? = null

    /**
     * The parameter is ignored. Removal is by engine type, so whatever RTC sink is registered with
     * the dispatcher is removed.
     */
    fun removeRtcSource(videoSink: RtcVideoSink?) {
        eventDispatcher2?.removeSink(EngineType4.TYPE_RTC)
    }

    /**
     * Returns immediately when there is no encode stream. When the config is ready, a runnable is
     * posted to the main handler before the tracks are touched.
     */
    fun clearTracks(video: Boolean) {
        val stream = encodeStream
        if (stream == null) {
            return
        }
        val liveConfig = liveConfig
        if (liveConfig!!.ready) {
            val handler = mainHandler
            val runnable = ARunnableS95S0100000_10(this, 198)
            ThreadUtils5.post(handler, runnable)
        }

        // The video branch returns early, so the audio loop below only runs when `video` is false.
        if (video) {
            synchronized(syncLock) {
                // 移除video 输入的流
                for (item in mixerHolders) {
                    if (item is InputVideoStream) {
                        item.externalTrack?.let { stream.removeTrack(it) }
                    }
                }
            }
            return
        }
        synchronized(syncLock) {
            for (item in pendingTasks) {
                if (item is AudioSink2) {
                    item.javaClass
                }
            }
        }
    }

    /**
     * Any `Throwable` from the engine's JSON callback is swallowed, so reporting an event can
     * never propagate an error to the caller.
     */
    fun reportEvent2(reportData: JSONObject) {
        val audioEngine = audioEngine
        if (audioEngine != null) {
            try {
                val jsonCallback = audioEngine.jsonCallback
                jsonCallback?.onResult(reportData)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Only builds and logs an API-call record. It does not assign `pushUrl` or start anything.
     */
    override fun setPushUrl(rtmpURL: String?) {
        val json = JSONObject()
        val jsonParams = JSONObject()
        try {
            jsonParams.put("rtmpURL", rtmpURL)
            json.put("params", jsonParams)
        } catch (ignored: JSONException) {

        }
        // The log signature depends on whether interaction is enabled: with a tag when on, without
        // one when off. `liveConfig` must be non-null here.
        if (liveConfig!!.liveSdkSetting.mVPassInteractCfg.isInteractEnabled()) {
            AVLog.logApiCall("LiveCoreAPI", "setPushUrl", json)
        } else {
            AVLog.logApiCall("setPushUrl", json)
        }
    }

    /**
     * Joins the URLs with ", " for the log. For example, ["a", "b", "c"] becomes "a, b, c".
     * Nothing is logged unless interaction is enabled.
     */
    fun logPushUrls(urls: List<String>) {
        val json = JSONObject()
        val jsonParams = JSONObject()
        try {
            val stringBuilder = StringBuilder()
            var index = 0
            while (index < urls.size) {
                stringBuilder.append(ListProtector.get(urls, index))
                // The separator is skipped after the last element, so there is no trailing ", ".
                if (index < urls.size - 1) {
                    stringBuilder.append(", ")
                }
                index++
            }
            jsonParams.put("URLs", stringBuilder.toString())
            json.put("params", jsonParams)
        } catch (ignored: JSONException) {

        }
        if (liveConfig!!.liveSdkSetting.mVPassInteractCfg.isInteractEnabled()) {
            AVLog.logApiCall("LiveCoreAPI", "setPushUrl", json)
        }
    }

    /**
     * Runs the task on the session's stream handler when handler mode is on and a handler exists.
     * Otherwise it runs synchronously on the calling thread, so callers must tolerate either
     * thread.
     */
    fun runOnStreamThread(runnable: Runnable) {
        val sessionConfig = sdkContext.liveSessionConfig
        if (sessionConfig.useHandler) {
            val handler = sessionConfig.streamHandler
            if (handler != null) {
                ViewUtils5.postRunnable(handler, runnable)
                return
            }
        }
        runnable.run()
    }

    /**
     * Hands the listener to the main thread. The call is a no-op when there is no main handler.
     */
    fun postSinkEvent(listener: FrameListener3?) {
        val handler = mainHandler
        if (handler != null) {
            ViewUtils5.postRunnable(handler, ARunnableS86S0200000_20(this, listener, 169))
        }
    }

    override fun setAudioMute2(audioMute: Boolean) {
        // A fresh `Throwable` is attached so the log record carries the caller's stack trace.
        AVLog.logKibana(4, "LiveStream",
            StringBuilderPool.build(StringBuilderPool.newBuilder().append("setAudioMute(").append(audioMute).append(")")),
            Throwable())
        // The mute change is only posted while status is not 7, and it is wrapped in
        // `CertifiedRunnable` before reaching the main handler.
        if (status.get() != 7) {
            val r = ARunnableS33S0110000_20(this, audioMute, 28)
            ViewUtils5.postRunnable(mainHandler, CertifiedRunnable(r, intArrayOf(1)))
        }
    }

    /**
     * The setting is always logged, but only applied when the SDK marks colour correction valid.
     */
    override fun setColorCorrectionSetting(childId: JSONObject?) {
        val colorCorrectionValid = sdkContext.sdkSetting.mPushBase.isColorCorrectionValid
        AVLog.logKibana(4, "LiveStream",
            StringBuilderPool.build(StringBuilderPool.newBuilder().append("setBMFColorCorrectionSetting valid:").append(colorCorrectionValid).append(" setting:").append(childId)),
            null as Throwable?)

        if (!colorCorrectionValid) {
            return
        }
        // With an active capture session the update goes to the HD stream node on that node's own
        // handler. If the probe, node or handler is missing, the update is dropped. Without an
        // active session it goes straight to the capture controller.
        if (isCaptureSessionActive()) {
            val probe = adaptiveProbe
            if (probe != null) {
                val node = probe.hdStreamNode
                if (node == null) {
                    return
                }
                val handler = node.handler
                if (handler == null) {
                    return
                }
                ViewUtils5.postRunnable(handler, ARunnableS86S0200000_20(childId, node, 83))
            }
        } else {
            captureController?.setColorCorrection(childId)
        }
    }

    /**
     * Two paths exist. In bypass mode the bitmap goes to the scene recognizer's preview sink.
     * Otherwise it is resized and flipped to match the capture and posted to the capture thread.
     */
    fun setBackgroundPhoto(input: Bitmap?) {
        val actualInput: Bitmap?
        val isBypass = isBypassPipeline()

        if (isBypass) {
            // The recognizer is prepared lazily when it has no presenter yet, then the presenter
            // is read again.
            val recognizer = sceneRecognizer ?: return
            if (recognizer.presenter == null) {
                recognizer.prepare(6)
            }
            val presenter = recognizer.presenter
            if (presenter != null) {
                val previewSink = presenter.previewSink
                if (previewSink != null) {
                    // The bitmap is copied as a mutable ARGB_8888 bitmap, so later changes to the
                    // caller's bitmap do not affect the preview. A null input clears it.
                    previewSink.bitmap = if (input != null) {
                        input.copy(Bitmap.Config.ARGB_8888, true)
                    } else {
                        null
                    }
                    previewSink.mode = ImageSourceType.BITMAP
                }
            }

        } else {
            val capture = videoCapture ?: return
            // A zero width or height means the capture is not sized. That case is reported instead
            // of scaled, because scaling would divide by the zero size.
            if (capture.width != 0 && capture.height != 0) {
                val width: Int
                val height: Int
                // Only a null input fails this check. A null then reaches the capture thread as
                // `actualInput = null`.
                if (input is Bitmap) {
                    val inputBitmap = input
                    // The target size comes from the custom size when one is set, otherwise from
                    // the capture size.
                    if (capture.useCustomSize) {
                        width = capture.customWidth
                        height = capture.customHeight
                    } else {
                        width = capture.width
                        height = capture.height
                    }
                    if (inputBitmap.width != width || inputBitmap.height != height) {
                        // Scale factors map the bitmap onto the target size. For example, a
                        // 360x640 bitmap with a 720x1280 target gives sx = 2.0 and sy = 2.0.
                        val sx = width.toFloat() / inputBitmap.width.toFloat()
                        val sy = height.toFloat() / inputBitmap.height.toFloat()
                        val matrix: Matrix = MatrixPool.obtainMatrix(false)
                        matrix.reset()
                        matrix.postScale(sx, sy)
                        // The flip is applied after scaling, so the final y scale is -sy. In the
                        // example that is -2.0, mirroring the image vertically.
                        if (capture.flipVertical) {
                            matrix.postScale(1.0F, -1.0F)
                        }
                        actualInput = Bitmap.createBitmap(inputBitmap, 0, 0, inputBitmap.width, inputBitmap.height, matrix, true)
                    } else if (capture.flipVertical) {
                        val matrix: Matrix = MatrixPool.obtainMatrix(false)
                        matrix.reset()
                        matrix.setScale(1.0F, -1.0F)
                        actualInput = Bitmap.createBitmap(inputBitmap, 0, 0, inputBitmap.width, inputBitmap.height, matrix, true)
                    } else {
                        actualInput = Bitmap.createBitmap(inputBitmap)
                    }
                } else {
                    actualInput = null
                }
                // The prepared bitmap is handed to the capture's own handler, so it is consumed on
                // the capture thread.
                ViewUtils5.postRunnable(capture.captureHandler, ARunnableS86S0200000_20(capture, actualInput, 185))
            } else {
                val errorMsg = StringBuilderPool.build(StringBuilderPool.newBuilder().append("Size is 0!").append(capture.width).append(",").append(capture.height))
                val exception = AndroidRuntimeException(errorMsg)
                Diagnostics.logger.report("LiveStreamVideoCapture.setBackGroundPhotoPath", exception)
                // Debug builds throw so the error is visible. Otherwise it is reported and logged,
                // and the call returns without posting.
                if (DebugFlags22.isEnabled()) {
                    throw exception
                }
                AVLog.ioe("LiveStreamVideoCapture", "setBackgroundPhotoPath failed. Size is 0")
            }
        }
    }

    /**
     * Stores the rotation into the camera capture's status field. Nothing happens if capture or
     * camera is absent.
     */
    fun setCaptureRotation(rotation: Int) {
        val capture = videoCapture
        if (capture != null) {
            capture.cameraCapture?.captureStatus = rotation
        }
    }

    fun setAbnormalDetector(detector: TTLHAbnormalDetectorJava?) {
        synchronized(this.lockA) {
            this.abnormalDetector = detector
        }
    }

    fun setSceneDetector(detector: TTLHSceneDetector?) {
        synchronized(this.lock) {
            // A weak reference, so this object does not keep the detector alive. Passing null
            // stores a reference that yields null.
            this.sceneDetector = WeakReference<TTLHSceneDetector>(detector)
        }
    }

    fun setAudioObserver(observer: AdmObserver?) {
        mediaSource = observer
        // The device module's observer is enabled exactly when a non-null observer is given.
        audioDeviceModule?.enableAdmObserver(observer != null)
    }

    /**
     * Pushes the new performance stats to three consumers in order: the strategy manager's tiered
     * config, the adaptive feature manager and the wrapper's features. It then remembers the
     * stats.
     */
    fun setPerfConfig(stats: FrameSink?) {
        sdkContext.frameSink = stats

        val strategyManager = adaptiveController
        if (strategyManager != null) {
            if (stats != null) {
                // `lastScore` only changes when a score is present. The tier search below can
                // therefore use a previous score when the new stats lack one.
                stats.score?.let { strategyManager.lastScore = it.toDouble() }
            }
            val config: TTLHPerfAdaptiveConfig? = strategyManager.config
            if (config != null) {
                val configs: List<TTLHPerfAdaptiveConfig.AdaptiveConfig>? = config.specificConfig
                if (configs != null) {
                    // The first tier whose range [low, high) contains the score becomes the
                    // default config. Tiers with low < 0 or high < low are skipped. With tiers
                    // [0,60) and [60,80), a score of 70 picks the second tier and a score of 80
                    // picks neither.
                    for (item in configs) {
                        val low = item.overallScoreLowLimit
                        if (low >= 0) {
                            val high = item.overallScoreHighLimit
                            if (high >= low) {
                                val score = strategyManager.lastScore
                                // A score of 0 or less never selects a tier.
                                if (!(score <= 0.0) && score >= low.toDouble() && score < high.toDouble()) {
                                    strategyManager.config.defaultConfig = item
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        val state = adaptiveState
        if (state != null && stats != null) {
            val deviceFeature = DeviceFeature()
            val score = stats.score
            if (score != null) {
                deviceFeature.deviceScore = score
            }

            val recordScore = stats.recordScore
            if (recordScore != null) {
                val value = recordScore.toFloat()
                // A record score of -1 is mapped to 8.0. Any other value passes through, so -1
                // becomes 8.0 and 5 stays 5.0.
                val bucket = if (value == -1.0F) {
                    8.0F
                } else {
                    value
                }
                deviceFeature.recordScore = bucket
            }

            val featureManager = state.featureManager
            // The change is applied relative to the manager's current feature.
            featureManager.applyFeatureChange(featureManager.currentFeature, deviceFeature)
        }

        val wrapper = augurWrapper
        if (wrapper != null && stats != null) {
            val score = stats.score
            if (score != null) {
                wrapper.updateFeature("device_score", score.toFloat())
                // The device score is first written to both keys. When a record score is present,
                // "video_record_score" is overwritten below. For example, score 70 and record -1
                // leave device_score 70 and video_record_score 8.
                wrapper.updateFeature("video_record_score", score.toFloat())
            }

            val recordScore = stats.recordScore
            if (recordScore != null) {
                val v = recordScore.toFloat()
                val selected = if (v != -1.0F) {
                    v
                } else {
                    8.0F
                }
                wrapper.updateFeature("video_record_score", selected)
            }
        }

        frameStats = stats
    }

    /**
     * The config's string form is logged, then the config is applied through `runOnStreamThread`,
     * so it may run synchronously or on the stream handler.
     */
    fun setExternalAdaptiveConfig(json: ExternalAdaptiveConfig) {
        val json1 = JSONObject()
        try {
            json1.put("params", json.toString())
        } catch (exception: JSONException) {
        }
        AVLog.logApiCall("LiveCoreAPI", "setExternalAdaptiveConfig", json1)
        runOnStreamThread(ARunnableS86S0200000_20(json, this, 161))
    }

    /**
     * The callback is always stored. It is only forwarded to players whose output mode includes
     * local rendering, and only while the manager's lifecycle reports connected.
     */
    fun setRenderCallback(callback: InteractMixManager?) {
        renderCallback = callback
        val manager = planMonitor
        if (manager != null) {
            for (player in (manager.players as ConcurrentHashMap<*, ManagedMediaPlayer>).values) {
                val mode = player.outputMode
                if (mode !== OutputMode.LOCAL_RENDER && mode !== OutputMode.LOCAL_RENDER_AND_REMOTE_MIX) {
                    continue
                }
                val lifecycle = manager.lifecycle
                if (lifecycle != null && lifecycle.isConnected()) {
                    player.setRenderCallback(callback)
                }
            }
        }
    }

    /**
     * The proxy is only logged and set when the player manager exists. Otherwise the call is
     * ignored without being stored.
     */
    fun setMediaPlayerProxy(proxy: MediaPlayerProxy?) {
        val manager = planMonitor
        if (manager != null) {
            AVLog.logKibana(4, "MediaPlayerManager",
                StringBuilderPool.build(StringBuilderPool.newBuilder().append("setMediaPlayerProxy mediaPlayerProxy:").append(proxy)),
                null as Throwable?)
            manager.mediaPlayerProxy = proxy
        }
    }

    /**
     * The URL is applied asynchronously on the main handler rather than in the caller's thread.
     */
    fun setPlayUrl(url: String?) {
        ViewUtils5.postRunnable(mainHandler, ARunnableS23S1100000_20(this, url, 39))
    }

    fun setPushUrlLater(url: String?) {
        ViewUtils5.postRunnable(mainHandler, ARunnableS23S1100000_20(this, url, 38))
    }

    /**
     * A read-modify-write of the mixer parameters. `getParameter` fills the bundle with the
     * current values, so only the background colour key changes. The bundle is then released.
     */
    fun setMixerBgColor(color: Int) {
        this.mixerConfig = color
        val stream: MediaEditorStream? = this.encodeStream
        val mixer = stream?.videoMixer
        if (mixer != null) {
            val params = TEBundle()
            mixer.getParameter(params)
            params.setInt("vmixer_bg_color", color)
            mixer.setParameter(params)
            params.release()
        }
    }

    fun setPlanarRender(enabled: Boolean) {
        if (this.liveConfig != null) {
            // The effective flag is true only if it is both requested and allowed by the SDK
            // setting. The log lines below print the requested value, while the bundle gets the
            // effective one.
            this.planarRender = enabled && this.liveConfig!!.liveSdkSetting.mPushBase.isPlanarRenderEnabled
        } else {
            this.planarRender = enabled
        }

        val stream: MediaEditorStream? = this.encodeStream
        val mixer = stream?.videoMixer
        if (mixer != null) {
            AVLog.logKibana(4, "LiveStream",
                StringBuilderPool.build(StringBuilderPool.newBuilder().append("setPublishPlanarRender:").append(enabled)),
                null as Throwable?)
            AVLog.w("LiveStream",
                StringBuilderPool.build(StringBuilderPool.newBuilder().append("setPublishPlanarRender:").append(enabled)))

            val params = TEBundle()
            mixer.getParameter(params)
            params.setBool("vmixer_planar_render", planarRender)
            mixer.setParameter(params)
            params.release()
        }
    }

    /**
     * While a capture session is active and the probe exists, the sink is attached directly. In
     * every other case it is posted to the main handler, unless status is 7.
     */
    fun setCameraVideoSink(sink: CameraVideoSink?) {
        if (isCaptureSessionActive()) {
            val probe = adaptiveProbe
            if (probe != null) {
                this.videoSink = sink
                probe.captureNode = sink
                return
            }
        }
        if (status.get() != 7) {
            ViewUtils5.postRunnable(mainHandler, ARunnableS86S0200000_20(this, sink, 162))
        }
    }

    /**
     * Links the strategy manager with the marker, which is cast to `LiveRtcClient`. The manager
     * becomes both the client's config and its event reporter's render config.
     */
    override fun setStatsListener(marker: SessionMarker) {
        val manager = adaptiveStrategies
        if (manager != null) {
            manager.sessionMarker = marker
            val client = marker as LiveRtcClient
            client.lacisConfig = manager
            client.eventReporter.renderConfig = manager
        }
    }

    fun setRecordVideoSink(sink: VideoSink?) {
        val probe = adaptiveProbe
        if (probe != null) {
            // create the record node lazily before attaching the sink
            if (probe.recordNode == null) {
                probe.initRecordNode()
            }
            // `initRecordNode` may still leave the node null, hence the re-check. `updateChain`
            // rebuilds the node chain so the new sink, or a null that detaches, takes effect.
            val node = probe.recordNode
            if (node != null) {
                node.videoSink = sink
                probe.updateChain()
            }
        }
    }

    /**
     * The diff time is stored only when SEI shift is enabled. It is sent as an event only while
     * pushing and with a pusher present, and logged only in debug mode.
     */
    fun setPusherSeiShiftDiffTime(diffTime: Long) {
        if (liveConfig!!.liveSdkSetting.mPushBase.isSeiShiftEnabled()) {
            seiShiftTimeMillis = diffTime
            if (liveConfig!!.isPushing()) {
                val pusher = pushSession
                if (pusher != null) {
                    if (seiShiftDebug) {
                        AVLog.logKibana(4, "LiveStream",
                            StringBuilderPool.build(StringBuilderPool.newBuilder().append("setPusherSeiShiftDiffTime: ").append(diffTime)),
                            null as Throwable?)
                    }
                    pusher.sendEvent(SeiShiftDiffTimeEvent(seiShiftTimeMillis))
                }
            }
        }
    }

    fun postStreamListener(listener: StreamEventListener?) {
        val handler = mainHandler
        if (handler != null) {
            ViewUtils5.postRunnable(handler, ARunnableS86S0200000_20(this, listener, 168))
        }
    }

    /**
     * When a controller exists, both model-name fields end up non-null, because missing or empty
     * names become "".
     */
    fun getModelName(node: PerformanceFeature) {
        val controller = captureController
        if (controller != null) {
            val modelNames = controller.getModelNames()
            if (!TextUtils.isEmpty(modelNames["face_extra_model_name"])) {
                node.faceExtraModelName = modelNames["face_extra_model_name"]
            } else {
                node.faceExtraModelName = ""
            }
            if (!TextUtils.isEmpty(modelNames["matting_model_name"])) {
                node.mattingModelName = modelNames["matting_model_name"]
            } else {
                node.mattingModelName = ""
            }
        }
    }

    /**
     * Stops when status is 7 or a release is in progress. Otherwise the list is copied so the
     * caller's list is never changed.
     */
    fun startLive(urls: List<String>) {
        val statusVal = status.get()
        if (statusVal == 7) {
            return
        }
        if (isReleasing.get()) {
            return
        }
        val urls = ArrayList(urls)
        // `pushUrls` points at the same copy that is filtered below. It therefore ends up without
        // empty entries, and it is set even if no URL survives.
        pushUrls = urls
        AVLog.ioi("LiveStream", StringBuilderPool.build(StringBuilderPool.newBuilder().append("Try to start live stream with ").append(urls)))
        // drop empty urls in place
        var index = 0
        // The index only advances when nothing is removed, so adjacent empty strings are all
        // dropped. For example, ["a", "", "", "b"] becomes ["a", "b"].
        while (index < urls.size) {
            val target = ListProtector.get(urls, index)
            if (target.isEmpty()) {
                ListProtector.remove(urls, index)
            } else {
                index++
            }
        }
        // If every URL was empty, nothing is posted.
        if (!urls.isEmpty()) {
            val holder = callbackHolder
            if (holder != null) {
                // One start runnable is reused. Pending posts are cancelled first, so only the
                // latest URLs are started and repeated calls do not queue duplicate starts.
                mainHandler!!.removeCallbacks(holder)
                callbackHolder!!.urls = urls
                callbackHolder!!.enableRecord = true
                callbackHolder!!.enablePreview = true
            } else {
                callbackHolder = StartUrlsRunnable(this, urls, true, true, false)
            }
            ThreadUtils5.post(mainHandler, callbackHolder)
        }
    }
}
