/*
 * Pushes live video by applying parameter updates to the streaming engine, capturing single
 * frames, switching capture modes and controlling per-stream media players. Client JSON goes
 * through updateSdkParams, which turns PushBase keys into a TEBundle and passes it to the bundle
 * overload. Server JSON goes through updateServerSdkParams, which writes into liveConfig and then
 * reapplies encode and capture sizes. Capture and encode errors, encode-state changes and
 * per-track fps updates are posted to mainHandler, so they run on its thread. The lateinit fields
 * liveConfig, status, isReleasing and bitrateManager must be assigned before any method reads
 * them, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.AndroidRuntimeException
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.engine.VideoTrack
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.TEBundle
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives capture, encode, render-mode and player callbacks through its interfaces; the error
 * callbacks do no work on the calling thread and only post to mainHandler.
 */
class LiveStreamCore : LiveCoreEngine, CaptureErrorListener, EncodeErrorListener, PlayerController,
    RenderModeListener, StreamStatusObserver, EngineObserver {
    lateinit var liveConfig: LiveConfig
    var engineFactory: MediaEngineFactory? = null
    var mediaListener: MediaListener? = null
    /**
     * Thread that error handling and encode-state tasks are posted to; setVideoFpsForTrack
     * compares the current thread with this handler's looper thread and drops its update when the
     * handler is null.
     */
    var mainHandler: Handler? = null
    var configListener: ConfigListener? = null
    var adaptiveProbe: AdaptiveProbe? = null
    var encodeStream: MediaEncodeStream? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var videoTrack: VideoTrack? = null
    @Volatile var released: Boolean = false
    /**
     * A value of 7 makes onVideoCaptureError and onVideoEncodeError skip their handling.
     */
    lateinit var status: AtomicInteger
    var handler: EventHandler? = null
    var pusherStats: PusherStats? = null
    var adaptiveState: AdaptiveState? = null
    /**
     * While true, updateSdkParams logs and returns before it parses anything.
     */
    lateinit var isReleasing: AtomicBoolean
    /**
     * When true, updateServerSdkParams does not post its debug metrics even if debug logging is
     * on.
     */
    var clearOnRelease: Boolean = false
    var lastReportTime: Long = 0L
    lateinit var reporter: StatsReporter
    var planarRender: Boolean = false
    var frameCounter: Long = 0L
    var frameStats: FrameStats? = null
    /**
     * Set directly by setEncodeState before its task is posted, so readers see the new value
     * before the task runs; enabled2 only records that a state has been set.
     */
    var enabled: Boolean = false
    var enabled2: Boolean = false
    lateinit var lock: Any
    var eventDispatcher: EventDispatcher? = null
    var mediaPlayerManager: MediaPlayerManager? = null
    var captureController: CaptureController? = null
    lateinit var sdkContext: SdkContext
    var bufferPool: BufferPool? = null
    lateinit var nativeLock: Any
    var fpsHolder: FpsHolder? = null
    /**
     * Its trackFpsMap is guarded by synchronizing on this object, and its currentFps() is the rate
     * sent to the encoder.
     */
    lateinit var bitrateManager: BitrateManager

    /**
     * Copies recognised PushBase keys into a TEBundle and hands it to the bundle overload only if
     * at least one key was copied; videoDenoise is applied directly and does not count as a
     * change.
     */
    fun updateSdkParams(str: String) {
        if (isReleasing.get()) {
            AVLog.ioe("LiveStream", "updateSdkParams2 when release, abort")
            return
        }
        try {
            // JSONObject throws JSONException on malformed text, and the catch at the end only
            // logs it, so nothing is applied.
            val json: JSONObject = JSONObject(str)
            val pushBase: JSONObject = JSONObjectProtectorUtils.getJSONObject(json, "PushBase")
            val bundle: TEBundle = TEBundle()
            var changed = false
            // Width and height are also written as cap_adapted_* so the capture side follows them.
            // A later explicit cap_adapted pair replaces these values only when the
            // capWidthRate/capHeightRate pair is absent.
            if (!pushBase.isNull("width") && !pushBase.isNull("height")) {
                bundle.setInt("width", JSONObjectProtectorUtils.getInt(pushBase, "width"))
                bundle.setInt("height", JSONObjectProtectorUtils.getInt(pushBase, "height"))
                bundle.setInt("cap_adapted_width", JSONObjectProtectorUtils.getInt(pushBase, "width"))
                bundle.setInt("cap_adapted_height", JSONObjectProtectorUtils.getInt(pushBase, "height"))
                changed = true
            }
            if (!pushBase.isNull("capWidthRate") && !pushBase.isNull("capHeightRate")) {
                bundle.setDouble("capWidthRate", JSONObjectProtectorUtils.getDouble(pushBase, "capWidthRate"))
                bundle.setDouble("capHeightRate", JSONObjectProtectorUtils.getDouble(pushBase, "capHeightRate"))
                changed = true
            } else if (!pushBase.isNull("cap_adapted_width") && !pushBase.isNull("cap_adapted_height")) {
                bundle.setInt("cap_adapted_width", JSONObjectProtectorUtils.getInt(pushBase, "cap_adapted_width"))
                bundle.setInt("cap_adapted_height", JSONObjectProtectorUtils.getInt(pushBase, "cap_adapted_height"))
                changed = true
            }
            if (!pushBase.isNull("fps")) {
                bundle.setInt("fps", JSONObjectProtectorUtils.getInt(pushBase, "fps"))
                changed = true
            }
            if (!pushBase.isNull("radioModeFps")) {
                bundle.setInt("radioModeFps", JSONObjectProtectorUtils.getInt(pushBase, "radioModeFps"))
                changed = true
            }
            if (!pushBase.isNull("cap_adapted_quirks")) {
                // Only the lowest bit is kept: 3 becomes 1 and 2 becomes 0.
                bundle.setInt("cap_adapted_quirks", JSONObjectProtectorUtils.getInt(pushBase, "cap_adapted_quirks") and 1)
                changed = true
            }
            // The three bitrates are taken only as a complete set; if any one is null or absent,
            // all three are ignored.
            if (!pushBase.isNull("defaultBitrate") && !pushBase.isNull("minBitrate") && !pushBase.isNull("maxBitrate")) {
                bundle.setInt("defaultBitrate", JSONObjectProtectorUtils.getInt(pushBase, "defaultBitrate"))
                bundle.setInt("minBitrate", JSONObjectProtectorUtils.getInt(pushBase, "minBitrate"))
                bundle.setInt("maxBitrate", JSONObjectProtectorUtils.getInt(pushBase, "maxBitrate"))
                changed = true
            }
            if (!pushBase.isNull("bitrateRatio")) {
                bundle.setDouble("bitrateRatio", JSONObjectProtectorUtils.getDouble(pushBase, "bitrateRatio"))
                changed = true
            }
            if (!pushBase.isNull("useHardware")) {
                bundle.setBool("useHardware", JSONObjectProtectorUtils.getBoolean(pushBase, "useHardware"))
                changed = true
            }
            if (!pushBase.isNull("enable_siti")) {
                bundle.setBool("enable_siti", JSONObjectProtectorUtils.getBoolean(pushBase, "enable_siti"))
                changed = true
            }
            if (!pushBase.isNull("videoDenoise")) {
                // optJSONObject gives null when the value is not an object, and then neither
                // branch applies anything.
                val denoise: JSONObject? = pushBase.optJSONObject("videoDenoise")
                // With no push loop running, the denoise settings go to the capture controller if
                // it is an EffectFilterManager; otherwise they go through the event dispatcher.
                if (!isPushLoopActive()) {
                    val controller = captureController
                    if (controller is EffectFilterManager && denoise != null) {
                        controller.setVideoDenoise(denoise)
                    }
                } else {
                    val dispatcher = eventDispatcher
                    if (dispatcher != null && denoise != null) {
                        dispatcher.setVideoDenoiseParams(denoise)
                    }
                }
            }
            if (!pushBase.isNull("videoCaptureWidth") && !pushBase.isNull("videoCaptureHeight")) {
                bundle.setInt("videoCaptureWidth", JSONObjectProtectorUtils.getInt(pushBase, "videoCaptureWidth"))
                bundle.setInt("videoCaptureHeight", JSONObjectProtectorUtils.getInt(pushBase, "videoCaptureHeight"))
                changed = true
            }
            if (!pushBase.isNull("videoCaptureFps")) {
                bundle.setInt("videoCaptureFps", JSONObjectProtectorUtils.getInt(pushBase, "videoCaptureFps"))
                changed = true
            }
            if (!pushBase.isNull("videoCaptureMinFps")) {
                bundle.setInt("videoCaptureMinFps", JSONObjectProtectorUtils.getInt(pushBase, "videoCaptureMinFps"))
                changed = true
            }
            // Uses has() rather than isNull(), unlike the other keys.
            if (pushBase.has("audioBitrate")) {
                bundle.setInt("audioBitrate", JSONObjectProtectorUtils.getInt(pushBase, "audioBitrate"))
                changed = true
            }
            val from: String? = json.optString("from")
            // optString returns an empty string when "from" is missing, so the source defaults to
            // "user".
            bundle.setString("from", if (TextUtils.isEmpty(from)) "user" else from)
            if (DebugLog3.isEnabled()) {
                val stackTrace = ThreadMethodProxy.getStackTrace(ViewUtils5.currentThread())
                val builder = StringBuilder()
                // Frames are concatenated with no separator.
                for (element in stackTrace) {
                    builder.append(element.toString())
                }
                bundle.setString("debug stack", builder.toString())
            }
            if (changed) {
                updateSdkParams(bundle)
            }
            // The bundle is released after the hand-off, whether or not anything was sent.
            bundle.release()
        } catch (e: JSONException) {
            ViewUtils5.logError(e)
        }
    }

    /**
     * Returns 100 when the live status is not 1, and 103 when a required PushBase field is zero or
     * missing or when any exception is thrown. Otherwise it returns the result of
     * applyAllSettings, or 0 when there is no PushBase.
     */
    fun updateServerSdkParams(str: String?): Int {
        if (liveConfig.liveSdkSetting.getLiveStatus() == 1) {
            try {
                val json: JSONObject = JSONObject(str)
                if ((liveConfig.debugLogEnabled || DebugFlags22.debugEnabled) && !clearOnRelease) {
                    ViewUtils5.postRunnable(mainHandler) { OverlayRenderer_Phase411.logDebugMetrics(this, json) }
                }
                // The raw and parsed params are stored before any validation, so they are kept
                // even when the call later returns 103.
                liveConfig.paramsJson = str
                liveConfig.parsedParams = json
                val captureBase: JSONObject? = json.optJSONObject("CaptureBase")
                var captureChanged = false
                if (captureBase != null) {
                    val captureJson: JSONObject? = captureBase.optJSONObject("videoCapture")
                    if (captureJson != null) {
                        val captureWidth: Int = captureJson.optInt("videoCaptureWidth", 0)
                        val captureHeight: Int = captureJson.optInt("videoCaptureHeight", 0)
                        // The CaptureBase size is used only when both sides are positive. It
                        // counts as changed unless width equals getVideoHeight() and height equals
                        // getMaxBitrate(): with 720 and 1280 stored, a 720x1280 capture leaves
                        // captureChanged false.
                        if (captureWidth > 0 && captureHeight > 0) {
                            captureChanged = (captureWidth == liveConfig.getVideoHeight() && captureHeight == liveConfig.getMaxBitrate()).not()
                            liveConfig.getVideoCapture().setCaptureWidth(captureWidth)
                            liveConfig.getVideoCapture().setCaptureHeight(captureHeight)
                            liveConfig.applyLevelBitrate()
                        }
                    }
                }
                val pushBase: JSONObject? = json.optJSONObject("PushBase")
                var result = 0
                if (pushBase != null) {
                    val fps: Int = pushBase.optInt("fps", 0)
                    val width: Int = pushBase.optInt("width")
                    val height: Int = pushBase.optInt("height")
                    val defaultBitrate: Int = pushBase.optInt("defaultBitrate")
                    val minBitrate: Int = pushBase.optInt("minBitrate")
                    val maxBitrate: Int = pushBase.optInt("maxBitrate")
                    // optInt defaults to 0, so a missing key fails here the same way as an
                    // explicit zero. Any capture size already written above stays written.
                    if (fps == 0 || width == 0 || height == 0 || defaultBitrate == 0 || minBitrate == 0 || maxBitrate == 0) {
                        return 103
                    }
                    // In low-latency mode the push size also becomes the capture size, and a
                    // difference from the stored values forces a capture reapply.
                    if (liveConfig.lowLatency) {
                        if (width != liveConfig.getVideoHeight() || height != liveConfig.getMaxBitrate()) {
                            captureChanged = true
                        }
                        liveConfig.getVideoCapture().setCaptureWidth(width)
                        liveConfig.getVideoCapture().setCaptureHeight(height)
                        liveConfig.applyLevelBitrate()
                    }
                    // Computed before applyAllSettings changes the config, so it compares the new
                    // push values with the old encode size and level.
                    val encodeChanged: Boolean = ((width == liveConfig.computeScaledHeight(1)) && (height == liveConfig.computeAlignedHeight(1)) && (fps == liveConfig.getEncodeLevel())).not()
                    val supportLowLatency: Boolean = pushBase.optBoolean("support_low_latency", false)
                    val rtpTokenMap: JSONObject? = pushBase.optJSONObject("rtp_token_map")
                    result = liveConfig.applyAllSettings(width, height, fps, defaultBitrate, minBitrate, maxBitrate, supportLowLatency, rtpTokenMap)
                    if (encodeChanged) {
                        applyEncodeSize(liveConfig.computeInputHeight(0), liveConfig.computeOutputHeight(0), liveConfig.getEncodeLevel())
                    }
                }
                // The adaptive level and counter are reset to zero before the capture is restarted
                // with the stored size, fps, min bitrate and capture mode.
                if (captureChanged) {
                    liveConfig.stateHolder.adaptiveLevel = 0
                    liveConfig.stateHolder.adaptiveCounter = 0
                    applyCaptureParams(
                        liveConfig.getVideoHeight(),
                        liveConfig.getMaxBitrate(),
                        liveConfig.getVideoFps(),
                        liveConfig.getMinBitrate(),
                        liveConfig.getVideoCapture().getCaptureMode()
                    )
                }
                return result
            } catch (e: Exception) {
                Diagnostics.logger.error("LiveStream.updateServerSdkParams", e)
                // With the debug flag on, the failure is rethrown instead of being turned into
                // 103.
                if (DebugFlags22.isEnabled()) {
                    throw AndroidRuntimeException("updateServerSdkParams", e)
                }
                return 103
            }
        }
        return 100
    }

    fun setStatusListener(listener: StatusListener) {
        // Does nothing when adaptiveState is null; otherwise the listener is applied as a change
        // to the network feature.
        if (adaptiveState != null) {
            val featureManager = adaptiveState!!.featureManager
            featureManager.applyFeatureChange(featureManager.networkFeature, listener)
        }
    }

    fun setLinkMicParams(linkMicParams: LinkMicParams): Unit {
        if (adaptiveState != null) {
            val featureManager: FeatureManager = adaptiveState!!.featureManager
            // The link-mic parameters go to the pull feature, unlike setStatusListener, which uses
            // the network feature.
            featureManager.applyFeatureChange(featureManager.pullFeature, linkMicParams)
        }
    }

    fun setSessionId(str: String): Int {
        if (liveConfig.liveSdkSetting.getLiveStatus() == 1) {
            // Stored even when there is no pusher; the call then returns 0, and otherwise returns
            // whatever the pusher's applyConfig returns.
            liveConfig.extraInfo = str
            val pusher: StreamPusher? = liveConfig.pusher
            return if (pusher == null) 0 else pusher.applyConfig(StreamUrlProperty(str))
        }
        return 100
    }

    /**
     * Fills the bundle with the current output width and height and queues the frame capture on a
     * work thread. If neither capture path is available, the listener gets error -2 at once.
     */
    fun captureFrame(bundle: Bundle, listener: FrameCaptureListener) {
        if (isCaptureSessionActive()) {
            bundle.putInt("width", liveConfig.computeScaledHeight(0))
            bundle.putInt("height", liveConfig.computeAlignedHeight(0))
            val bufferNode: BufferNode? = adaptiveProbe!!.bufferNode
            // With an active session but no buffer node or work handler, nothing is posted and the
            // listener is never called.
            if (bufferNode != null) {
                val workHandler: Handler? = bufferNode.workHandler
                if (workHandler != null) {
                    ViewUtils5.postRunnable(workHandler) { bufferNode.captureFrame(bundle, listener) }
                }
            }
        } else if (videoCapture?.captureState == 1) {
            val controller = captureController
            if (controller is EffectFilterManager) {
                bundle.putInt("width", liveConfig.computeScaledHeight(0))
                bundle.putInt("height", liveConfig.computeAlignedHeight(0))
                ViewUtils5.postRunnable(controller.workHandler) { controller.captureFrame(bundle, listener) }
            } else {
                listener.onError(-2, "FilterManager is not ready.")
            }
        } else {
            listener.onError(-2, "Maybe VideoCapture not started.")
        }
    }

    fun switchCaptureMode(bundle: Bundle?, listener: CaptureModeListener?) {
        // Starts at -2 so that a null bundle still produces an error message with a number in it.
        var i = -2
        // A missing mode reads as -1, so a missing mode and a negative mode both give error -1.
        if (bundle != null && bundle.getInt("mode", -1).also { i = it } >= 0) {
            // While a capture session is active, the call does nothing and the listener is not
            // called.
            if (!isCaptureSessionActive()) {
                if (videoCapture?.captureState == 1) {
                    val controller = captureController
                    if (engineFactory == null || controller !is EffectFilterManager) {
                        listener?.onError(-2, "FilterManager is not ready.")
                        return
                    }
                    val adaptedResolution = IntArray(2)
                    // getVideoResolution fills the array with width and height, and both must be
                    // positive before the switch is queued.
                    if (!getVideoResolution(adaptedResolution) || !(adaptedResolution[0] > 0 && adaptedResolution[1] > 0)) {
                        listener?.onError(-2, "getAdaptedVideoResolution fail.")
                        return
                    }
                    bundle.apply {
                        putInt("width", adaptedResolution[0])
                        putInt("height", adaptedResolution[1])
                        putInt("fps", liveConfig.getEncodeLevel())
                    }
                    // The queued task holds engineFactory only through a weak reference.
                    val reference = WeakReference(engineFactory)
                    ViewUtils5.postRunnable(controller.workHandler) { controller.switchModel(listener, reference, bundle) }
                } else {
                    listener?.onError(-2, "Maybe VideoCapture not started.")
                }
            }
        } else listener?.onError(-1, "${i}param error: mode $i, param $bundle")
    }

    override fun onVideoCaptureError(code: Int, exception: Exception?) {
        // Logged on every call, even when status 7 then suppresses the handling.
        AVLog.logKibana(6, "LiveStream", "onVideoCaptureError out: code ${code} mStatus:${status.get()} mWorkThreadHandler\uff1a${mainHandler}", exception)
        // The handling runs later on mainHandler's thread, not on the thread that reported the
        // error.
        if (status.get() != 7) {
            ViewUtils5.postRunnable(mainHandler) {
                OverlayRenderer_Phase411.handleVideoCaptureError(code, exception, this)
            }
        }
    }

    override fun onVideoEncodeError(code: Int, exception: Exception?) {
        // Unlike capture errors, encode errors are not logged here before being posted.
        if (status.get() != 7) {
            ViewUtils5.postRunnable(mainHandler) {
                OverlayRenderer_Phase411.handleVideoEncodeError(code, exception, this)
            }
        }
    }

    fun setEncodeState(encodeState: Boolean, from: Boolean) {
        // Keeps the caller's stack for the task run on the work thread
        val throwable: Throwable? = Throwable()
        enabled = encodeState
        enabled2 = true
        // The task gets the same state value together with the saved throwable; the from argument
        // is not passed on.
        ViewUtils5.postRunnable(mainHandler, EncodeStateTask(this, encodeState, throwable))
    }

    fun setVideoFpsForTrack(fps: Int, trackId: String?) {
        // Fallback mode ignores per-track fps entirely, including updates to the map.
        if (liveConfig.isFallbackMode()) {
            return
        }
        if (mainHandler == null) {
            return
        }
        // Runs again on the work thread when called from elsewhere
        if (ViewUtils5.currentThread() !== mainHandler!!.getLooper().getThread()) {
            ViewUtils5.postRunnable(mainHandler) { setVideoFpsForTrack(fps, trackId) }
            return
        }
        // A non-positive fps removes the track's entry, and a positive fps is stored only when it
        // differs from the current entry. An empty trackId skips the map but still pushes the
        // current rate.
        synchronized(bitrateManager) {
            if (!TextUtils.isEmpty(trackId)) {
                val currentTrackFps: Int? = bitrateManager.trackFpsMap.get(trackId)
                if (fps <= 0) {
                    if (currentTrackFps != null) {
                        bitrateManager.trackFpsMap.remove(trackId)
                    }
                } else if (currentTrackFps == null || currentTrackFps != fps) {
                    bitrateManager.trackFpsMap.put(trackId, fps)
                }
            }
        }
        encodeStream?.let { stream ->
            videoTrack?.let { track ->
                if (stream.containTrack(track)) {
                    val bundle: TEBundle = TEBundle()
                    val fpsBundle: TEBundle = TEBundle()
                    // The encoder gets bitrateManager.currentFps(), not the fps passed in. This is
                    // sent only when videoTrack belongs to the encode stream.
                    val currentFps = bitrateManager.currentFps()
                    val isSmoothEnabled =
                        liveConfig.liveSdkSetting.mPushBase.isSmoothEnabled()
                    fpsBundle.setString("trackId", track.id())
                    fpsBundle.setInt("video_fps", currentFps)
                    fpsBundle.setBool("video_adapter_enable_smooth", isSmoothEnabled)
                    bundle.setBundle("video_fps_param_for_encode", fpsBundle)
                    stream.setParameter(bundle)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun dumpAnrStack(anr: Thread, sceneTag: String?) {
            // Logs nothing unless the feature gate is on. It logs the thread's state, id and name,
            // then each frame, to both log channels.
            if (FeatureGateRuntime.isEnabled().not()) return
            val anrThreadInfo: String? =
                "{status:${ThreadMethodProxy.getState(anr)},id:${anr.id},name:${anr.name}}"
            val tag: String? = "$sceneTag.ANR"
            AVLog.iow(tag, anrThreadInfo)
            AVLog.w(tag, anrThreadInfo)
            val anrStackTraceBuilder = StringBuffer()
            try {
                for (st in ThreadMethodProxy.getStackTrace(anr)) {
                    // The summary collects only file and method name per frame, one per line,
                    // while the per-frame log lines also carry the class and line number.
                    anrStackTraceBuilder.append(st.fileName)
                    anrStackTraceBuilder.append(st.methodName)
                    anrStackTraceBuilder.append("\n")
                    val stackTrace: String? = "    at ${st.className}.${st.methodName}(${st.fileName} :${st.lineNumber})\n"
                    AVLog.iow(tag, stackTrace)
                    AVLog.w(tag, stackTrace)
                }
            } catch (e: Throwable) {
                // Any throwable while walking the stack ends the method, so the final ANR summary
                // is not logged.
                return
            }
            val content: String? = ("ANR@$sceneTag")
            val details: String? = anrStackTraceBuilder.toString()
            // Sent at level 6, the same level used for capture errors.
            AVLog.logKibana(6, content, details, null as Throwable?)
        }
    }

    override fun startPlayer(startTime: Long, streamId: String) {
        mediaPlayerManager?.let { manager ->
            AVLog.logKibana(
                4,
                "MediaPlayerManager",
                "startPlayer streamID:$streamId offset:$startTime",
                null as Throwable?
            )
            // Players are looked up by stream id, and an unknown id makes the call do nothing.
            val player = (manager.players as ConcurrentHashMap<String, MediaPlayer2?>).get(streamId)
            if (player != null) {
                // toInt keeps only the low 32 bits of the offset, so values beyond the Int range
                // wrap.
                player.start(startTime.toInt())
                val renderType = player.renderType
                // A render target is attached only for the two local render types, and only when
                // the engine reports one.
                if (renderType == PlayerRenderType.LOCAL_RENDER || renderType == PlayerRenderType.LOCAL_RENDER_AND_REMOTE_MIX) {
                    val engine = manager.engine
                    if (engine != null && engine.hasRenderTarget()) {
                        val target = engine.getRenderTarget()
                        if (target != null) {
                            player.setRenderTarget(target)
                        }
                    }
                }
            }
        }
    }

    override fun setUserData(streamId: String, videoPath: String) {
        mediaPlayerManager?.let { manager ->
            AVLog.logKibana(
                4,
                "MediaPlayerManager",
                "setDataSource streamID:$streamId videoPath:$videoPath",
                null as Throwable?
            )
            (manager.players as ConcurrentHashMap<String, MediaPlayer2?>).get(streamId)?.setDataSource(videoPath)
        }
    }

    override fun subscribe(streamId: String, mode: StreamRenderMode) {
        // Does nothing without an adaptive probe. The stream id is not used; the new mode applies
        // to the whole probe pipeline.
        adaptiveProbe?.let { probe ->
            probe.renderMode = mode
            probe.refreshPipeline()
        }
    }
}
