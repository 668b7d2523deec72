/*
 * Adapts capture and encode sizes and frame rates, logs how often SEI fields are added and hands
 * them to mainHandler, and pushes external GPU textures for encoding. Most methods branch on
 * isBypassPipeline(): one path goes through sceneRecognizer's capture controller or renderer, the
 * other through videoCapture and its capturer. Size updates go to applyEncodeSize and
 * notifyCaptureSize while keeping running maxima in maxHeight or fpsTarget. Work for the capture,
 * main or UI thread is posted to that thread's handler instead of running inline.
 */
package app.ui

import Y.ARunnableS0S1222000_20
import Y.ARunnableS105S0100000_20
import Y.ARunnableS2S0103000_20
import Y.ARunnableS30S0101000_20
import android.opengl.Matrix
import android.os.Bundle
import android.os.Handler
import com.ss.ttlivestreamer.core.buffer.GlTextureBuffer
import com.ss.ttlivestreamer.core.buffer.VideoFrame
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.TimeUtils
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture

// Manages capture resolution and frame rate changes, SEI fields and texture frame pushing.
// Members used here but declared in other parts of the class:
//   fun isBypassPipeline(): Boolean
//   fun applyEncodeSize(width: Int, height: Int, minFps: Int)
//   fun notifyCaptureSize(width: Int, height: Int, flag: Int)
class LiveStreamCore : LiveCoreEngine, AdaptiveListener, CaptureCallback, CaptureSizeListener, SeiController,
    FrameInput, EncoderConfigListener {
    /**
     * Volatile so that a write from one thread is visible to readers on other threads.
     */
    @Volatile
    var engineState: CameraStatsReport? = null
    lateinit var liveConfig: LiveStreamBuilder
    lateinit var algorithmSyncer: EffectEngine2
    lateinit var mainHandler: Handler
    var uiHandler: Handler? = null
        private set
    var sceneRecognizer: AdaptiveConfig2? = null
    var videoCapture: LiveStreamVideoCapture? = null
    var pushSession: LiveStreamPusher? = null
    var frameListener: FrameListener3? = null

    /**
     * Volatile for the same cross-thread visibility as engineState.
     */
    @Volatile
    var released: Boolean = false
    /**
     * Number of addSeiField calls in the current 30 second window that starts at seiWindowStart; a
     * start of 0 means no window has begun.
     */
    var seiCallCount: Int = 0
    var seiWindowStart: Long = 0L
    /**
     * In the shown code this holds the largest encode width seen on the non-low-latency path of
     * updateFrameSize.
     */
    var fpsTarget: Int = 0
    /**
     * Largest encode height seen on the low-latency path of updateFrameSize.
     */
    var maxHeight: Int = 0
    var streamController: StreamController? = null
    var monitor: StreamMonitor? = null
    var initialized: Boolean = false
    var streaming: Boolean = false

    /**
     * Non-positive sizes are ignored. In low-latency mode the adapter may resize first, and the
     * running maximum is kept; for example heights 720 then 540 leave maxHeight at 720, so the
     * second call reports notifyCaptureSize(720, 540, 0).
     */
    fun updateFrameSize(width: Int, height: Int, minVideoCaptureFps: Int, isFullScreenCapture: Boolean, athena2Refactor: Boolean) {
        if (width <= 0 || height <= 0) return
        var encW = width
        var encH = height
        val adapter = ResolutionAdapterHolder.adapter
        if (adapter.config.lowLatency) {
            val adjusted = adapter.adjustSize(encW, encH, 2)
            encW = adjusted[0]; encH = adjusted[1]
            applyEncodeSize(encW, encH, minVideoCaptureFps)
            maxHeight = maxOf(encH, maxHeight)
            if (isFullScreenCapture) notifyCaptureSize(maxHeight, encH, 0)
        } else {
            applyEncodeSize(encW, encH, minVideoCaptureFps)
            fpsTarget = maxOf(encW, fpsTarget)
            if (isFullScreenCapture) notifyCaptureSize(fpsTarget, encW, 0)
        }
        // The posted runnable carries the adjusted size, not the size passed in; nothing is posted
        // while uiHandler is null.
        if (athena2Refactor) {
            uiHandler?.let { BundleUtils.postToHandler(it, ARunnableS2S0103000_20(encW, this, encH, minVideoCaptureFps, 2)) }
        }
    }

    /**
     * Applies the size and frame-rate change to whichever capture path is active; it returns
     * quietly if that path has no controller or capture object.
     */
    fun applyCaptureParams(width: Int, height: Int, minVideoCaptureFps: Int, fps: Int, radioModeFps: Int) {
        var w = width; var h = height; var minCapFps = minVideoCaptureFps
        AVLog.iod("LiveStream", "Encode Params changed(updateCaptureVideoResolution): " +
            "Change to:($w,$h) fps change to:($minCapFps:$fps) radioModeFps:$radioModeFps")
        val isFront: Boolean
        if (isBypassPipeline()) {
            val proc = sceneRecognizer?.captureController ?: return
            // Any facing other than 2 counts as front and is passed on as 1, otherwise 0.
            isFront = proc.captureConfig.cameraFacing != 2
            // When only fps is given, a minimum is derived: fps 25 gives 25, while fps 30 or more
            // gives 7.
            if (fps > 0 && minCapFps <= 0) {
                minCapFps = if (fps < 30) fps else 7
                AVLog.logKibana(4, "LiveStream", "updateCaptureVideoResolution apply videoCaptureFps to videoCaptureMinFps, videoCaptureFps:$fps videoCaptureMinFps:$minCapFps", null)
            }
            proc.applyParams(CaptureParams().apply {
                this.width = w; this.height = h; this.minFps = minCapFps; this.fps = fps; cameraFacing = if (isFront) 1 else 0
            })
        } else {
            val cap = videoCapture ?: return
            val minFpsChanged: Boolean
            // minFpsChanged is true if the stored minimum (only when min-fps changes are enabled)
            // or the capture fps differs from the request; it decides the fps-only update below.
            if (cap.settings.getBoolean("enableMinCapFpsChange")) {
                minFpsChanged = cap.settings.getInt("videoCaptureMinFps") != minCapFps || cap.captureFps != fps
                cap.settings.putInt("videoCaptureMinFps", minCapFps)
            } else {
                minFpsChanged = cap.captureFps != fps
            }
            val adapter = ResolutionAdapterHolder.adapter
            var isExtended = false
            // The adapter's size is used only if the camera supports it, and isExtended records
            // that it was used.
            if (adapter.isEnabled()) {
                val adjusted = adapter.adjustSize(w, h, 0)
                if (adapter.fitsCamera(adjusted[0], adjusted[1], cap.cameraSource)) {
                    w = adjusted[0]; h = adjusted[1]; isExtended = true
                }
            }
            var sizeChanged = false
            // The capturer is only reconfigured while capturing, with camera_size_opt on and a
            // size that differs from the current one; the new size and fps are stored first.
            if (cap.capturing && cap.settings.getBoolean("camera_size_opt", false) && (w != cap.captureWidth || h != cap.captureHeight)) {
                sizeChanged = true; cap.captureWidth = w; cap.captureHeight = h; cap.captureFps = fps
                AVLog.logKibana(5, "LiveStreamVideoCapture", "updateCaptureVideoResolution: ${w}x${h}x${minCapFps}x$fps", null)
                if (!cap.postResolutionUpdate) {
                    val cv = cap.capturer
                    if (cv is CameraVideoCapturer) {
                        // Final minimum: a stored value of 15 with fps 24 gives 15, with fps 10
                        // gives 10, with fps 60 gives 7; with no valid stored value, fps 30 gives
                        // 7 and fps 20 gives 20.
                        var finalMin = cap.settings.getInt("videoCaptureMinFps", -1)
                        finalMin = if (finalMin > 0 && finalMin <= 30) {
                            if (fps > 0) { if (fps > 30) 7 else if (finalMin > fps) fps else finalMin } else fps
                        } else if (fps >= 30) 7 else fps
                        cv.flipVertical(w, h, finalMin, fps, isExtended)
                    }
                } else {
                    BundleUtils.postToHandler(cap.captureHandler, ARunnableS105S0100000_20(cap, 417))
                }
            }
            // The fps-only update runs only when no size change was made, so a single request
            // never causes two reconfigurations.
            if (cap.fpsUpdateEnabled && !sizeChanged && minFpsChanged) {
                cap.captureFps = fps
                AVLog.logKibana(5, "LiveStreamVideoCapture", "updateCaptureVideoFps: min:$minCapFps fps:$fps", null)
                BundleUtils.postToHandler(cap.captureHandler, ARunnableS30S0101000_20(fps, cap, 41))
            }
            cap.radioModeFps = radioModeFps
            // A radio-mode capturer uses radioModeFps, or else captureFps, and derives its frame
            // interval from it; for example 15 fps gives 1000 / 15 = 66 ms.
            cap.capturer.let { if (it is RadioModeVideoCapture) { it.radioFps = if (radioModeFps > 0) radioModeFps else cap.captureFps; it.frameIntervalMs = 1000 / it.radioFps } }
        }
    }

    override fun addSei(key: String?, timeSensitive: Boolean, persistent: Boolean, source: String?, repeatCount: Int, value: Any?): Int {
        return addSeiField(key, value, repeatCount, timeSensitive, persistent, 0, source)
    }

    /**
     * Example: the first call opens a window; a call 31 s later logs the count, starts a new
     * window and counts itself as 1. The method returns 0 once the field is posted to mainHandler
     * in fallback mode with a push session, and -1 otherwise.
     */
    override fun addSeiField(key: String?, value: Any?, repeatCount: Int, timeSensitive: Boolean, persistent: Boolean, payloadType: Int, source: String?): Int {
        // Logs how many times SEI fields were added within each 30 second window
        val ts = System.currentTimeMillis()
        if (seiWindowStart == 0L) seiWindowStart = ts
        if (ts - seiWindowStart > 30000L) {
            AVLog.ioi("LiveStream", "addSeiField is called ${seiCallCount} times in last 30s.")
            seiCallCount = 0
            seiWindowStart = ts
        }
        seiCallCount++
        val dummyResult = intArrayOf(0)
        if (liveConfig.isFallbackMode() && pushSession != null) {
            BundleUtils.postToHandler(mainHandler,
                ARunnableS0S1222000_20(this, key, value, repeatCount, timeSensitive, persistent, payloadType, 1))
            return dummyResult[0]
        }
        return -1
    }

    /**
     * Reorders the arguments for pushFrame and passes no extra params.
     */
    fun pushTextureFrame(frameTimeNs: Long, textureOrFbId: Int, w: Int, h: Int, transformMatrix: FloatArray?, pixelFormat: Int, isOes: Boolean): Int {
        return pushFrame(textureOrFbId, isOes, w, h, pixelFormat, transformMatrix, frameTimeNs, null)
    }

    /**
     * 外部 GPU 帧推入
     */
    fun pushFrame(textureId: Int, isOes: Boolean, width: Int, height: Int, pixelFormat: Int,
                  transformMatrix: FloatArray?, timestampNs: Long, extraParams: Bundle?): Int {
        // The bypass path wraps the texture in a GlTextureBuffer and submits it to the renderer's
        // frame pipeline; it returns -1 if the renderer or pipeline is absent.
        if (isBypassPipeline()) {
            val proc = sceneRecognizer?.renderer ?: return -1
            val pp = proc.framePipeline ?: return -1
            val pipeline = pp.paramsProvider
            // Params come from the pipeline's provider, or start as an empty Bundle; caller extras
            // are then merged in.
            val pipelineParams = if (pipeline != null) pipeline.createParams(null) else Bundle()
            if (extraParams != null) BundleUtils.writeToBundle(pipelineParams, extraParams)
            val glFrame = GlTextureBuffer(width, height, if (isOes) TextureType.OES else TextureType.RGB, textureId, null)
            val m = transformMatrix ?: GLMatrix.identity()
            // Multiplying the flip matrix on the left applies the horizontal flip on top of the
            // frame's own transform, which defaults to identity.
            if (pipelineParams.getBoolean("horizontal_flipped", false)) {
                val flipped = FloatArray(16)
                Matrix.multiplyMM(flipped, 0, FlipMatrices.horizontalFlip, 0, m, 0)
                glFrame.setTransformMatrixArray(flipped)
            } else {
                glFrame.setTransformMatrixArray(m)
            }
            // Stamps the local capture time in ms and the server UTC time, converted from
            // microseconds to ms.
            glFrame.updateCaptureMs(TimeUtils.currentTimeMs())
            glFrame.updateCaptureServerNtpMs(TimeUtils.nativeTimeUTCMicros() / 1000L)
            val gl = VideoFrame(glFrame, pixelFormat, timestampNs)
            pp.submitFrame(gl, pipelineParams)
            // The buffer is released as soon as submitFrame returns, so the pipeline must retain
            // whatever it needs.
            glFrame.release()
            return 0
        } else {
            val capture = videoCapture ?: return -1
            // The capture path accepts textures only in input mode 1 or with texture input
            // enabled.
            if (capture.inputMode != 1 && !capture.textureInputEnabled) return -1
            val cv = capture.capturer ?: return -1
            if (cv !is EncoderOutput) return -1
            // This path ignores timestampNs and takes the time from nativeNanoTime, passing it
            // both in µs and in ms.
            val timestampUs = TimeUtils.nativeNanoTime() / 1000L
            return (cv as LiveRenderer).deliverTextureFrame(textureId, isOes, width, height, pixelFormat, transformMatrix,
                timestampUs, extraParams, timestampUs / 1000L, 0L)
        }
    }

    /**
     * Accepts the message and returns 0 without storing or forwarding it.
     */
    override fun addSeiMessage(key: String?, timeSensitive: Boolean, persistent: Boolean, source: String?, repeatCount: Int, value: Any?): Int {
        return 0
    }

}
