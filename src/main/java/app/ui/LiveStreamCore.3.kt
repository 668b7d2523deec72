/*
 * Holds the state of a live push pipeline and derives readiness and mode flags from the live
 * config, the push session and an atomic status code. The mode getters chain: isPushFeatureEnabled
 * feeds isPushPipelineReady, which feeds isSoftwarePipelineUsed, then isCaptureSessionActive, then
 * isBypassPipeline. In bypass mode the sink holder and video capture are not consulted.
 * startPublishing sets status 2 and publishes only when checkReadyForPublish passes. releaseCore
 * tears components down in a fixed order, waits up to three seconds on a main-handler task, then
 * sets status 7 and quits the worker threads.
 */
package app.ui

import Y.ARunnableS105S0100000_20
import Y.ARunnableS86S0200000_20
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.lyrax.engine.LyraxBaseContext
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.engine.NativeObject
import com.ss.ttlivestreamer.core.opengl.GLThread
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Live stream core that drives capture, publishing, pipeline state and teardown.
class LiveStreamCore :
    NoopStreamState, StreamLifecycle, AudioObserver, StreamStateListener, StreamMetrics, StreamDelegate,
    StreamCallback2 {
    /**
     * Nullable. The role getters treat a null session as neither link-mic nor live. releaseCore
     * detaches it before releasing it, unless LJLJJI() is set.
     */
    var pushSession: PushSession? = null
    @JvmField
    var encodeStream: MediaEncodeStream? = null
    var streamObserver: StreamObserver? = null
    var captureObserver: CaptureObserver? = null
    var audioInput: AudioInput? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var sinkHolder: SinkHolder? = null
    @JvmField
    var audioCapture: AudioSourceConfig? = null
    @JvmField
    var frameScheduler: InterceptNode? = null
    var pushUrl: String? = null
    var pushUrls: List<String>? = null
    var streamName: String? = null
    @JvmField
    var hasPendingRelease: Boolean = false
    @JvmField
    var audioRecordingCallback: AudioRecordingCallback? = null
    @Volatile
    var released: Boolean = false
    /**
     * When true, startPublishing still sets running and status 2 but returns before the readiness
     * check, publishStream and the stat report.
     */
    var pendingStart: Boolean = false
    var running = false
    var lifecycleMarker: LifecycleMarker? = null
    var pushListener: PushListener? = null

    /**
     * Monitor that releaseCore waits on for at most 3000 ms after posting its final main-handler
     * task. The wait ends early only when something calls notify on this object.
     */
    val waitLock = java.lang.Object()
    var autoRestart: Boolean = true
    var isRawDataNotify = false
    var retryCount: Int = 0
    lateinit var eventDispatcher2: SourceManager
    val lock = Any()
    @JvmField
    var isRecording = false
    var bufferPool: BufferPoolHolder? = null
    /**
     * Read and cleared together under nativeLock, so only one caller obtains the non-null
     * reference and releases it.
     */
    @Volatile
    var engineState: CameraStatsReport? = null
    val nativeLock = Any()
    lateinit var delayedTask: ARunnableS105S0100000_20
    var refreshRequest = false
    lateinit var rawEventSource: ARunnableS105S0100000_20
    lateinit var liveConfig: LiveConfig
    lateinit var sdkContext: PushConfig
    /**
     * Set first in releaseCore. restoreFromSnapshot checks it and returns early, so a restore
     * cannot reapply pipeline sizes once teardown has begun.
     */
    val isReleasing = AtomicBoolean()
    val resetEffectOnRelease: Boolean = false
    lateinit var audioEngineRef: AudioEngineRef
    lateinit var strategyGenerator: StrategyGenerator
    var engineFactory: MediaEngineFactory? = null
    var captureThread: SafeHandlerThread? = null
    lateinit var videoHandler: Handler
    var workerThread: SafeHandlerThread? = null
    /**
     * Keyed by string and emptied near the end of releaseCore.
     */
    val streamEvents = HashMap<String, StreamEvent>()
    lateinit var mainHandler: Handler
    lateinit var encodeHandler: Handler
    var dataNotifyThread: SafeHandlerThread? = null
    /**
     * Stage code read by several getters. Values 2 or 3 count as publishing, checkReadyForPublish
     * needs exactly 2, startPublishing sets 2, and releaseCore ends by setting 7.
     */
    val status = AtomicInteger()
    lateinit var renderCostManager: RenderCostManager
    var adaptiveProbe: EffectManager2? = null
    lateinit var boostController: BundleProvider2
    var sceneRecognizer: AdaptiveConfig2? = null
    lateinit var audioProcessor: AudioProcessor2
    var captureController: LegacyEffectHolder? = null
    var renderConfig: RenderConfig? = null
    var mediaPlayerManager: MediaPlayerManager? = null
    var renderGraph: RenderGraph? = null
    var glThread: GLThread? = null
    lateinit var eventDispatcher: AlgorithmParamsManager
    var memoryMonitor: MemoryMonitor? = null

    /**
     * Prefers pushUrl and falls back to element 0 of pushUrls only when pushUrl is null. Returns
     * an empty string when both are missing. Example: pushUrl null and pushUrls [a, b] gives a; a
     * non-null pushUrl always wins.
     */
    val firstStreamUrl: String
        get() {
            var result = this.pushUrl
            if ((result == null) && (this.pushUrls?.isNotEmpty() == true)) {
                result = ListProtector.get(this.pushUrls, 0)
            }
            return result ?: ""
        }

    /**
     * Returns 0 when eventDispatcher2 has no stats collector, so a missing collector reads the
     * same as a zero frame rate.
     */
    val realFrameRate: Float
        get() {
            return eventDispatcher2.statsCollector?.let { statics: VideoFrameStatics ->
                statics.realRatePerSecond
            } ?: 0f
        }

    val statsTracker: AlgorithmParamsManager
        get() {
            return this.eventDispatcher
        }

    val jankTracker: RenderCostManager
        get() {
            return this.renderCostManager
        }

    // Publishes "<streamName>.0" as the current stream id.
    val streamSessionId: String
        get() {
            // Reading this getter has a side effect: each non-empty name overwrites
            // StreamRegistry.currentStreamId. Example: streamName live1 yields live1.0. A null or
            // empty name returns an empty string and leaves the registry untouched.
            if (!TextUtils.isEmpty(streamName)) {
                val sessionId = "$streamName.0"
                StreamRegistry.currentStreamId = sessionId
                return sessionId
            }
            return ""
        }

    val streamInfo: StreamInfo?
        get() {
            // Null in bypass mode. Otherwise sinkHolder must be set, or the non-null assertion
            // throws.
            if (this.isBypassPipeline) {
                return null
            }
            return this.sinkHolder!!.streamInfo
        }

    val bufferPoolInfo: JSONObject
        get() {
            // Builds a diagnostic JSON dump of the buffer pool held by the PoolCenter service.
            // Returns an empty object when the service or its pool is absent.
            val poolCenter = sdkContext.serviceHost.getService(PoolCenter::class.java) ?: return JSONObject()

            val buffer = poolCenter.bufferPool
            if (buffer != null) {
                val result = JSONObject()
                // Iterates while holding the pool object's monitor. Code that changes the pools
                // while synchronized on that same object cannot alter the lists mid-walk.
                synchronized(buffer) {
                    try {
                        result.put("maxSizePerResolution", buffer.maxSize)
                        val resolutionPools = JSONObject()
                        val poolSizes = JSONObject()
                        // Sums list sizes across resolutions. Example: two resolutions holding 3
                        // and 2 buffers give poolTotalSize 5, with 3 and 2 under
                        // resolutionPoolSizes.
                        var totalBuffers = 0
                        for ((resolution, bufferList) in buffer.pools) {
                            val poolDetail = JSONObject()
                            for (vp in bufferList) {
                                val frame: VideoFrame.a? = vp.frame
                                // Keys each entry by texture id, or by tex_null when the frame is
                                // missing. Two buffers sharing a key overwrite each other in
                                // poolDetail, though the size counts still include both.
                                val bufferId = "tex_" + (frame?.textureId ?: "null")
                                poolDetail.put(bufferId, vp.toString())
                            }
                            resolutionPools.put(resolution, poolDetail)
                            poolSizes.put(resolution, bufferList.size)
                            totalBuffers += bufferList.size
                        }
                        result.put("poolTotalSize", totalBuffers)
                        result.put("resolutionPools", resolutionPools)
                        result.put("resolutionPoolSizes", poolSizes)
                    } catch (e: Exception) {
                        ViewUtils2.logError(e)
                    }
                }
                return result
            }
            return JSONObject()
        }

    val cameraSize: CameraSize?
        get() {
            // Both audioProcessor and videoCapture serve as CameraSize; bypass mode picks
            // audioProcessor.
            return if (this.isBypassPipeline) this.audioProcessor else this.videoCapture
        }

    val renderTarget: LegacyEffectHolder?
        get() {
            return this.captureController
        }

    /**
     * Reports two filter nodes under bmf_video_filter. A present node contributes its controller
     * status plus setting 1 for denoise or 2 for streamhd; an absent node contributes only setting
     * 0. Example: a denoise node whose controller status is null gives video_denoise {setting:1}.
     */
    val filterSettingsJson: JSONObject
        @Throws(JSONException::class)
        get() {
            val node = adaptiveProbe ?: return JSONObject()

            val result = JSONObject()
            val nodeConfigs = JSONObject()
            val denoieNode = node.denoiseNode
            if (denoieNode != null) {
                var denoieData: JSONObject?
                denoieData = denoieNode.denoiseController?.status
                // A null status is replaced by an empty object, so the setting flag can always be
                // added.
                if (denoieData == null) {
                    denoieData = JSONObject()
                }
                denoieData.put("setting", 1)
                nodeConfigs.put("video_denoise", denoieData)
            } else {
                val defaultDenoieConfig = JSONObject()
                defaultDenoieConfig.put("setting", 0)
                nodeConfigs.put("video_denoise", defaultDenoieConfig)
            }

            val hdStatus = node.streamHdNode
            if (hdStatus != null) {
                var hdData: JSONObject?
                hdData = hdStatus.colorCorrectionSource?.status
                if (hdData == null) {
                    hdData = JSONObject()
                }
                hdData.put("setting", 2)
                nodeConfigs.put("video_streamhd", hdData)
            } else {
                val defaultHdConfig = JSONObject()
                defaultHdConfig.put("setting", 0)
                nodeConfigs.put("video_streamhd", defaultHdConfig)
            }

            result.put("bmf_video_filter", nodeConfigs)
            return result
        }

    val snapshotBundle: Bundle?
        get() {
            // Returns an empty Bundle when boostController is null; otherwise the provider builds
            // the bundle from a null argument.
            val provider = boostController ?: return Bundle()

            return provider.buildBundle(null)
        }

    fun resetDelayedTask() {
        // Picks the SDK worker handler when one exists, else mainHandler, and returns if the
        // chosen handler is null. Removing before posting drops any queued copy, so repeated calls
        // do not stack runs of delayedTask on that handler.
        val targetHandler = if (WorkerSelector.hasWorker(sdkContext)) {
            sdkContext.worker.handler
        } else {
            mainHandler
        } ?: return

        targetHandler.removeCallbacks(delayedTask)
        ViewUtils2.postToHandler(targetHandler, delayedTask)
    }

    fun applyCaptureSettings() {
        // Skipped in bypass mode, where videoCapture is not used. Otherwise copies capture fps,
        // push URL base, the capture controller and push format into the video capture.
        if (!this.isBypassPipeline) {
            val vc = this.videoCapture!!
            val fps = this.liveConfig.captureFps
            // Only an fps strictly between 0 and 15 is applied. Example: 10 is copied, while 0, 15
            // or 30 leave the capture's own value unchanged.
            if ((fps > 0) && (fps < 15)) {
                vc.LLLFF = fps
            }
            vc.LLLFZ = this.liveConfig.pushUrlBase
            vc.LLLFFI = this.captureController
            vc.LLJJIJIIJIL = this.liveConfig.pushFormat()
        }
    }

    val isLinkMicLive: Boolean
        get() {
            val session = this.pushSession
            // This getter and isLiveStreaming both require interact mode and a non-null session.
            // They differ only in the RoleMode they compare against.
            return (this.liveConfig.isInteractMode()
                    && (session != null) && (session.roleMode() == RoleMode.LinkMic))
        }

    val isLiveStreaming: Boolean
        get() {
            val session = this.pushSession
            return (this.liveConfig.isInteractMode()
                    && (session != null) && (session.roleMode() == RoleMode.Live))
        }

    val isLinkMicActive: Boolean
        get() {
            return this.isRecording
        }

    val shouldUseLinkMicParams: Boolean
        get() {
            val config = this.renderConfig
            // True only when renderConfig exists, is enabled, and the SDK setting allows link-mic
            // video params generation.
            return (config != null && config.enabled && this.isLinkMicVideoParamsEnabled)
        }

    val isLinkMicVideoParamsEnabled: Boolean
        get() {
            val settings: LiveSdkSetting? = this.liveConfig.liveSdkSetting
            return (settings != null) && settings.LJJJJIZL().enableLinkMicVideoParamsGenerate
        }

    val isCaptureSessionActive: Boolean
        get() {
            // Depends on isSoftwarePipelineUsed, which in turn needs isPushPipelineReady and
            // isPushFeatureEnabled. Bypass mode below is therefore reachable only when all of
            // these hold.
            return sdkContext.settings.captureSessionEnabled() && isSoftwarePipelineUsed
        }

    val isBypassPipeline: Boolean
        get() {
            return sdkContext.settings.bypassEnabled() && isCaptureSessionActive
        }

    val isPushPipelineReady: Boolean
        get() {
            return this.isPushFeatureEnabled && liveConfig.liveSdkSetting.mPushBase.LJJJI()
        }

    val isSoftwarePipelineUsed: Boolean
        get() {
            val videoFramePoolConfig =
                sdkContext.settings.ttlhABSettingsConfigs.current().getVideoFramePoolConfig()
            // The software path is used only while the video frame pool config is disabled.
            // Enabling the pool turns off the software pipeline, and with it the capture session
            // and bypass mode.
            val hardwarePoolEnabled = videoFramePoolConfig.getEnable()
            return sdkContext.settings.softwarePipelineEnabled() && !hardwarePoolEnabled && this.isPushPipelineReady
        }

    val isPushLoopActive: Boolean
        get() {
            return this.isPushPipelineReady && liveConfig.liveSdkSetting.mPushBase.LJJLIIIJ()
        }

    val isPushFeatureEnabled: Boolean
        get() {
            return this.liveConfig.liveSdkSetting.mPushBase.LJJZZIII()
        }

    val isSdkInitialized: Boolean
        get() {
            val initializer = sdkContext ?: return false
            return initializer.settings.initialized()
        }

    val isStreamReady: Boolean
        get() {
            // Always false in bypass mode. Otherwise reads sinkHolder.ready and throws if
            // sinkHolder is null.
            return if (this.isBypassPipeline) {
                false
            } else {
                sinkHolder!!.ready
            }
        }

    val isPublishing: Boolean
        get() {
            val tc = status.get()
            // Status 2 or 3 counts as publishing. Any other value, including the 7 that
            // releaseCore sets, does not.
            return (tc == 2) || (tc == 3)
        }

    val isRecordingMode: Boolean
        get() {
            // All three conditions must hold: record mode enabled, an active session, and capture
            // mode 3.
            if (liveConfig.recordModeEnabled) {
                val session = pushSession
                if (session != null && session.isActive() && liveConfig.captureMode() == 3) {
                    return true
                }
            }
            return false
        }

    val checkReadyForPublish: Boolean
        get() {
            // Checks in order. Status must be 2. Outside bypass mode, a non-zero capture mode also
            // needs a videoCapture whose LLJJI is 1. Finally, audioCapture must be non-null. With
            // tracing on, a failing stage logs its reason before returning false. Example: status
            // 2, capture mode 0 and audioCapture set gives true without looking at videoCapture.
            var ready = (status.get() == 2)
            if (TraceConfig.isEnabled() && !ready) {
                AVLog.w("LiveStream-StreamTrace", "publish no ready.${getStreamTrace()}")
            }

            if (!isBypassPipeline) {
                if (!ready) {
                    return ready
                }
                if (liveConfig.captureMode() != 0) {
                    ready = (videoCapture != null && videoCapture!!.LLJJI == 1)
                    if (TraceConfig.isEnabled()) {
                        if (!ready) {
                            // Logs the capture's LLJJI value, or null when there is no capture, so
                            // the trace shows which case failed.
                            val formattedValue = (if (videoCapture != null) videoCapture!!.LLJJI else "null")
                            AVLog.w(
                                "LiveStream-StreamTrace",
                                "VideoCapture[$formattedValue] no ready ${getStreamTrace()}"
                            )
                            return ready
                        }
                    } else if (!ready) {
                        return ready
                    }
                }
            } else if (!ready) {
                return ready
            }

            // Overwrites the earlier result. Once the earlier stages pass, readiness depends only
            // on audioCapture.
            ready = audioCapture != null
            if (TraceConfig.isEnabled() && !ready) {
                val formattedValue = (if (audioCapture != null) 1 else "null")
                AVLog.w("LiveStream-StreamTrace", "AudioCapture[$formattedValue] no ready ${getStreamTrace()}")
            }
            return ready
        }

    fun startPublishing() {
        // Running and status 2 are set before any check, so checkReadyForPublish below already
        // sees the new status.
        this.running = true

        this.status.set(2)
        // With a pending start the status change stays, but publishing and the stat report are
        // skipped.
        if (this.pendingStart) {
            return
        }

        if (this.checkReadyForPublish) {
            this.publishStream()
        }
        reportLiveCoreStat(2, 0, 0)
    }

    fun pauseStream() {
        if (liveConfig.liveSdkSetting.mVPassInteractCfg.LJIIZILJ()) {
            AVLog.logApiCall("LiveCoreAPI", "pauseTTLH", null)
        }

        // Posts the pause work to mainHandler only while status is not 7, so a released core gets
        // no new main-thread work. The media player is paused in either case.
        if (status.get() != 7) {
            ViewUtils2.postToHandler(
                mainHandler,
                EncodeCallback(
                    ARunnableS105S0100000_20(this, 376),
                    intArrayOf(0, 1)
                )
            )
        }

        mediaPlayerManager?.setPaused(true)
    }

    @Synchronized
    fun releaseCore() {
        // Set before anything else, so restoreFromSnapshot, which checks this flag, stops
        // reapplying pipeline settings while teardown runs.
        isReleasing.set(true)
        eventDispatcher2.isReleased = true

        if (liveConfig.liveSdkSetting.mVPassInteractCfg.LJIIZILJ()) {
            AVLog.logApiCall("LiveCoreAPI", "releaseTTLH", null)
        } else if (liveConfig.liveSdkSetting.LJJJJ()) {
            AVLog.logApiCall("releaseTTLH", null)
        }

        // Chosen now, by the same rule as resetDelayedTask, and used near the end to remove
        // delayedTask from the handler it was posted to.
        val captureHandler = if (WorkerSelector.hasWorker(sdkContext)) {
            sdkContext.worker.handler
        } else {
            mainHandler
        }

        stopAdaptive()

        LyraxBaseContext.dispose()

        val jankMonitor = renderCostManager
        if (jankMonitor != null) {
            jankMonitor.stopped = true
            if (jankMonitor.config.enable2sJankCallback) {
                jankMonitor.handler.removeCallbacks(jankMonitor.jankCheckTask)
            }
        }

        synchronized(nativeLock) {
            val oldState: NativeObject? = engineState
            engineState = null
            oldState?.release()
        }

        // rawEventSource is removed and the refresh request flag cleared only when refresh is
        // enabled in settings.
        if (sdkContext.settings.refreshEnabled) {
            refreshRequest = false
            mainHandler?.removeCallbacks(rawEventSource)
        }

        bufferPool?.release()

        glThread?.let { thread ->
            WorkerFactory.quit(thread)
            this.glThread = null
        }

        this.renderConfig?.let { config ->
            AVLog.logKibana(4, "LinkMicVideoParamsManagerLog", "reset", null)
            config.stop()
            config.enabled = false
            config.setGenerating(false)
            config.clear()
            this.renderConfig = null
        }

        val controller = captureController
        if (controller is EffectFilterManager) {
            if (resetEffectOnRelease) {
                controller.frameListener = null
                controller.effectCallback = null
            }
            if (liveConfig.effectSettings.resetRendererOnRelease) {
                controller.renderer?.released = true
            }
        }

        if (isPushLoopActive) {
            eventDispatcher.params.stopped = true
        }

        this.startCapture()

        memoryMonitor?.let { monitor ->
            monitor.level = -1
            monitor.handler.removeCallbacks(monitor.checkTask)
            monitor.context.unregisterComponentCallbacks(monitor.callbacks)
        }

        this.releaseWorkers()

        // As in pauseStream, skips posting when status is already 7, and also when frameScheduler
        // is null.
        if (status.get() != 7 && frameScheduler != null) {
            ViewUtils2.postToHandler(mainHandler, ARunnableS105S0100000_20(this, 345))
        }

        clearCallbacks()

        captureHandler?.removeCallbacks(delayedTask)

        pushListener?.let {
            mainHandler.removeCallbacks(it)
        }

        // The session is released only when LJLJJI() is false. The field is cleared first, so code
        // reading pushSession during the release no longer sees it.
        if (!liveConfig.liveSdkSetting.mPushBase.LJLJJI()) {
            val session = pushSession
            pushSession = null
            session?.release(true)
        }

        if (audioRecordingCallback != null) {
            audioRecordingCallback = null
        }

        if (liveConfig.useAudioRecord) {
            hasPendingRelease = false
        }

        ViewUtils2.postToHandler(mainHandler, ARunnableS105S0100000_20(this, 351))
        val graph: RenderGraphBase? = this.renderGraph
        if (graph != null) {
            graph.release()
            this.renderGraph = null
        }
        // A one-element array that the posted runnable can change. It starts true, and a value
        // still true after the wait is treated as a timeout.
        val remainingPads = booleanArrayOf(true)
        if (status.get() != 7) {
            ViewUtils2.postToHandler(mainHandler, ARunnableS86S0200000_20(this, remainingPads, 167))

            // Wait for the worker thread to finish; dump the thread stacks if it does not in time.
            synchronized(waitLock) {
                try {
                    // Waits at most 3000 ms, and an earlier notify on waitLock ends the wait. If
                    // the flag is still true afterwards, the stacks of the main and encode looper
                    // threads are dumped to the log.
                    waitLock.wait(3000L)
                    if (remainingPads[0]) {
                        AVLog.iow(
                            "LiveStream",
                            "Waiting work thread timeout with dump thread stack:"
                        )
                        mainHandler?.looper?.thread?.let { thread ->
                            dumpAnrStack(
                                thread,
                                "LiveStream"
                            )
                        }
                        encodeHandler?.looper?.thread?.let { thread ->
                            dumpAnrStack(
                                thread,
                                "LiveStream"
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }

        // Status becomes 7 whether or not the wait finished in time.
        this.status.set(7)
        // Timeout fallback that stops capture from this thread. Audio is stopped either by posting
        // to the capture's own handler when LJJIJIL() is set or by calling stop directly; video is
        // stopped next. If status was already 7 on entry, no task was posted, the flag stays true,
        // and this path runs as well.
        if (remainingPads[0]) {
            if (audioCapture != null) {
                if (liveConfig.liveSdkSetting.LJJIJIL()) {
                    AVLog.iow(
                        "LiveStream",
                        "dangerous, try to stop audio record not on worker thread"
                    )
                    val capture: AudioCapture = audioCapture!!
                    ViewUtils2.postToHandler(capture.handler, ARunnableS105S0100000_20(capture, 415))
                } else {
                    audioCapture!!.stop()
                }
            }

            val video: VideoCaptureBase? = videoCapture
            video?.stop()

            AVLog.iow("LiveStream", "Release on work thread timeout.")
        }

        val probe = adaptiveProbe
        if (probe != null) {
            probe.release()
            adaptiveProbe = null
        }

        val recognizer = sceneRecognizer
        if (recognizer != null) {
            recognizer.release()
            sceneRecognizer = null
        }

        val engineRef = audioEngineRef
        // Marks the shared stats holder finished only when the push engine's stats config is
        // enabled.
        if (engineRef != null && engineRef.engine.pushEngine.statsConfig.enabled) {
            StreamStatsHolder.instance.finished = true
        }

        // Each thread field is cleared and its thread quit, so a repeated release finds null and
        // skips it.
        dataNotifyThread?.let { thread ->
            dataNotifyThread = null
            WorkerFactory.quit(thread)
        }

        captureThread?.let { thread ->
            WorkerFactory.quit(thread)
            this.captureThread = null
        }

        workerThread?.let { thread ->
            WorkerFactory.quit(thread)
            workerThread = null
        }

        this.captureObserver = null
        this.streamObserver = null
        liveConfig.recycle()

        streamEvents.clear()
        LiveEventDispatcher2.current = null
        // The shared service host is cleared only when no capture session is active.
        if (!this.isCaptureSessionActive) {
            val host = sdkContext.serviceHost
            host?.clear()
        }

        lifecycleMarker = null
    }

    fun requestKeyFrame() {
        // Re-posts itself to mainHandler when called from another thread, so requestIDRFrame
        // always runs on the main looper's thread. A null encodeStream makes the call a no-op.
        if (ViewUtils2.currentThread() != mainHandler.looper.thread) {
            ViewUtils2.postToHandler(
                this.mainHandler
            ) { requestKeyFrame() }
            return
        }

        encodeStream?.requestIDRFrame()
    }

    fun restoreFromSnapshot() {
        // Returns without effect once release has begun.
        if (isReleasing.get()) {
            return
        }

        val snapshot = liveConfig.initSnapshot
        AVLog.logKibana(4, "LiveStream", "restoreInitPipeLineBySnapShot: $snapshot", null)
        // Throws if initSnapshot is null. Restores video size, rotation, capture size and push
        // mode from the snapshot into liveConfig.
        liveConfig.restoreVideoSize(snapshot!!.videoWidth, snapshot.videoHeight)
        val swapDimensions = snapshot.rotation
        liveConfig.encodeSettings().setRotation(swapDimensions)
        liveConfig.restoreCaptureSize(snapshot.captureWidth, snapshot.captureHeight)
        liveConfig.liveSdkSetting.mPushBase.LLLIILIL(snapshot.pushMode)
        // Encode and capture parameters are read back from liveConfig after the restore calls
        // above. Running these applies first would reapply the old sizes.
        applyEncodeSize(
            liveConfig.encodeWidth(0),
            liveConfig.encodeHeight(0),
            liveConfig.encodeFps()
        )
        applyCaptureParams(
            liveConfig.captureWidth(),
            liveConfig.captureHeight(),
            liveConfig.captureFrameRate(),
            liveConfig.captureBitrate(),
            liveConfig.encodeSettings().rotation()
        )
        // Refreshes the session only when one exists, before refreshStatus runs.
        if (pushSession != null) {
            pushSession!!.refresh()
        }
        this.refreshStatus()
    }
}
