/*
 * Drives a device camera for live streaming: it takes capture size and frame rate from the session
 * config, opens a preview on a SurfaceTexture, hands each accepted frame to a FileNode handler,
 * and reports size changes, stats and errors to the engine through eventSink. Camera callbacks can
 * arrive on any thread, so onError and onCaptureStarted2 act directly only on the thread named
 * LiveCoreVideoCaptureThread and otherwise repost through captureHandler. captureParams is written
 * by init and selectFrameSize and read when the preview starts. captureInfo collects frame size,
 * fps, exposure and ISO from several callbacks and is cleared by resetCameraStats. A preview is
 * started only after onCaptureStarted2 sees camera state 2 or 3.
 */
package app.ui

import Y.AComparatorS36S0000000_20
import Y.ARunnableS0S0200200_20
import Y.ARunnableS105S0100000_20
import Y.ARunnableS25S0201000_20
import Y.ARunnableS30S0101000_20
import Y.ARunnableS44S0300000_4
import Y.ARunnableS86S0200000_20

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ttvecamera.TECameraCapture
import com.ss.android.ttvecamera.TECameraFrame
import com.ss.android.ttvecamera.TEFrameRateRange
import com.ss.android.ttvecamera.TEFrameSizei
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.TimeUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.UUID

import kotlin.math.max
import kotlin.math.min

import org.json.JSONObject

class CameraCaptureManager2(
    private val liveConfig: SessionContext2,
    liveStream: LiveStreamCore?,
    private val eventSink: EngineEventSink?,
    private val context: Context,
    bundleProvider: BundleProvider2
) : CameraFrameListener, CameraStateCallback, CaptureBundleCallback, FrameSizeSelector, CapturePreviewCallback {

    /**
     * Texture name given to each new SurfaceTexture; it starts at -1, and onCaptureStarted2
     * refuses to start the preview while it is <= 0.
     */
    private var textureId = -1
    /**
     * Live camera stats; -1 marks a value that is unknown or has been reset.
     */
    internal val captureInfo = CameraCaptureInfo()
    internal var cameraPipeline: CaptureSession? = null
    private var captureHandler: Handler? = null
    /**
     * When set, onFrameAvailable returns before counting or forwarding the frame.
     */
    private var frameBusy = false
    /**
     * Created on the first preview start and then reused, so every later preview provider gets the
     * same id.
     */
    private var sessionId: UUID? = null
    private var surfaceTexture: SurfaceTexture? = null
    var captureParams = CaptureParams()
    private val fileNode: FileNode
    /**
     * 2 when the config asks for the Camera2 API, otherwise 1; onCaptureStarted2 overwrites it
     * with the type the camera actually opened.
     */
    private var cameraType = 2
    private val extraInfo = JSONObject()
    /**
     * Receives the exposure time and ISO after each runtime-info update; calls are skipped while
     * it is null.
     */
    private var streamHooks: TimeListener3? = null
    val cameraCapture: TECameraCapture

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    override fun dispatchModeTwoEvent(bundle: Bundle, frameState: FrameState, sink: FrameSink2) {
    }

    companion object {
        private const val TAG = "CameraCaptureManager"

        private const val CAPTURE_SIZE_CHANGED = 407

        private const val CAPTURE_RESUME = 390

        private const val CAPTURE_STOPPED = 418

        private const val CAPTURE_PREVIEW_UPDATE = 183

        private const val CAPTURE_INIT = 420

        private const val CAMERA_NONE = 3

        private const val ACTION_CAM_START = 40

        /**
         * Posts a wrapped runnable to handler and blocks the caller until it is woken or timeoutMs
         * passes, whichever comes first. It returns at once for a null handler or a non-positive
         * timeout, and it does not wait if the post fails. The wait must run inside
         * synchronized(lock), because Object.wait needs the monitor. An interrupt only ends the
         * wait early.
         */
        fun runWithTimeout(timeoutMs: Long, handler: Handler?, runnable: Runnable) {
            if (handler == null || timeoutMs <= 0) return
            val lock = Object()
            // One-element array, so the posted runnable shares a flag with this frame.
            val t = BooleanArray(1)
            synchronized(lock) {
                val success = postRunnable(handler, ARunnableS44S0300000_4(runnable, t, lock, 9))
                if (success) {
                    try {
                        lock.wait(timeoutMs)
                    } catch (e: InterruptedException) {
                        // ignored
                    }
                }
            }
        }
    }


    private var retryFlag = false
    var isoProvider = CaptureTimeListener(this)
    private val supportedPreviewSizes = ArrayList<TEFrameSizei>()

    private var recoverPending = false

    init {
        // Capture work goes to this service's handler; if the service is missing, captureHandler
        // stays null and every later post is skipped.
        val threadHolderService = liveConfig.services.getService(RenderThreadHolder::class.java)
        captureHandler = threadHolderService?.videoCaptureHandler

        val cacheService = liveConfig.services.getService(BufferPool::class.java)

        cameraType = if (liveConfig.config.captureBase.videoCapture.useCamera2Api()) {
            2
        } else {
            1
        }
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("init: useCamera2Api ")
                .append(liveConfig.config.captureBase.videoCapture.useCamera2Api())
                .append(" camera type: ")
                .append(cameraType)
                .append(" mCaptureParams:")
                .append(captureParams)
                .append(", minFps:")
                .append(liveStream?.videoConfig?.getVideoFps() ?: 0)
                .append(", fps:")
                .append(liveStream?.videoConfig?.getMinBitrate() ?: 0)
        )
        if (liveConfig.config.captureBase.videoCapture.enableParamsFromBuilder()) {
            val oldParams = CaptureParams()
            val height = liveConfig.config.captureBase.videoCapture.captureHeight()
            val width = liveConfig.config.captureBase.videoCapture.captureWidth()
            var videoCaptureFps = liveConfig.config.captureBase.videoCapture.captureFps()
            var videoCaptureMinFps = liveConfig.config.captureBase.videoCapture.captureMinFps()
            // Fills in a missing minimum fps. Example: fps 25 with min 0 gives min 25, while fps
            // 30 with min 0 gives min 7.
            if (videoCaptureFps > 0 && videoCaptureMinFps <= 0) {
                videoCaptureMinFps = if (videoCaptureFps < 30) {
                    videoCaptureFps
                } else {
                    7
                }
            }
            if (liveConfig.config.captureBase.videoCapture.captureDevice() != 1) {
                liveConfig.config.captureBase.videoCapture.captureDevice()
            }
            // Values from the builder replace the CaptureParams defaults, before selectFrameSize
            // can adjust width and height.
            captureParams.width = width
            captureParams.height = height
            captureParams.fps = videoCaptureFps
            captureParams.minFps = videoCaptureMinFps
            AVLog.logKibana(
                Log.INFO, TAG,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("updateParamsFromBuilder videoCaptureFps:").append(videoCaptureFps)
                        .append(" videoCaptureMinFps:").append(videoCaptureMinFps)
                        .append(" originMinFps:").append(videoCaptureFps)
                        .append(" width:").append(captureParams.width)
                        .append(" height:").append(captureParams.height)
                        .append(" videoCaptureDevice:").append(liveConfig.config.captureBase.videoCapture.captureDevice())
                ),
                null
            )

        }
        captureInfo.cameraType = cameraType
        fileNode = FileNode(liveConfig, bundleProvider)
        cameraCapture = TECameraCapture(this)
        TECameraCapture.registerLogOutput(5, AlogLogSink())
        AVLog.logKibana(
            Log.INFO,
            TAG,
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().apply {
                append("init() called,")
                append("mCameraCapture: ").append(cameraCapture).append(" state: ").append(cameraCapture.getCameraState(true))
                append(" reuse: ").append(liveConfig.reuseInfo.reuseMode)
                    .append(" reuse pipeline: ").append(liveConfig.reuseInfo.reusePipeline)
                    .append(" reuse size: ").append(liveConfig.reuseInfo.reusePipeline?.size)
                    .append(" type: ").append(cameraType)
            }),
            null
        )
        // A reused pipeline whose size differs from the configured capture size is stopped and
        // released, so the camera does not keep running at the old resolution.
        liveConfig.reuseInfo.reusePipeline?.let {
            it.size?.let { size ->
                val targetHeight = liveConfig.config.captureBase.videoCapture.captureHeight()
                val targetWidth = liveConfig.config.captureBase.videoCapture.captureWidth()
                if (targetHeight != size.height || targetWidth != size.width) {
                    cameraCapture.stop(true)
                    CameraReleaser.release(cameraCapture)
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().apply {
                        append("camera state after stop: ").append(cameraCapture.getCameraState(true))
                    })
                }
            }
        }
        // The listener and monitor must be registered before the init task is posted, so early
        // frames and runtime info reach this object.
        cameraCapture.registerPreviewListener(this)
        TECameraCapture.registerMonitor(cameraCapture, this)
        CaptureTaskHost(cameraCapture, captureHandler)
        // A CaptureSession is built only in reuse mode 1; otherwise cameraPipeline stays null.
        if (liveConfig.reuseInfo.reuseMode == 1) {
            cameraPipeline = CaptureSession(this, cameraCapture, liveConfig, captureInfo, captureHandler)
        }
        captureHandler?.let {
            postRunnable(
                it,
                ARunnableS105S0100000_20(this, CAPTURE_INIT)
            )
        }
    }

    /**
     * Resume is not done inline; it is queued on the capture thread after any pending camera work.
     */
    override fun resumeCapture() {
        captureHandler?.let {
            postRunnable(
                it,
                ARunnableS105S0100000_20(this, CAPTURE_RESUME)
            )
        }
    }

    override fun onCaptureStopped() {
        captureHandler?.let {
            postRunnable(
                it,
                ARunnableS105S0100000_20(this, CAPTURE_STOPPED)
            )
        }
    }

    /**
     * 停止视频采样出
     * */

    private fun stopVideoCaptureInternal() {

        CameraLog.log(
            1,
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("stopVideoCaptureInternal TECameraCapture: ").append(cameraCapture)
                    .append(" disconnect, CameraCaptureManager: ").append(this).append('}')
            )
        )
        // The camera is stopped only when the config asks for it, but it is always released.
        if (liveConfig.config.captureBase.videoCapture.stopOnDisconnect()) {
            cameraCapture.stop(true)
        }
        CameraReleaser.release(cameraCapture)
    }

    override fun onFrameAvailable(
        params: TECameraFrame?,
    ) {
        // Frames are dropped unless the camera reports state 3.
        if (cameraCapture.cameraState != 3) {
            return
        }
        // Elvis binds tighter than !=, so this is true when rotation is not a multiple of 180.
        // Example: rotation 90 swaps the reported width and height, and rotation 180 does not. A
        // null frame or size reports -1.
        val change = params?.rotation?.rem(180) ?: 0 != 0
        // 宽高上报：如果受旋转角度影响则进行一次宽高互换
        captureInfo.frameWidth =
            if (change) {
                params?.size?.height ?: -1
            } else {
                params?.size?.width ?: -1
            }
        captureInfo.frameHeight =
            if (change) {
                params?.size?.width ?: -1
            } else {
                params?.size?.height ?: -1
            }
        captureInfo.exposureMode =
            if (params?.facing == 1) {
                1
            } else {
                2
            }
        // A message with the current time is sent for every frame in state 3, before the busy
        // check.
        eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(4, 0, 0, TimeUtils.currentTimeMs().toString()) }
        if (frameBusy) {
            frameBusy = true
            return
        }

        fileNode.frameCounter?.onFrame()
        val currentTimeMs = TimeUtils.currentTimeMs()
        // Microseconds are divided by 1000 to get a UTC millisecond timestamp, sent with the local
        // time to the file node thread.
        val timestampMs = TimeUtils.nativeTimeUTCMicros() / 1000
        fileNode.handler?.let {
            postRunnable(
                it,
                ARunnableS0S0200200_20(fileNode, currentTimeMs, params, timestampMs, 4)
            )
        }
    }

    /**
     * The old params are captured now and handled later on the capture thread.
     */
    override fun updateCaptureParams(oldParams: CaptureParams) {
        captureHandler?.let {
            postRunnable(
                it,
                ARunnableS86S0200000_20(oldParams, this, CAPTURE_PREVIEW_UPDATE)
            )
        }
    }

    /**
     * 启动video capture预览
     * */

    private fun startPreviewInternal2(reason: String): Pair<Int, String> {
        val state = cameraCapture.getCameraState(true)
        AVLog.logKibana(
            Log.INFO,
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("startPreviewInternal() called with: reason = ").append(reason)
                    .append(" state = ").append(state).append(" captureParams = ").append(captureParams)
            ),
            null
        )
        // Only states 2 and 3 may start a preview; any other state returns -206 without touching
        // the surface.
        if (state !in setOf(2, 3)) {
            return Pair<Int, String>(
                -206,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Camera is not opened or running, state = ").append(state))
            )
        }
        // The buffer is always landscape. Example: params 720x1280 give a 1280x720 texture.
        val w = max(captureParams.width, captureParams.height)
        val h = min(captureParams.width, captureParams.height)
        // The previous SurfaceTexture is released before a new one replaces it, so restarts do not
        // leak surfaces.
        surfaceTexture?.release()
        surfaceTexture = SurfaceTexture(textureId)
        surfaceTexture?.setDefaultBufferSize(w, h)
        fileNode.updateTexture(textureId, w, h, surfaceTexture)
        val size = TEFrameSizei(w, h);
        val previewVideo = CameraPreviewProvider(size, this, true, surfaceTexture, textureId)
        previewVideo.sessionId = (sessionId ?: UUID.randomUUID().also {
            sessionId = it
        })
        // The old provider is removed first, so the camera holds only the provider for the new
        // surface.
        cameraCapture.removeCameraProvider()
        cameraCapture.addCameraProvider(previewVideo)
        // The first value of the range comes from minFps (7 when it is 0) and the second from fps.
        // Mode stays 1 only when both are equal and not 30. Example: 15/15 gives mode 1, while
        // 7/30 and 30/30 give mode 3. Models on the disallow list are forced to 7/30 with mode 3.
        var max: Int = captureParams.minFps;
        var min: Int = captureParams.fps;
        if (max == 0) {
            max = 7
        }
        var mode = 1

        if (Build.MODEL.toLowerCase(Locale.ROOT) in liveConfig.config.captureBase.camera15FpsDisallowList) {
            max = 7
            min = 30
            mode = 3
        } else if (!(max == min && min != 30)) {
            mode = 3
        }
        cameraCapture.setPreviewFpsRange(TEFrameRateRange(max, min), mode)
        // An exception from start is turned into code -206 with its message, so callers only ever
        // check the returned pair.
        return try {
            val code = cameraCapture.start()
            Pair(code, "")
        } catch (e: Exception) {
            Pair(-206, e.message ?: "")
        }
    }

    /**
     * 停止视频采样
     * */

    private fun stopPreviewInternal(reason: String) {
        val state = cameraCapture.getCameraState(true)
        AVLog.logKibana(
            Log.INFO,
            TAG,
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().apply {
                append("stopPreviewInternal reason: ").append(reason).append(" state: ").append(state)
            }),
            null
        )
        // The camera is stopped whatever state was logged above.
        cameraCapture.stop(true)
    }

    override fun resetCameraStats(cameraType: Int) {

        captureInfo.exposureTime = -1L
        captureInfo.iso = -1L
        // The ISO timer is set to now, so onRuntimeInfo waits at least 5 s before its next direct
        // ISO query.
        captureInfo.lastIsoQueryTime = System.currentTimeMillis()
        captureInfo.avgFps = -1L
        captureInfo.averageResultFps = -1.0
        captureInfo.frameWidth = -1
        captureInfo.frameHeight = -1
        captureInfo.camFpsRangeStr = null
        eventSink?.let { (it as EngineCallbackImpl).engine.resetStreamState() }
    }

    override fun selectFrameSize(supportPreviewSizes: List<TEFrameSizei>?): TEFrameSizei {

        supportPreviewSizes?.let {
            // The sorted sizes are kept in supportedPreviewSizes; a null list leaves the previous
            // copy unchanged.
            Collections.sort(supportPreviewSizes, AComparatorS36S0000000_20(33))
            supportedPreviewSizes.clear()
            supportedPreviewSizes.addAll(supportPreviewSizes)
        }
        val width = max(captureParams.width, captureParams.height)
        val height = min(captureParams.width, captureParams.height)
        val size = FrameSizeMatcher.match(width, height, true, supportPreviewSizes)
        AVLog.logKibana(
            Log.INFO,
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("getPreviewSize() called with: supportPreviewSizes = ").append(supportPreviewSizes).append(" size = ").append(size)
                    .append(" width = ").append(width).append(" height = ").append(height)
            ),
            null
        )
        // The resolution-changed message and task are sent only when the matched size differs from
        // the landscape-normalized request.
        if (width != size.width || height != size.height) {
            eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(2, size.height, size.width, "Capture Resolution Changed.") }
            captureHandler?.let {
                postRunnable(
                    it,
                    ARunnableS105S0100000_20(this, CAPTURE_SIZE_CHANGED)
                )
            }
        }

        val width1 = size.height
        val height1 = size.width
        eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(5, width1, height1, "Camera Init Size Changed!") }
        val width2 = size.width
        val height2 = size.height
        eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(3, width2, height2, "Camera Size Changed!") }
        // The matched size is stored swapped back into portrait order. Example: a 1280x720 match
        // sets width 720 and height 1280.
        captureParams.width = size.height
        captureParams.height = size.width
        return size
    }

    override fun onRuntimeInfo(key: String?, params: String?) {

        // Only the camera runtime-info key is handled; all other keys are ignored.
        if ("te_record_camera_runtime_info" != key) return
        try {
            val jsonObject = JSONObject(params)
            captureInfo.exposureTime = JSONObjectProtectorUtils.getLong(jsonObject, "avgExposureTime")
            captureInfo.avgFps = JSONObjectProtectorUtils.getLong(jsonObject, "AvgFps")
            captureInfo.averageResultFps = jsonObject.optDouble("AvgCaptureResultFPS", -1.0)
            // When the payload has no ISO, the camera is queried directly at most once every 5000
            // ms, and only a positive result is stored.
            if (jsonObject.isNull("AvgISO")) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - captureInfo.lastIsoQueryTime > 5000) {
                    captureInfo.lastIsoQueryTime = currentTimeMillis
                    cameraCapture.getISO(isoProvider).takeIf { it > 0 }
                        ?.also {
                            captureInfo.iso = it.toLong()
                        }
                }
            } else {
                captureInfo.iso = JSONObjectProtectorUtils.getLong(jsonObject, "AvgISO")
            }
            streamHooks?.onStartTime(captureInfo.exposureTime)
            streamHooks?.onTimeUpdate(captureInfo.iso)
        } catch (e: Exception) {
            return
        }
    }

    override fun onLongInfo(infoType: Long, params: String?) {
    }

    override fun onDoubleInfo(infoType: Double, params: String?) {
    }


    override fun onError(ret: Int, msg: String?) {
        val e = Exception(msg)
        // Errors are handled inline on the capture thread, and posted to it from any other thread.
        if (currentThread().name == "LiveCoreVideoCaptureThread") {
            handleCameraError(ret, e)
        } else {
            captureHandler?.let {
                postRunnable(
                    it,
                    ARunnableS25S0201000_20(ret, this, e, 16)
                )
            }
        }
    }

    /**
     * 当相机出错时，根据错误码执行相应的处理逻辑。
     * 本方法在捕获线程中执行。
     *
     * @see stopPreviewInternal
     * @see startPreviewInternal2
     * @see stopVideoCaptureInternal
     */
    private fun handleCameraError(ret: Int, e: Exception) {

        AVLog.logKibana(
            Log.INFO,
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .apply {
                        append("onErrorOnHandler: ret = ").append(ret)
                        append(", e = ").append(e)
                    }
            ),
            null
        )
        // -443 restarts the preview and reports only a failed restart. -409 and -105 send message
        // 1. CAMERA_NONE stops and releases capture. In the listed group, -420, -421, -404 and
        // -403 send message 1, -415 to -413 clear recoverPending, -412 and -411 clear retryFlag,
        // and -417 and -416 do nothing. Every other code goes to onVideoCaptureError.
        when (ret) {
            -443 -> {
                AVLog.logKibana(Log.ERROR, TAG, "onErrorOnHandler: mCapture restart due to non_fatal_error", null)
                // Stop comes before start, so the restart does not run against a camera that is
                // still previewing.
                stopPreviewInternal("error_retry")
                val restart = startPreviewInternal2("error_retry")
                if (restart.first != 0) {
                    eventSink?.let { (it as EngineCallbackImpl).engine.onVideoCaptureError(restart.first, Exception(restart.second)) }
                }
            }

            -409, -105 -> {
                eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(1, ret, 0, "Camera error!") }
            }

            CAMERA_NONE -> {
                stopVideoCaptureInternal()
            }

            -421, -420, -417, -416, -415, -414, -413, -412, -411, -404, -403 -> {
                when (ret) {
                    -420 -> eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(1, ret, 0, "Camera error!") }

                    -421 -> eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(1, ret, 0, "Camera error!") }

                    -404 -> {
                        eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(1, ret, 0, "Camera error!") }
                    }

                    -403 -> {
                        eventSink?.let { (it as EngineCallbackImpl).engine.onEncoderMessage(1, ret, 0, "Camera error!") }
                    }

                    -415, -414, -413 -> {
                        recoverPending = false
                    }

                    -412, -411 -> {
                        retryFlag = false
                    }
                }

            }

            else -> {

                eventSink?.let { (it as EngineCallbackImpl).engine.onVideoCaptureError(ret, e) }
            }
        }
    }

    override fun onInfo(infoType: Int, params: Int, msg: String?) {
        when (infoType) {
            0 -> {
                CameraLog.log(
                    4,
                    TAG,
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("onInfo").append(" TECaptureInfo:").append(infoType)
                            .append(" Ext:").append(params)
                            .append(" msg:").append(msg)
                            .append(" CameraType:").append(cameraType)
                    )
                )
            }

            121 -> {
                // The camera's real fps range text is kept in the stats for reporting.
                captureInfo.camFpsRangeStr = msg
                CameraLog.log(
                    4,
                    TAG,
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("onInfo TECaptureInfo:").append(infoType)
                            .append(" VideoCaptureMinFps:").append(captureParams.minFps)
                            .append(" VideoCaptureFps:").append(captureParams.fps)
                            .append(" RealFpsRange:").append(msg)
                            .append(" CameraType:").append(cameraType)
                    )
                )
            }

            // Info 52 is not handled here; it queues a task on the capture thread.
            52 -> {
                captureHandler?.let {
                    postRunnable(
                        it,
                        ARunnableS105S0100000_20(this, 388)
                    )
                }
            }

            120 -> {
                CameraLog.log(
                    4,
                    TAG,
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("onInfo").append(" TECaptureInfo:").append(infoType)
                            .append(" Ext:").append(params)
                            .append(" msg:").append(msg)
                            .append(" CameraType:").append(cameraType)
                    )
                )
            }
        }
    }

    override fun onCaptureStarted2(cameraType: Int, result: Int) {
        AVLog.logKibana(
            Log.INFO,
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("onCaptureStarted() called with").append(": cameraType = ").append(cameraType)
                    .append(", result = ").append(result)
                    .append(" thread: ").append(currentThread().name)
            ),
            null
        )
        // A nonzero open result goes straight to error handling and no preview is started.
        if (result != 0) {
            onError(result, "Camera retry open failed!")
            return
        }
        // Off the capture thread, the call is reposted with its camera type and this call returns,
        // so the rest runs only on the capture thread.
        if (currentThread().name != "LiveCoreVideoCaptureThread") {
            captureHandler?.let {
                postRunnable(
                    it,
                    ARunnableS30S0101000_20(cameraType, this, ACTION_CAM_START)
                )
            }
            return
        }

        val state = cameraCapture.getCameraState(true)
        if (state != 2 && state != 3) {
            AVLog.logKibana(
                Log.INFO,
                TAG,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .apply {
                            append("onCaptureStarted: cameraState").append(":").append(state)
                            append(", return")
                        }
                ),
                null
            )
        } else {
            // The stored type follows the camera that actually opened, even when it differs from
            // the one requested.
            if (this.cameraType != cameraType) {
                CameraLog.log(
                    2, TAG, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .apply {
                                append("onCaptureStarted TargetCamera:").append(this@CameraCaptureManager2.cameraType)
                                append(" RealCamera:").append(cameraType)
                            }
                    )
                )
                this.cameraType = cameraType
            }
            CameraLog.log(
                1,
                TAG,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("onCaptureStarted").append(" ok").append(" this:").append(this)
                )
            )
            if (textureId <= 0) {
                onError(-206, "Invalid texture")
                return
            }
            // The engine gets started only after the preview start returns 0; any other code goes
            // back through onError.
            val result = startPreviewInternal2("capture_started")
            if (result.first != 0) {
                onError(result.first, result.second)
                return
            }
            eventSink?.let { (it as EngineCallbackImpl).engine.onVideoCaptureStarted() }
        }

    }
}
