/*
 * Runs a live-stream push core. It builds feature snapshots from the capture, encode and effect
 * sizes held in liveConfig, starts pushing to one or more URLs, and thins encoder messages before
 * passing them to the main thread. Feature values go to two optional sinks with the same content:
 * the strategy data sink reached through adaptiveState, and augurWrapper. Each sink is fed only
 * while its field is non-null. startStreaming checks the shared atomic status and isReleasing
 * flags, then may replace pushSession before setting URLs. onEncoderMessage keeps frameCounter
 * across calls to thin one message type and posts the rest to mainHandler.
 */
package app.ui

import android.os.Handler
import android.text.TextUtils
import app.runnables.MessageHandler
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.lyrax.augur.AugurAdaptiveWrapper
import com.ss.ttlivestreamer.core.engine.AudioTrack
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException

/**
 * Implements several stream callback and lifecycle interfaces at once, so one instance receives
 * encoder events, starts streams and publishes adaptive features from the same shared fields.
 */
class LiveStreamCore : StreamLifecycle, AudioAdapter, StreamStateListener, StreamMetrics, StreamDelegate, StreamCallback2, StreamHooks {

    lateinit var sdkContext: PushConfig

    lateinit var liveConfig: LiveConfig

    var audioSinkProxy: AudioSinkProxy? = null

    var videoCapture: LiveStreamVideoCapture? = null

    var pushSession: PushSession? = null

    var augurWrapper: AugurAdaptiveWrapper? = null

    var adaptiveState: StrategyHolder? = null

    /**
     * Lifecycle state shared across threads. startStreaming refuses to start at 8, 2, 3 and 7, the
     * values its log lines call STATUS_ERROR, STATUS_STARTED or STATUS_STARTING, and STATUS_END.
     * It stores 3 before any push setup begins.
     */
    lateinit var status: AtomicInteger

    /**
     * Checked by startStreaming together with the stream-enabled setting. A start is refused only
     * when both are set.
     */
    lateinit var isReleasing: AtomicBoolean

    var captureStarted: Boolean = false

    var callbackHolder: PushListener? = null

    lateinit var mainHandler: Handler

    var pendingSwitch: Boolean = false

    lateinit var lock: Any

    /**
     * Counts encoder messages of media type 4 between forwarded ones. onEncoderMessage resets it
     * to zero each time one is let through.
     */
    var frameCounter: Long = 0L

    lateinit var listeners: List<SerializedEvent>

    var audioTrack: AudioTrack? = null

    /**
     * Builds one set of resolution and fps features and hands it to every sink that is present. A
     * width and height both above -1 override the computed adapted size; passing -1 for either
     * keeps the computed one. A null or empty reason leaves the change reason unset. Any exception
     * is reported to Diagnostics and logged. It is rethrown only when DebugFlags is enabled, so in
     * normal runs a failure just drops this update.
     */
    fun updateStreamFeature(width: Int, height: Int, reason: String?) {
        try {
            if (adaptiveState != null) {
                val feature = StreamFeatureState()
                feature.cameraCaptureWidth = liveConfig.getVideoHeight()
                feature.cameraCaptureHeight = liveConfig.getMaxBitrate()
                // With no camera size available, the capture fps feature falls back to 0 instead
                // of failing.
                val s = getCameraSize()
                if (s != null) {
                    feature.inCapFps = s.getFps().toFloat()
                } else {
                    feature.inCapFps = 0.0f
                }
                val _w = liveConfig.stateHolder.captureWidth
                val _h = liveConfig.stateHolder.captureHeight
                val _primary = CaptureManager.config
                // The encode width is taken from the store's alignToStep with the capture width
                // and height. The encode height is derived separately in the block below.
                val _fw = _primary.store.alignToStep(_w, _h, 1)
                feature.encodeResolutionWidth = _fw
                val _rw = liveConfig.stateHolder.captureWidth
                val _rh = liveConfig.stateHolder.captureHeight
                val _rconfig = CaptureManager.config
                val _rstore = _rconfig.store
                var _fh: Int
                run {
                    val _w2 = _rw
                    var _h2 = _rh
                    // Zero or negative heights skip the rounding and pass through unchanged; this
                    // also keeps the width-to-height division below from ever dividing by zero.
                    if (_h2 > 0) {
                        if (_rstore.computeEnabled(1)) {
                            val _ratio = _w2.toFloat() / _h2
                            val _thr = _rstore.getRatioThreshold()
                            // Rounding applies only to frames at least as wide, relative to their
                            // height, as the store's threshold. For example, with alignStep 16 a
                            // height of 1080 becomes (16+1080-1)/16 = 68 layers, so 68*16 = 1088,
                            // while 1088 stays 1088.
                            if (_ratio >= _thr) {
                                val _step = _rstore.alignStep
                                if (_step > 0) {
                                    // round the height up to a multiple of the alignment step
                                    val _pos = _step + _h2 - 1
                                    val _layer = _pos / _step
                                    _h2 = _layer * _step
                                }
                            }
                        }
                    }
                    _fh = _h2
                }
                feature.encodeResolutionHeight = _fh
                // The same width-alignment and height-rounding steps are repeated for the initial
                // encode size, and again below for the effect size. Each one reads the store
                // freshly from CaptureManager.config.
                val _iw = liveConfig.stateHolder.encodeWidth
                val _ih = liveConfig.stateHolder.encodeHeight
                val _iconfig = CaptureManager.config
                val _fiw = _iconfig.store.alignToStep(_iw, _ih, 1)
                feature.initialEncodeWidth = _fiw
                val _ih_w = liveConfig.stateHolder.encodeWidth
                val _ih_h = liveConfig.stateHolder.encodeHeight
                val _istore = _iconfig.store
                var _ih_fh: Int
                run {
                    val _w2 = _ih_w
                    var _h2 = _ih_h
                    if (_h2 > 0) {
                        if (_istore.computeEnabled(1)) {
                            val _ratio = _w2.toFloat() / _h2
                            val _thr = _istore.getRatioThreshold()
                            if (_ratio >= _thr) {
                                val _step = _istore.alignStep
                                if (_step > 0) {
                                    val _pos = _step + _h2 - 1
                                    val _layer = _pos / _step
                                    _h2 = _layer * _step
                                }
                            }
                        }
                    }
                    _ih_fh = _h2
                }
                feature.initialEncodeHeight = _ih_fh
                feature.initialCameraWidth = liveConfig.stateHolder.cameraWidth
                feature.initialCameraHeight = liveConfig.stateHolder.cameraHeight
                val _ew = liveConfig.stateHolder.effectWidth
                val _eh = liveConfig.stateHolder.effectHeight
                val _econfig = CaptureManager.config
                val _few = _econfig.store.alignToStep(_ew, _eh, 1)
                feature.initialEffectWidth = _few
                val _emw = liveConfig.stateHolder.effectWidth
                val _emh = liveConfig.stateHolder.effectHeight
                val _estore = _econfig.store
                var _efh: Int
                run {
                    val _w2 = _emw
                    var _h2 = _emh
                    if (_h2 > 0) {
                        if (_estore.computeEnabled(1)) {
                            val _ratio = _w2.toFloat() / _h2
                            val _thr = _estore.getRatioThreshold()
                            if (_ratio >= _thr) {
                                val _step = _estore.alignStep
                                if (_step > 0) {
                                    val _pos = _step + _h2 - 1
                                    val _layer = _pos / _step
                                    _h2 = _layer * _step
                                }
                            }
                        }
                    }
                    _efh = _h2
                }
                feature.initialEffectHeight = _efh
                feature.initialFps = liveConfig.getEncodeLevel()
                // On the bypass pipeline the adapted size and target fps come from liveConfig.
                // Otherwise they come from the live capture, and without a capture all three are
                // reported as 0.
                if (isBypassPipeline()) {
                    feature.adaptedWidth = liveConfig.computeInputHeight(1)
                    feature.adaptedHeight = liveConfig.computeOutputHeight(1)
                    feature.targetFps = liveConfig.getFrameRate()
                } else {
                    val capture = videoCapture
                    if (capture != null) {
                        // computeCaptureSize returns the adapted pair as an array, width at index
                        // 0 and height at index 1.
                        val adaptedSize = _primary.computeCaptureSize(capture.captureWidth, capture.captureHeight)
                        feature.adaptedWidth = adaptedSize[0]
                        feature.adaptedHeight = adaptedSize[1]
                        feature.targetFps = videoCapture!!.captureFps
                    } else {
                        feature.adaptedWidth = 0
                        feature.adaptedHeight = 0
                        feature.targetFps = 0
                    }
                }
                if (width > -1 && height > -1) {
                    feature.adaptedWidth = width
                    feature.adaptedHeight = height
                }
                if (!TextUtils.isEmpty(reason)) {
                    feature.encodeChangeReason = reason
                }
                // The snapshot is applied locally first and then passed to the strategy sink as a
                // change to its render feature.
                applyStreamFeatureState(feature)
                val sink = adaptiveState!!.strategyDataSink
                sink.applyFeatureChange(sink.renderFeature, feature)
            }
            // Publishes the same values as the snapshot above under string keys. Both branches run
            // on every call when both sinks are present.
            val wrapper = augurWrapper
            if (wrapper != null) {
                wrapper.updateFeature("camera_capture_width", liveConfig.getVideoHeight())
                augurWrapper!!.updateFeature("camera_capture_height", liveConfig.getMaxBitrate())
                val s = getCameraSize()
                if (s != null) {
                    augurWrapper!!.updateFeature("in_cap_fps", s.getFps())
                } else {
                    augurWrapper!!.updateFeature("in_cap_fps", 0)
                }
                val _w = liveConfig.stateHolder.captureWidth
                val _h = liveConfig.stateHolder.captureHeight
                val _primary = CaptureManager.config
                val _fw = _primary.store.alignToStep(_w, _h, 1)
                augurWrapper!!.updateFeature("encode_width", _fw)
                val _rw = liveConfig.stateHolder.captureWidth
                val _rh = liveConfig.stateHolder.captureHeight
                val _rconfig = CaptureManager.config
                val _rstore = _rconfig.store
                var _fh: Int
                run {
                    val _w2 = _rw
                    var _h2 = _rh
                    if (_h2 > 0) {
                        if (_rstore.computeEnabled(1)) {
                            val _ratio = _w2.toFloat() / _h2
                            val _thr = _rstore.getRatioThreshold()
                            if (_ratio >= _thr) {
                                val _step = _rstore.alignStep
                                if (_step > 0) {
                                    val _pos = _step + _h2 - 1
                                    val _layer = _pos / _step
                                    _h2 = _layer * _step
                                }
                            }
                        }
                    }
                    _fh = _h2
                }
                augurWrapper!!.updateFeature("encode_height", _fh)
                val _iw = liveConfig.stateHolder.encodeWidth
                val _ih = liveConfig.stateHolder.encodeHeight
                val _iconfig = CaptureManager.config
                val _fiw = _iconfig.store.alignToStep(_iw, _ih, 1)
                augurWrapper!!.updateFeature("initial_encode_width", _fiw)
                val _ih_w = liveConfig.stateHolder.encodeWidth
                val _ih_h = liveConfig.stateHolder.encodeHeight
                val _istore = _iconfig.store
                var _ih_fh: Int
                run {
                    val _w2 = _ih_w
                    var _h2 = _ih_h
                    if (_h2 > 0) {
                        if (_istore.computeEnabled(1)) {
                            val _ratio = _w2.toFloat() / _h2
                            val _thr = _istore.getRatioThreshold()
                            if (_ratio >= _thr) {
                                val _step = _istore.alignStep
                                if (_step > 0) {
                                    val _pos = _step + _h2 - 1
                                    val _layer = _pos / _step
                                    _h2 = _layer * _step
                                }
                            }
                        }
                    }
                    _ih_fh = _h2
                }
                augurWrapper!!.updateFeature("initial_encode_height", _ih_fh)
                augurWrapper!!.updateFeature("initial_camera_width", liveConfig.stateHolder.cameraWidth)
                augurWrapper!!.updateFeature("initial_camera_height", liveConfig.stateHolder.cameraHeight)
                val _ew = liveConfig.stateHolder.effectWidth
                val _eh = liveConfig.stateHolder.effectHeight
                val _econfig = CaptureManager.config
                val _few = _econfig.store.alignToStep(_ew, _eh, 1)
                augurWrapper!!.updateFeature("initial_effect_width", _few)
                val _emw = liveConfig.stateHolder.effectWidth
                val _emh = liveConfig.stateHolder.effectHeight
                val _estore = _econfig.store
                var _efh: Int
                run {
                    val _w2 = _emw
                    var _h2 = _emh
                    if (_h2 > 0) {
                        if (_estore.computeEnabled(1)) {
                            val _ratio = _w2.toFloat() / _h2
                            val _thr = _estore.getRatioThreshold()
                            if (_ratio >= _thr) {
                                val _step = _estore.alignStep
                                if (_step > 0) {
                                    val _pos = _step + _h2 - 1
                                    val _layer = _pos / _step
                                    _h2 = _layer * _step
                                }
                            }
                        }
                    }
                    _efh = _h2
                }
                augurWrapper!!.updateFeature("initial_effect_height", _efh)
                augurWrapper!!.updateFeature("initial_fps", liveConfig.getEncodeLevel())
                if (isBypassPipeline()) {
                    augurWrapper!!.updateFeature("adapted_resolution_width", liveConfig.computeInputHeight(1))
                    augurWrapper!!.updateFeature("adapted_resolution_height", liveConfig.computeOutputHeight(1))
                    augurWrapper!!.updateFeature("target_fps", liveConfig.getFrameRate())
                } else {
                    val capture = videoCapture
                    if (capture != null) {
                        val sizes = _primary.computeCaptureSize(capture.captureWidth, capture.captureHeight)
                        augurWrapper!!.updateFeature("adapted_resolution_width", sizes[0])
                        augurWrapper!!.updateFeature("adapted_resolution_height", sizes[1])
                        augurWrapper!!.updateFeature("target_fps", videoCapture!!.captureFps)
                    } else {
                        augurWrapper!!.updateFeature("adapted_resolution_width", 0)
                        augurWrapper!!.updateFeature("adapted_resolution_height", 0)
                        augurWrapper!!.updateFeature("target_fps", 0)
                    }
                }
                if (width > -1 && height > -1) {
                    augurWrapper!!.updateFeature("adapted_resolution_width", width)
                    augurWrapper!!.updateFeature("adapted_resolution_height", height)
                }
                if (!TextUtils.isEmpty(reason)) {
                    augurWrapper!!.updateFeature("encoder_change_reason", reason)
                }
                // Only the augur path pushes its accumulated features out, via
                // reportAugurFeatures, and then returns. When augurWrapper is null, the method
                // ends after the strategy sink alone.
                reportAugurFeatures()
                return
            }
        } catch (e: Exception) {
            // Report and log use the tag updateTTLHStreamFeature, so diagnostics from this method
            // are grouped under that name.
            Diagnostics.instance.report("LiveStream.updateTTLHStreamFeature", e)
            if (DebugFlags.isEnabled()) {
                throw e
            }
            AVLog.logKibana(4, TAG, "updateTTLHStreamFeature exception->", e)
        }
    }

    /**
     * Routes one encoder event. With encoder fallback enabled, media type 2 first stores msgType
     * and param1 as the fallback capture size, then is still posted. Type 4 is thinned by
     * frameCounter. Every other type is posted to mainHandler unchanged, wrapped in a
     * MessageHandler that holds this instance.
     */
    override fun onEncoderMessage(mediaType: Int, msgType: Int, param1: Int, param2: String?) {
        if (liveConfig.liveSdkSetting.isEncoderFallback() && mediaType == 2) {
            if (liveConfig != null) {
                liveConfig.setFallbackSize(msgType, param1)
                AVLog.logKibana(
                    5,
                    TAG,
                    StringBuilderCache.release(
                        StringBuilderCache.acquire().append("fallback using capture resolution:").append(msgType).append(",")
                            .append(param1)
                    ),
                    null
                )
            }
        } else if (4 == mediaType) {
            // only every n-th message of this type is forwarded
            var skipFrame = false
            // A failure while computing the modulo leaves skipFrame false, so that message is
            // dropped and the counter is not advanced.
            var errorOccurred = false
            if (liveConfig != null && liveConfig.audioCapture > 0) {
                try {
                    // skipFrame is true when the message should be forwarded. With audioCapture 3
                    // and a counter starting at 0, the first message passes (0%3), the next two
                    // are dropped (1, 2), and the fourth passes again. If audioCapture is 0 or
                    // less, every type-4 message is dropped while the counter keeps rising.
                    skipFrame = 0L == frameCounter % liveConfig.audioCapture.toLong()
                    if (skipFrame) {
                        // The counter is reset before the increment below, so after a forwarded
                        // message it holds 1.
                        frameCounter = 0L
                    }
                } catch (e: Exception) {
                    errorOccurred = true
                }
            }
            if (!errorOccurred) {
                try {
                    frameCounter++
                } catch (e: Exception) {
                }
            }
            if (!skipFrame) {
                return
            }
        }
        ViewUtils.postToHandler(mainHandler, MessageHandler(mediaType, this, msgType, param1, 3))
    }

    /**
     * Starts or switches a push. If interact mode 1 is configured, it first checks that the first
     * stream URL contains one of the allowed interact URLs, and resets interact mode when it does
     * not. It then refuses to start in the error, starting, started or ended states. Otherwise it
     * marks the stream as starting and sets push URLs on the existing session. pushUrl takes
     * priority; rtmpPushUrls is used only when pushUrl is null or empty.
     */
    fun startStreaming(pushUrl: String?, rtmpPushUrls: MutableList<String>?, isLoudness: Boolean, isManualSwitch: Boolean) {
        if (liveConfig.liveSdkSetting.mVPassInteractCfg.getInteractMode() == 1) {
            val urlArray = liveConfig.liveSdkSetting.mVPassInteractCfg.getInteractUrls()
            // An empty or missing allow-list counts as no match, so interact mode is reset without
            // reading the stream URL.
            if (urlArray == null || urlArray.length() <= 0) {
                AVLog.logKibana(4, TAG, "cdn not matched", null)
                liveConfig.liveSdkSetting.mVPassInteractCfg.resetInteract()
            } else {
                var matched = false
                val firstUrl = getFirstStreamUrl()
                if (!TextUtils.isEmpty(firstUrl)) {
                    for (index in 0 until urlArray.length()) {
                        // A bad entry is passed to ViewUtils.handleException and skipped, and the
                        // rest of the list is still checked. One substring match is enough.
                        try {
                            val value = JSONArrayProtectorUtils.getString(urlArray, index)
                            if (firstUrl!!.contains(value)) {
                                matched = true
                            }
                        } catch (e: JSONException) {
                            ViewUtils.handleException(e)
                        }
                    }
                }
                AVLog.logKibana(
                    4,
                    TAG,
                    StringBuilderCache.release(
                        StringBuilderCache.acquire().append("checkPushCdnJoinMicOptValid matched:").append(matched)
                            .append(" pushUrl:").append(firstUrl)
                    ),
                    null
                )
                // An empty first stream URL leaves matched false, so interact mode is reset as
                // well.
                if (!matched) {
                    AVLog.logKibana(4, TAG, "cdn not matched", null)
                    liveConfig.liveSdkSetting.mVPassInteractCfg.resetInteract()
                }
            }
        }
        if (status.get() == 8) {
            AVLog.ioe(TAG, "Try to start live stream while mStatus is STATUS_ERROR")
            // The error state is reported as a core error with code -102, unlike the other
            // refusals below, which only log.
            reportLiveCoreError(1, -102, Exception("Error status call on start"))
            return
        }
        if (status.get() == 3 || status.get() == 2) {
            AVLog.ioe(TAG, "Try to start live stream while mStatus is STATUS_STARTING or STATUS_STARTED")
            return
        }
        val enableStream = sdkContext.sdkSetting.mPushBase.isStreamEnabled()
        // A start during release is refused only when streaming is enabled in the push settings.
        // With streaming disabled, the releasing flag is ignored here.
        if (status.get() == 7 || (enableStream && isReleasing.get())) {
            AVLog.ioe(TAG, "Try to start live stream while mStatus is STATUS_END")
            return
        }
        // The starting state is stored before mixers are configured and URLs are set, so a second
        // call made meanwhile returns at the check above.
        status.set(3)
        configureMixers()
        // URLs are applied only in fallback mode with an existing session. isReleasing is read
        // again because it may have changed since the check above. When any condition fails, no
        // URL is set and status stays at the starting value.
        if (liveConfig.isFallbackMode() && (!enableStream || !isReleasing.get()) && pushSession != null) {
            if (TextUtils.isEmpty(pushUrl)) {
                if (rtmpPushUrls != null && rtmpPushUrls.size > 0) {
                    // When bypass is enabled, a session that is already pushing is replaced if the
                    // first URL is not a complete RTC URL. The old session is detached and a new
                    // one is created. The calls below dereference pushSession, so they rely on
                    // createPusher having stored a new one.
                    if (sdkContext.sdkSetting.mPushBase.isBypassEnabled() && pushSession!!.isPushing() && !isRtcUrlComplete(ListProtector.get(rtmpPushUrls, 0))) {
                        pushSession!!.detachPush(false)
                        pushSession = null
                        createPusher(null, true)
                    }
                    // A manual switch releases the session and, when loudness is enabled in the
                    // settings, turns on loudness calculation again. The URL list is not applied
                    // in that case.
                    if (isManualSwitch) {
                        pushSession!!.release()
                        if (liveConfig.liveSdkSetting.mPushBase.isLoudnessEnabled()) {
                            pushSession!!.enableCalculateAudioLoudness(true)
                        }
                    } else {
                        // The whole list is passed at once, together with the caller's loudness
                        // flag.
                        pushSession!!.setUrls(rtmpPushUrls.toTypedArray(), isLoudness)
                    }
                    AVLog.logKibana(
                        4,
                        TAG,
                        StringBuilderCache.release(
                            StringBuilderCache.acquire().append("pusher.startPush/switchSceneToLive urls=")
                                .append(Arrays.toString(rtmpPushUrls.toTypedArray()))
                        ),
                        null
                    )
                }
            } else {
                // The same replace-then-configure sequence as the list branch, but checked against
                // the single pushUrl.
                if (sdkContext.sdkSetting.mPushBase.isBypassEnabled() && pushSession!!.isPushing() && !isRtcUrlComplete(pushUrl!!)) {
                    pushSession!!.detachPush(false)
                    pushSession = null
                    createPusher(null, true)
                }
                if (isManualSwitch) {
                    pushSession!!.release()
                    if (liveConfig.liveSdkSetting.mPushBase.isLoudnessEnabled()) {
                        pushSession!!.enableCalculateAudioLoudness(true)
                    }
                } else {
                    pushSession!!.setPushUrl(pushUrl, isLoudness)
                }
                AVLog.logKibana(
                    4,
                    TAG,
                    StringBuilderCache.release(StringBuilderCache.acquire().append("pusher.startPush/switchSceneToLive url=").append(pushUrl)),
                    null
                )
            }
        }
        // Recording state is updated after any URL setup, including when no URL was applied.
        if (isRecordingMode()) {
            updateRecordingState()
        }
    }

    /**
     * Publishes denoise and stream HD settings to both sinks. The boolean flags are sent as 1 or
     * 0, and the minimum adapted sizes are read from the push base settings on each call. Unlike
     * updateStreamFeature, it neither calls reportAugurFeatures nor catches exceptions.
     */
    fun updateDenoiseFeatures(denoiseMask: Int, streamHdMask: Int, denoiseEnabled: Boolean, streamHdAdaptiveEnabled: Boolean) {
        if (adaptiveState != null) {
            val feature = BmfFeature()
            feature.denoiseEnable = if (denoiseEnabled) 1 else 0
            feature.denoiseMask = denoiseMask
            feature.minDenoiseWidth = liveConfig.liveSdkSetting.mPushBase.getMinDenoiseWidth()
            feature.minDenoiseHeight = liveConfig.liveSdkSetting.mPushBase.getMinDenoiseHeight()
            feature.streamHdAdaptiveEnable = if (streamHdAdaptiveEnabled) 1 else 0
            feature.streamHdMask = streamHdMask
            feature.minStreamHdWidth = liveConfig.liveSdkSetting.mPushBase.getMinStreamHdWidth()
            feature.minStreamHdHeight = liveConfig.liveSdkSetting.mPushBase.getMinStreamHdHeight()
            val sink = adaptiveState!!.strategyDataSink
            // The strategy sink receives this as a change to its push feature, not its render
            // feature.
            sink.applyFeatureChange(sink.pushFeature, feature)
        }
        val wrapper = augurWrapper
        if (wrapper != null) {
            wrapper.updateFeature("bmf_denoise_enable", if (denoiseEnabled) 1 else 0)
            augurWrapper!!.updateFeature("bmf_denoise_mask", denoiseMask)
            augurWrapper!!.updateFeature("min_denoise_adapted_resolution_width", liveConfig.liveSdkSetting.mPushBase.getMinDenoiseWidth())
            augurWrapper!!.updateFeature("min_denoise_adapted_resolution_height", liveConfig.liveSdkSetting.mPushBase.getMinDenoiseHeight())
            augurWrapper!!.updateFeature("bmf_streamhd_adaptive_enable", if (streamHdAdaptiveEnabled) 1 else 0)
            augurWrapper!!.updateFeature("bmf_streamhd_mask", streamHdMask)
            augurWrapper!!.updateFeature("min_streamhd_adapted_resolution_width", liveConfig.liveSdkSetting.mPushBase.getMinStreamHdWidth())
            augurWrapper!!.updateFeature("min_streamhd_adapted_resolution_height", liveConfig.liveSdkSetting.mPushBase.getMinStreamHdHeight())
        }
    }

    companion object {
        /**
         * Log tag used by every AVLog call in this class.
         */
        private const val TAG: String = "LiveStream"
    }
}
