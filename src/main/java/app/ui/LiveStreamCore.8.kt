/*
 * Stops and releases a live push session, switches the audio capture mode and the video capture
 * source, fills game-stream resolution state, and merges runtime parameter bundles into the stream
 * settings. The methods share pushSession, audioCapture, videoCapture, sceneRecognizer and the
 * cached width, height and fps fields. isReleasing and a status value of 7 stop work from being
 * posted to mainHandler. updateSdkParams feeds bitrate and fps into bitrateManager and rewrites
 * the bundle with the resulting values. It then copies the fields into config and PushBase, and
 * posts a final task only when one of the tracked values changed.
 */
package app.ui

import Y.ARunnableS105S0100000_20
import Y.ARunnableS30S0101000_20
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.text.TextUtils
import com.ss.ttlivestreamer.core.capture.audio.AudioCapturer
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.TEBundle
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase
import com.ss.ttlivestreamer.livestreamv2.sdkparams.RtmpCacheConfig
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// This file shows one part of the LiveStreamCore class: stream teardown, audio mode and
// video capture switching, feature-state filling and SDK parameter updates. Members it uses
// that are declared in other parts of the class:
// fun refreshSitiStrategy()
// fun releaseAudioLoudness()
// fun isBypassPipeline(): Boolean
// fun findBitrateConfigBySdkKey(key: String?): BitrateConfig?
// fun applyEncodeSize(a: Int, b: Int, c: Int)
// fun applyCaptureParams(a: Int, b: Int, c: Int, d: Int, e: Int)
class LiveStreamCore(
    val config: LiveStreamBuilder,
    val sdkContext: SessionContext2,
    val isReleasing: AtomicBoolean,
    val clearOnRelease: Boolean,
    val audioEngineRef: ErrorState15?,
    val audioDeviceModule: AudioDeviceModule?,
    val bitrateManager: BitrateManager,
    val mainHandler: Handler,
    val status: AtomicInteger
) : LiveCoreEngine,
    AdaptiveListener, CaptureListener,
    CaptureCallback, FeatureTag, AudioSourceOwner,
    TimeListener3 {

    var captureState: CaptureState? = null
    var liveType: LiveMode2? = null
    var sceneRecognizer: AdaptiveConfig2? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var audioCapture: AudioSource2? = null

    var flagPending: Boolean = false
    var lastCheckTime: Long = 0

    var pushSession: LiveStreamPusher? = null
    var eventListener: LiveCoreListener? = null
    var fpsHolder: FpsHolder? = null

    /**
     * Starts at 1 and holds the last mode that setMode accepted; the rejection log in setMode
     * prints it.
     */
    var audioSourceType: Int = 0x01
    var screenModeIgnored: Boolean = false
    /**
     * All three cached values use -1 to mean not yet computed; fillFeatureState fills each once
     * and then reuses it rather than reading config again.
     */
    var cachedWidth = -1
    var cachedHeight = -1
    var cachedFps = -1

    var captureTimestamp: Long = 0

    /**
     * Volatile so that a write on one thread is seen by readers on other threads without locking.
     */
    @Volatile
    var released = false

    @Volatile
    var stopRequested = false

    val pendingSize = IntArray(3)

    /**
     * The order matters: the loudness flag is recorded first, then the loudness callbacks on the
     * device module and the session are released, then push state is marked, and only then is the
     * session stopped and released.
     */
    fun destroy(nonCalledBySDK: Boolean) {
        val engine = audioEngineRef
        // Only ever sets the stats flag to true, and only when an engine exists and its enabled
        // flag is on; the flag is never cleared here.
        if (engine != null && engine.engineStatus.detail.flags.enabled) {
            LiveStatsHolder2.stats.audioLoudnessEnabled = true
        }

        val module = audioDeviceModule
        if (module != null) {
            module.releasePusherAudioLoudnessSeiCallback()
        }
        val activeSession = pushSession
        if (activeSession != null) {
            activeSession.enableCalculateAudioLoudness(false)
        }
        releaseAudioLoudness()
        // For a caller outside the SDK, forced is always set, and pending is set only when the
        // builder's pusher is still pushing at this moment.
        if (nonCalledBySDK) {
            val state = config.stateHolder
            state.pushState.forced = true
            val pusher = config.pusher
            if (pusher != null && pusher.isPushing()) {
                state.pushState.pending = true
            }
        }
        val pusher = pushSession
        // The field is cleared before stopPush and release run, so any later reads of pushSession
        // in this class, such as the setExtras call in updateSdkParams, find null.
        pushSession = null
        if (pusher != null) {
            // This is true when the SDK itself calls destroy and false otherwise, and the same
            // value goes to both stopPush and release.
            val silentShutdown = !nonCalledBySDK
            pusher.stopPush(silentShutdown)
            AVLog.iod("LiveStream-VeLivePusher", "mVeLivePusher.onDestroy() -->")
            pusher.release(silentShutdown)
        }
    }

    fun setMode(mode: Int) {
        // Mode 6 is always accepted. Any other mode is dropped while the push mode is 3, and the
        // log appends 1 or "-1" depending on whether an audio capture exists.
        if (mode != 6 && config.getPushMode() == 3) {
            AVLog.iod("LiveStream", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Screen mode ignore switch, current mode ").append(this.audioSourceType).append(", mode=").append(if (this.audioCapture != null) 1 else "-1")))
            return
        }
        // Stored before forwarding, so the field keeps the new mode even when no audio capture is
        // attached.
        this.audioSourceType = mode
        // The same audioCapture object is used through both the AudioCapturer and the
        // AudioCaptureHost types, so the mode reaches both interfaces.
        val capture: AudioCapturer? = this.audioCapture
        if (capture != null) {
            capture.setMode(mode)
        }
        val host: AudioCaptureHost? = this.audioCapture
        if (host != null) {
            host.applyMode(mode)
        }
    }

    fun switchVideoCapture(mode: Int) {
        AVLog.ioi("CameraVideoCapturer", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("LiveStream Call switchVideoCapture.from").append(this.config.getPushMode()).append(" ,to ").append(mode)))
        // In the bypass pipeline the switch is always posted with tag 30. Otherwise it is posted
        // with tag 31, wrapped in CertifiedRunnable, and only when status is not 7 and no release
        // is in progress.
        if (isBypassPipeline()) {
            ViewUtils5.postRunnable(this.mainHandler, ARunnableS30S0101000_20(this, mode, 30))
        } else if (this.status.get() != 7 && !this.isReleasing.get()) {
            ViewUtils5.postRunnable(this.mainHandler, CertifiedRunnable(ARunnableS30S0101000_20(this, mode, 31), intArrayOf(0)))
        }
    }

    /**
     * Does nothing when no audio capture is attached.
     */
    fun unregisterRecordingCallback(callback: AudioManager.AudioRecordingCallback?) {
        val host: AudioCaptureHost? = this.audioCapture
        if (host != null) {
            host.unRegisterAudioRecordingCallback(callback)
        }
    }

    fun applyPerfChanged(normal: Boolean) {
        val sink = this.sdkContext.holder.glRenderSink
        if (sink != null) {
            sink.onPerfChanged(normal)
        }
    }

    /**
     * Leaves state untouched unless the live type is GAME_LIVE or GAME_DUAL_DEVICE and either the
     * bypass pipeline or a video capture is present.
     */
    fun fillFeatureState(state: StreamFeatureState) {
        val type = this.liveType
        if ((type == LiveMode2.GAME_LIVE || type == LiveMode2.GAME_DUAL_DEVICE) && (isBypassPipeline() || this.videoCapture != null)) {
            // The cached fps, width and height are filled on the first qualifying call. After
            // that, targetFps and gameResolution keep those first values, while
            // initialGameResolution is recomputed on every call.
            if (this.cachedFps == -1) {
                this.cachedFps = this.config.getEncodeLevel()
            }
            if (this.cachedWidth == -1) {
                this.cachedWidth = this.config.computeScaledWidth(0)
            }
            if (this.cachedHeight == -1) {
                this.cachedHeight = this.config.computeAlignedHeight(0)
            }
            // Equal sides count as portrait, so landscape is 0 when width equals height.
            val isWide = this.config.getVideoWidth() > this.config.getVideoHeight()
            state.landscape = if (isWide) 1 else 0
            // The lookup is keyed by the room id string. In landscape the stored width and height
            // are swapped: a config of 720x1280 gives an initial encode width of 1280 and a height
            // of 720. A missing config writes zeros.
            val initConfig: BitrateConfig? = this.findBitrateConfigBySdkKey(this.config.roomIdString)
            if (initConfig != null) {
                state.initialEncodeWidth = if (isWide) initConfig.height else initConfig.width
                state.initialEncodeHeight = if (isWide) initConfig.width else initConfig.height
            } else {
                state.initialEncodeWidth = 0
                state.initialEncodeHeight = 0
            }
            state.initialGameResolutionWidth = this.config.computeScaledWidth(0)
            state.initialGameResolutionHeight = this.config.computeAlignedHeight(0)
            // Same swap rule as above, but the lookup is keyed by the user id string.
            val currentConfig: BitrateConfig? = this.findBitrateConfigBySdkKey(this.config.userIdString)
            if (currentConfig != null) {
                state.gameCaptureWidth = if (isWide) currentConfig.height else currentConfig.width
                state.gameCaptureHeight = if (isWide) currentConfig.width else currentConfig.height
            } else {
                state.gameCaptureWidth = 0
                state.gameCaptureHeight = 0
            }
            state.targetFps = this.cachedFps
            state.gameResolutionWidth = this.cachedWidth
            state.gameResolutionHeight = this.cachedHeight
        }
    }

    fun updateScreenIntent(intent: Intent?) {
        // In the bypass pipeline the intent goes to the recognizer's effect manager. Otherwise it
        // goes to the video capture. With neither target present, the intent is dropped.
        if (isBypassPipeline()) {
            val recognizer = this.sceneRecognizer
            if (recognizer != null) {
                val effectManager = recognizer.effectManager
                if (effectManager != null) {
                    AVLog.logKibana(4, "ScreenCaptureManager", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("updateScreenIntent ").append(intent)), null)
                    effectManager.screenIntent = intent
                }
            }
        } else {
            val capture = this.videoCapture
            if (capture != null) {
                capture.LLJJIJI = intent
            }
        }
    }

    /**
     * Returns without any change while a release is running or when the bundle is null. Otherwise
     * it modifies the caller's bundle in place: bitrate, fps and audio keys are rewritten or
     * removed before it is logged and passed on.
     */
    fun updateSdkParams(bundle: TEBundle?) {
        if (this.isReleasing.get()) {
            AVLog.ioe("LiveStream", "updateSdkParams when release, abort")
            return
        }
        if (bundle == null) {
            AVLog.ioe("LiveStream", "updateSdkParams with a null TEBundle")
            return
        }
        // Captured before any setter runs, so that a changed encode level can be reported to the
        // listener with code 34 once everything is applied.
        val oldEncodeLevel = this.config.getEncodeLevel()
        // Names the source of this update, which keys the per-source bitrate and fps entries. It
        // stays "user" unless the bundle carries a non-empty "from" value.
        var from = "user"
        if (bundle.contains("from")) {
            val fromStr = bundle.getString("from")
            if (!TextUtils.isEmpty(fromStr)) {
                from = fromStr
            }
        }
        // True only when both keys are present and at least one differs from the current size. For
        // example, with a current size of 720x1280, a bundle with 720 and 1280 gives false, while
        // 720 and 960 gives true.
        val manualResolution = bundle.contains("width") && bundle.contains("height") && (bundle.getInt("width") != this.config.computeScaledWidth(0) || bundle.getInt("height") != this.config.computeAlignedHeight(0))
        var bitsDirty = false
        // The three bitrates are applied only together; a bundle with just one or two of the keys
        // leaves the manager's bitrates alone.
        if (bundle.contains("defaultBitrate") && bundle.contains("minBitrate") && bundle.contains("maxBitrate")) {
            this.bitrateManager.applyBitrates(bundle.getInt("defaultBitrate"), bundle.getInt("minBitrate"), bundle.getInt("maxBitrate"), from)
            bitsDirty = true
        }
        if (bundle.contains("bitrateRatio")) {
            val manager = this.bitrateManager
            val ratio = bundle.getDouble("bitrateRatio").toFloat()
            // Locks the manager so that the read, compare and write on the per-source ratio map
            // happen as one step.
            synchronized(manager) {
                if (!TextUtils.isEmpty(from)) {
                    val current = manager.bitrateRatios.get(from)
                    // A ratio at or below the smallest normal float clears the entry for this source.
                    if (ratio <= 1.1754944E-38f) {
                        if (current != null) {
                            manager.bitrateRatios.remove(from)
                        }
                    } else if (current == null || Math.abs(current - ratio) > 1.0E-7f) {
                        manager.bitrateRatios.put(from, ratio)
                    }
                }
            }
            // Taken out of the bundle, so the ratio never reaches the later logging or setExtras.
            bundle.remove("bitrateRatio")
            bitsDirty = true
        }
        if (bundle.contains("fps")) {
            this.bitrateManager.applyFps(bundle.getInt("fps"), from)
            bitsDirty = true
        }
        if (manualResolution) {
            val outer = TEBundle()
            val runtimeResolution = TEBundle()
            val gameResolution = TEBundle()
            if (bundle.contains("width") && bundle.contains("height")) {
                val newWidth = bundle.getInt("width")
                val newHeight = bundle.getInt("height")
                runtimeResolution.setInt("resize_width", newWidth)
                runtimeResolution.setInt("resize_height", newHeight)
                runtimeResolution.setInt("publish_width", newWidth)
                runtimeResolution.setInt("publish_height", newHeight)
                gameResolution.setInt("publish_width", newWidth)
                gameResolution.setInt("publish_height", newHeight)
            }
            if (bundle.contains("defaultBitrate") && bundle.contains("minBitrate") && bundle.contains("maxBitrate")) {
                gameResolution.setInt("publish_def_bitrate", bundle.getInt("defaultBitrate"))
                gameResolution.setInt("publish_min_bitrate", bundle.getInt("minBitrate"))
                gameResolution.setInt("publish_max_bitrate", bundle.getInt("maxBitrate"))
            }
            if (bundle.contains("fps")) {
                val fps = bundle.getInt("fps")
                val cfg: RtmpCacheConfig? = this.config.liveSdkSetting.rtmpCacheConfig
                var minFps = fps
                var maxFps = fps
                // The fps range widens only when net fps adaptation is on and the cache config's
                // limits pass isNotMaxValue. With fps 30, min 15 and max 60, the range becomes 15
                // to 60. A configured min of 40 leaves min at 30.
                if (cfg != null && this.config.isNetFpsAdaptiveEnable()) {
                    if (AvConst.isNotMaxValue(cfg.minVideoFps) && cfg.minVideoFps < fps) {
                        minFps = cfg.minVideoFps
                    }
                    if (AvConst.isNotMaxValue(cfg.maxVideoFps) && cfg.maxVideoFps > fps) {
                        maxFps = cfg.maxVideoFps
                    }
                }
                gameResolution.setInt("init_video_fps", fps)
                gameResolution.setInt("max_video_fps", maxFps)
                gameResolution.setInt("min_video_fps", minFps)
            }
            outer.setBundle("siti_config", runtimeResolution)
            outer.setBundle("enc_strategy_config", gameResolution)
            refreshSitiStrategy()
        }
        // Turning siti off refreshes the strategy and forces the bitrate range to be written back.
        // Otherwise a manual resolution also marks it dirty.
        if (bundle.contains("enable_siti") && !bundle.getBool("enable_siti")) {
            refreshSitiStrategy()
            bitsDirty = true
        } else if (manualResolution || bitsDirty) {
            bitsDirty = true
        }
        // When dirty, the caller's bitrate keys are replaced by the manager's range, ordered as
        // default, min and max. When not dirty they are removed, so the caller's raw values never
        // reach the later setters.
        val range = if (bitsDirty) this.bitrateManager.bitrateRange() else null
        if (range != null) {
            bundle.setInt("defaultBitrate", range[0])
            bundle.setInt("minBitrate", range[1])
            bundle.setInt("maxBitrate", range[2])
        } else {
            bundle.remove("defaultBitrate")
            bundle.remove("minBitrate")
            bundle.remove("maxBitrate")
        }
        val targetFps = this.bitrateManager.currentFps()
        // Fps is rewritten only when scaleFactor is 0. A positive manager fps replaces the key.
        // Otherwise the key is removed unless LJJJLZIJ() returns true.
        if (this.config.scaleFactor == 0) {
            if (targetFps > 0) {
                bundle.setInt("fps", targetFps)
            } else if (!this.config.liveSdkSetting.LJJJLZIJ()) {
                bundle.remove("fps")
            }
        }
        // The fps holder is synced to the manager's fps only after a manual resolution change.
        if (manualResolution) {
            val holder = this.fpsHolder
            if (holder != null && targetFps != holder.fps) {
                holder.fps = targetFps
            }
        }
        val pushBase: PushBase = this.config.liveSdkSetting.mPushBase
        // One-element arrays let getBundleInt report a change back through element 0. Only
        // bundleChanged decides whether the final task is posted.
        val bundleChanged = arrayOfNulls<Boolean>(1)
        bundleChanged[0] = false
        // Changes collected here do not count toward the restart at the end.
        val captureChanged = arrayOf<Boolean?>(false)
        // Each value falls back to the current base or capture size when its key is absent.
        this.config.setResolution(
            LiveStreamBuilder.getBundleInt(bundle, "width", this.config.stateHolder.baseWidth, bundleChanged),
            LiveStreamBuilder.getBundleInt(bundle, "height", this.config.stateHolder.baseHeight, bundleChanged)
        )
        this.config.setVideoCaptureSize(
            LiveStreamBuilder.getBundleInt(bundle, "videoCaptureWidth", this.config.getVideoCapture().captureWidth(), bundleChanged),
            LiveStreamBuilder.getBundleInt(bundle, "videoCaptureHeight", this.config.getVideoCapture().captureHeight(), bundleChanged)
        )
        this.config.getVideoCapture().setCaptureFps(LiveStreamBuilder.getBundleInt(bundle, "videoCaptureFps", this.config.getVideoCapture().captureFps(), captureChanged))
        this.config.getVideoCapture().setRadioFps(LiveStreamBuilder.getBundleInt(bundle, "radioModeFps", this.config.getVideoCapture().radioFps(), captureChanged))
        if (this.config.liveSdkSetting.captureBase.videoCapture.LJIJ()) {
            this.config.getVideoCapture().setCaptureMinFps(LiveStreamBuilder.getBundleInt(bundle, "videoCaptureMinFps", this.config.getVideoCapture().captureMinFps(), captureChanged))
        }
        if (bundle.contains("capWidthRate") && bundle.contains("capHeightRate")) {
            // The rates scale the base size and truncate. For example, 0.5 times a base of 721
            // gives 360, which stays 360, while 361 rounds up to 362. A result of zero or less
            // leaves the input size unchanged.
            val captureWidth = (bundle.getDouble("capWidthRate") * this.config.stateHolder.baseWidth).toInt()
            val captureHeight = (bundle.getDouble("capHeightRate") * this.config.stateHolder.baseHeight).toInt()
            if (captureWidth > 0 && captureHeight > 0) {
                // Round both sides up to an even size.
                this.config.setInputSize(((captureWidth + 2) - 1) / 2 * 2, ((captureHeight + 2) - 1) / 2 * 2)
            }
        } else {
            if (bundle.contains("cap_adapted_width")) {
                bundle.contains("cap_adapted_height")
            }
            this.config.setInputSize(
                LiveStreamBuilder.getBundleInt(bundle, "cap_adapted_width", pushBase.LJIILJJIL(), captureChanged),
                LiveStreamBuilder.getBundleInt(bundle, "cap_adapted_height", pushBase.LJIIL(), captureChanged)
            )
        }
        pushBase.LLLFZ(LiveStreamBuilder.getBundleInt(bundle, "cap_adapted_quirks", pushBase.LJIILIIL(), captureChanged))
        bundle.contains("fps")
        // Fps and the three bitrates go into PushBase, and a changed value here can trigger the
        // final task.
        pushBase.LLLIILIL(LiveStreamBuilder.getBundleInt(bundle, "fps", pushBase.LJLL(), bundleChanged))
        this.config.liveSdkSetting.mPushBase.LLLII(LiveStreamBuilder.getBundleInt(bundle, "defaultBitrate", pushBase.LJIJJ(), bundleChanged))
        this.config.liveSdkSetting.mPushBase.LLLJ(LiveStreamBuilder.getBundleInt(bundle, "minBitrate", pushBase.LLIFFJFJJ(), bundleChanged))
        this.config.liveSdkSetting.mPushBase.LLLIZZ(LiveStreamBuilder.getBundleInt(bundle, "maxBitrate", pushBase.LLFZ(), bundleChanged))
        var enableSiti = pushBase.LJJLIIJ()
        // Only a value that differs from the current PushBase setting marks a change, so sending
        // the same flag again has no effect.
        if (bundle.contains("enable_siti")) {
            val nextSiti = bundle.getBool("enable_siti")
            if (enableSiti != nextSiti) {
                bundleChanged[0] = true
                enableSiti = nextSiti
            }
        }
        pushBase.LLLIIIL(enableSiti)
        // The initFps, minFps and maxFps keys are read only while net fps adaptation is on;
        // otherwise they are ignored.
        if (this.config.isNetFpsAdaptiveEnable()) {
            val rtmpCacheConfig: RtmpCacheConfig = this.config.liveSdkSetting.rtmpCacheConfig
            rtmpCacheConfig.LIZ = LiveStreamBuilder.getBundleInt(bundle, "initFps", rtmpCacheConfig.LIZ, bundleChanged)
            rtmpCacheConfig.minVideoFps = LiveStreamBuilder.getBundleInt(bundle, "minFps", rtmpCacheConfig.minVideoFps, bundleChanged)
            rtmpCacheConfig.maxVideoFps = LiveStreamBuilder.getBundleInt(bundle, "maxFps", rtmpCacheConfig.maxVideoFps, bundleChanged)
        }
        val finalChanged = bundleChanged[0]!!
        AVLog.logKibana(5, "LiveStream", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("updateSdkParams-Bundle ").append(bundle)), null)
        val newEncodeLevel = this.config.getEncodeLevel()
        if (oldEncodeLevel != newEncodeLevel) {
            val listener: StatusListener4? = this.eventListener
            if (listener != null) {
                listener.onStatusChanged(34, newEncodeLevel, 0)
            }
        }
        // The device module receives the whole bundle, but only when it exists and the bundle has
        // adm_ns_type.
        if (this.audioDeviceModule != null && bundle.contains("adm_ns_type")) {
            this.audioDeviceModule.setParameter(bundle)
        }
        // Encode and capture sizes are pushed on every accepted call, whether or not any value
        // changed.
        applyEncodeSize(this.config.computeInputHeight(0), this.config.computeOutputHeight(0), this.config.getEncodeLevel())
        applyCaptureParams(this.config.getVideoWidth(), this.config.getVideoHeight(), this.config.getVideoFps(), this.config.getMinBitrate(), this.config.getVideoCapture().radioFps())
        val pusher = this.pushSession
        // The pusher sees the bundle only in fallback mode with a live session. The audio key
        // renaming below happens after this call, so the pusher does not see those keys.
        if (this.config.isFallbackMode() && pusher != null) {
            pusher.setExtras(bundle)
        }
        // The single audio bitrate is copied into two keys and removed. It is stored straight into
        // PushBase when clearOnRelease is set, and otherwise posted with tag 29.
        if (bundle.contains("audioBitrate")) {
            val audioBitrate = bundle.getInt("audioBitrate")
            bundle.setInt("rtmp_init_audio_bitrate", audioBitrate)
            bundle.setInt("audio_bit_rate", audioBitrate)
            bundle.remove("audioBitrate")
            if (this.clearOnRelease) {
                this.config.liveSdkSetting.mPushBase.LLJZ(audioBitrate)
            } else {
                ViewUtils5.postRunnable(this.mainHandler, ARunnableS30S0101000_20(this, audioBitrate, 29))
            }
        }
        // The final task, tag 375, is posted only when a tracked value changed and status is not
        // 7.
        if (finalChanged && this.status.get() != 7) {
            ViewUtils5.postRunnable(this.mainHandler, ARunnableS105S0100000_20(this, 375))
        }
    }
}
