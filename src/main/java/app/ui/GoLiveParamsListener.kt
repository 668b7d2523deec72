/*
 * Adapts a CameraCapture and a CaptureEngine to the CameraController and GLRenderCallback
 * interfaces, so callers drive camera, effects, touch, zoom and color correction through one
 * object. Most methods forward to the engine's effect holder or live core, to the lazily built
 * composer engine or touch handler, or to the camera capture; several are empty or return fixed
 * values. On construction the composer mode is set, and then either a CaptureTask is attached as a
 * frame listener directly or LiveInitCoroutine is launched on the IO dispatcher when the TTLH
 * setting is on. A one-shot frame read sets frameCallback and registers this object with the live
 * core; the next rendered frame delivers a bitmap and unregisters it. release() detaches the task
 * and observer and clears the callbacks.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHEnableDynamicGLVersionSettings
import com.bytedance.android.livesdk.livesetting.effect.LiveAsiaBeautyGenderOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLH
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.ss.ttlivestreamer.core.opengl.GLThreadManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLContext
import kotlinx.coroutines.launch
import org.json.JSONObject

class GoLiveParamsListener(
    private val maxZoom: Float,
    val previewView: SurfaceView?,
    val lifecycleOwner: LifecycleOwner,
    val cameraCapture: CameraCapture,
    val liveContext: CaptureEngine,
    val onReady: () -> Unit,
    val bottomTabListener: ((Boolean) -> Unit)?
) : CameraController, GLRenderCallback {

    private val TAG = "GoLiveParamsListener"
    /**
     * Stored by setParamsCallback and cleared by release.
     */
    private var paramsCallback: ParamsCallback? = null
    private var infoListener: GenderDetectListener? = null
    /**
     * Frame listener added by initCaptureTask; release removes it from cameraCapture and then
     * nulls it.
     */
    var captureTask: CaptureTask? = null
    /**
     * When non-null, release unregisters it as a broadcast observer before clearing it.
     */
    var pendingCallback: PendingCallback? = null
    
    /**
     * Built on first use from the effect holder present at that moment; lazy keeps that first
     * instance for the object's lifetime.
     */
    private val composerEngine: ComposerEngine? by lazy { ComposerEngine(liveContext.getEffectHolder()) }
    /**
     * Declared as TouchGestureHandler but created as TouchEventHandler, which is why every
     * process*Event method casts it back.
     */
    private val touchHandler: TouchGestureHandler? by lazy { TouchEventHandler(liveContext.getEffectHolder()) }
    var isCameraClosed = false
    /**
     * Zoom accumulated by scaleCamera and clamped to 0..baseZoom.
     */
    var currentZoom = 0f
    /**
     * -1 means not read yet; scaleCamera fetches it from the engine on first use and keeps any
     * other value.
     */
    var baseZoom = -1f
    var onCompleted: (() -> Unit)? = null

    /**
     * Receiver for the next rendered frame only; onRenderFrameSimple clears it after a single
     * delivery.
     */
    private var frameCallback: FrameBitmapCallback? = null
    /**
     * Read in release: when the gender option is on and effectApplied is set, a non-null
     * pendingEffect is applied through cameraCapture, applyRetries is reset to 0, and both are
     * cleared.
     */
    var pendingEffect: String? = null
    val effectApplied = AtomicBoolean(false)
    var applyRetries = 0

    init {
        liveContext.getEffectHolder()?.composerSetMode(1, 0)
        // With TTLH on, setup runs in a new coroutine scope on the IO dispatcher, so the
        // constructor returns without waiting; otherwise the capture task is attached before the
        // constructor returns.
        if (LiveBroadcastHostUseTTLH.getEnable()) {
            CoroutineScopeFactory.create(IoDispatcher.io).launch(block = LiveInitCoroutine(this))
        } else {
            initCaptureTask()
        }
    }

    override fun getAvgExpTime() = 0L

    /**
     * The effect argument is not used; the holder's current description is returned, or an empty
     * string when there is no holder.
     */
    override fun getEffectDescription(effect: Int): String {
        return liveContext.getEffectHolder()?.getEffectDescription() ?: ""
    }

    override fun onFlagChanged(enabled: Boolean?) {}

    override fun disableLiveCore() {
        liveContext.getLiveCore()?.setEngineEnabled(false)
    }

    /**
     * Gives the colorCorrectionSetting entry only when the stream config has that key and its
     * value is a JSONObject; a missing core, a missing key or a non-object value gives null.
     */
    override fun getCameraParams(): JSONObject? {
        return liveContext.getLiveCore()?.getStreamConfigJson()?.takeIf { it.has("colorCorrectionSetting") }?.let {
            it.get("colorCorrectionSetting") as? JSONObject
        }
    }

    override fun unregisterObserver(listener: BroadcastListener) {
        cameraCapture.unregisterObserver(listener)
    }

    /**
     * Arms a one-shot read: the cast requires a non-null live core to be a LiveCoreImpl, otherwise
     * it throws ClassCastException before registering.
     */
    override fun setFrameCallback(callback: FrameBitmapCallback?) {
        frameCallback = callback
        (liveContext.getLiveCore() as LiveCoreImpl?)?.setFrameCallback(this)
    }

    override fun setRenderCacheString(key: String?, value: String?) {
        liveContext.getEffectHolder()?.setRenderCacheString(key, value)
    }

    override fun onPreviewStarted() {
    }

    override fun onPreviewStopped() {
    }

    /**
     * The camera is released under a fixed cert first, then the broadcast service's live core init
     * util.
     */
    override fun destroyVideo() {
        cameraCapture.releaseCamera(findCert("bpea-go_live_destroy_video", 1476788484))
        ServiceManager.getService(IBroadcastService::class.java)
            .liveCoreInitUtil.release()
    }

    /**
     * The isOpen argument is not used; the camera is always set to open and isCameraClosed reset.
     */
    override fun openCamera(cert: Cert?, isOpen: Boolean) {
        LiveLogger.info(TAG, "openCamera, cameraCapture: $cameraCapture")
        // Under TTLH the preview view is made visible before the camera is switched on.
        if (LiveBroadcastHostUseTTLH.getEnable()) {
            previewView?.setViewVisibility(View.VISIBLE)
        }
        cameraCapture.setCameraOpen(cert, true)
        isCameraClosed = false
    }

    override fun updateNodeFlags(bundleType: Array<String>, nodeNames: Array<String>, arePickable: Boolean, areClickable: Boolean, areEnabled: Boolean) {
        getEffectHandler()?.updateNodeFlags(bundleType, nodeNames, arePickable, areClickable, areEnabled)
    }

    override fun setExposureCompensation(value: Int) {
        liveContext.applyExposureCompensation(value)
    }

    /**
     * The holder takes prevText first and length second, a different order from this method's
     * parameters.
     */
    override fun setTextInput(length: Int, textType: Int, prevText: String?, newText: String?) {
        liveContext.getEffectHolder()?.setInputText(prevText, length, textType, newText)
    }

    override fun sendEffectMessage(msgType: Int, stickerIndex: Long, eventData: Long, effectName: String?) {
        // stickerIndex and eventData are narrowed with toInt(), which keeps only the low 32 bits,
        // so 4294967297L arrives as 1.
        liveContext.getEffectHolder()?.sendEffectMsg(msgType, stickerIndex.toInt(), eventData.toInt(), effectName)
    }

    override fun notifyKeyboardHidden() {
        liveContext.getEffectHolder()?.notifyKeyboardHide(true)
    }

    /**
     * Uploads texture bundlePath with componentType, permissions and the matrixArray flag and
     * hands the bitmap to frameCallback; if the upload throws, the callback receives null instead.
     */
    override fun onRenderFrameSimple(
        entityType: EGLContext?,
        bundlePath: Int,
        matrixArray: Boolean,
        componentType: Int,
        permissions: Int,
        nodeHandle: Long,
        nodeNames: FloatArray?,
        vararg options: Any?
    ) {
        try {
            try {
                frameCallback?.onBitmap(TextureUploader.upload(bundlePath, componentType, permissions, matrixArray))
            } catch (error: Exception) {
                frameCallback?.onBitmap(null)
            }
        } finally {
            frameCallback = null
            liveContext.getLiveCore()?.removeFrameCallback(this)
        }
    }

    /**
     * Returns 0 only when both className and objectId are non-null and the call was forwarded; any
     * null gives -1 and nothing is applied.
     */
    override fun setCustomEffect(className: String?, objectId: String?): Int {
        if (className != null) {
            objectId?.let {
                liveContext.getEffectHolder()?.setCustomEffect(className, it)
                return 0
            }
        }
        return -1
    }

    fun getEffectHandler(): ComposerEngine? = composerEngine

    override fun setColorCorrection(colorCorrectionJson: JSONObject?) {
        LiveLogger.info("AIBeauty#setTTLH", "$colorCorrectionJson")
        // Null input is logged and then ignored.
        val json = colorCorrectionJson ?: return
        liveContext.getLiveCore()?.let {
            // The engine is enabled before the setting is sent, wrapped as
            // {"colorCorrectionSetting": json}, the same key getCameraParams reads back.
            it.setEngineEnabled(true)
            it.onJsonEvent(JSONObject().apply { put("colorCorrectionSetting", json) })
        }
    }

    override fun onBeautyChanged(p0: Boolean, p1: Boolean, p2: Boolean) {
    }

    override fun closeCamera(cert: Cert?) {
        LiveLogger.info(TAG, "closeCamera, cameraCapture: $cameraCapture")
        cameraCapture.setCameraOpen(cert, false)
        isCameraClosed = true
    }

    override fun captureCurrentBitmap(callback: BitmapResultCallback) {
        // Requests the whole frame as a normalized region: origin 0,0 with width and height 1.
        val region = Bundle().apply {
            putFloat("x", 0f)
            putFloat("y", 0f)
            putFloat("w", 1f)
            putFloat("h", 1f)
        }
        // The result normally arrives later through the adapter; null is reported here only when
        // building the adapter or calling captureRegion throws synchronously.
        runCatching {
            val adapter = object : CaptureRegionCallback {
                override fun onBitmap(bitmap: Bitmap?) {
                    callback.onResult(bitmap)
                }
            }
            liveContext.captureRegion(region, adapter)
        }.onFailure {
            callback.onResult(null)
        }
    }

    override fun showBottomTab() {
        // The listener receives false on show and true on hide, the same values as
        // onBottomTabShown and onBottomTabHidden.
        bottomTabListener?.invoke(false)
    }

    override fun updateNodeStates(bundleType: Array<String>, nodeNames: Array<String>) {
        getEffectHandler()?.updateNodeStates(bundleType, nodeNames)
    }

    override fun release() {
        // The pending effect path is applied before listeners are detached, and only when an
        // effect was marked applied under the gender option.
        if (LiveAsiaBeautyGenderOpt.enable() && effectApplied.get()) {
            pendingEffect?.let {
                cameraCapture.applyEffectPath(it)
                applyRetries = 0
            }
            pendingEffect = null
            effectApplied.set(false)
        }
        // Listeners are removed before their references are cleared; a second call finds the
        // fields null and skips the removals.
        captureTask?.let { cameraCapture.removeFrameListener(it) }
        pendingCallback?.let { unregisterObserver(it) }
        paramsCallback = null
        infoListener = null
        captureTask = null
        pendingCallback = null
    }

    /**
     * Example with baseZoom 10: the span growing from 200 to 300 gives delta 100 and a step of 100
     * * 10 / 1000 = 1, so currentZoom goes from 0 to 1; results are clamped to 0..baseZoom, and a
     * null detector gives delta 0 and returns false.
     */
    override fun scaleCamera(gestureDetector: ScaleGestureDetector?): Boolean {
        if (baseZoom == -1f) {
            baseZoom = liveContext.getBaseZoom()
        }
        // An engine value of 0 or below refuses every gesture, and since it is no longer -1 it is
        // not read again.
        if (baseZoom <= 0f) return false
        val delta = (gestureDetector?.currentSpan ?: 0f) - (gestureDetector?.previousSpan ?: 0f)
        if (delta == 0f) return false
        currentZoom += delta * (baseZoom / 1000)
        if (currentZoom < 0f) {
            currentZoom = 0f
        }
        if (currentZoom > baseZoom) {
            currentZoom = baseZoom
        }
        liveContext.applyZoom(currentZoom)
        return true
    }

    override fun notifyReady() {
        onReady()
    }

    /**
     * The handler was created as TouchEventHandler, so these casts reach its touch methods;
     * without an effect holder the call still goes to that handler.
     */
    override fun processTouchUpEvent(x: Float, y: Float, force: Int) {
        (getAnimationHandler() as TouchEventHandler?)?.processTouchUpEvent(x, y, force)
    }

    override fun processTouchDownEvent(x: Float, y: Float, force: Int) {
        (getAnimationHandler() as TouchEventHandler?)?.processTouchDownEvent(x, y, force)
    }

    override fun processLongPressEvent(x: Float, y: Float) {
        (getAnimationHandler() as TouchEventHandler?)?.processLongPressEvent(x, y)
    }

    override fun processScaleEvent(scale: Float, factor: Float) {
        (getAnimationHandler() as TouchEventHandler?)?.processScaleEvent(scale, factor)
    }

    override fun setParamsCallback(callback: ParamsCallback?) {
        paramsCallback = callback
    }

    override fun onRenderFrameFull(
        entityType: EGLContext?,
        bundlePath: Int,
        matrixArray: Boolean,
        articulatedComponentData: ReferenceCounted?,
        componentType: Int,
        permissions: Int,
        nodeHandle: Long,
        nodeNames: FloatArray?,
        timeInPlaying: Long,
        vararg objects2: Any?
    ) {
        // articulatedComponentData and timeInPlaying are dropped; both render callbacks share the
        // one-shot delivery path.
        onRenderFrameSimple(entityType, bundlePath, matrixArray, componentType, permissions, nodeHandle, nodeNames, *objects2)
    }

    override fun removeNodeParams(bundleType: Array<String>, nodeNames: Array<String>) {
        getEffectHandler()?.updateNodeTypes(bundleType, nodeNames)
    }

    override fun startVideoCapture() {
        LiveLogger.info(TAG, "startVideoCapture, cameraCapture: $cameraCapture")
        cameraCapture.startCapture()
    }

    override fun hideBottomTab() {
        bottomTabListener?.invoke(true)
    }

    override fun registerObserver(listener: BroadcastListener) {
        cameraCapture.registerObserver(listener)
    }

    override fun onBottomTabShown(p0: String?) {
        bottomTabListener?.invoke(false)
    }

    override fun removeEffectNodes(bundleType: Array<String>) {
        getEffectHandler()?.getMaxZoomNodes(bundleType)
    }

    override fun updateEffectNodes(nodeNames: Array<String>) {
        getEffectHandler()?.updateEffectNodes(nodeNames)
    }

    override fun setInfoListener(listener: GenderDetectListener) {
        infoListener = listener
    }

    override fun getMaxZoom(): Float {
        return maxZoom
    }

    override fun getGLVersion(): String {
        // Only with the dynamic GL version setting on: the first two EGL version numbers are
        // joined, so [3, 0] gives "3.0"; fewer than two entries, an index error or the setting off
        // give an empty string.
        if (TTLHEnableDynamicGLVersionSettings.value()) {
            try {
                val eglVersion = GLThreadManager.getEGLVersion()
                if (eglVersion.size >= 2) {
                    return "${eglVersion[0]}.${eglVersion[1]}"
                }
            } catch (error: IndexOutOfBoundsException) {
                LiveLogger.warn("StickerEffectAdaptiveManager", "wrong gl version")
            }
        }
        return ""
    }

    override fun getEffectHolder(): EffectHolder? {
        return liveContext.getEffectHolder()
    }

    override fun processMotionEvent(code: Int, extra: Int, event: MotionEvent?) {
        // A null event is dropped; coordinates are truncated to whole pixels before sending.
        if (event != null) {
            liveContext.sendTouchEvent(code, extra, event.x.toInt(), event.y.toInt())
        }
    }

    override fun onFlashChanged(p0: Boolean) {
    }

    fun getAnimationHandler(): TouchGestureHandler? = touchHandler

    override fun processPanEvent(detail: Float, c: Float, d: Float, g: Float, changeInX: Float) {
        (getAnimationHandler() as TouchEventHandler?)?.processPanEvent(detail, c, d, g, changeInX)
    }

    override fun onCertResult(state: Int, cert: Cert?) {
        // State 0 requests facing 2 and state 1 facing 1; any other state does nothing.
        when (state) {
            0 -> liveContext.switchCameraWithFacing(2, cert)
            1 -> liveContext.switchCameraWithFacing(1, cert)
        }
    }

    override fun isCameraSupported(): Boolean = true

    override fun getSupportedNodes(): Array<String>? {
        return null
    }

    override fun processTouchEventWithTouchType(eventTime: Long, action: Float, x: Float, y: Float, pressure: Float, size: Int, touchType: Int) {
        (getAnimationHandler() as TouchEventHandler?)?.processTouchEventWithTouchType(eventTime, action, x, y, pressure, size, touchType)
    }

    override fun processTouchEvent(rotation: Float, translation: Float) {
        (getAnimationHandler() as TouchEventHandler?)?.processTouchEvent(rotation, translation)
    }

    override fun checkNodeStatus(elementFlag: Int, type: Int, childCount: Int, decoration: Int, resultCode: String?, index: Int, size: Int): Int {
        return -1
    }

    override fun onEffectDeselected(p0: LiveEffect?, p1: String?) {
    }

    override fun onEffectSelected(p0: LiveEffect?, p1: String?) {
    }

    override fun processRotationEvent(rotation: Float, translation: Float) {
        (getAnimationHandler() as TouchEventHandler?)?.processRotationEvent(rotation, translation)
    }

    override fun updateNodeTypes(bundleType: Array<String>, subNodeNames: Array<String>, nodeNames: Array<String>) {
        getEffectHandler()?.removeEffectNodes(bundleType, subNodeNames, nodeNames)
    }

    override fun onBottomTabHidden(p0: String?) {
        bottomTabListener?.invoke(true)
    }

    override fun updateNodeParams(bundleType: Array<String>, nodeNames: Array<String>) {
        getEffectHandler()?.updateNodeParams(bundleType, nodeNames)
    }

    override fun composerCheckNodeExclusion(path: String?, tag: String?, result: IntArray?): Int {
        // The handler's result is not passed on; 0 is returned even when there is no handler.
        getEffectHandler()?.composerCheckNodeExclusion(path, tag, result)
        return 0
    }

    override fun composerUpdateNode(path: String?, tag: String?, value: Float): Int {
        // The handler takes the value first, then path and tag.
        getEffectHandler()?.updateComposerNode(value, path, tag)
        return 0
    }

    override fun setColorCorrectionEnabled(enabled: Boolean) {
        liveContext.getLiveCore()?.setEngineEnabled(enabled)
    }

    override fun getCameraInfo(): Int {
        return liveContext.cameraInfo()
    }

    override fun updateNodeValueFloat(mode: Array<String>, intensityNode: Array<String>, intensity: FloatArray?) {
        getEffectHandler()?.updateNodeValueFloat(mode, intensityNode, intensity)
    }

    override fun captureEffectBitmap(): android.graphics.Bitmap? {
        // Copies the holder's liveBoardImage capture into a new ARGB_8888 bitmap of the reported
        // size, so the buffer must hold at least width * height * 4 bytes from its position; null
        // when there is no holder or no image.
        liveContext.getEffectHolder()?.getEffectCapturedImagewithKey("liveBoardImage")?.let { info ->
            return android.graphics.Bitmap.createBitmap(info.width, info.height, android.graphics.Bitmap.Config.ARGB_8888).also {
                it.copyPixelsFromBuffer(info.imageBuffer)
            }
        } ?: return null
    }

    fun initCaptureTask() {
        // The box starts at Gender.DEFAULT, and the same instance goes to the capture task and,
        // under the gender option, to a coroutine in the lifecycle scope.
        val genderRef = ValueBox<Gender>().also { it.element = Gender.DEFAULT }
        if (LiveAsiaBeautyGenderOpt.enable()) {
            lifecycleOwner.lifecycleScope.launch(block = GenderDetectInitCoroutine(this, genderRef))
        }
        val task = CaptureTask(this, genderRef)
        // The task is stored before being registered so release can find and remove it.
        captureTask = task
        cameraCapture.addFrameListener(task)
    }
}
