/*
 * Builds and tears down a live-stream push pipeline around a native MediaEncodeStream and its
 * mixers. configureMixers creates the encode stream and its video and audio mixers if needed, then
 * attaches proxy sinks that pass mixed output to the push side; releaseResources detaches and
 * releases those pieces and drops the stream. startAudioCapture sets up the audio source, track
 * and device-module sinks and retries once after 400 ms, while stopAudioSource undoes that setup.
 * An AtomicInteger status gates the entry points, with 8 logged as the error state, and the write
 * side of stateLock guards track removal and stream teardown. The remaining getters read counters,
 * config and JSON snapshots from collaborators.
 */
package app.ui

import Y.ARunnableS105S0100000_20
import Y.ARunnableS86S0200000_20
import android.os.Build
import android.os.Handler
import android.util.Log
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.engine.AudioTrack
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.engine.VideoFrameStatistics
import com.ss.ttlivestreamer.core.engine.VideoSink
import com.ss.ttlivestreamer.core.engine.VideoTrack
import com.ss.ttlivestreamer.core.mixer.AudioMixer
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.TEBundle
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.json.JSONException
import org.json.JSONObject

class LiveStreamCore : StreamLifecycle, AudioEventReceiver, StreamStateListener, StreamMetrics, StreamDelegate, StreamCallback2, StreamHooks {
    /**
     * Created by configureMixers from engineFactory and nulled by releaseResources; its parameter
     * bundle is cached in bundle at the same moment.
     */
    var encodeStream: MediaEncodeStream? = null
    /**
     * Written into the video mixer as "vmixer_bg_color" on every configureMixers pass.
     */
    var adaptiveLevel = 0
    /**
     * Forced to false in fallback mode with push mode 3 before being written as
     * "vmixer_planar_render", so a true value set earlier is lost in that case.
     */
    var planarRender = false
    var captureTimestamp = 0L
    @JvmField
    var errorCount = 0
    /**
     * Cached result of getLastStatus; it is refreshed only when sdkContext.reflectEnabled is set.
     */
    var errorCode = 0
    var videoTrack: VideoTrack? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var audioTrack: AudioTrack? = null
    /**
     * Non-null while capture is started; startAudioCapture refuses a second start and
     * stopAudioSource only tears down when this is set.
     */
    var audioCapture: AudioSourceConfig? = null
    /**
     * When present, audio sinks attach here under id 3 instead of to audioTrack, and the recording
     * callback is registered on it.
     */
    val audioDeviceModule: AudioDeviceModule?
    var audioSink: AudioSink2? = null
    var videoSink: VideoSink? = null
    var audioRecordingCallback: AudioRecordingCallback? = null
    var captureController: LegacyEffectHolder? = null
    var adaptiveProbe: EffectManager2? = null
    val frameStatistics: VideoFrameStatistics?
    val listLock = Any()
    val mainHandler: Handler
    val status: AtomicInteger
    @JvmField
    val liveConfig: LiveConfig
    val eventDispatcher2: SourceManager
    var colorHolderRef: ColorCorrectionHolder? = null
    var bundle: TEBundle? = null
    /**
     * Pusher-side video sink, rebuilt on every fallback-mode configureMixers pass and attached to
     * the dispatcher, the video mixer or the encode-fps node.
     */
    var streamSession: VideoSinkProxy? = null
    var audioSinkProxy: AudioSinkProxy? = null
    var featureCollector: MixerProcessor? = null
    var pushSession: PushSession? = null
    var pushListener: PushListener? = null
    var audioSourceType = 1
    val stateLock = ReentrantReadWriteLock()
    /**
     * Every entry is replayed to the push session in fallback mode at the start of
     * configureMixers.
     */
    val streamEvents: HashMap<String, StreamEvent>
    var running = false
    var engineFactory: MediaEngineFactory? = null
    var videoMixerEnabled = true
    var audioMixerEnabled = false
    /**
     * One-shot retry flag: cleared on the first audio start failure and set again after a
     * successful start.
     */
    var audioRetryAllowed = true
    var audioMixerDesc: AudioMixer.AudioMixerDescription? = null
    val audioEngineRef: AudioEngineRef
    val lock: Any
    var seiShiftDiffTime = 0L
    /**
     * Removed from mainHandler by stopLiveStream so a queued start cannot run after a stop.
     */
    var startRunnable: ARunnableS105S0100000_20? = null
    var cacheController: EventDispatcher4? = null
    val sdkContext: PushConfig
    var enabled2 = false
    var debugLogEnabled = false
    /**
     * Filled by createTask; all access goes through listLock.
     */
    val pendingTasks: ArrayList<PendingTask4>
    var mediaPlayerManager: MediaPlayerManager? = null
    var isRecording = false
    val captureState: CaptureState?

    fun configureMixers() {
        // In fallback mode with a push session, stored stream events are replayed first, then the
        // SEI shift time is applied when that setting is on.
        var session = this.pushSession
        if (this.liveConfig.isFallbackMode() && session != null) {
            for (event in this.streamEvents.values) {
                session.sendStatus(event.key, event.info, event.code)
            }
            if (this.liveConfig.liveSdkSetting.mPushBase.isSeiShiftEnabled()) {
                if (debugLogEnabled) {
                    AVLog.logKibana(
                        4,
                        "LiveStream",
                        "setPusherSeiShiftDiffTime: " + this.seiShiftDiffTime,
                        null
                    )
                }
                session.applyConfig(SeiShiftEvent(this.seiShiftDiffTime))
            }
        }
        // External capture counts only when its session is active, not suspended and the capture
        // mode is 3; then no native audio mixer is created and audio mixing is disabled on the
        // stream.
        val useExternalCapture =
            this.sdkContext.settings.externalCaptureState.sessionActive && !this.sdkContext.settings.externalCaptureState.isSuspended && this.sdkContext.sdkOptions.captureBase.videoCapture.getCaptureMode() == 3
        // If engineFactory is null the stream stays null and so does bundle, which skips the whole
        // mixer section below.
        if (this.encodeStream == null) {
            engineFactory?.let { factory ->
                val stream = factory.createMediaEncodeStream(null, null, null, sdkContext.urlConfig, false)
                encodeStream = stream
                this.bundle = stream.parameter
            }
        }
        encodeStream?.let {

            // These mixer calls run on every invocation, including when the stream already
            // existed.
            it.createNativeVideoMixer()
            if (!useExternalCapture) {
                it.createNativeAudioMixer()
            }
            it.enableAudioMixer(useExternalCapture.not())
        }
        if (featureCollector == null) {
            featureCollector = MixerProcessor(bundle, this).apply {
                liveConfig= this@LiveStreamCore.liveConfig
            }
        }
        // encodeStream is non-null here because bundle is only set alongside it and both are
        // cleared during teardown.
        if (this.bundle != null) {
            val audioMixer = encodeStream!!.audioMixer
            val videoMixer = encodeStream!!.getVideoMixer()
            audioMixer?.setEnable(this.audioMixerEnabled)
            videoMixer.setEnable(this.videoMixerEnabled)

            if (liveConfig.isFallbackMode()) {
                // The old pusher sink is detached from where it was attached (the dispatcher when
                // the push feature is on, otherwise the video mixer) and released before a new one
                // is built.
                if (this.streamSession != null && !isCaptureSessionActive()) {
                    if (isPushFeatureEnabled()) {
                        this.eventDispatcher2.removeSink(SourceType4.TYPE_PUSHER)
                        this.streamSession!!.release()
                        this.streamSession = null
                    } else if (this.streamSession != null) {
                        videoMixer.removeVideoSink(this.streamSession)
                        this.streamSession!!.release()
                        this.streamSession = null
                    }
                }
                
                if (DebugLog3.isEnabled()) {
                    sdkContext.sdkOptions.ttlhABSettingsConfigs.refresh()
                }

                this.streamSession = VideoSinkProxy(this)

                // With a capture session active the sink goes to the effect manager's encode-fps
                // node, created on demand, and the pipeline is refreshed; otherwise it goes to the
                // dispatcher or the mixer.
                if (isCaptureSessionActive()) {
                    adaptiveProbe?.let { effectMgr ->
                        if (effectMgr.encodeFpsNode == null) {
                            effectMgr.ensureEncodeFpsNode()
                        }
                        effectMgr.encodeFpsNode?.let { node ->
                            node.streamSink = streamSession
                            effectMgr.refreshPipeline()
                        }
                    }
                } else {
                    if (isPushFeatureEnabled()) {
                        eventDispatcher2.addSink(SourceType4.TYPE_PUSHER, streamSession)
                    } else {
                        videoMixer.addVideoSink(streamSession)
                    }
                }

                // 音频Sink 添加监听audioMixer 输出的音频数据回调
                if (audioMixer != null && !liveConfig.isNoRoomAnchor()) {
                    // The proxy is replaced rather than reused, so the mixer never holds two audio
                    // sinks from this class.
                    if (audioSinkProxy != null) {
                        audioMixer.removeAudioSink(audioSinkProxy)
                        audioSinkProxy!!.release()
                        audioSinkProxy = null
                    }
                    audioSinkProxy = AudioSinkProxy(this)
                    audioMixer.addAudioSink(audioSinkProxy)
                }
            }
            // Applied after videoMixerEnabled, so multi-stream with push mode 3 overrides that
            // flag and leaves the video mixer off.
            if (liveConfig.liveSdkSetting.mPushBase.isMultiStreamEnabled() && liveConfig.getPushMode() == 3) {
                videoMixer.setEnable(false)
            }

            // A temporary bundle reads the mixer's current parameters, overlays these settings and
            // writes them back, then is released.
            TEBundle().apply {

                videoMixer.getParameter(this)
                setInt("vmixer_bg_color", adaptiveLevel)
                if (liveConfig.getPushMode() == 3 && liveConfig.isFallbackMode()) {
                    planarRender = false
                }
                setBool("vmixer_planar_render", planarRender)
                setBool("draw_with_diff_size", true)
                setBool(
                    "vmixer_clear_stencil",
                    liveConfig.liveSdkSetting.mPushBase.isStencilClearEnabled()
                )
                setBool(
                    "vmixer_enable_stencil",
                    liveConfig.liveSdkSetting.mPushBase.isStencilEnableEnabled()
                )
                // In fallback mode both dimensions are rewritten when either differs; e.g. a mixer
                // at 720x1270 with computeScaledHeight(0)=720 and computeAlignedHeight(0)=1280
                // becomes 720x1280.
                var w = getInt("vmixer_width")
                if ((getInt("vmixer_height") != liveConfig.computeAlignedHeight(0) || w != liveConfig.computeScaledHeight(
                        0
                    )) && liveConfig.isFallbackMode()
                ) {

                    setInt("vmixer_width", liveConfig.computeScaledHeight(0))
                    setInt("vmixer_height", liveConfig.computeAlignedHeight(0))
                }
                videoMixer.setParameter(this)
                release()
            }
        }
        // Marks the pipeline configured; releaseResources clears it first.
        captureState?.active = true
    }

    /**
     * Adds the handle to pendingTasks under listLock, then posts a runnable carrying this and the
     * handle to the main thread, so the caller gets the handle before that runnable runs.
     */
    fun createTask(): PendingTask4 {
        val taskCallback = TaskCallback(this)
        liveConfig.getPushHeight()
        liveConfig.getPushWidth()
        val pendingTask = TaskHandle2(taskCallback)
        synchronized(listLock) {
            pendingTasks.add(pendingTask)
        }
        HandlerUtils.post(mainHandler, ARunnableS86S0200000_20(this,pendingTask,170))
        return pendingTask
    }

    fun releaseResources() {
        captureState?.active = false
        featureCollector?.let {
            it.release()
            featureCollector = null
        }

        // The stream is stopped before tracks are removed, and each removed track reference is
        // cleared through clearTrackReference (true for video, false for audio).
        encodeStream?.stop()
        encodeStream?.let { bundle ->
            videoTrack?.let {
                bundle.removeTrack(it)
                clearTrackReference(true)
            }
        }
        encodeStream?.let { bundle ->
            audioTrack?.let {
                bundle.removeTrack(it)
                clearTrackReference(false)
            }
        }
        // The write lock spans the release of the bundle, the sinks and the stream, so this
        // teardown cannot interleave with other code that takes stateLock.
        stateLock.writeLock().lock()
        bundle?.let {
            it.release()
            bundle = null
        }
        // Sinks are detached only when a push session exists, mirroring where configureMixers
        // attached them.
        if (pushSession != null) {
            encodeStream?.let { editor ->
                val audioMixer = editor.audioMixer
                val videoMixer = editor.getVideoMixer()
                if (isPushFeatureEnabled()) {
                    eventDispatcher2.removeSink(SourceType4.TYPE_PUSHER)
                    streamSession?.let { sink ->
                        sink.release()
                        streamSession = null
                    }
                } else if (videoMixer != null) {
                    streamSession?.let {
                        videoMixer.removeVideoSink(it)
                        it.release()
                        streamSession = null
                    }
                }
                if (audioMixer != null) {
                    audioSinkProxy?.let { sinkProxy ->
                        audioMixer.removeAudioSink(sinkProxy)
                        sinkProxy.release()
                        audioSinkProxy  = null
                    }
                }
            }
        }
        encodeStream?.let { stream ->
            stream.release()
            encodeStream = null
        }
        stateLock.writeLock().unlock()
        if (this.audioEngineRef != null) {
            status.get()
        }
    }

    fun startAudioCapture() {
        // Status 8 reports error code 1 with -100, status 7 returns silently, and an existing
        // capture only logs a warning.
        if (status.get() == 8) {
            AVLog.ioe("LiveStream", "Try to start audio capture while mStatus is STATUS_ERROR")
            reportLiveCoreError(1, -100, Exception("Error status call on start"))
            return
        } else if (status.get() == 7) {
            return
        } else if (audioCapture != null) {
            AVLog.iow("LiveStream", "Already start audio capture")
            return
        }
        audioCapture = AudioSourceConfig(
            this.audioSourceType,
            liveConfig.getAudioCapture().getSampleRate(),
            liveConfig.getAudioCapture().getChannels(),
            liveConfig.getAudioCapture().channelMask,
            this,
            liveConfig.getPushFormat(),
            audioDeviceModule
        )

        // The recording callback needs API 24 or later; the device module is handed to the source
        // either way.
        if (audioDeviceModule != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                val callback = AudioRecordingCallback(audioEngineRef)
                audioRecordingCallback = callback
                audioDeviceModule.registerAudioRecordingCallback(
                    callback,
                    mainHandler
                )
            }
            audioCapture?.setAudioDeviceModule(audioDeviceModule)
        }
        audioCapture?.let {
            // Throws if engineFactory is null at this point.
            audioTrack = engineFactory!!.createAudioTrack(it)
            audioCapture?.setCalculatePcmPowerEventObserver(this)
            audioCapture?.setAudioQuantizeGapPeriod(this.liveConfig.quantizeGapPeriod)
        }

        // The device module takes the same sample rate and channel count as the source, with
        // fpsBase written as "audio_bit_width".
        audioCapture?.let { source ->
            source.nativeAdaptedOutputFormat(
                liveConfig.getPushHeight(), liveConfig.getPushWidth(), liveConfig.fpsBase
            )
            audioDeviceModule?.let { module ->
                val parameter = module.parameter
                parameter.setInt("audio_sample", liveConfig.getAudioCapture().getSampleRate())
                parameter.setInt("audio_channels", liveConfig.getAudioCapture().getChannels())
                parameter.setInt("audio_bit_width", liveConfig.fpsBase)
                module.setParameter(parameter)
            }
        }
        // Without a track nothing starts; stat 7 is reported before the start attempt and stat 8
        // after success.
        audioTrack?.let {
            reportLiveCoreStat(7, 0, 0)
            try {
                // The source is started here only when startAudioOnBackground returns false.
                if (!startAudioOnBackground()) {
                    audioCapture?.start()
                }
                // The channel count is read back after the start; e.g. if 2 were configured and 1
                // returned, stat 17 is reported with 1 and the config is updated to 1.
                val updateChannel = audioCapture!!.updateChannel()
                if (updateChannel != liveConfig.getAudioCapture().getChannels()) {
                    reportLiveCoreStat(
                        17,
                        updateChannel,
                        0
                    )
                }
                liveConfig.getAudioCapture().setChannels(updateChannel)
                audioRetryAllowed = true
            } catch (e: Exception) {
                // The first failure disarms the retry and posts a new attempt after 400 ms; a
                // second failure in a row sets status 8 and reports error 3 with -300.
                if (audioRetryAllowed) {
                    audioRetryAllowed = false
                    AVLog.iow(
                        "LiveStream",
                        "Open capture failed(" + e.cause + "(" + Log.getStackTraceString(e) + ")) with try open audio capture at after " + 400 + " ms later"
                    )
                    ViewUtils2.postDelayed(
                        400,
                        mainHandler,
                        ARunnableS105S0100000_20(this, 368)

                    )
                    return
                } else {
                    status.set(8)
                    AVLog.ioe("LiveStream", "Start audio capture failed: " + e.toString())
                    reportLiveCoreError(
                        3,
                        -300,
                        e
                    )
                    return
                }

            }
            cacheController?.audioCapturer = audioCapture
            // The audio sink attaches to the device module when one exists, else to the track;
            // stopAudioSource removes it the same way.
            if (audioDeviceModule != null) {
                audioSink?.let {
                    audioDeviceModule.addAudioSink(3, it)
                }
            } else {
                audioSink?.let {
                    sink -> audioTrack?.addAudioSink(sink)
                }
            }
            AVLog.ioi("LiveStream", "Start audio capture success")
            reportLiveCoreStat(8, 0, 0)
            if (liveConfig.stateHolder.isTraceEnabled) {
                TraceLog.assertNotRegistered("startAudioCapture")
            }
        }

        // In capture mode 3, audio pushing is turned off exactly when external capture is active
        // and not suspended.
        if (sdkContext.sdkOptions.captureBase
                .videoCapture.getCaptureMode() == 3
        ) {
            audioDeviceModule?.enableAudioPushStream(!(sdkContext.settings.externalCaptureState.sessionActive && !sdkContext.settings.externalCaptureState.isSuspended))
        }

        // Publishing starts here once checkReadyForPublish allows it, so audio start can be what
        // completes readiness.
        if (this.checkReadyForPublish()) {
            this.publishStream()
        }
    }

    fun stopLiveStream() {
        // 4 is the value this method sets, so a repeated stop returns at once.
        if (status.get() == 4) {
            return
        }
        this.running = false
        releaseResources()
        if (this.startRunnable != null) {
            mainHandler.removeCallbacks(this.startRunnable!!)
            this.startRunnable = null
        }
        // An error status of 8 is kept rather than overwritten, so a later stop runs the teardown
        // again.
        if (status.get() != 8) {
            status.set(4)
            reportLiveCoreStat(3, 0, 0)
        } else {
            AVLog.iow("LiveStream", "Try to stop live stream while mStatus is STATUS_ERROR")
        }
        if (liveConfig.stateHolder.isTraceEnabled) {
            TraceLog.assertNotRegistered("LiveCore.stop")
        }
    }

    fun stopAudioSource() {
        AVLog.logKibana(5, "LiveStream","doStopAudioSource", null)
        // Nothing is torn down unless a capture exists; the stat 9 report is inside this branch
        // too.
        if (audioCapture != null) {
            if (audioDeviceModule != null && this.audioRecordingCallback != null) {
                audioDeviceModule.unRegisterAudioRecordingCallback(this.audioRecordingCallback)
            }
            // Track removal, capture stop and track release run under the write lock, matching
            // releaseResources.
            stateLock.writeLock().lock()
            encodeStream?.let {bundle ->
                audioTrack?.let {
                    bundle.removeTrack(it)
                    clearTrackReference(false)
                }
            }
            audioCapture?.let {
                // The power observer is cleared before the source stops, so the source stops
                // reporting to this object.
                it.setCalculatePcmPowerEventObserver(null)
                it.stop()
                it.release()
                audioCapture = null
                AVLog.ioi("LiveStream", "Stop audio capture success")
            }
            if (audioTrack != null) {
                if (audioDeviceModule != null) {
                    audioSink?.let {
                        audioDeviceModule.removeAudioSink(3,it)
                    }
                } else audioSink?.let {
                    audioTrack?.removeAudioSink(
                        it
                    )
                }
                // The processor is cleared before the track is released and the reference dropped.
                audioTrack?.setAudioProcessor(null)
                audioTrack?.release()
                audioTrack = null
            }
            stateLock.writeLock().unlock()
            cacheController?.audioCapturer = null
            reportLiveCoreStat(9, 0, 0)
        }
        if (liveConfig.stateHolder.isTraceEnabled) {
            TraceLog.assertNotRegistered("stopAudioCapture")
        }
    }

    fun isConfigEnabled(): Boolean {
        val config: LiveConfig? = this.liveConfig
        if (config != null) {
            return config.isEnabled()
        }
        return false
    }

    /**
     * True when the restriction is off or there is no push session; otherwise only V1 and V4 media
     * info count as incompatible, and a null media type is accepted.
     */
    fun isCompatibleSession(): Boolean {
        if (!this.sdkContext.sdkOptions.mPushBase.isPushSessionRestricted() || pushSession == null)
            return true
        val mediaType: SessionType3? = pushSession!!.getMediaInfo()
        return when (mediaType) {
            SessionType3.LiveStreamSession_V1,
            SessionType3.LiveStreamSession_V4 -> false
            else -> true
        }
    }

    fun getAvgRenderCount(): Float {
        val sink = videoSink
        // -1.0 means there is no video sink to ask.
        return sink?.getAvgRenderCountAndInvalidate() ?: -1.0f

    }

    fun getColorCorrectionInfo(): JSONObject? {
        val colorEnabled = this.sdkContext.sdkOptions.mPushBase.isColorCorrectionEnabled()
        AVLog.logKibana(
            4,
            "LiveStream",
            "getBMFColorCorrectionSetting valid:$colorEnabled",
            null
        )
        // Returns null when the setting is off; otherwise the source follows the capture session,
        // as in configureMixers.
        if (!colorEnabled) {
            return null
        }

        return if (isCaptureSessionActive()) {
            adaptiveProbe?.colorHolder?.colorSource?.getBMFColorCorrectionSetting()
        } else {
            captureController?.getColorCorrectionJson()
        }
    }

    fun getErrorCount(): Int {
        return this.errorCount
    }

    fun getCameraFacing(): Int {
        // Both branches map 1 to 0 and 2 to 1, and any other value gives -1; the bypass pipeline
        // uses the push mode in place of the capture facing.
        return if (isBypassPipeline()) {
            when (liveConfig.getPushMode()) {
                1 -> 0
                2 -> 1
                else -> -1
            }
        } else {
            when (videoCapture?.cameraFacing) {
                1 -> 0
                2 -> 1
                else -> -1
            }
        }
    }

    fun getLastStatus(): Int {
        // With reflection on, errorCode is refreshed from the reflective call and a non-Int result
        // is stored as -2; otherwise the cached value is returned.
        if (sdkContext.reflectEnabled) {
            val lastStatus = ReflectionUtils2.invoke(
                "getLastStatus",
                arrayOf<Class<*>>(),
                arrayOf<Any>()
            )
            errorCode = if (lastStatus is Int) lastStatus else -2
        }

        return this.errorCode

    }

    fun getTimestampOffset(): Long {
        return this.captureTimestamp
    }

    fun getLiveConfig(): LiveConfig? {
        return this.liveConfig
    }

    fun getMediaPlayerInfoJson(): JSONObject?{
        // Null when there is no manager; otherwise each player key maps to its info JSON, and
        // players without info are skipped.
        return mediaPlayerManager?.let { mediaPlayerManager: MediaPlayerManager  ->
            val resObjects = JSONObject()
            try {
                for ((key, value) in mediaPlayerManager.players as ConcurrentHashMap<*, *>) {
                    (value as PlayerEntry).playerInfo?.let {
                        val playerJson = it.toJson()
                        resObjects.put(key as String, playerJson)
                    }
                }
            } catch (e: JSONException) {
                AVLog.logKibana(6, "MediaPlayerManager", "getMediaPlayerInfoJson error: " + e.message, null)
            }
            resObjects
        }
    }

}
