/*
 * Coordinates a live-streaming session by holding the capture, track, mixer, encode-stream and
 * adaptive-strategy objects and reacting to capture lifecycle callbacks. Public capture calls such
 * as startVideoCapture and stopVideoCapture do little work themselves: unless status holds the end
 * value, they post indexed runnables to mainHandler, so the real work runs later on that handler's
 * thread. The capture start and stop callbacks attach the preview pipeline's output sink to the
 * video track, report frame rates and clear the restart flag; the async capture setting decides
 * which of the two callbacks clears it. startPublish re-adds the video and audio tracks to the
 * encode stream and then applies the stored publish state. updateGameFeatures and
 * clearSimulcastStrategy add to or prune the inputs of the adaptive strategy.
 */
package app.ui

import tasks.IndexedRunnable
import android.os.Handler
import android.util.AndroidRuntimeException
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ttvecamera.TEFrameRateRange
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import com.ss.lyrax.augur.AugurAdaptiveWrapper
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.engine.AudioTrack
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.engine.MediaTrack
import com.ss.ttlivestreamer.core.engine.VideoFrameStatistics
import com.ss.ttlivestreamer.core.engine.VideoSink
import com.ss.ttlivestreamer.core.engine.VideoTrack
import com.ss.ttlivestreamer.core.mixer.AudioMixer
import com.ss.ttlivestreamer.core.mixer.VideoMixer
import com.ss.ttlivestreamer.core.opengl.GLThread
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread
import com.ss.ttlivestreamer.core.utils.TEBundle
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.json.JSONObject

/**
 * Implements the engine, adaptive, capture and time listener interfaces in one object, so
 * callbacks from capture and strategy components arrive here and share the fields below. Most
 * fields are nullable and filled in as components are created, so methods null-check a local copy
 * before use.
 */
class LiveStreamCore : LiveCoreEngine, AdaptiveListener, CaptureListener, CaptureCallback, FeatureTag, AudioSourceOwner, TimeListener3 {
    var extraInfo: JSONObject? = null
    /**
     * Set when a restart is requested but not yet carried out; nothing in this class reads or
     * writes it.
     */
    var restartPending: Boolean = false
    var interactController: InteractController? = null
    var encodeStream: MediaEncodeStream? = null
    var videoTrack: VideoTrack? = null
    var audioTrack: AudioTrack? = null
    var videoSink: VideoSink? = null
    var previewRenderer: PreviewRenderer? = null
    var encoderMonitor: EncoderMonitor? = null
    var captureManager: CaptureManager? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var audioCaptureSource: AudioCaptureSource? = null
    var captureObserver: CaptureObserver? = null
    /**
     * Tracks whether capture is currently enabled; the methods shown here neither read nor write
     * it.
     */
    var captureEnabled: Boolean = false
    var previewPipeline: PreviewPipeline? = null
    var pushUrl: String? = null
    var pushUrls: MutableList<String>? = null
    var streamName: String? = null
    var bundle: TEBundle? = null
    var statsReporter: StatsReporter? = null
    var bitrateController: BitrateController? = null
    var fpsController: FpsController? = null
    var previewStarted: Boolean = false
    var publishState: Boolean = false
    var effectController: EffectController? = null
    /**
     * Volatile so that a write from one thread is visible to readers on the capture, render and
     * handler threads without extra locking.
     */
    @Volatile
    var released: Boolean = false
    /**
     * Volatile for the same cross-thread visibility as released; it marks a stop that is under
     * way.
     */
    @Volatile
    var stopping: Boolean = false
    var extraBundle: TEBundle? = null
    var audioEffectProcessor: AudioEffectProcessor? = null
    var audioMixHelper: AudioMixHelper? = null
    var audioPlayHelper: AudioPlayHelper? = null
    var audioRouteHelper: AudioRouteHelper? = null
    var qualityMonitor: QualityMonitor? = null
    var streamLayoutManager: StreamLayoutManager? = null
    var networkMonitor: NetworkMonitor? = null
    /**
     * Both audioReady and videoReady must be true, together with status 2, before startIfReady
     * posts its start runnable.
     */
    var audioReady: Boolean = false
    var videoReady: Boolean = false
    var captureWidth: Int = 0
    var captureHeight: Int = 0
    var encodeWidth: Int = 0
    var encodeHeight: Int = 0
    var previewWidth: Int = 0
    var previewHeight: Int = 0
    var videoBitrate: Int = 0
    var minVideoBitrate: Int = 0
    var maxVideoBitrate: Int = 0
    var videoFps: Int = 0
    var strategyHub: StrategyHub? = null
    var workerThread: SafeHandlerThread? = null
    var workerHandler: Handler? = null
    var augurWrapper: AugurAdaptiveWrapper? = null
    var sceneController: SceneController? = null
    var streamCallback: StreamCallback? = null
    var listener: LiveCoreListener? = null
    var videoCaptureStats: CaptureStats? = null
    var pushStatsCollector: PushStatsCollector? = null
    var streamInfo: StreamInfo? = null
    /**
     * Defaults to true, so preview is started automatically unless a caller turns this off.
     */
    var autoStartPreview: Boolean = true
    val rwLock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    @Volatile
    var encoderStarted: Boolean = false
    var frameCallback: FrameCallback? = FrameCallback(this)
    val stateLock: Any = Any()
    val trackLock: Any = Any()
    var audioEnabled: Boolean = true
    var retryCount: Int = 0
    /**
     * Starts at 1 for a single stream; multiStream marks the case with more than one.
     */
    var streamCount: Int = 1
    var multiStream: Boolean = false
    /**
     * Raised while video capture is restarting. onVideoCaptureStopped clears it for synchronous
     * capture, and onVideoCaptureStarted clears it for async capture.
     */
    var videoCaptureRestarting: Boolean = false
    /**
     * Fixed buffer of three ints; its length never changes after construction.
     */
    val levelBuffer: IntArray = IntArray(3)
    var lastStatsTime: Long = 0L
    var statsCount: Int = 0
    var lastReportTime: Long = 0L
    var firstFrameRendered: Boolean = false
    var firstFrameTime: Long = 0
    var firstFrameSent: Boolean = false
    var publishStartTime: Long = 0
    val listeners: MutableList<StreamEventListener>
    var liveType: LiveMode2? = null
    var defaultLiveMode: LiveMode2? = null
    val audioFrameListener: AudioFrameListener
    val videoFrameListener: VideoFrameListener
    val encoderListener: EncoderListener
    /**
     * A value of -1 means the game resolution is not yet known; updateGameFeatures fills it from
     * liveConfig.getWidth(0) the first time it runs and keeps it after that.
     */
    var gameResolutionWidth: Int = -1
    var gameResolutionHeight: Int = -1
    /**
     * A value of -1 means unset; updateGameFeatures copies liveConfig.getTargetFps() into it once
     * and afterwards reports the stored value.
     */
    var targetFps: Int = -1
    var abnormalDetector: TTLHAbnormalDetectorJava? = null
    /**
     * Held weakly so this object does not keep the scene detector alive; callers must handle a
     * cleared reference.
     */
    var sceneDetector: WeakReference<TTLHSceneDetector>? = null
    val sceneLock: Any
    val detectorLock: Any
    var lastSceneTime: Long = 0
    var performanceMonitor: PerformanceMonitor? = null
    var previewPaused: Boolean = false
    var backgroundMode: Boolean = false
    var streaming: Boolean = false
    var reconnectCount: Int = 0
    var reconnecting: Boolean = false
    var networkQuality: Int = 0
    var audioConfig: AudioConfig? = null
    @Volatile
    var streamSession: StreamSession? = null
    val sessionLock: Any
    val frameStatsRecorder: FrameStatsRecorder
    val pollTask: IndexedRunnable
    val eventDispatcher: EventDispatcher
    var metadataSender: MetadataSender? = null
    val audioDataDispatcher: AudioDataDispatcher
    val videoFrameDispatcher: FrameDispatcher
    val captureEventHandler: CaptureEventHandler
    val renderCostManager: RenderCostManager
    var reportEnabled: Boolean = false
    var reportInterval: Int = 0
    val audioSinkProxy: AudioPushSink
    val originTrackType: OriginTrackType
    var trackReady: Boolean = false
    val statsTask: IndexedRunnable
    val liveConfig: LiveStreamBuilder
    val mixManager: MixerManager
    val isReleasing: AtomicBoolean
    val enableHardwareEncode: Boolean
    val costTracker: CostTracker
    val streamEventReporter: StreamEventReporter
    val bitrateManager: BitrateManager
    val algorithmParams: AlgorithmParamsManager
    val effectManager: EffectManager
    val sessionCollector: SessionStatsCollector
    val performanceStatsCollector: PerformanceStatsCollector
    val asyncInit: Boolean
    var engineFactory: MediaEngineFactory? = null
    var captureThread: SafeHandlerThread? = null
    val captureHandler: Handler
    var renderThread: SafeHandlerThread? = null
    val deviceModule: AudioDeviceModule
    val streamEventMap: HashMap<String, TagInfo3>
    val frameDropController: FrameDropController
    val mainHandler: Handler
    var delayedTask: IndexedRunnable? = null
    val statsHandler: Handler
    var dataNotifyThread: SafeHandlerThread? = null
    /**
     * Lifecycle state read across threads. The capture methods treat 7 as the end state and refuse
     * to post work once it is reached, and startIfReady needs the value 2.
     */
    val status: AtomicInteger
    @Volatile
    var lastFrameTimestamp: Long = 0
    val pendingTasks: ArrayList<AudioMixerSource>
    val videoMixerHolders: ArrayList<VideoMixerNode>
    var audioMixerDesc: AudioMixer.AudioMixerDescription? = null
    val videoMixerDesc: VideoMixer.VideoMixerDescription
    val mediaPlayerManager: MediaPlayerManager
    var audioMixerNode: AudioMixerNode? = null
    val mixerController: MixerController
    var frameListener: FrameListener? = null
    val liveCameraPipeline: LiveCameraPipeline
    var sinkHolder: SinkHolder? = null
    var effectEngine: EffectEngine? = null
    val frameStatistics: VideoFrameStatistics
    var superResolution: SuperResolutionController? = null
    var textureListener: TextureListener? = null
    var recordController: RecordController? = null
    var deviceConfig: DeviceConfig? = null
    var glThread: GLThread? = null
    val audioStatsCollector: AudioStatsCollector
    var audioRecordingMonitor: AudioRecordingMonitor? = null

    companion object {
        /**
         * Builds a multi-line dump of the current thread's stack for trace logs. The result starts
         * with a newline, and each frame adds a line such as "LiveStream-StreamTrace    at
         * Cls.run(Cls.kt :42)". Each pass builds a new string from the previous result, so the
         * output grows one line per frame.
         */
        fun getStreamTrace(): String {
            val traces = ThreadMethodProxy.getStackTrace(ViewUtils5.currentThread())
            var result = "\n"
            traces.forEach { trace ->
                result = StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append(result)
                        .append("LiveStream-StreamTrace")
                        .append("    at ")
                        .append(trace.className)
                        .append(".")
                        .append(trace.methodName)
                        .append("(")
                        .append(trace.fileName)
                        .append(" :")
                        .append(trace.lineNumber)
                        .append(")\n")
                )
            }

            return result
        }
    }

    override fun startVideoCapture() {
        // The returned flag decides whether the closing MethodIDManager.LJ() call at the end of
        // this method runs, so the two calls stay paired.
        val methodIdEnabled = MethodIDManager.LJI(71896)
        if (liveConfig.liveSdkSetting.mVPassInteractCfg.isApiLogEnabled()) {
            AVLog.logApiCall("LiveCoreAPI", "startVideoCapture", null)
        }
        // status 7 is the end status
        if (status.get() != 7) {
            // The capture start is posted rather than run inline, so it executes on mainHandler's
            // thread after this call returns.
            ViewUtils5.postRunnable(mainHandler, GuardedRunnable(IndexedRunnable(this, 346), intArrayOf(0)))
        } else {
            // Once the end status is reached, nothing is posted; the request is only logged.
            AVLog.ioe("LiveStream", "Try to start video capture while mStatus is STATUS_END")
        }
        if (methodIdEnabled) {
            MethodIDManager.LJ()
        }
    }

    override fun onVideoCaptureStopped() {
        // Camera capture and other capture types post different runnables. For non-camera capture,
        // the post is skipped once the end status is reached.
        if (isCameraCapture()) {
            ViewUtils5.postRunnable(mainHandler, IndexedRunnable(this, 371))
        } else if (status.get() != 7) {
            ViewUtils5.postRunnable(mainHandler, IndexedRunnable(this, 372))
        }
        // With synchronous capture the restart is over once capture stops. With async capture the
        // flag stays set until onVideoCaptureStarted clears it.
        if (!liveConfig.getVideoCaptureConfig().isCaptureAsync()) {
            videoCaptureRestarting = false
        }
        val pipeline = previewPipeline
        if (pipeline != null) {
            // Drops any callback the pipeline still holds, so it does not fire after capture has
            // stopped.
            pipeline.pendingCallback = null
        }
    }

    override fun onVideoCaptureStarted() {
        // For non-camera capture, a started callback is expected only when the capture object
        // exists and LLJJI equals 1. Any other state is logged with -1 standing in for a missing
        // object.
        if (!isCameraCapture()) {
            val capture = videoCapture
            if (capture == null || capture.LLJJI != 1) {
                val builder = StringBuilderUtils.newBuilder().append("VideoCapture[").append(videoCapture).append("] exception, status[")
                val capture1 = videoCapture
                AVLog.ioe("LiveStream", StringBuilderUtils.release(builder.append(if (capture1 == null) -1 else capture1.LLJJI).append("]")))
                // A missing capture object is reported through ExceptionReporter, and only debug
                // builds throw; release builds log and carry on.
                if (videoCapture == null) {
                    val e = AndroidRuntimeException("BUG, video capture status exception.")
                    ExceptionReporter.INSTANCE.report("LiveStream.onVideoCaptureStarted", e)
                    if (BuildFlags.isDebugBuild()) {
                        throw e
                    }
                }
            }
        }
        // Async capture clears the restart flag here instead of in onVideoCaptureStopped.
        val captureAsync = liveConfig.getVideoCaptureConfig().isCaptureAsync()
        var fps = 0
        if (captureAsync) {
            videoCaptureRestarting = false
        }
        val pipeline = previewPipeline
        if (pipeline != null) {
            // The pipeline's output sink is attached to the video track only when both exist, so
            // preview frames start flowing once capture has started.
            val node = pipeline.outputNode
            val sink: OutputSink? = node?.sink
            val track: MediaTrack? = videoTrack
            if (track != null && sink != null) {
                track.addVideoSink(sink)
            }
        }
        // This runnable is posted for every capture type before the camera-specific branch below.
        ViewUtils5.postRunnable(mainHandler, IndexedRunnable(this, 369))
        if (isCameraCapture()) {
            val capture = videoCapture
            if (capture != null) {
                // The actual fps comes from the camera session's frame-rate range when a session
                // exists, and otherwise from LLJILLL on the capture object.
                val session = capture.LLIIJI()
                if (session != null) {
                    val settings = session.cameraSettings
                    if (settings != null) {
                        val range: TEFrameRateRange = settings.frameRateRange
                        val fpsUnitFactor = range.fpsUnitFactor
                        // The range is stored in scaled units. For example, max 30000 with
                        // fpsUnitFactor 1000 gives 30 through integer division. A factor of zero
                        // or less leaves fps at 0 rather than dividing by it.
                        if (fpsUnitFactor > 0) {
                            fps = range.max / fpsUnitFactor
                        }
                    }
                } else {
                    fps = capture.LLJILLL
                }
            }
            // Reports the configured fps next to the fps the camera actually delivers, so a
            // listener can see any gap between them.
            notifyInfo(5, liveConfig.getFps(), fps)
        } else if (status.get() != 7) {
            // Non-camera capture posts its follow-up only while the stream has not ended; camera
            // capture never reaches this branch.
            ViewUtils5.postRunnable(mainHandler, IndexedRunnable(this, 370))
            return
        }
    }

    override fun stopVideoCapture() {
        if (liveConfig.liveSdkSetting.mVPassInteractCfg.isApiLogEnabled()) {
            AVLog.logApiCall("LiveCoreAPI", "stopVideoCapture", null)
        }
        if (status.get() != 7) {
            // Stopping is posted through the same guarded wrapper as starting, and it is skipped
            // entirely after the end status.
            ViewUtils5.postRunnable(mainHandler, GuardedRunnable(IndexedRunnable(this, 374), intArrayOf(0)))
        }
    }

    override fun getLastServerDataTime(): Long {
        val pusher = getPusher()
        // Returns -1 when there is no pusher, so callers must treat a negative value as "unknown".
        return pusher?.getLastServerDataTime() ?: -1L
    }

    override fun isStreaming(): Boolean {
        return streaming
    }

    override fun getMixerManager(): MixerManager {
        return mixManager
    }

    override fun getCaptureStats(): CaptureStats? {
        return videoCaptureStats
    }

    override fun getAudioDeviceModule(): AudioDeviceModule {
        return deviceModule
    }

    override fun getCaptureLayoutInfo(): CaptureLayoutInfo? {
        val config = liveConfig
        if (config != null) {
            val info = CaptureLayoutInfo()
            // The output size comes from liveConfig dimension slot 2, and the preview size from
            // slot 1.
            var width = config.getWidth(2)
            var height = liveConfig.getHeight(2)
            val config2 = liveConfig
            if (config2.liveSdkSetting != null) {
                width = config2.getWidth(2)
                height = liveConfig.getHeight(2)
            }
            info.previewWidth = liveConfig.getWidth(1)
            info.previewHeight = liveConfig.getHeight(1)
            info.outputWidth = width
            info.outputHeight = height
            val area = liveConfig.liveSdkSetting.mVPassInteractCfg.interactArea
            // A primary or secondary interact area contributes its size only when its mode is 1;
            // otherwise those fields keep their defaults.
            if (area != null) {
                val primary = area.primary
                val secondary = area.secondary
                if (primary != null && primary.mode == 1) {
                    info.primaryAreaWidth = primary.width
                    info.primaryAreaHeight = primary.height
                }
                if (secondary != null && secondary.mode == 1) {
                    info.secondaryAreaWidth = secondary.width
                    info.secondaryAreaHeight = secondary.height
                }
            }
            // The ratio is width over height, then matched to whichever reference is nearer. For
            // example, 720x1280 gives 0.5625 and picks 16:9, and 720x1440 gives 0.5 and picks 2:1.
            // An exact tie at 0.53125 is not strictly closer to 0.5625, so it falls to 2:1.
            val ratio = width * 1.0f / height
            // 0.5625 is 9:16, 0.5 is 1:2
            info.aspectRatio = if (Math.abs(0.5625 - ratio) < Math.abs(ratio - 0.5f)) StreamAspectRatio.ASPECT_RATIO_16_9 else StreamAspectRatio.ASPECT_RATIO_2_1
            return info
        }
        return null
    }

    override fun stopRecording() {
        // Does nothing when no record controller has been set.
        val controller = this.recordController
        if (controller != null) {
            controller.stop()
        }
    }

    fun startPublish() {
        if (TraceConfig.isEnabled()) {
            AVLog.w(
                "LiveStream-StreamTrace",
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Start publish, See Stack:").append(getStreamTrace()))
            )
        }
        // Each track is removed from the encode stream, prepared, and added again. The add
        // re-reads the videoTrack or audioTrack field rather than the local copy, so whatever
        // track prepareTrack leaves in the field is the one the stream receives. The !! asserts
        // that preparation left the field non-null.
        val stream = encodeStream
        if (stream != null) {
            val track = videoTrack
            if (track != null) {
                stream.removeTrack(track)
                prepareTrack(true)
                stream.addTrack(videoTrack)
                stream.setOriginVideoTrack(videoTrack!!.id())
                notifyInfo(40, 0, 0)
                AVLog.iow(
                    "LiveStream-StreamTrace",
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder().append("setOriginVideoTrack to:").append(videoTrack!!.id())
                            .append(",Orig Track is:").append(originTrackType.name)
                    )
                )
                // Sinks and the mixer description are set only after the track is back in the
                // stream and marked as the origin track.
                attachTrackSinks(true)
                stream.setVideoMixerDescription(videoTrack!!.id(), videoMixerDesc)
                // Recomputes encode fps with no tag once the video track has been re-added.
                updateEncodeFps(0, null)
            }
            val track1 = audioTrack
            if (track1 != null) {
                stream.removeTrack(track1)
                prepareTrack(false)
                stream.addTrack(audioTrack)
                stream.setOriginAudioTrack(audioTrack!!.id())
                notifyInfo(41, 0, 0)
                attachTrackSinks(false)
                stream.setAudioMixerDescription(audioTrack!!.id(), audioMixerDesc)
            }
        }
        // Runs even when there is no encode stream, so the stored publish state is always
        // reapplied.
        applyPublishState(publishState)
    }

    fun refreshInteractController() {
        // Refreshes the controller only when interact mode is enabled and a controller exists.
        if (liveConfig.isInteractEnabled()) {
            val controller = liveConfig.interactController
            if (controller != null) {
                controller.refresh()
            }
        }
    }

    fun updateGameFeatures() {
        val mode = liveType
        val wrapper = augurWrapper
        // Runs only for the two game modes, and only when capture and the adaptive wrapper both
        // exist; otherwise no features are updated.
        if ((mode == LiveMode2.GAME_LIVE || mode == LiveMode2.GAME_DUAL_DEVICE) && videoCapture != null && wrapper != null) {
            if (targetFps == -1) {
                targetFps = liveConfig.getTargetFps()
            }
            if (gameResolutionWidth == -1) {
                gameResolutionWidth = liveConfig.getWidth(0)
            }
            if (gameResolutionHeight == -1) {
                gameResolutionHeight = liveConfig.getHeight(0)
            }
            val landscape: Int
            // Landscape means the game width exceeds its height; equal sides count as portrait.
            if (liveConfig.getGameWidth() > liveConfig.getGameHeight()) {
                landscape = 1
            } else {
                landscape = 0
            }
            if (landscape != 0) {
                wrapper.updateFeature("game_capture_landscape", 1)
            } else {
                wrapper.updateFeature("game_capture_landscape", 0)
            }
            val config: BitrateConfig? = findBitrateConfig(liveConfig.initialResolution)
            if (config != null) {
                // In landscape the config's height and width are swapped. For example, a config
                // with width 720 and height 1280 reports an initial encode width of 1280 and
                // height of 720. A missing config reports 0 for both values.
                wrapper.updateFeature("initial_encode_width", if (landscape != 0) config.height else config.width)
                wrapper.updateFeature("initial_encode_height", if (landscape != 0) config.width else config.height)
            } else {
                wrapper.updateFeature("initial_encode_width", 0)
                wrapper.updateFeature("initial_encode_height", 0)
            }
            wrapper.updateFeature("initial_game_resolution_width", liveConfig.getWidth(0))
            wrapper.updateFeature("initial_game_resolution_height", liveConfig.getHeight(0))
            // Capture size features follow the same swap rule, using the capture resolution
            // instead of the initial one.
            val config1: BitrateConfig? = findBitrateConfig(liveConfig.captureResolution)
            if (config1 != null) {
                wrapper.updateFeature("game_capture_width", if (landscape != 0) config1.height else config1.width)
                wrapper.updateFeature("game_capture_height", if (landscape != 0) config1.width else config1.height)
            } else {
                wrapper.updateFeature("game_capture_width", 0)
                wrapper.updateFeature("game_capture_height", 0)
            }
            // These report the values cached in the -1 sentinel fields, so later changes to
            // liveConfig do not alter them.
            wrapper.updateFeature("target_fps", targetFps)
            wrapper.updateFeature("game_resolution_width", gameResolutionWidth)
            wrapper.updateFeature("game_resolution_height", gameResolutionHeight)
        }
    }

    fun startIfReady(): Boolean {
        // Posts the start runnable only when status is 2 and both audio and video are ready. It
        // returns true if the start was posted and false if the caller must wait.
        if (status.get() == 2 && audioReady && videoReady) {
            ViewUtils5.postRunnable(mainHandler, IndexedRunnable(this, 366))
            return true
        }
        return false
    }

    fun resetSitiFrameDrop() {
        // Resets the "siti" frame-drop settings to zero first. When encode-fps dropping is off,
        // the reset is applied directly to the controller; when it is on, the reset goes through
        // updateEncodeFps instead.
        frameDropController.configure(0, 0, 0, "siti")
        if (!liveConfig.liveSdkSetting.mPushBase.getEncodeConfig().getDropEncodeFps()) {
            frameDropController.apply(0, "siti")
            return
        }
        updateEncodeFps(0, "siti")
    }

    fun clearSimulcastStrategy() {
        // Removes the simulcast report from both the strategy hub's cache and the adaptive
        // wrapper, so neither keeps a stale copy.
        val hub = strategyHub
        if (hub != null) {
            val cache = hub.reportCache
            if (cache != null && (cache.reports as HashMap<Any?, Any?>).containsKey("simulcast_strategy")) {
                (cache.reports as HashMap<Any?, Any?>).remove("simulcast_strategy")
            }
        }
        val wrapper = augurWrapper
        if (wrapper != null) {
            wrapper.clearStrategyReport("simulcast_strategy")
        }
    }
}
