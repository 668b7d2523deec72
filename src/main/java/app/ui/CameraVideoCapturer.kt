/*
 * Runs a TECameraCapture session as a video source and hands its frames on as GL textures. The
 * constructor reads a Bundle of options and picks the camera API type and facing. start builds a
 * CameraSettings and connects. The onCaptureStarted callback then attaches a
 * SurfaceTextureProvider and starts preview. Each onFrameCaptured call records the frame's size
 * and rotation, then posts work to the OES thread, the GL handler or the camera handler;
 * tryDeliverFrame later latches the SurfaceTexture, can run a mipmap or algorithm pass, and
 * delivers one texture. Several callbacks repost themselves to cameraHandler when threadChecker
 * rejects the calling thread, and frameLock keeps start, stop and fps-range changes apart.
 */
package app.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AndroidRuntimeException
import android.view.WindowManager
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ttvecamera.TECameraCapture
import com.ss.android.ttvecamera.TECameraFrame
import com.ss.android.ttvecamera.TEFrameRateRange
import com.ss.android.ttvecamera.TEFrameSizei
import com.ss.ttlivestreamer.core.opengl.GLThread
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer
import com.ss.ttlivestreamer.core.opengl.GlUtil
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.TimeUtils
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics
import kotlin.jvm.internal.AwS30S0001000_20
import org.json.JSONObject
import tasks.CaptureErrorTask
import tasks.CaptureStateTask
import tasks.CapturerComparator
import tasks.CapturerResultTask
import tasks.CapturerTask
import tasks.FrameCapturedTask
import tasks.ResolutionUpdateTask
import tasks.SignalingTask
import tasks.SizeTask
import tasks.TextureDeliverTask
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * handler becomes glHandler, and its presence selects the copy-and-post delivery path. textureId
 * is the OES texture that the SurfaceTexture is bound to. front decides the initial facing. params
 * is kept as cameraBundle, and the constructor may rewrite its useCamera2API entry.
 */
class CameraVideoCapturer(
    handler: Handler?,
    cameraHandler: Handler?,
    front: Boolean,
    observer: CapturerObserver?,
    context: Context?,
    textureId: Int,
    params: Bundle,
    streamerContext: StreamerContext,
) : VideoCapturerBase(observer, cameraHandler, handler), CameraCaptureObserver, CameraPreviewListener, CameraControl,
    CameraStatsProvider {

    /**
     * CAMERA_FEATURES is shared by every instance. queryFeatures fills it with keys of the form
     * "<cameraType>_<facing>", such as "2_1". It is a plain HashMap, so concurrent writers are not
     * coordinated.
     */
    companion object {
        @JvmField
        val CAMERA_FEATURES: HashMap<String, Bundle> = HashMap()

        /**
         * superStart is private, so this static hook is how code outside the class reaches the
         * base start. It skips this class's start override, which would otherwise build settings
         * and reconnect the camera.
         */
        @JvmStatic
        fun callSuperStart(capturer: CameraVideoCapturer, width: Int, height: Int, fps: Int) {
            capturer.superStart(width, height, fps)
        }
    }

    /**
     * Only read in this class. When it is not 1, onFrameCaptured may delay a frame until
     * nextFrameTimeMs.
     */
    var captureStatus: Int = 0
    var cameraSettings: CameraSettings? = null
    var textureProvider: SurfaceTextureProvider? = null
    var surfaceTexture: SurfaceTexture? = null
    var threadChecker: ThreadChecker? = null
    /**
     * tryDeliverFrame delivers only while this is true, and it clears the flag before latching, so
     * each latched image is delivered at most once.
     */
    var newTexture: Boolean = false
    /**
     * Set after a successful start in onCaptureStarted. The next tryDeliverFrame latches one image
     * but drops it when cameraSizeOptEnable is on, or when the capturer is on the camera1 path.
     */
    var justStarted: Boolean = false
    /**
     * Recomputed on every frame in onFrameCaptured. Camera1 and camera2 derive it from different
     * inputs.
     */
    var frameRotation: Int = 0
    /**
     * Holds a Display rotation index from 0 to 3. It is read by the rotation logic in
     * onFrameCaptured.
     */
    var displayRotation: Int = 0
    var startTimeMs: Long = 0L
    var firstFrameReceived: Boolean = false
    var lastDeliverTimeMs: Long = 0L
    var spareFrameBuffer: GlTextureFrameBuffer? = null
    var spareFrameBuffer2: GlTextureFrameBuffer? = null
    var spareDrawer: GlRenderDrawer? = null
    var captureWidth: Int = 0
    var captureHeight: Int = 0
    /**
     * Earliest presentation time in ms allowed for the next delivery. It is advanced only when
     * frameRateLimit is positive.
     */
    var nextFrameTimeMs: Long = 0L
    var statsJson: JSONObject? = null

    @Volatile
    var mipmapMode: Int = 0
    /**
     * Created lazily in tryDeliverFrame when mipmapMode is positive. It holds the downsampling
     * target whose mipmaps are regenerated every frame.
     */
    var mipmapFrameBuffer: GlTextureFrameBuffer? = null
    var copyDrawer: GlRenderDrawer? = null
    var copyFrameBuffer: GlTextureFrameBuffer? = null
    var copyFrameBuffer2: GlTextureFrameBuffer? = null
    /**
     * The two in-use flags track which copy buffer a consumer still holds. onTextureReleased
     * clears them when that texture id comes back.
     */
    var copyFrameBufferInUse: Boolean = false
    var copyFrameBuffer2InUse: Boolean = false
    /**
     * Holds at most one parked TextureDeliverTask that waits for a copy buffer to be released.
     * While it is set on the OES path, tryDeliverFrame returns early.
     */
    var pendingFrameCallback: PendingDelivery? = null
    var frameRateController: FrameRateController? = null
    var mipmapDrawer: GlRenderDrawer? = null
    var processedFrame: TECameraFrame? = null
    var algorithmParam: AlgorithmParams? = null
    var isPortrait: Boolean = false
    var supportedPreviewSizes: MutableList<TEFrameSizei>? = null
    var lastCaptureTimeMs: Long = 0L
    var frameSizeOpt: ResolutionRequest? = null
    var frameCurrent: TECameraFrame? = null
    var frameNext: TECameraFrame? = null
    /**
     * Filled by SurfaceTexture.getTransformMatrix on each delivery. It holds a 4x4 column-major
     * matrix.
     */
    val matrixBuffer: FloatArray = FloatArray(16)
    /**
     * Guards the started flag, settings creation and connect in start, provider attach in
     * onCaptureStarted, teardown in stop, and fps-range writes in adjustFpsRange.
     */
    val frameLock: Any = Any()
    val cameraCallbackBridge: CameraCallbackBridge = CameraCallbackBridge(this)

    @Volatile
    var isActive: Boolean = true
    var focusing: Boolean = false
    var exposureAdjusting: Boolean = false
    var videoFrameStatics: VideoFrameStatics? = null

    @Volatile
    var mipmapTargetWidth: Int = 0

    @Volatile
    var mipmapTargetHeight: Int = 0
    /**
     * A value of -1 or 0 disables pacing. A positive value spaces deliveries by 1000/limit ms
     * using integer division, so a limit of 30 gives 33 ms.
     */
    var frameRateLimit: Int = -1
    /**
     * Fixed to true, so copyToFrameBuffer always allocates the second copy buffer as well.
     */
    val useSecondCopyBuffer: Boolean = true
    val frameListenerRegistry: FrameListenerRegistry = FrameListenerRegistry()
    val previewTransform: TransformMatrixBuilder = TransformMatrixBuilder()
    val outputTransform: TransformMatrixBuilder = TransformMatrixBuilder()
    val captureTransform: TransformMatrixBuilder = TransformMatrixBuilder()
    val renderStats: RenderStats = RenderStats()
    val renderTimer: RenderTimer = RenderTimer()
    var enableE2eDelayPhase2: Boolean = false
    /**
     * These reuse fields hold -1 or "" until checkReuseCameraStatus records a result. getReuseInfo
     * reports them.
     */
    var reuseStatus: Int = -1
    var reuseMinSize: Int = -1
    var reuseMaxSize: Int = -1
    var reuseReason: String = ""
    var canReuseCamera: Boolean = false
    /**
     * Generated once and given to every provider this capturer creates, so providers made on
     * restart share one id.
     */
    var providerId: UUID? = null
    var requiredCameraLevel: Int = -1
    var cameraMode: Int = -1
    var frontContinueFocus: Boolean = true
    var enablePreviewTemplate: Boolean = false
    var enableCallBackStop: Boolean = true
    /**
     * Counts frames only while error injection is on. The injected error fires once, when the
     * count reaches exactly 300.
     */
    var errorCheckFrameCount: Int = 0
    var openCost: Long = 0L
    var startCost: Long = 0L
    var zoomRatio: Double = 0.0
    var stopCost: Long = 0L
    var chooseBestCaptureResolution: Boolean = false
    /**
     * True while a cameraSizeOptEnable resize is in flight. Requests that arrive meanwhile are
     * parked in frameSizeOpt. The flag is cleared by onInfo types 0 and 121, by onError and by
     * resetCameraState.
     */
    val sizeUpdating: AtomicBoolean = AtomicBoolean(false)
    /**
     * processAlgorithm does work only while processing is set. processCount caps how many inline
     * calls it makes, at 14.
     */
    val processing: AtomicBoolean = AtomicBoolean(false)
    val processCount: AtomicInteger = AtomicInteger(0)
    var realFpsRangeText: String? = ""
    var started: Boolean = false
    var paused: Boolean = false
    var retryTimes: Int = 0
    var capturedFrameWidth: Int = 0
    var capturedFrameHeight: Int = 0

    @Volatile
    var released: Boolean = false
    var captureUtcMs: Long = 0L
    var lastReportTimeMs: Long = 0L
    /**
     * The three dynamic frame-rate tasks are built once and reused, so running them posts no new
     * objects.
     */
    val dynamicVfcStartTask: CapturerTask = CapturerTask(this, 398)
    val dynamicVfcUpdateTask: CapturerTask = CapturerTask(this, 399)
    val dynamicVfcResetTask: CapturerTask = CapturerTask(this, 400)
    val streamerContext: StreamerContext
    val captureService: CameraCaptureService?
    val latencyMonitor: FrameLatencyMonitor?
    val glHandler: Handler?
    val textureId: Int
    val cameraBundle: Bundle
    val cameraSizeOptEnable: Boolean
    val cameraCapture: TECameraCapture?
    val cameraHandler: Handler?
    val cameraMainHandler: BPEAHandler
    val cameraObserver: CapturerObserver?
    var appContext: Context?
    var cameraType: Int
    val cameraOpenRetryCount: Int
    val cameraRetryStartPreviewCount: Int
    var wideAngle: Int
    var cameraFacing: Int
    val faceAeStrategy: Int
    val enableWideFov: Boolean
    val destFps: Int
    val fixFpsRangeCompareBug: Boolean
    val enableFallback: Boolean
    val forceCloseCamera: Boolean
    val syncOpenClose: Boolean
    val textureMinFilter: String?
    val videoCaptureMinFps: Int
    val frameRateStrategy: Int
    val enableOpenCamera1Opt: Boolean
    val needOesTo2d: Boolean
    val enablePtsAdjust: Boolean
    var oesThread: GLThread? = null
    var oesHandler: Handler? = null
    var algorithmManager: AlgorithmProcessorManager? = null

    init {
        this.streamerContext = streamerContext
        val services = streamerContext.services
        captureService = services.getService(CameraCaptureService::class.java)
        latencyMonitor = services.getService(FrameLatencyMonitor::class.java)
        glHandler = handler
        this.textureId = textureId
        cameraBundle = params
        // Below SDK 24, camera2 is forced off and the Bundle is rewritten to match. Otherwise
        // camera2 uses type 2 unless the Bundle asks for a type above 2. For example, cameraType=5
        // on SDK 28 gives 5, and cameraType=1 stays 2.
        cameraSizeOptEnable = params.getBoolean("camera_size_opt")
        var useCamera2 = params.getBoolean("useCamera2API")
        val sdkInt = Build.VERSION.SDK_INT
        val initialCameraType: Int
        if (sdkInt < 24) {
            if (useCamera2) {
                if (cameraHandler != null && observer != null) {
                    AVLog.iow(
                        "CameraVideoCapturer",
                        "Find using CameraV2 at SDK $sdkInt with force using CameraV1"
                    )
                }
                params.putBoolean("useCamera2API", false)
                useCamera2 = false
            }
            initialCameraType = 1
        } else if (useCamera2) {
            var requestedType = 2
            if (params.containsKey("cameraType")) {
                val type = params.getInt("cameraType")
                if (type > 2) {
                    requestedType = type
                }
            }
            initialCameraType = requestedType
        } else {
            initialCameraType = 1
        }
        // The capture calls back into this object through its observer and listener interfaces.
        val capture = TECameraCapture(this)
        cameraCapture = capture
        // Registers this object as the capture's preview listener only when auto_cap_size is set.
        if (params.getBoolean("auto_cap_size")) {
            capture.registerPreviewListener(this)
        }
        TECameraCapture.registerMonitor(capture, CameraMonitor(this))
        if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 1)) {
            TraceLogger.log(
                1,
                "CameraVideoCapturer",
                "TECameraCapture: $cameraCapture is created, CameraVideoCapturer: $this, front $front, params $params"
            )
        }
        // Tasks 403 and 404 run later on the camera and GL threads. They are not run inline during
        // construction.
        SafeHandler.post(cameraHandler, CapturerTask(this, 403))
        if (handler != null) {
            SafeHandler.post(handler, CapturerTask(this, 404))
        }
        this.cameraHandler = cameraHandler
        cameraMainHandler = BPEAHandler(Looper.getMainLooper())
        cameraObserver = observer
        appContext = context
        isCameraSource = true
        cameraType = initialCameraType
        cameraOpenRetryCount = params.getInt("camera_open_retry_cnt")
        cameraRetryStartPreviewCount = params.getInt("camera_retry_start_preview_cnt")
        params.getInt("camera_log_level")
        // wideAngle is -101 for front, -100 for a camera1 back camera, 1 for a camera2 back camera
        // with wide angle requested, and 0 otherwise. cameraFacing follows from it: 1 for front, 2
        // for wide, 0 for back.
        val wide: Int = if (front) {
            -101
        } else if (!useCamera2) {
            -100
        } else if (params.getBoolean("enableWideAngle")) {
            1
        } else {
            0
        }
        wideAngle = wide
        cameraFacing = if (front) 1 else if (wide == 1) 2 else 0
        faceAeStrategy = params.getInt("cameraFaceAEStrategy")
        enableWideFov = params.getBoolean("enableWideFov")
        destFps = params.getInt("destFps")
        fixFpsRangeCompareBug = params.getBoolean("fixFpsRangeCompareBug")
        enableFallback = params.getBoolean("enableFallback")
        forceCloseCamera = params.getBoolean("isForceCloseCamera")
        syncOpenClose = params.getBoolean("is_camera_open_close_sync")
        // A null filter makes updateMipmapMode choose mode 0, which means no mipmap pass.
        textureMinFilter = if (params.containsKey("textureMinFilter")) params.getString("textureMinFilter") else null
        // This first call happens before start sets the output size. start calls it again once
        // outputWidth and outputHeight are known.
        updateMipmapMode()
        videoCaptureMinFps = params.getInt("videoCaptureMinFps")
        frameRateStrategy = params.getInt("cameraFrameRateStrategy")
        enableOpenCamera1Opt = params.getBoolean("enableOpenCamera1Opt")
        requiredCameraLevel = if (params.containsKey("requiredCameraLevel")) params.getInt("requiredCameraLevel") else -1
        cameraMode = if (params.containsKey("cameraMode")) params.getInt("cameraMode") else -1
        frontContinueFocus = if (params.containsKey("enableFrontFacingVideoContinueFocus"))
            params.getBoolean("enableFrontFacingVideoContinueFocus") else true
        enablePreviewTemplate = if (params.containsKey("enablePreviewTemplate"))
            params.getBoolean("enablePreviewTemplate") else false
        enableCallBackStop = if (params.containsKey("enableCallBackStop"))
            params.getBoolean("enableCallBackStop") else true
        needOesTo2d = params.getBoolean("need_oes_to_2d")
        chooseBestCaptureResolution = params.getBoolean("enableChooseBestCaptureResolution")
        enablePtsAdjust = params.getBoolean("enable_pts_adjust")
        enableE2eDelayPhase2 = params.getBoolean("enable_e2e_delay_phase2", false)
        // The dedicated OES thread exists only when need_oes_to_2d is set. onFrameCaptured then
        // posts every frame to oesHandler instead of to the GL or camera handler.
        if (needOesTo2d && oesThread == null) {
            val thread = GLThreadFactory.create(0, "OesTo2DThread")
            oesThread = thread
            thread.start()
            oesHandler = thread.handler
        }
        updateDisplayRotation()
        // Installs a CameraLogOutput as the capture library's log sink. release removes it only
        // when the memory-leak option is on.
        TECameraCapture.registerLogOutput(5.toByte(), CameraLogOutput())
        algorithmManager = AlgorithmProcessorManager(cameraCapture, cameraHandler)
        // Publishes this capturer through the service. release clears the link only if it still
        // points at this instance.
        if (captureService != null) {
            captureService.capturer = this
        }
    }

    /**
     * Returns -1 when there is no capture. Otherwise it passes through the capture's state.
     */
    override fun getCameraState(): Int {
        val capture = cameraCapture
        if (capture != null) {
            return capture.cameraState
        }
        return -1
    }

    /**
     * Copies the capture's exposure bounds into a new ExposureRange. It returns null when there is
     * no capture or no exposure info.
     */
    override fun getCameraECInfo(): ExposureRange? {
        val capture = cameraCapture
        if (capture != null) {
            val cameraECInfo = capture.cameraECInfo
            if (cameraECInfo != null) {
                val range = ExposureRange()
                range.min = cameraECInfo.minExposure
                range.max = cameraECInfo.maxExposure
                return range
            }
        }
        return null
    }

    override fun getCameraZoomRatio(): Double {
        return zoomRatio
    }

    override fun getVideoCaptureFps(): Int {
        return captureFps
    }

    override fun getRealFpsRange(): String? {
        return realFpsRangeText
    }

    /**
     * result[0] holds the immediate return code. result[1] is the answer that ZoomAbilityCallback
     * fills in later.
     */
    override fun queryZoomAbility(): Int {
        val result = intArrayOf(0, 0)
        val lock = Object()
        val capture = cameraCapture
        if (capture != null) {
            val queryResult = capture.queryZoomAbility(ZoomAbilityCallback(this, lock, result), true)
            result[0] = queryResult
            // A nonzero immediate code is returned negated. For example, 3 becomes -3 and -3 stays
            // -3.
            if (queryResult != 0) {
                return -Math.abs(queryResult)
            }
            try {
                synchronized(lock) {
                    // Waits at most 500 ms. If the callback has not set result[1] by then, the
                    // method returns 0.
                    lock.wait(500L)
                    if (result[1] == 0 && AVLog.enableLogToIODevice2()) {
                        AVLog.logToIODevice2(
                            4,
                            "CameraVideoCapturer",
                            "queryZoomAbility: query timeout",
                            null,
                            66,
                            10000
                        )
                    }
                }
            } catch (e: Exception) {
                CommonUtils.handleException(e)
            }
        }
        return result[1]
    }

    override fun getFrameHeight(): Int {
        return capturedFrameHeight
    }

    override fun getFrameWidth(): Int {
        return capturedFrameWidth
    }

    override fun getStartCostMs(): Long {
        return startCost
    }

    /**
     * The status is forced to -1 when reuse mode is off. The size fields pass through unchanged.
     */
    override fun getReuseInfo(): CameraReuseInfo {
        return CameraReuseInfo(
            if (!isCameraReuseEnabled()) -1 else reuseStatus,
            reuseMinSize,
            reuseMaxSize,
            reuseReason
        )
    }

    /**
     * Any type other than 1 counts as camera2. That includes the custom types above 2 and the -1
     * set by onCaptureStopped.
     */
    override fun isCamera2Api(): Boolean {
        return cameraType != 1
    }

    override fun getOpenCostMs(): Long {
        return openCost
    }

    override fun getPreviewFps(): Float {
        return getRealFps()
    }

    override fun getStopCostMs(): Long {
        return stopCost
    }

    override fun getCaptureStatusCode(): Int {
        return captureStatus
    }

    override fun getRealFps(): Float {
        val statics = videoFrameStatics
        if (statics != null) {
            return statics.realRatePerSecond
        }
        return 0.0f
    }

    /**
     * Marks the consumer's buffer as returned. If an unlatched image is waiting while the status
     * is 1, it delivers that image now. The pts is never earlier than nextFrameTimeMs: with
     * now=990 and next=1000, the pts is 1000.
     */
    override fun onBufferReturned() {
        threadChecker!!.checkIsOnValidThread()
        bufferAlreadyReturn = true
        if (status == 1 && newTexture) {
            val ptsMs = Math.max(TimeUtils.currentTimeMs(), nextFrameTimeMs)
            tryDeliverFrame(lastCaptureTimeMs, ptsMs, captureUtcMs, false)
        }
    }

    // 1: mipmap filtering usable, -2: output too small to need it, -1: sizes unknown, 0: no mipmap filter
    fun updateMipmapMode() {
        val filter = textureMinFilter
        val enabled = 1
        if (filter != null && (filter == "linear_mipmap_linear" || textureMinFilter == "linear_mipmap_nearest" ||
                    textureMinFilter == "nearest_mipmap_nearest" || textureMinFilter == "nearest_mipmap_linear")
        ) {
            if (outputWidth > 0 && outputHeight > 0 && mipmapTargetWidth > 0 && mipmapTargetHeight > 0) {
                // Mipmaps are skipped (-2) when either output side is at most twice its target
                // side. For example, 1280x720 output with a 640x360 target gives -2, because 1280
                // <= 1280. The same output with a 320x180 target gives 1.
                mipmapMode = if (outputWidth <= (mipmapTargetWidth shl 1) || outputHeight <= (mipmapTargetHeight shl 1)) -2 else enabled
                return
            }
            // -1 means a mipmap filter is configured, but the output or target size is not yet
            // positive.
            mipmapMode = -1
            return
        }
        mipmapMode = 0
    }

    /**
     * The fixed-rate setting overrides the Bundle's est_rate_statistics_type, which defaults to 2,
     * with type 1. The Bundle value is used only when that setting is off.
     */
    fun initFrameStatics() {
        val statisticsType = cameraBundle.getInt("est_rate_statistics_type", 2)
        val type = if (streamerContext.config.ttlhABSettingsConfigs.enableFixedRateStatistics()) 1 else statisticsType
        videoFrameStatics = VideoFrameStatics(5000, type)
    }

    /**
     * Reports whether a GL handler was supplied. When true, tryDeliverFrame copies into its own
     * buffers and posts delivery instead of delivering inline.
     */
    fun isOesEnabled(): Boolean {
        return glHandler != null
    }

    /**
     * Acts only when size optimization is on. It drops any parked resize, clears the updating flag
     * and forgets the cached preview sizes, so the next getPreviewSize call repopulates them.
     */
    fun resetCameraState() {
        AVLog.logKibana(
            4,
            "CameraVideoCapturer",
            "resetCameraState mCameraSizeOptEnable:$cameraSizeOptEnable",
            null
        )
        if (cameraSizeOptEnable) {
            frameSizeOpt = null
            sizeUpdating.set(false)
            supportedPreviewSizes = null
        }
    }

    fun isCameraReuseEnabled(): Boolean {
        return streamerContext.session.cameraReuseMode == 1
    }

    /**
     * Does nothing unless dynamic VFC is enabled. On the camera thread the task runs inline; on
     * any other thread it is posted. cameraHandler must be non-null, because the !! throws
     * otherwise.
     */
    fun runDynamicVfcStartTask() {
        if (!streamerContext.config.captureBase.videoCapture.enableDynamicVfc()) {
            return
        }
        if (CommonUtils.currentThread() === cameraHandler!!.looper.thread) {
            dynamicVfcStartTask.run()
            return
        }
        CommonUtils.post(cameraHandler, dynamicVfcStartTask)
    }

    /**
     * Same dispatch rule as runDynamicVfcStartTask. It is called on every captured frame and after
     * stop.
     */
    fun runDynamicVfcUpdateTask() {
        if (!streamerContext.config.captureBase.videoCapture.enableDynamicVfc()) {
            return
        }
        if (CommonUtils.currentThread() === cameraHandler!!.looper.thread) {
            dynamicVfcUpdateTask.run()
            return
        }
        CommonUtils.post(cameraHandler, dynamicVfcUpdateTask)
    }

    fun switchCamera() {
        // checkIsOnValidThread throws on the wrong thread. In that case the switch is reposted to
        // cameraHandler as task 405 and retried there.
        try {
            threadChecker!!.checkIsOnValidThread()
        } catch (e: Throwable) {
            CommonUtils.post(cameraHandler, CapturerTask(this, 405))
            return
        }
        resetCameraState()
        AVLog.ioi("CameraVideoCapturer", "switchCamera")
        if (cameraCapture == null) {
            cameraObserver!!.onError(-205, Exception("Capture already release"))
            return
        }
        // Switching is allowed only while the base status is 1. Otherwise the request is traced
        // and dropped.
        if (status != 1) {
            if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 1)) {
                TraceLogger.log(1, "CameraVideoCapturer", "Camera no ready.")
            }
            return
        }
        // Traced cases: from the back camera on camera2, toFront is true, so wideAngle becomes
        // -101 and facing becomes 1. From the front camera, wideAngle -101 becomes 1, so facing
        // becomes 2 on camera2. On camera1, wideAngle becomes -100, so facing becomes 0.
        val toFront = cameraFacing != 1
        wideAngle = if (wideAngle != 0) 1 else 0
        if (toFront) {
            wideAngle = -101
        }
        if (!isCamera2Api()) {
            wideAngle = -100
        }
        cameraFacing = if (!toFront) (if (wideAngle == 1) 2 else 0) else 1
        // Applies any cached fps ranges for the new type and facing before the switch reaches the
        // capture.
        queryFeatures(false)
        CameraCaptureHelper.switchCamera(cameraCapture, cameraFacing)
    }

    /**
     * Leaves displayRotation unchanged when there is no context or no WindowManager. Otherwise it
     * stores the default display's rotation index.
     */
    fun updateDisplayRotation() {
        val context = appContext
        if (context != null) {
            val manager = CommonUtils.getSystemService(context, "window") as WindowManager?
            if (manager != null) {
                displayRotation = DisplayHelper.getDefaultDisplay(
                    manager,
                    PrivacyToken(
                        "dzBzEhEpEd7IWV43QAGQdGXVEhh91RAp2lK4EDHBvFmo/rwPIuZwS1+MJb5q4fUhXnPywr0Dq6JMTHizCqk=",
                        null
                    )
                ).rotation
            }
        }
    }

    /**
     * Synchronized with stop. It detaches from the service, stops capture, then posts teardown
     * task 401 to the GL thread and task 402 to the camera thread. Those tasks run after this
     * method returns.
     */
    @Synchronized
    override fun release() {
        val service = captureService
        if (service != null && service.capturer === this) {
            service.capturer = null
        }
        val enableMemoryLeakOpt =
            streamerContext.config.ttlhABSettingsConfigs.getMemoryOptConfig().enableMemoryLeakOpt
        if (enableMemoryLeakOpt) {
            TECameraCapture.registerLogOutput(5.toByte(), null)
        }
        if (cameraHandler != null) {
            stop()
            val handler = glHandler
            if (handler != null) {
                CommonUtils.post(handler, CapturerTask(this, 401))
            }
            CommonUtils.post(cameraHandler, CapturerTask(this, 402))
        }
        // The monitor is unregistered when either the release option or the memory-leak option is
        // on. Otherwise it stays registered with the capture.
        if (streamerContext.config.captureBase.videoCapture.enableUnregisterMonitorOnRelease() || enableMemoryLeakOpt) {
            val capture = cameraCapture
            if (capture != null) {
                TECameraCapture.registerMonitor(capture, null)
            }
        }
        // Dropping the context and the statistics object makes getRealFps return 0 afterwards.
        appContext = null
        videoFrameStatics = null
        super.release()
    }

    /**
     * Holds both the object monitor and frameLock, so a concurrent start or onCaptureStarted
     * cannot attach a provider halfway through teardown.
     */
    @Synchronized
    override fun stop() {
        threadChecker!!.checkIsOnValidThread()
        resetCameraState()
        synchronized(frameLock) {
            started = false
            val capture = cameraCapture
            val manager = algorithmManager
            if (manager != null) {
                // Only processors of type 3 are stopped explicitly. The manager reference is then
                // discarded, so no algorithm pass runs after stop.
                for (processor in manager.processors) {
                    if (processor.type == 3) {
                        processor.stop()
                    }
                }
                CollectionUtils.filterInPlace(manager.processors, AwS30S0001000_20(1), true)
            }
            algorithmManager = null
            if (capture != null) {
                val startTime = System.currentTimeMillis()
                val videoCapture = streamerContext.config.captureBase.videoCapture
                try {
                    // stopBeforeDisconnect picks the teardown order. Either the capture is stopped
                    // with true and then disconnected, or it is disconnected first and then
                    // stopped.
                    if (videoCapture != null && videoCapture.stopBeforeDisconnect()) {
                        capture.stop(true)
                        CameraCaptureHelper.disconnect(capture)
                    } else {
                        CameraCaptureHelper.disconnect(capture)
                        capture.stop()
                    }
                    if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 1)) {
                        TraceLogger.log(
                            1,
                            "CameraVideoCapturer",
                            "Close TECamera: $capture cost time ${System.currentTimeMillis() - startTime} ms this:$this"
                        )
                    }
                } catch (e: Throwable) {
                    if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 1)) {
                        TraceLogger.log(
                            1,
                            "CameraVideoCapturer",
                            "Close TECamera fail. cost time ${System.currentTimeMillis() - startTime} ms"
                        )
                    }
                }
                // Detaching the state callback and clearing extParameters keeps the old settings
                // from carrying callbacks or options into a later session.
                val settings = cameraSettings
                if (settings != null) {
                    settings.stateCallback = null
                    settings.extParameters.clear()
                }
            }
        }
        runDynamicVfcUpdateTask()
    }

    /**
     * Reuses one JSONObject and synchronizes on it, so concurrent callers update the same object
     * in turn. If start has not built cameraSettings, the !! throws and the catch skips the
     * remaining keys.
     */
    override fun getCameraStats(): JSONObject? {
        if (statsJson == null) {
            statsJson = JSONObject()
        }
        val stats = statsJson!!
        synchronized(stats) {
            try {
                stats.put("real_camera_type", cameraType)
                val wide = wideAngle
                if (wide != 0) {
                    stats.put("wide_angle", wide)
                    stats.put("camera_facing", cameraFacing)
                } else {
                    stats.remove("wide_angle")
                    stats.remove("camera_facing")
                }
                val faceAe = faceAeStrategy
                // face_ae is reported only for strategies 1 through 3. Any other value removes the
                // key.
                if (faceAe > 0 && faceAe < 4) {
                    stats.put("face_ae", faceAe)
                } else {
                    stats.remove("face_ae")
                }
                val range = cameraSettings!!.fpsRange
                val fpsUnitFactor = range.fpsUnitFactor
                // The range is stored in the capture's raw units. Dividing by fpsUnitFactor gives
                // frames per second: a raw 30000 with factor 1000 is reported as 30.
                val maxFps = range.max / fpsUnitFactor
                val minFps = range.min / fpsUnitFactor
                stats.put("fps_range", "($minFps, $maxFps)")
                val mode = mipmapMode
                if (mode == 0) {
                    stats.remove("mipmap")
                } else if (mode == -2 || mode == -1 || mode == 1) {
                    // mipmapMode 1 prints the filter name and any other nonzero mode prints the
                    // number. For example: "linear_mipmap_linear:1280,720->320,180" or
                    // "-2:1280,720->640,360".
                    val mipmapInfo =
                        "${if (mipmapMode == 1) textureMinFilter else mipmapMode}:$outputWidth,$outputHeight->$mipmapTargetWidth,$mipmapTargetHeight"
                    stats.put("mipmap", mipmapInfo)
                }
                val manager = algorithmManager
                // The value is an empty object when there is no manager. Otherwise it is the
                // params of the first type-2 processor, or null when no such processor exists.
                var processParams: JSONObject? = JSONObject()
                if (manager != null) {
                    processParams = null
                    for (processor in manager.processors) {
                        if (processor.type == 2) {
                            processParams = processor.getParams()
                            break
                        }
                    }
                }
                stats.put("oneKeyProcessParams", processParams)
            } catch (e: Exception) {
            }
        }
        return statsJson
    }

    override fun onFrameCaptured(frame: TECameraFrame) {
        val latencyService = streamerContext.services.getService(LatencyTrackingService::class.java)
        if (latencyService != null) {
            latencyService.tracker.onCameraFrame()
        }
        runDynamicVfcUpdateTask()
        frameCurrent = frame
        // The UTC capture time is measured only for e2e delay phase 2. Otherwise it stays 0 for
        // every downstream task.
        val captureUtc: Long = if (enableE2eDelayPhase2) {
            TimeUtils.nativeTimeUTCMicros() / 1000L
        } else {
            0L
        }
        captureUtcMs = captureUtc
        // The counter advances only while injection is on, and the error fires once at exactly the
        // 300th frame. That frame is dropped: type 1 reports -405, type 2 reports -443, and any
        // other nonzero type drops it silently.
        if (streamerContext.config.captureBase.videoCapture.getErrorInjectionType() != 0 && ++errorCheckFrameCount == 300) {
            if (streamerContext.config.captureBase.videoCapture.getErrorInjectionType() == 1) {
                onError(-405, "")
            } else if (streamerContext.config.captureBase.videoCapture.getErrorInjectionType() == 2) {
                onError(-443, "")
                return
            }
            return
        }
        // swapFrameSize reports the frame's height as the width and its width as the height.
        if (streamerContext.config.captureBase.videoCapture.swapFrameSize()) {
            capturedFrameWidth = frame.size.height
            capturedFrameHeight = frame.size.width
        } else {
            capturedFrameWidth = frame.size.width
            capturedFrameHeight = frame.size.height
        }
        val currentTimeMs = TimeUtils.currentTimeMs()
        val monitor = latencyMonitor
        if (monitor != null) {
            monitor.scopeMonitor?.CalcElapse(1, currentTimeMs, currentTimeMs)
        }
        cameraObserver?.onInfo(4, 0, 0, currentTimeMs.toString())
        lastCaptureTimeMs = currentTimeMs
        // One-time work on the first frame after start: refresh the display rotation, configure
        // algorithms, log first-frame timing, and announce the size.
        if (!firstFrameReceived) {
            firstFrameReceived = true
            updateDisplayRotation()
            val manager = algorithmManager
            val param = algorithmParam
            if (param != null && param.enabled && manager != null) {
                val config = AlgorithmConfig()
                val bundle = cameraBundle
                config.enableHdr = bundle.getBoolean("enableHDR")
                config.enableDenoise = bundle.getBoolean("enableDenoise")
                config.enableAfs = bundle.getBoolean("enableAfs")
                config.enableHdrV2 = bundle.getBoolean("enableHdrV2")
                config.enableAsyncProcess = bundle.getBoolean("enableAsyncProcess")
                config.enableDayScene = bundle.getBoolean("enableDayScene")
                config.enableNightScene = bundle.getBoolean("enableNightScene")
                config.algParams = bundle.getString("algParams")
                config.isFirstFrame = bundle.getBoolean("isFirstFrame")
                config.enableAlgoConfig = bundle.getBoolean("enableAlgoConfig")
                config.enableDetectAlgo = bundle.getBoolean("enableDetectAlgo")
                config.lutTablePath = bundle.getString("lutTablePath")

                val list = manager.processors
                // Adds a processor of the matching class only if none of that class is present.
                // Repeated first frames after restarts therefore do not stack processors.
                if ((config as Any) is AlgorithmParams) {
                    if (list.none { it is AlgorithmParamsProcessor }) {
                        list.add(AlgorithmParamsProcessor(manager.capture, manager.handler, manager))
                    }
                } else {
                    if (list.none { it is AlgorithmConfigProcessor }) {
                        list.add(AlgorithmConfigProcessor(manager.capture, manager.handler, manager))
                    }
                }

                // Every processor that accepts the config gets it. Processors added by earlier
                // sessions are included.
                for (processor in manager.processors) {
                    if (processor.accepts(config)) {
                        processor.apply(config)
                    }
                }
            }

            val fpsRange = IntArray(2)
            val range = cameraSettings!!.fpsRange
            val fpsUnitFactor = range.fpsUnitFactor
            fpsRange[0] = range.min / fpsUnitFactor
            fpsRange[1] = range.max / fpsUnitFactor
            val jsonObject = JSONObject()
            // Measured from startTimeMs, which start sets just before connecting. The figure
            // therefore includes open and first-frame latency.
            val firstFrameTime = currentTimeMs - startTimeMs
            try {
                jsonObject.put("CameraFirstFrameTime(ms)", firstFrameTime)
                jsonObject.put("IsFrontCamera", cameraFacing == 1)
                jsonObject.put("CameraType", cameraType)
                jsonObject.put("DestFps", destFps)
                jsonObject.put("FpsRangeStart", fpsRange[0])
                jsonObject.put("FpsRangeEnd", fpsRange[1])
                jsonObject.put("FpsRange", "${fpsRange[0]},${fpsRange[1]}")
                jsonObject.put("params", cameraBundle)
            } catch (e: Exception) {
            }
            AVLog.logKibana(4, "CameraVideoCapturer", CommonUtils.jsonToString(jsonObject), null)

            // The short side is reported as the width. A 1920x1080 frame is announced as 1080 wide
            // and 1920 high.
            val width = Math.min(frame.size.width, frame.size.height)
            val height = Math.max(frame.size.width, frame.size.height)
            cameraObserver!!.onInfo(6, width, height, "Camera Reuse Size Resolution")
            cameraObserver.onInfo(5, width, height, "Camera Init Size Changed!")
        }

        if (AVLog.enableLogToIODevice2()) {
            AVLog.logToIODevice2(
                5,
                "CameraVideoCapturer",
                "TECameraProvider onFrameCaptured",
                null,
                15,
                10000
            )
        }

        if (!isCamera2Api()) {
            // Camera1 uses the frame's own rotation and adds 180 for a non-zero facing when the
            // display is rotated. For example, 270 with facing 1 and display 1 gives 90.
            val rotation = frame.rotation
            frameRotation = if (frame.facing != 0 && displayRotation != 0) (rotation + 180) % 360 else rotation
        } else {
            val rotation = displayRotation
            // Camera2 maps display index 1 to -90, 3 to 90, 2 to 180 and 0 to 0. The frame's own
            // rotation is not used.
            frameRotation = if (rotation != 1 && rotation != 3) {
                if (rotation == 2) 180 else 0
            } else {
                (rotation - 2) * 90
            }
        }

        if (needOesTo2d) {
            latencyMonitor?.mark(2, currentTimeMs)
            SafeHandler.post(
                oesHandler,
                FrameCapturedTask(currentTimeMs, captureUtc, frame, this, 2)
            )
        } else {
            val dispatchTimeMs = TimeUtils.currentTimeMs()
            val dispatchMonitor = latencyMonitor
            if (dispatchMonitor != null) {
                dispatchMonitor.scopeMonitor?.CalcElapse(2, currentTimeMs, dispatchTimeMs)
            }
            val nextFrameTime = nextFrameTimeMs
            // If pacing has set a future deadline and the status is not 1, the frame is re-posted
            // as FrameCapturedTask 3 after the remaining time. For example, next=1000 and now=980
            // gives a 20 ms delay. The delay is 0 when direct delivery is configured.
            if (captureStatus != 1 && nextFrameTime > dispatchTimeMs) {
                val service = captureService
                val directDelivery = service != null &&
                        service.config.deliveryOptions.directDelivery &&
                        service.frameDispatcher != null
                val handler = glHandler
                val delay = if (directDelivery) 0L else nextFrameTime - dispatchTimeMs
                CommonUtils.postDelayed(
                    delay,
                    handler ?: cameraHandler,
                    FrameCapturedTask(currentTimeMs, captureUtc, frame, this, 3)
                )
            } else {
                val handler = glHandler
                // Otherwise a FrameDeliverTask goes immediately to the GL handler, or to the
                // camera handler when there is no GL handler.
                CommonUtils.post(
                    handler ?: cameraHandler,
                    FrameDeliverTask(this, frame, currentTimeMs, dispatchTimeMs, captureUtc)
                )
            }
        }

        // Counts every frame that got past error injection, whether it is delivered later or not.
        // getRealFps reads this.
        videoFrameStatics?.add()
    }

    override fun setExposureCompensation(exposureCompensation: Float): Int {
        val result = intArrayOf(-1)
        val range = getCameraECInfo()
        // Values outside the reported bounds, or any call without bounds, return -1 without
        // touching the camera.
        if (range != null && exposureCompensation >= range.min && exposureCompensation <= range.max) {
            val capture = cameraCapture
            if (capture != null) {
                try {
                    exposureAdjusting = true
                    // The float is truncated toward zero, so 1.7 becomes 1.
                    capture.setExposureCompensation(exposureCompensation.toInt())
                    // Waits up to 1 s for CapturerResultTask 180 on the camera thread to fill
                    // result. On timeout the method returns whatever result holds, initially -1.
                    runOnHandlerAndWait(1000L, cameraHandler, CapturerResultTask(this, result, 180))
                } catch (th: Throwable) {
                    return -1
                }
            }
        }
        return result[0]
    }

    override fun onCaptureStopped(reason: Int) {
        // With reuse mode on and status 0, the stop is ignored and the reported values are kept.
        if (isCameraReuseEnabled() && status == 0) {
            return
        }
        // These sentinels are written before the thread check, so they are reset even when the
        // rest of the handling is reposted.
        capturedFrameWidth = -1
        capturedFrameHeight = -1
        cameraType = -1
        zoomRatio = -1.0
        realFpsRangeText = ""
        try {
            threadChecker!!.checkIsOnValidThread()
        } catch (th: Throwable) {
            // Reposts as CaptureStateTask 36. If posting fails and enableCallBackStop is set, the
            // base is stopped right here instead.
            if (!CommonUtils.post(cameraHandler, CaptureStateTask(reason, this, 36)) && enableCallBackStop) {
                super.stop()
            }
            return
        }
        if (textureProvider != null) {
            textureProvider = null
        }
        if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 1)) {
            TraceLogger.log(1, "CameraVideoCapturer", "onCaptureStopped $reason this:$this")
        }
        super.stop()
    }

    override fun getPreviewSize(sizeList: MutableList<TEFrameSizei>?): TEFrameSizei? {
        // With sortPreviewSizes on, the caller's list is sorted in place on every call and
        // replaces the cache. Otherwise the cache is filled once, from a list that is optionally
        // sorted, and sort failures are ignored.
        if (streamerContext.config.captureBase.videoCapture.sortPreviewSizes()) {
            if (sizeList != null) {
                Collections.sort(sizeList, CapturerComparator(this, 5))
                if (supportedPreviewSizes == null) {
                    supportedPreviewSizes = ArrayList()
                }
                supportedPreviewSizes!!.clear()
                supportedPreviewSizes!!.addAll(sizeList)
            }
        } else if (supportedPreviewSizes == null) {
            supportedPreviewSizes = ArrayList()
            if (sizeList != null) {
                try {
                    if (streamerContext.config.captureBase.videoCapture.enableSortPreviewSizes()) {
                        Collections.sort(sizeList, CapturerComparator(this, 6))
                    }
                } catch (th: Throwable) {
                }
                supportedPreviewSizes!!.addAll(sizeList)
            }
            AVLog.ioi(
                "CameraVideoCapturer",
                "Camera supportPreviewSizes:" + supportedPreviewSizes.toString()
            )
        }
        // The choice is made from the incoming list, not from the cache. A null list or no match
        // gives null, which skips all notifications.
        val chosen = PreviewSizeChooser.choose(captureWidth, captureHeight, chooseBestCaptureResolution, sizeList)
        AVLog.logKibana(
            4,
            "CameraVideoCapturer",
            "Calling getPreviewSize getAdaptedFrameSize:$captureWidth mCameraCaptureHeight:$captureHeight chosen size:$chosen mChooseBestCaptureResolution:$chooseBestCaptureResolution",
            null
        )
        if (chosen != null) {
            val width = captureWidth
            val chosenWidth = chosen.width
            // If the chosen size equals the requested capture size, only the output orientation is
            // refreshed. Otherwise the chosen size is adopted and info 2 is sent. For example, a
            // 1280x720 portrait request that gets 1920x1080 ends with output 1080x1920.
            if (width == chosenWidth && captureHeight == chosen.height) {
                val height = captureHeight
                val portrait = isPortrait
                outputWidth = if (portrait) height else width
                outputHeight = if (!portrait) height else width
            } else {
                captureWidth = chosenWidth
                val chosenHeight = chosen.height
                captureHeight = chosenHeight
                val portrait = isPortrait
                outputWidth = if (portrait) chosenHeight else chosenWidth
                outputHeight = if (!portrait) chosenHeight else chosenWidth
                AVLog.iow(
                    "CameraVideoCapturer",
                    "Calling getPreviewSize and get default resolution:${outputWidth}x$outputHeight"
                )
                cameraObserver!!.onInfo(2, outputWidth, outputHeight, "Capture Resolution Changed.")
            }
            // Info 5 carries the oriented output size. Info 3 carries the camera's size as the
            // camera reports it.
            cameraObserver!!.onInfo(5, outputWidth, outputHeight, "Camera Init Size Changed!")
            cameraObserver.onInfo(3, chosen.width, chosen.height, "Camera Size Changed!")
        }
        return chosen
    }

    /**
     * A consumer has finished with a copy texture. The matching in-use flag is cleared first, so a
     * parked delivery can claim that buffer.
     */
    override fun onTextureReleased(releasedTextureId: Int) {
        val first = copyFrameBuffer
        if (first != null && releasedTextureId == first.textureId) {
            copyFrameBufferInUse = false
        } else {
            val second = copyFrameBuffer2
            if (second != null && releasedTextureId == second.textureId) {
                copyFrameBuffer2InUse = false
            }
        }
        // A parked delivery is posted only if its texture belongs to one of the copy buffers. That
        // buffer is marked in use before posting. The slot is emptied either way.
        val pending = pendingFrameCallback
        if (pending != null) {
            if (first != null && pending.textureId == first.textureId) {
                copyFrameBufferInUse = true
                CommonUtils.post(cameraHandler, pending.task)
            } else {
                val second = copyFrameBuffer2
                if (second != null && pending.textureId == second.textureId) {
                    copyFrameBuffer2InUse = true
                    CommonUtils.post(cameraHandler, pending.task)
                }
            }
            pendingFrameCallback = null
        } else if (status == 1 && newTexture) {
            val ptsMs = Math.max(TimeUtils.currentTimeMs(), nextFrameTimeMs)
            tryDeliverFrame(lastCaptureTimeMs, ptsMs, captureUtcMs, false)
        }
    }

    /**
     * Traced outcomes: before open, only an already-cached bundle adjusts fps. After open, the
     * capture is queried and the fps range adjusted only the first time a key is seen; later
     * after-open calls return at once.
     */
    fun queryFeatures(afterOpen: Boolean) {
        try {
            val key: String = if (afterOpen) {
                "${cameraSettings!!.cameraType}_${cameraSettings!!.facing}"
            } else {
                "${cameraType}_$cameraFacing"
            }
            val features = CAMERA_FEATURES
            if (features[key] == null) {
                if (!afterOpen) {
                    return
                }
                val bundle = Bundle()
                CommonUtils.putBundleString("camera_support_fps_range", "", bundle)
                cameraCapture!!.queryFeatures(bundle)
                features[key] = bundle
            } else if (afterOpen) {
                return
            }
            val bundle = features[key]
            if (bundle == null) {
                AVLog.ioe("CameraVideoCapturer", "CAMERA_FEATURES[\"$key\"] is null.")
                return
            }
            AVLog.iow("CameraVideoCapturer", "Feature of $key(type_facing): $bundle")
            adjustFpsRange(bundle, afterOpen)
        } catch (e: Exception) {
            AVLog.logToIODeviceInternal(6, "CameraVideoCapturer", "queryFeatures fail. ", e)
        }
    }

    fun processAlgorithm(frame: TECameraFrame) {
        // Only OES frames are processed. Other pixel formats return without touching
        // processedFrame.
        if (frame.pixelFormat != TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_OpenGL_OES) {
            return
        }
        if (processing.get()) {
            // Up to 14 inline calls run while processing is set. Beyond that, CapturerTask 408 is
            // posted instead and processedFrame is left unchanged.
            if (processCount.get() < 14) {
                processCount.getAndIncrement()
                System.currentTimeMillis()
                processedFrame = cameraCapture!!.processAlgorithm(frame)
                return
            }
            CommonUtils.post(cameraHandler, CapturerTask(this, 408))
        }
    }

    /**
     * Passes straight through to the capture. It returns -1 without a capture.
     */
    override fun zoomV2(zoom: Float, callback: ZoomCallback?): Int {
        val capture = cameraCapture
        if (capture != null) {
            return capture.zoomV2(zoom, callback)
        }
        return -1
    }

    override fun onCaptureStarted(realCameraType: Int, result: Int) {
        var errorCode = result
        if (cameraCapture == null) {
            if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 2)) {
                TraceLogger.log(2, "CameraVideoCapturer", "onCaptureStarted after stop this:$this")
            }
            return
        }
        if (errorCode != 0) {
            // Start failures are reported through onError. The message differs depending on
            // whether open retries were configured.
            if (cameraOpenRetryCount > 0) {
                onError(errorCode, "What happen? Camera retry open failed!")
                return
            }
            onError(
                errorCode,
                "What happen? Maybe the size($captureFps@${outputWidth}x$outputHeight) is invalid."
            )
            return
        }
        try {
            // Off the valid thread, the callback is reposted as CaptureStateTask 35 and handled
            // there in full.
            threadChecker!!.checkIsOnValidThread()
        } catch (th: Throwable) {
            SafeHandler.post(cameraHandler, CaptureStateTask(realCameraType, this, 35))
            return
        }
        // If the capture fell back to another camera type, the real type is adopted. A mismatch
        // with the settings object is reported, and debug builds throw.
        if (cameraType != realCameraType) {
            if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 2)) {
                TraceLogger.log(
                    2,
                    "CameraVideoCapturer",
                    "onCaptureStarted TargetCamera:$cameraType RealCamera:$realCameraType"
                )
            }
            cameraType = realCameraType
            if (realCameraType != cameraSettings!!.cameraType) {
                val exception =
                    AndroidRuntimeException("TECameraSettings.mCameraType not equals to cameraType in onCaptureStarted callback!")
                ExceptionReporter.instance.report("CameraVideoCapturer.onCaptureStarted", exception)
                if (DebugEnv.isDebug()) {
                    throw exception
                }
            }
        }
        if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 1)) {
            TraceLogger.log(1, "CameraVideoCapturer", "onCaptureStarted ok this:$this")
        }
        // The SurfaceTexture must already exist and textureId must be positive. Otherwise the
        // start is reported as error -206.
        if (surfaceTexture != null && textureId > 0) {
            var message: String? = "Capture is null, not should be here"
            var failed = true
            synchronized(frameLock) {
                if (cameraCapture != null) {
                    initFrameStatics()
                    // The provider is built with the negotiated capture size. In reuse mode the
                    // old provider is removed first, so only one is attached.
                    textureProvider = createCameraProvider(captureWidth, captureHeight)
                    if (isCameraReuseEnabled()) {
                        cameraCapture.removeCameraProvider()
                    }
                    cameraCapture.addCameraProvider(textureProvider)
                    try {
                        // A nonzero return or an exception counts as failure. An exception becomes
                        // -206 with its message.
                        errorCode = cameraCapture.start()
                        failed = errorCode != 0
                    } catch (e: Exception) {
                        message = e.message
                        errorCode = -206
                        failed = true
                    }
                }
            }
            if (failed) {
                onError(errorCode, message)
                return
            }
            justStarted = true
            // The base start is called with the oriented output size and captureFps only after the
            // capture started cleanly.
            super.start(outputWidth, outputHeight, captureFps)
            return
        }
        onError(-206, "Invalid texture")
    }

    fun adjustFpsRange(bundle: Bundle, afterOpen: Boolean) {
        try {
            // Nothing is adjusted unless destFps is positive.
            val targetFps = destFps
            if (targetFps <= 0) {
                return
            }
            val ranges = bundle.getParcelableArrayList<TEFrameRateRange>("camera_support_fps_range")
            if (ranges != null && !ranges.isEmpty()) {
                var chosen = cameraSettings!!.fpsRange
                var rangeList = ""
                for (candidate in ranges) {
                    val candidateMaxRaw = candidate.max
                    val fpsUnitFactor = candidate.fpsUnitFactor
                    val candidateMax = candidateMaxRaw / fpsUnitFactor
                    val candidateMinRaw = candidate.min
                    val candidateMin = candidateMinRaw / fpsUnitFactor
                    val chosenMaxRaw = chosen.max
                    val chosenMaxInCandidateUnit = chosenMaxRaw / fpsUnitFactor
                    // Among ranges whose max reaches destFps, the one with the lowest max is
                    // preferred, with the lowest min as tie-breaker. For example, with destFps 30,
                    // a current (15,30) and candidates (7,30),(30,30),(15,60), the result is
                    // (7,30).
                    if (candidateMax >= targetFps) {
                        val compareMax = candidateMaxRaw / fpsUnitFactor
                        val compareMin = candidateMinRaw / fpsUnitFactor
                        val chosenUnitFactor = chosen.fpsUnitFactor
                        val chosenMax = chosenMaxRaw / chosenUnitFactor
                        val chosenMin = chosen.min / chosenUnitFactor
                        if ((if (compareMax != chosenMax) compareMax - chosenMax else compareMin - chosenMin) < 0 ||
                            fixFpsRangeCompareBug && chosenMaxInCandidateUnit < targetFps
                        ) {
                            chosen = TEFrameRateRange(candidateMin, candidateMax)
                        }
                    }
                    rangeList = rangeList + (if (rangeList.isEmpty()) "" else ", ") + "(" + candidateMin + ", " + candidateMax + ")"
                }
                val current = cameraSettings!!.fpsRange
                val chosenUnitFactor = chosen.fpsUnitFactor
                val chosenMax = chosen.max / chosenUnitFactor
                val chosenMin = chosen.min / chosenUnitFactor
                val currentUnitFactor = current.fpsUnitFactor
                val currentMax = current.max / currentUnitFactor
                val currentMin = current.min / currentUnitFactor
                // Settings are written only when the pick differs from the current range by max or
                // min. When the pick is unchanged, nothing is written.
                if ((if (chosenMax != currentMax) chosenMax - currentMax else chosenMin - currentMin) != 0) {
                    AVLog.iow(
                        "CameraVideoCapturer",
                        "Dest fps: " + destFps +
                                ". Fps range list: [" + rangeList + "]." +
                                " mCapture.setPreviewFpsRange(" + chosen.min + ", " + chosen.max + ")" +
                                (if (afterOpen) " after " else " before ") + "open camera."
                    )
                    synchronized(frameLock) {
                        cameraSettings!!.fpsRange = chosen
                        // After open the new range is also pushed to the running capture. Before
                        // open only the settings change, and connect applies them.
                        if (afterOpen) {
                            cameraCapture!!.setPreviewFpsRange(chosen, 1)
                        }
                        // captureFps takes the range's raw max, not the value divided by
                        // fpsUnitFactor.
                        captureFps = chosen.max
                    }
                    return
                }
            } else {
                AVLog.ioe("CameraVideoCapturer", "TECameraCapture query CAMERA_SUPPORT_FPS_RANGE get null.")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Status codes: 8 means no live camera, 9 means no live preview, 4 means the sizes match and
     * the camera is reusable, and 2 means a mismatch with the sizes recorded in reuseReason.
     */
    fun checkReuseCameraStatus(width: Int, height: Int) {
        val session = streamerContext.session
        val liveCamera = session.liveCamera
        if (liveCamera == null) {
            reuseStatus = 8
            return
        }
        if (session.livePreview == null) {
            reuseStatus = 9
            return
        }
        val size = liveCamera.size
        val liveCameraWidth: Int = size.width
        val liveCameraHeight: Int = size.height

        val message =
            "checkReuseCameraStatus ->liveCameraWidth=$liveCameraWidth;liveCameraHeight=$liveCameraHeight;cameraWidth=$width;cameraHeight=$height"

        // The match is exact and orientation-sensitive, so 1280x720 against 720x1280 counts as a
        // mismatch.
        if (width == liveCameraWidth && height == liveCameraHeight) {
            // Same size as the live camera, so it can be reused
            canReuseCamera = true
            reuseMinSize = Math.min(width, height)
            reuseMaxSize = Math.max(width, height)
            reuseStatus = 4
            return
        }
        reuseStatus = 2
        reuseReason = message
    }

    fun createCameraProvider(width: Int, height: Int): SurfaceTextureProvider {
        // Must run on the capturer's thread, because checkIsOnValidThread is called first.
        threadChecker!!.checkIsOnValidThread()
        val handler = glHandler
        // With a GL handler, SizeTask 5 is posted to the GL thread and the provider receives
        // whatever surfaceTexture currently holds. Without one, a new SurfaceTexture bound to
        // textureId is made here, and the old one is released first.
        if (handler != null) {
            SafeHandler.post(handler, SizeTask(this, width, height, 5))
        } else {
            surfaceTexture?.release()
            val texture = SurfaceTexture(textureId)
            surfaceTexture = texture
            texture.updateTexImage()
            surfaceTexture!!.setDefaultBufferSize(width, height)
        }
        val provider = SurfaceTextureProvider(
            TEFrameSizei(width, height),
            this,
            true,
            surfaceTexture,
            textureId
        )
        if (providerId == null) {
            providerId = UUID.randomUUID()
        }
        provider.providerId = providerId
        return provider
    }

    /**
     * Focus and exposure codes are consumed silently: -417 and -416 are ignored, -415 to -413 end
     * exposure adjustment, and -412 and -411 end focusing. None of them reach the observer.
     */
    fun onErrorOnHandler(errorCode: Int, exception: Exception) {
        when (errorCode) {
            -417, -416 -> {
            }

            -415, -414, -413 -> exposureAdjusting = false

            -412, -411 -> {
                focusing = false
                return
            }

            else -> {
                val restartOnError = streamerContext.config.captureBase.videoCapture.enableRestartOnNonFatalError()
                val capture = cameraCapture
                // Error -443 with restart enabled restarts the capture in place with a fresh
                // provider. The status is left unchanged and nothing is reported.
                if (errorCode == -443 && restartOnError && capture != null) {
                    AVLog.logKibana(
                        6,
                        "CameraVideoCapturer",
                        "onErrorOnHandler: mCapture restart due to non_fatal_error",
                        null
                    )
                    capture.stop(true)
                    val provider = createCameraProvider(captureWidth, captureHeight)
                    if (isCameraReuseEnabled()) {
                        capture.removeCameraProvider()
                    }
                    capture.addCameraProvider(provider)
                    capture.start()
                    return
                }
                // Other errors set the base status to 2 before reporting, so switchCamera and
                // tryDeliverFrame stop acting.
                status = 2
                if (errorCode != -404 && TraceLogger.isEnabled(ReportType.REPORT_TRACE, 1)) {
                    TraceLogger.log(
                        1,
                        "CameraVideoCapturer",
                        "onErrorOnHandler TECaptureError:$errorCode params:$cameraBundle observer:$cameraObserver"
                    )
                }
                // Codes -404, -409, -403, -420, -421 and -105 always go out as onInfo type 1.
                // Other codes also go out as onInfo when reportAllErrors is off and the capturer
                // is not both focusing and adjusting exposure. All remaining errors reach onError.
                if (!streamerContext.config.captureBase.videoCapture.reportAllErrors() && (!focusing || !exposureAdjusting) ||
                    errorCode == -404 || errorCode == -409 || errorCode == -403 || errorCode == -420 ||
                    errorCode == -421 || errorCode == -105
                ) {
                    cameraObserver!!.onInfo(1, errorCode, 0, "Camera error!")
                    return
                }
                cameraObserver!!.onError(errorCode, exception)
                return
            }
        }
    }

    fun setCameraPreviewFpsRangeWhenRunning(minFps: Int, maxFps: Int): Int {
        AVLog.logKibana(
            4,
            "CameraVideoCapturer",
            "setCameraPreviewFpsRangeWhenRunning min:$minFps max:$maxFps",
            null
        )
        val result = intArrayOf(-1)
        try {
            // Runs the dynamic VFC start task before the new range is applied.
            runDynamicVfcStartTask()
            // A missing capture or a failing call returns -1. Success returns 0.
            cameraCapture!!.setPreviewFpsRangeWhenRunning(TEFrameRateRange(minFps, maxFps))
            result[0] = 0
        } catch (th: Throwable) {
            return -1
        }
        return result[0]
    }

    override fun onError(errorCode: Int, message: String?) {
        // A failure ends any in-flight resize, so later resolution requests are not parked
        // forever.
        if (cameraSizeOptEnable) {
            sizeUpdating.set(false)
        }
        val exception = Exception(message)
        // Errors are handled on the camera thread, either inline when already there or by posting
        // CaptureErrorTask 15.
        if (CommonUtils.currentThread() === cameraHandler!!.looper.thread) {
            onErrorOnHandler(errorCode, exception)
            return
        }
        CommonUtils.post(cameraHandler, CaptureErrorTask(errorCode, exception, this, 15))
    }

    override fun start(width: Int, height: Int, fps: Int) {
        val traceType = ReportType.REPORT_TRACE
        if (TraceLogger.isEnabled(traceType, 1)) {
            TraceLogger.log(1, "CameraVideoCapturer", "start($width, $height, $fps) this:$this")
        }
        outputWidth = width
        outputHeight = height
        updateMipmapMode()
        // The capture size is always landscape, with the long side as width. isPortrait records
        // whether the caller wanted the short side as width: 720x1280 gives capture 1280x720 with
        // isPortrait true.
        captureHeight = Math.min(width, height)
        captureWidth = Math.max(width, height)
        isPortrait = outputWidth == captureHeight
        captureFps = fps
        synchronized(frameLock) {
            started = true
            if (cameraCapture != null) {
                // Settings are rebuilt on every start from the current type, facing and capture
                // size.
                val settings = CameraSettings(appContext, cameraType, captureWidth, captureHeight)
                cameraSettings = settings
                val certs = HashMap<SensitiveApiType, Cert>()
                certs[SensitiveApiType.REGISTER_SENSOR] =
                    findCert("bpea-ttlh_ve_sensor_register_default", 1476415490)
                certs[SensitiveApiType.UNREGISTER_SENSOR] =
                    findCert("bpea-ttlh_ve_sensor_unregister_default", 1476415490)
                certs[SensitiveApiType.EXCEPTION_CLOSE_CAMERA] =
                    findCert("bpea-ttlh_ve_camera_stop_release_default", 1476788485)
                val context = streamerContext
                settings.liveScene = context.session.liveScene
                settings.certMap = certs
                settings.cameraAbConfig = context.config.ttlhABSettingsConfigs.getCameraConfig()
                val minFps = videoCaptureMinFps
                val maxFps = captureFps
                // When both fps values lie between 1 and 30 and are in order, they are used as
                // given. Otherwise min equals the fps when the fps is below 30, and keeps the
                // settings default at 30 or above. For example, min 0 and fps 24 gives (24,24).
                if (minFps > 0 && minFps <= 30 && maxFps > 0 && maxFps <= 30 && minFps <= maxFps) {
                    settings.fpsRange = TEFrameRateRange(videoCaptureMinFps, captureFps)
                } else {
                    val targetFps = captureFps
                    settings.fpsRange = TEFrameRateRange(
                        if (targetFps < 30) targetFps else settings.fpsRange.min,
                        targetFps
                    )
                }
                if (frameRateStrategy == 1) {
                    settings.frameRateStrategy = 0
                } else {
                    settings.frameRateStrategy = 3
                }
                settings.facing = cameraFacing
                // -1 keeps the settings' own default for the camera level and the mode.
                settings.requiredCameraLevel =
                    if (requiredCameraLevel == -1) settings.requiredCameraLevel else requiredCameraLevel
                settings.cameraMode = if (cameraMode == -1) settings.cameraMode else cameraMode
                settings.enableFallback = enableFallback
                settings.openRetryCount = cameraOpenRetryCount
                settings.cameraRetryCount = settings.openRetryCount
                settings.retryStartPreviewCount = cameraRetryStartPreviewCount
                settings.forceCloseCamera = forceCloseCamera
                settings.syncOpenClose = syncOpenClose
                settings.enableWideFov = enableWideFov
                settings.enableOpenCamera1Opt = enableOpenCamera1Opt
                settings.extParameters.putBoolean("enableFrontFacingVideoContinueFocus", frontContinueFocus)
                settings.extParameters.putInt("useCameraFaceDetect", faceAeStrategy)
                settings.extParameters.putBoolean("enablePreviewTemplate", enablePreviewTemplate)
                settings.enableCameraStatusCallback = true
                settings.openTimeoutMs = 5000L
                // May narrow settings.fpsRange from a cached feature bundle before connecting.
                queryFeatures(false)
                // disableFaceDetect overrides the face-detect value written just above.
                if (streamerContext.config.captureBase.videoCapture.disableFaceDetect()) {
                    settings.extParameters.putInt("useCameraFaceDetect", -1)
                }
                startTimeMs = TimeUtils.currentTimeMs()
                firstFrameReceived = false
                canReuseCamera = false
                if (isCameraReuseEnabled()) {
                    checkReuseCameraStatus(captureWidth, captureHeight)
                }
                val session = streamerContext.session
                // Reuse requires reuse mode, a live camera and preview, a size match from
                // checkReuseCameraStatus, and the camera2 path.
                settings.reuseCamera = isCameraReuseEnabled() && session.liveCamera != null &&
                        session.livePreview != null && canReuseCamera && isCamera2Api()
                val connectResult = CameraCaptureHelper.connect(cameraCapture, settings)
                if (TraceLogger.isEnabled(traceType, 1)) {
                    TraceLogger.log(
                        1,
                        "CameraVideoCapturer",
                        "TECameraCapture: $cameraCapture connect, CameraVideoCapturer: $this"
                    )
                }
                // A failed connect is reported to the observer. Nothing else is rolled back.
                if (connectResult != 0) {
                    cameraObserver!!.onError(connectResult, Exception("Capture connect failed($connectResult)"))
                }
            } else {
                cameraObserver!!.onError(-204, Exception("Capture already release"))
            }
        }
    }

    // Posts the runnable and waits until it signals completion or the timeout passes
    fun runOnHandlerAndWait(timeoutMs: Long, handler: Handler?, runnable: Runnable) {
        if (handler != null && timeoutMs > 0L) {
            val lock = Object()
            val done = booleanArrayOf(false)
            // The post happens while lock is held, so a task that synchronizes on lock before
            // notifying cannot signal before wait begins. A null handler, a non-positive timeout,
            // a failed post, an interrupt or a timeout all return silently.
            synchronized(lock) {
                if (CommonUtils.post(handler, SignalingTask(this, runnable, done, lock, 21))) {
                    try {
                        lock.wait(timeoutMs)
                    } catch (e: InterruptedException) {
                    }
                }
            }
        }
    }

    override fun onInfo(type: Int, ext: Int, message: String?) {
        // With size optimization, info type 0 ends the in-flight resize. Any parked request is
        // posted to the main looper as CapturerResultTask 178 and the slot is cleared.
        if (cameraSizeOptEnable && type == 0) {
            if (TraceLogger.isEnabled(ReportType.REPORT_ALOG, 8)) {
                TraceLogger.alog(8, "TECapture type $type ext $ext msg $message")
            }
            sizeUpdating.set(false)
            val request = frameSizeOpt
            if (request != null) {
                CommonUtils.post(cameraMainHandler, CapturerResultTask(this, request, 178))
                frameSizeOpt = null
            }
        } else if (type == 120) {
            if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 4)) {
                TraceLogger.log(
                    4,
                    "CameraVideoCapturer",
                    "onInfo TECaptureInfo:$type Ext:$ext msg:${message}CameraType:$cameraType cameraOpenRetryCnt:$cameraOpenRetryCount"
                )
            }
        } else if (type == 0) {
            if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 4)) {
                TraceLogger.log(
                    4,
                    "CameraVideoCapturer",
                    "onInfo TECaptureInfo:$type Ext:$ext msg:${message}CameraType:$cameraType cameraOpenRetryCnt:$cameraOpenRetryCount"
                )
            }
        } else if (type == 1) {
            // Info type 1 triggers the after-open feature query, which may push a new fps range to
            // the running capture.
            queryFeatures(true)
        } else if (type == 121) {
            // Type 121 stores the actual fps range text for getRealFpsRange. With size
            // optimization it also ends the resize, like type 0.
            realFpsRangeText = message
            if (TraceLogger.isEnabled(ReportType.REPORT_TRACE, 4)) {
                TraceLogger.log(
                    4,
                    "CameraVideoCapturer",
                    "onInfo TECaptureInfo:$type VideoCaptureMinFps:$videoCaptureMinFps VideoCaptureFps:${captureFps}RealFpsRange:$message CameraType:$cameraType"
                )
            }
            if (cameraSizeOptEnable) {
                sizeUpdating.set(false)
                val request = frameSizeOpt
                if (request != null) {
                    CommonUtils.post(cameraMainHandler, CapturerResultTask(this, request, 178))
                    frameSizeOpt = null
                }
            }
        } else if (type == 52) {
            // Type 52 posts CapturerTask 392 only in reuse mode.
            if (isCameraReuseEnabled()) {
                CommonUtils.post(cameraHandler, CapturerTask(this, 392))
            }
        } else if (TraceLogger.isEnabled(ReportType.REPORT_ALOG, 8)) {
            TraceLogger.alog(8, "TECapture type $type ext $ext msg $message")
        }
    }

    override fun focusAtPoint(width: Int, height: Int, x: Int, y: Int): Int {
        val result = intArrayOf(-1)
        val capture = cameraCapture
        if (capture != null) {
            try {
                focusing = true
                // Waits up to 3 s for CapturerResultTask 181 to fill result. The return value is
                // -1 if there is no capture, if the call throws or if no answer arrives.
                capture.focusAtPoint(width, height, 0.15f, x, y)
                runOnHandlerAndWait(3000L, cameraHandler, CapturerResultTask(this, result, 181))
            } catch (th: Throwable) {
                return -1
            }
        }
        return result[0]
    }

    // Copies the texture into one of two frame buffers; returns the input texture when both are busy
    fun copyToFrameBuffer(texture: Int, width: Int, height: Int, isOes: Boolean): Int {
        if (copyFrameBuffer == null) {
            val buffer = GlTextureFrameBuffer(null)
            copyFrameBuffer = buffer
            buffer.setSize(width, height)
        }
        if (copyFrameBuffer2 == null && useSecondCopyBuffer) {
            val buffer = GlTextureFrameBuffer(null)
            copyFrameBuffer2 = buffer
            buffer.setSize(width, height)
        }
        if (copyDrawer == null) {
            copyDrawer = GlRenderDrawer()
        }
        var target = copyFrameBuffer
        // The first buffer is preferred and the second is used when the first is held. When both
        // are held, the returned id matches neither buffer, so tryDeliverFrame posts nothing.
        if (target == null || copyFrameBufferInUse) {
            target = copyFrameBuffer2
            if (target == null || copyFrameBuffer2InUse) {
                return texture
            }
        }
        if (target != null) {
            // Resizing on each use lets the buffer follow changes in output size between frames.
            target.setSize(width, height)
            GLES20.glBindFramebuffer(36160, target.frameBufferId)
            if (isOes) {
                copyDrawer!!.drawOes(texture, null, null, 0, 0, width, height)
            } else {
                copyDrawer!!.drawRgb(texture, null, null, 0, 0, width, height)
            }
            GLES20.glBindFramebuffer(36160, 0)
            // glFinish blocks until the draw completes, so the copy is complete before the texture
            // id is posted to another thread.
            GLES20.glFinish()
            return target.textureId
        }
        return texture
    }

    fun tryDeliverFrame(captureMs: Long, ptsMs: Long, utcMs: Long, fromCapture: Boolean) {
        val latencyService = streamerContext.services.getService(LatencyTrackingService::class.java)
        if (latencyService != null) {
            val tracker = latencyService.tracker
            val now = System.currentTimeMillis()
            tracker.lastDeliverTime = now
            tracker.deliverTimes.put(captureMs, now)
        }
        latencyMonitor?.mark(3, captureMs)
        // Delivery requires live status, a SurfaceTexture and an unlatched image. It also requires
        // that the consumer has returned its buffer, unless the GL-handler path is in use.
        if (status == 1 && surfaceTexture != null && newTexture && (bufferAlreadyReturn || isOesEnabled())) {
            if (isOesEnabled() && pendingFrameCallback != null) {
                return
            }
            val service = captureService
            // With direct delivery, a frame still pending in the dispatcher's output blocks this
            // one. The image stays unlatched and is delivered later.
            if (service != null && service.config.deliveryOptions.directDelivery && service.frameDispatcher != null) {
                val dispatcher = service.frameDispatcher
                if (dispatcher != null && dispatcher.output.pendingFrame != null) {
                    return
                }
            }
            val limit = frameRateLimit
            if (limit > 0) {
                val interval = 1000 / limit
                // With pts adjustment, the deadline snaps to the next interval step after the pts.
                // For example, with interval 33, next=1000 and pts=1050, the deadline is
                // 1050+(33-17)=1066. Without it, the deadline is simply pts+33.
                if (enablePtsAdjust) {
                    val next = nextFrameTimeMs
                    if (ptsMs > next) {
                        val step = interval.toLong()
                        nextFrameTimeMs = ptsMs + (step - (ptsMs - next) % step)
                    } else {
                        nextFrameTimeMs = interval + ptsMs
                    }
                } else {
                    nextFrameTimeMs = interval + ptsMs
                }
            }
            // Cleared before latching, so a failed updateTexImage does not cause the same image to
            // be retried.
            newTexture = false
            try {
                surfaceTexture!!.updateTexImage()
            } catch (e: Throwable) {
                ExceptionReporter.instance.report("CameraVideoCapturer.updateTexImage", e)
                var message = e.message
                // Debug builds rethrow with EGL display and context details. Other builds log and
                // carry on with whatever image the texture last held.
                if (DebugEnv.isDebug()) {
                    if (EGL14.eglGetCurrentDisplay() === EGL14.EGL_NO_DISPLAY) {
                        message = "$message;;;Error egl dpy env, code:${EGL14.eglGetError()}"
                    }
                    val detail = if (EGL14.eglGetCurrentContext() === EGL14.EGL_NO_CONTEXT) {
                        "$message;;;Error egl ctx env, code:${EGL14.eglGetError()}"
                    } else {
                        message
                    }
                    throw AndroidRuntimeException(detail)
                }
                if (AVLog.enableLogToIODevice2()) {
                    AVLog.logToIODevice2(6, "CameraVideoCapturer", message, null, 18, 10000)
                }
            }
            if (cameraSizeOptEnable && justStarted) {
                justStarted = false
                return
            }
            if (justStarted && !isCamera2Api()) {
                justStarted = false
                return
            }
            latencyMonitor?.mark(4, captureMs)
            surfaceTexture!!.getTransformMatrix(matrixBuffer)
            val oesTexture = textureId
            val width = captureWidth
            val height = captureHeight
            var useProcessedTexture: Boolean
            // Draws the OES image into the mipmap buffer and regenerates its mipmaps. The min
            // filter from textureMinFilter then does the downsampling, and the glGetError calls
            // drain pending error flags.
            if (mipmapMode > 0) {
                if (mipmapFrameBuffer == null) {
                    val buffer = GlTextureFrameBuffer(null)
                    mipmapFrameBuffer = buffer
                    GLES20.glBindTexture(3553, buffer.textureId)
                    GLES20.glTexParameterf(3553, 10241, GlUtil.getFilterTypeFromName(textureMinFilter).toFloat())
                    GLES20.glTexParameteri(3553, 33084, 0)
                    GLES20.glTexParameteri(3553, 33085, 4)
                    GLES20.glBindTexture(3553, 0)
                }
                val buffer = mipmapFrameBuffer!!
                // The buffer is resized and its mipmaps regenerated only when the capture size
                // changes.
                if (width != buffer.width || height != buffer.height) {
                    buffer.setSize(width, height)
                    GLES20.glBindTexture(3553, mipmapFrameBuffer!!.textureId)
                    GLES20.glGenerateMipmap(3553)
                    GLES20.glBindTexture(3553, 0)
                }
                if (mipmapDrawer == null) {
                    mipmapDrawer = GlRenderDrawer()
                }
                GLES20.glBindFramebuffer(36160, mipmapFrameBuffer!!.frameBufferId)
                mipmapDrawer!!.drawOes(oesTexture, null, null, 0, 0, width, height)
                GLES20.glFlush()
                GLES20.glGetError()
                GLES20.glBindTexture(3553, mipmapFrameBuffer!!.textureId)
                GLES20.glGenerateMipmap(3553)
                GLES20.glBindTexture(3553, 0)
                GLES20.glBindFramebuffer(36160, 0)
                GLES20.glGetError()
                val mipmap = mipmapFrameBuffer
                useProcessedTexture = mipmap != null && mipmap.textureId > 0
            } else {
                useProcessedTexture = false
            }
            processAlgorithm(processedFrame!!)
            val manager = algorithmManager
            val useAlgorithmTexture: Boolean
            if (manager != null) {
                // Active processors replace processedFrame with the processed result, or keep the
                // old frame if the result is null. Their texture then takes priority over the
                // mipmap texture.
                if (manager.activeCount != 0) {
                    val frame = processedFrame
                    val result = manager.capture.processAlgorithm(frame)
                    processedFrame = result ?: frame
                    useProcessedTexture = true
                }
                useAlgorithmTexture = manager.activeCount > 0
            } else {
                useAlgorithmTexture = false
            }
            val ptsUs = ptsMs * 1000L
            if (isOesEnabled()) {
                // On the GL-handler path the chosen texture is copied first. Camera2 passes the
                // output size with height first, while camera1 passes the capture size.
                val copiedTexture: Int = if (useProcessedTexture) {
                    copyToFrameBuffer(
                        if (useAlgorithmTexture) processedFrame!!.textureID else mipmapFrameBuffer!!.textureId,
                        if (isCamera2Api()) outputHeight else captureHeight,
                        if (isCamera2Api()) outputWidth else captureWidth,
                        false
                    )
                } else {
                    copyToFrameBuffer(
                        textureId,
                        if (isCamera2Api()) outputHeight else captureHeight,
                        if (isCamera2Api()) outputWidth else captureWidth,
                        true
                    )
                }
                val deliverTask = TextureDeliverTask(this, copiedTexture, ptsUs, captureMs, 2)
                val first = copyFrameBuffer
                // A copy in the first buffer is posted right away only when the second buffer is
                // free. Otherwise the task is parked, and the first buffer is not marked in use
                // until onTextureReleased posts it.
                if (first != null && first.textureId == copiedTexture) {
                    if (!copyFrameBuffer2InUse) {
                        copyFrameBufferInUse = true
                        pendingFrameCallback = null
                        CommonUtils.post(cameraHandler, deliverTask)
                        return
                    }
                    val pending = PendingDelivery(this)
                    pendingFrameCallback = pending
                    pending.task = deliverTask
                    pending.textureId = copiedTexture
                } else {
                    val second = copyFrameBuffer2
                    if (second != null && second.textureId == copiedTexture) {
                        // A copy in the second buffer waits in the same way while the first is
                        // held. So at most one copy delivery is in flight, and at most one waits.
                        if (copyFrameBufferInUse) {
                            val pending = PendingDelivery(this)
                            pendingFrameCallback = pending
                            pending.task = deliverTask
                            pending.textureId = copiedTexture
                            return
                        }
                        copyFrameBuffer2InUse = true
                        pendingFrameCallback = null
                        CommonUtils.post(cameraHandler, deliverTask)
                        return
                    }
                }
                return
            }
            if (isCamera2Api()) {
                val matrix: Matrix
                // Builds the texture transform: it rotates by frameRotation and mirrors about the
                // centre (0.5,0.5), then concatenates the SurfaceTexture matrix. The cached
                // builder is used when matrix caching is enabled.
                if (RenderFlags.useMatrixCache) {
                    captureTransform.update(frameRotation, mirrorHorizontal, mirrorVertical, matrixBuffer)
                    matrix = captureTransform.matrix
                } else {
                    matrix = Matrix()
                    matrix.preTranslate(0.5f, 0.5f)
                    matrix.preRotate(frameRotation.toFloat())
                    matrix.preScale(if (mirrorHorizontal) -1.0f else 1.0f, if (!mirrorVertical) 1.0f else -1.0f)
                    matrix.preTranslate(-0.5f, -0.5f)
                    matrix.postConcat(MatrixUtils.convertMatrix(0, matrixBuffer))
                }
                var deliverWidth = outputWidth
                var deliverHeight = outputHeight
                // The delivered width and height are swapped when swapSizeForRotation is on and
                // the processed frame's rotation is a multiple of 180.
                if (streamerContext.config.captureBase.videoCapture.swapSizeForRotation() &&
                    (processedFrame!!.rotation + 360) % 180 == 0
                ) {
                    deliverWidth = outputHeight
                    deliverHeight = outputWidth
                }
                deliverTextureFrame(
                    if (useProcessedTexture) {
                        if (useAlgorithmTexture) processedFrame!!.textureID else mipmapFrameBuffer!!.textureId
                    } else {
                        textureId
                    },
                    !useProcessedTexture,
                    deliverWidth,
                    deliverHeight,
                    matrix,
                    ptsUs,
                    captureMs,
                    utcMs
                )
                return
            }
            // Camera1 delivers the capture-size texture with the raw matrix and frameRotation, and
            // leaves rotation to the base delivery.
            deliverFrame(
                if (useProcessedTexture) {
                    if (useAlgorithmTexture) processedFrame!!.textureID else mipmapFrameBuffer!!.textureId
                } else {
                    textureId
                },
                !useProcessedTexture,
                captureWidth,
                captureHeight,
                frameRotation,
                matrixBuffer,
                ptsUs,
                null,
                captureMs,
                utcMs
            )
            return
        }
        if (AVLog.enableLogToIODevice2()) {
            // Logs which gate refused delivery. The image is not latched and waits for the next
            // onBufferReturned or onTextureReleased.
            val reason =
                "mStatus $status, !mNewTexture ${!newTexture}, !mBufferAlreadyReturn${!bufferAlreadyReturn}"
            AVLog.logToIODevice2(
                5,
                "CameraVideoCapturer",
                "CameraVideoCapturer.tryDeliverFrame return: $reason",
                null,
                19,
                10000
            )
        }
        if (DebugFlags.isFrameDebugEnabled()) {
            "====== captureMs:$captureMs ptsMs:$ptsMs fromCapture:$fromCapture status==live:${status == 1} texture==null:${surfaceTexture == null} newTexture:$newTexture bufferAlreadyReturn:$bufferAlreadyReturn enableOes:${isOesEnabled()}"
        }
    }

    fun updateCaptureResolution(width: Int, height: Int, minFps: Int, fps: Int, exactSize: Boolean) {
        var targetMinFps = minFps
        var targetFps = fps
        AVLog.logKibana(
            4,
            "CameraVideoCapturer",
            "updateCaptureResolution width:$width height:$height minFps:$minFps fps:$fps cameraSizeOptEnable:$cameraSizeOptEnable updating:${sizeUpdating.get()}",
            null
        )
        val videoCapture = streamerContext.config.captureBase.videoCapture
        // The low-fps setting overrides the caller's rates with 7 and 15.
        if (videoCapture != null && videoCapture.useLowFps()) {
            targetMinFps = 7
            targetFps = 15
        }
        if (videoCapture != null && videoCapture.requireStartedForResolution() && !started) {
            AVLog.logKibana(4, "CameraVideoCapturer", "updateCaptureResolution return because not mStarted", null)
            return
        }
        // While a resize is in flight, only the latest request is kept. It is replayed when onInfo
        // reports completion.
        if (cameraSizeOptEnable && sizeUpdating.get()) {
            val request = ResolutionRequest(width, height, targetMinFps, targetFps)
            frameSizeOpt = request
            request.exactSize = exactSize
            return
        }
        // As in start, the capture size is always landscape. A request for 720x1280 gives 1280x720
        // with isPortrait true.
        captureWidth = Math.max(width, height)
        val minSide = Math.min(width, height)
        captureHeight = minSide
        if (cameraSizeOptEnable) {
            outputWidth = width
            outputHeight = height
            captureFps = targetFps
        }
        isPortrait = height != minSide
        val sizes = supportedPreviewSizes
        // Without a cached size list, no size is chosen and the request is used as given. With
        // exactSize set, the request is used without consulting the list.
        if (sizes != null) {
            val chosen: TEFrameSizei? = if (exactSize) {
                TEFrameSizei(captureWidth, captureHeight)
            } else {
                PreviewSizeChooser.choose(captureWidth, minSide, chooseBestCaptureResolution, sizes)
            }
            AVLog.logKibana(
                4,
                "CameraVideoCapturer",
                "Calling updateCaptureResolution getAdaptedFrameSize:$captureWidth mCameraCaptureHeight:$captureHeight chosen size:$chosen mChooseBestCaptureResolution:$chooseBestCaptureResolution",
                null
            )
            if (chosen != null) {
                val currentWidth = captureWidth
                val chosenWidth = chosen.width
                if (currentWidth == chosenWidth && captureHeight == chosen.height) {
                    val currentHeight = captureHeight
                    val portrait = isPortrait
                    outputWidth = if (portrait) currentHeight else currentWidth
                    outputHeight = if (!portrait) currentHeight else currentWidth
                } else {
                    captureWidth = chosenWidth
                    val chosenHeight = chosen.height
                    captureHeight = chosenHeight
                    val portrait = isPortrait
                    outputWidth = if (portrait) chosenHeight else chosenWidth
                    outputHeight = if (!portrait) chosenHeight else chosenWidth
                    AVLog.iow(
                        "CameraVideoCapturer",
                        "Calling getPreviewSize and get default resolution:${outputWidth}x$outputHeight"
                    )
                    cameraObserver!!.onInfo(2, outputWidth, outputHeight, "Capture Resolution Changed.")
                }
                cameraObserver!!.onInfo(5, outputWidth, outputHeight, "Camera Init Size Changed!")
                cameraObserver.onInfo(3, chosen.width, chosen.height, "Camera Size Changed!")
            }
        }
        // With size optimization the restart is asynchronous: the updating flag is set, then
        // ResolutionUpdateTask 2 is posted. Otherwise the capture is stopped, given a new provider
        // and restarted inline, and the cost is logged.
        if (cameraSizeOptEnable) {
            val newWidth = captureWidth
            val newHeight = captureHeight
            sizeUpdating.set(true)
            CommonUtils.post(
                cameraHandler,
                ResolutionUpdateTask(this, newWidth, videoCapture, newHeight, targetMinFps, targetFps, 2)
            )
        } else {
            val startNs = if (AVLog.isLogKibanaEnabled()) TimeUtils.nativeNanoTime() else 0L
            cameraCapture!!.stop()
            val provider = createCameraProvider(captureWidth, captureHeight)
            if (isCameraReuseEnabled()) {
                cameraCapture.removeCameraProvider()
            }
            cameraCapture.addCameraProvider(provider)
            cameraCapture.start()
            if (AVLog.isLogKibanaEnabled()) {
                val costNs = TimeUtils.nativeNanoTime() - startNs
                AVLog.logKibana(5, "CameraVideoCapturer", "restart Camera with cost Ns:$costNs", null)
            }
        }
    }

    /**
     * Intentionally empty.
     */
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture?) {
    }

    /**
     * Always reports 0.
     */
    override fun getCaptureExtraInfo(): Int {
        return 0
    }

    /**
     * Calls the base start directly and skips this class's override, which would reconnect the
     * camera.
     */
    private fun superStart(width: Int, height: Int, fps: Int) {
        super.start(width, height, fps)
    }
}
