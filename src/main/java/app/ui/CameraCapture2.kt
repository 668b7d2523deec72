/*
 * Drives a CaptureEngine for the broadcast camera. init attaches the view and registers this
 * object as the engine's event, core and JSON listener. It also enables the effect engine and can
 * start capture. Camera start, switch and release calls go to the engine with a Cert, while effect
 * messages, face-detect results and rendered frames coming back are routed to cameraListener,
 * broadcastListeners, listeners and the dimension and GL listeners. effectInitInfo holds the last
 * effect-initialized payload, which can also be published in DataChannelGlobal under
 * TripleSetting, so a listener bound later still receives it.
 */
package app.ui

import android.view.SurfaceView
import android.view.View
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFixUpdateLiveStreamErrorABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorStreamJankABSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLH
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.ttlivestreamer.core.effect.EffectImageInfo
import javax.microedition.khronos.egl.EGLContext

class CameraCapture2 : EffectManagerBase, LiveStateListener2, CoreEventListener, FaceDetectListener, JsonRequestInvoker, GLRenderCallback, LifecycleMarker {
    var previewView: View? = null
    var liveContext: CaptureEngine? = null
    /**
     * Set in init from DEFAULT_CAMERA, then replaced by the live settings' facing when that is not
     * 5.
     */
    var cameraFacing = 1
    var cameraListener: CameraCallback? = null
    /**
     * Guards startCameraIfIdle; it is cleared only when onCameraStateChanged reports state 5.
     */
    var startingCamera = false
    /**
     * Starts true, becomes false in startVideoCapture and true again in releaseCamera.
     */
    var captureStopped = true
    var pageEvent: BroadcastPage? = null
    var effectHolder: EffectEngine? = null
    var jsonInvoker: JsonRequestInvoker? = null
    var widgetHolder: VideoWidgetHolder? = null
    /**
     * Reset by init and cleared by FirstFrameCallback after the first dimension report, so the
     * first-frame callback fires once per init.
     */
    var waitingFirstFrame: Boolean = true
    /**
     * Set only by the five-argument constructor. Together with the preview page event, it makes
     * onMessageReceived forward every message to broadcastListeners alone.
     */
    var previewMode: Boolean = false
    /**
     * Holds intValue, mode and result from the last effect-initialized message, or the copy taken
     * from TripleSetting in bindListener.
     */
    var effectInitInfo: ValueTriple<Int, Int, String?>? = null

    /**
     * This constructor leaves previewMode false.
     */
    constructor(view: SurfaceView, sc: CaptureEngine, openCamera: Boolean, extraFlag: Boolean) {
        init(view, sc, openCamera)
    }

    constructor(surfaceView: SurfaceView, captureEngine: CaptureEngine, openCamera: Boolean, extraFlag: Boolean, previewMode: Boolean) {
        this.previewMode = previewMode
        init(surfaceView, captureEngine, openCamera)
    }

    override fun invokeMethod(method: String?, params: String?, extra: Map<String, Any>?, callback: MethodCallback?) {
        MethodDispatcher.instance.invokeMethod(method, params, extra, callback)
    }

    /**
     * Requires init to have set liveContext; otherwise the non-null assertion throws.
     */
    override fun startVideoCapture() {
        LiveLogger.info("CameraCapture3", "startVideoCapture")
        liveContext!!.restartCapture(findCert("bpea-355", 1476788233))
        BroadcastActionReporter.reportAction("capture_video")
        captureStopped = false
    }

    /**
     * Facing is refreshed from live settings first. For front, the engine either restarts capture
     * or switches to the remembered facing, depending on LiveBroadcastHostUseTTLH. Otherwise it
     * either releases the camera or switches with facing 5.
     */
    override fun switchCamera(cert: Cert, front: Boolean) {
        LiveLogger.info("CameraCapture3", "switchCamera: $front")
        updateCameraFacing()
        if (front) {
            if (LiveBroadcastHostUseTTLH.getEnable()) {
                liveContext!!.restartCapture(cert)
            } else {
                liveContext!!.switchCameraWithFacing(cameraFacing, cert)
            }
        } else {
            if (LiveBroadcastHostUseTTLH.getEnable()) {
                liveContext!!.releaseCamera(cert)
            } else {
                liveContext!!.switchCameraWithFacing(5, cert)
            }
        }
    }

    override fun onStatusMap(map: Map<*, *>) {
    }

    /**
     * The function runs at most once, on the first dimension report while waitingFirstFrame is
     * true.
     */
    override fun setPreviewSizeCallback(function1: (Unit) -> Unit) {
        setCallback(FirstFrameCallback(this, function1))
    }

    override fun releaseCamera(cert: Cert) {
        // The dimension listener is cleared before the engine releases, so no first-frame or size
        // callbacks arrive after release. The effect listeners are detached, but the effect engine
        // stays enabled.
        dimensionListener = null
        val captureEngine: CaptureEngine? = liveContext
        captureEngine?.releaseCamera(cert)
        BroadcastActionReporter.reportAction("release_video")
        val effectEngine: EffectEngine? = effectHolder
        if (effectEngine != null) {
            effectEngine.setEffectMessageListener(null)
            effectEngine.setFaceDetectListener(null)
        }
        captureStopped = true
    }

    override fun onCameraStateChanged(state: Int, code: Int, extra: Int) {
        // State 5 ends an in-progress start, so startCameraIfIdle can start the camera again.
        // Every state is still passed on to jsonInvoker.
        if (state == 5) {
            startingCamera = false
        }
        jsonInvoker?.onCameraStateChanged(state, code, extra)
    }

    override fun getEffectImageInfo(srcParam: String): EffectImageInfo? {
        val effectManager: EffectEngine? = effectHolder
        // Returns null when there is no effect engine.
        return if (effectManager == null) null else effectManager.getEffectCapturedImagewithKey(srcParam)
    }

    override fun setEffectParam(paramType: Int, intValue: Int, mode: Int, strParam: String): Int {
        val effectManager: EffectEngine? = effectHolder
        // Returns 0 when there is no effect engine.
        return effectManager?.sendEffectMsg(paramType, intValue, mode, strParam) ?: 0
    }

    @Synchronized
    override fun setCallback(callback: DimensionListener?) {
        super.setCallback(callback)
        // Clearing the dimension callback registers this object again as the engine's render
        // callback.
        if (callback == null) liveContext?.setRenderCallback(this)
    }

    fun init(view: View, captureEngine: CaptureEngine, openCamera: Boolean) {
        // Order matters here. The view is attached and listeners registered before capture starts,
        // and the effect engine is enabled before startVideoCapture, so early effect messages
        // reach this object.
        waitingFirstFrame = true
        previewView = view
        liveContext = captureEngine
        captureEngine.attachView(view)
        captureEngine.setEventListener(this)
        val captureManager: CameraCaptureManager = CaptureManagerHolder.manager
        // A pending capture manager, when the fix setting is on, changes the view's visibility
        // once and then drops its pending mark.
        if (captureManager.isPending() && AnchorFixUpdateLiveStreamErrorABSetting.enable()) {
            ViewVisibilityHelper.setVisibility(8, view)
            captureManager.setPending(false)
        }
        captureEngine.setCoreListener(this)
        captureEngine.setJsonInvoker(this)
        if (AnchorStreamJankABSetting.enableNormalRoom()) {
            captureEngine.liveCore?.addJankListener(this)
        }
        val effectEngine: EffectEngine? = captureEngine.getEffectEngine()
        effectHolder = effectEngine
        if (effectEngine != null) {
            effectEngine.enable(true)
            effectEngine.setEffectMessageListener(this)
            effectEngine.setFaceDetectListener(this)
        }
        if (openCamera) startVideoCapture()
        // Example: DEFAULT_CAMERA 0 gives facing 2 and any other value gives 1. updateCameraFacing
        // may then override it from live settings.
        if (LiveSettingKeys.DEFAULT_CAMERA.getValue() == 0) cameraFacing = 2 else cameraFacing = 1
        updateCameraFacing()
    }

    fun updateCameraFacing() {
        // Asserts liveContext is set; a missing liveCore or settings object leaves cameraFacing
        // unchanged.
        val settings: LiveSettings? = liveContext!!.liveCore?.getLiveSettings()
        if (settings != null) {
            val facing: Int = settings.getCameraFacing()
            // 5 is not kept as the remembered facing
            if (facing != 5) cameraFacing = facing
        }
    }

    fun bindListener(callback: CameraListener, init: Boolean) {
        cameraListener = callback
        // On a restarted or reused stream, the listener gets onInfo(1, 0, 0, "") right away and
        // cached init info is skipped. callback is non-null, so this branch always returns.
        if (DataChannelGlobal.get(RestartLiveChannel::class.java) == true || LiveCoreAsyncUtil.liveStreamReused) {
            val listener = cameraListener
            if (listener != null) {
                listener.onInfo(1, 0, 0, "")
                return
            }
        }
        // Taking the shared triple and removing it means only the first init bind consumes it.
        if (init && DataChannelGlobal.get(TripleSetting::class.java) != null) {
            @Suppress("UNCHECKED_CAST")
            effectInitInfo = DataChannelGlobal.get(TripleSetting::class.java) as ValueTriple<Int, Int, String?>?
            DataChannelGlobal.remove(TripleSetting::class.java)
        }
        // Without any init info, only the listener is stored. When init is false, the stored info
        // is kept but not replayed.
        val f: ValueTriple<Int, Int, String?> = effectInitInfo ?: return
        if (init) cameraListener?.onInfo(1, f.first, f.second, f.third)
    }

    override fun onInfo(code: Int, savedFilter: Int, result: String?) {}

    override fun onMessageReceived(msgType: Int, intValue: Int, mode: Int, result: String?) {
        // This is the message the log labels as effect-initialized. Its values are kept whatever
        // page is shown.
        if (msgType == 2139095041) {
            LiveLogger.info("CameraCapture3", "onMessageReceived MSG_TYPE_EFFECT_INITED ${hashCode()}")
            effectInitInfo = ValueTriple(intValue, mode, result)
            // Publishing under TripleSetting lets a later bindListener pick up the payload when
            // EffectInitCacheChannel is true.
            if (DataChannelGlobal.get(EffectInitCacheChannel::class.java) == true) DataChannelGlobal.put(TripleSetting::class.java, effectInitInfo)
        }
        // On the preview page in preview mode, every message goes only to broadcastListeners, and
        // cameraListener gets nothing.
        if (pageEvent == BroadcastPage.EVENT_PAGE_BROADCAST_PREVIEW && previewMode) {
            for (listener: BroadcastMessageListener in broadcastListeners) {
                listener.onMessageReceived(msgType, intValue, mode, result)
            }
            return
        }
        // The init message is reported as onInfo code 1 and message 32 as code 2. Message 112 is
        // answered by sending effect parameters back and is not forwarded. Every other type goes
        // to broadcastListeners.
        if (msgType == 2139095041) {
            cameraListener?.onInfo(1, intValue, mode, result)
        } else if (msgType == 32) {
            cameraListener?.onInfo(2, intValue, mode, result)
            return
        } else {
            if (msgType == 112) {
                setEffectParam(112, 2, 1, "")
                return
            }
            for (listener: BroadcastMessageListener in broadcastListeners) {
                listener.onMessageReceived(msgType, intValue, mode, result)
            }
        }
    }

    /**
     * Removes the given path from the effect composer despite the method's name. It returns the
     * engine's result, or 0 without an effect engine.
     */
    override fun applyEffectPath(effectPath: String): Int {
        val effectManager: EffectEngine? = effectHolder
        return effectManager?.composerRemoveNodes(arrayOf(effectPath), 1) ?: 0
    }

    /**
     * Appends the path to the effect composer; returns 0 without an effect engine.
     */
    override fun setEffect(effectPath: String): Int {
        val effectManager: EffectEngine? = effectHolder
        return effectManager?.composerAppendNodes(arrayOf(effectPath), 1) ?: 0
    }

    /**
     * Calls made while a start is in progress are ignored until state 5 arrives.
     */
    fun startCameraIfIdle(settings: Cert) {
        if (startingCamera) return
        startingCamera = true
        liveContext!!.startCamera(settings)
    }

    override fun onRenderFrameFull(context: EGLContext, textureId: Int, drawFullScreen: Boolean, isRotated: ReferenceCounted, mirror: Int, rotation: Int, frameTime: Long, stExtra: FloatArray, extra: Long, vararg extraArgs: Any) {
        // isRotated and extra are dropped. mirror and rotation fill the timeNano and mRenderMode
        // positions, which become the reported dimensions.
        onRenderFrameSimple(context, textureId, drawFullScreen, mirror, rotation, frameTime, stExtra, *extraArgs)
    }

    override fun onFailure(exception: Int, finalPosition: Int, error: Exception) {
        cameraListener?.onError(exception, finalPosition)
    }

    override fun onRenderFrameSimple(context: EGLContext, textureId: Int, drawFullScreen: Boolean, timeNano: Int, mRenderMode: Int, isRotated: Long, silverHeader: FloatArray, vararg extraArgs: Any) {
        // Every rendered frame puts a fresh CameraReadyHandler into the data channel before the
        // listeners are notified.
        DataChannelGlobal.put(CameraReadyEvent::class.java, CameraReadyHandler())
        dimensionListener?.onDimensionsChanged(timeNano, mRenderMode)
        glListener?.onRenderFrameSimple(context, textureId, drawFullScreen, timeNano, mRenderMode, isRotated, silverHeader, *extraArgs)
    }

    override fun onFaceDetectResultCallback(param1: Int) {
        // With no registered callbacks, nothing is notified. An empty list runs the loop zero
        // times.
        val callbacks: List<FaceDetectCallback> = listeners ?: return
        // notify from the last registered callback to the first
        for (index in callbacks.size - 1 downTo 0) {
            ListProtector.get(callbacks, index).onFaceDetectResultCallback(param1)
        }
    }
}
