/*
 * Declares the capture engine contract that CameraCapture2 drives. It covers attaching a view,
 * registering render, core and JSON listeners, and controlling camera, preview, effects and
 * streaming. Most camera-control methods take a nullable Cert, which CameraCapture2 passes through
 * from findCert or its own callers.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import com.bytedance.bpea.basics.Cert
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import org.json.JSONObject

interface CaptureEngine {
    /**
     * May be null; CameraCapture2 then skips reading camera facing and adding the jank listener.
     */
    val liveCore: LiveStreamBase?

    fun attachView(view: View?)

    fun setLifecycleCallback(callback: LifecycleCallback?)

    fun stop()

    fun start(start: String?)

    fun startUpload(options: Bundle?, startCallback: CaptureVideoUploadController?)

    fun startStream(bundle: Bundle?, callback: LiveStartCallback?)

    fun setStateCallback(callback: ((Any?) -> Unit)?)

    fun setSurfaceView(surfaceView: SurfaceView?)

    fun setFilters(filters: List<String>?)

    fun setEventListener(callback: GLRenderCallback?)

    fun setCoreListener(listener: CoreEventListener?)

    fun setJsonInvoker(invoker: JsonRequestInvoker?)

    fun setFragmentProvider(provider: FragmentProvider?)

    fun getAudioDeviceModule(): AudioDeviceModule?

    fun setAudioListener(listener: AudioBufferCallbackAdapter?)

    fun setFlag(flag: Boolean?)

    fun setSecondaryFlag(flag: Boolean?)

    fun setBeauty(beauty: Float)

    fun setWatermark(watermark: Bitmap?, listener: Cert?)

    fun getTimestamp(): Long

    /**
     * May return null, in which case CameraCapture2's effect calls return 0 or null.
     */
    fun getEffectEngine(): EffectEngine?

    fun startEncourage(options: Bundle?, callback: FinishEncourageCallback?)

    /**
     * CameraCapture2 registers itself here whenever its dimension callback is cleared.
     */
    fun setRenderCallback(callback: GLRenderCallback?)

    fun enableCamera(listener: Cert?, flag: Boolean)

    fun switchToFront(listener: Cert?)

    /**
     * CameraCapture2 passes either its remembered facing or the value 5 here.
     */
    fun switchCameraWithFacing(action: Int, listener: Cert?)

    /**
     * In the shown code this is reached only through CameraCapture2.startCameraIfIdle, which
     * guards against repeated starts.
     */
    fun startCamera(listener: Cert?)

    fun getOrientation(): Int

    fun releaseCamera(listener: Cert?)

    /**
     * Used by CameraCapture2 both to start video capture and to switch to the front camera when
     * LiveBroadcastHostUseTTLH is enabled.
     */
    fun restartCapture(listener: Cert?)

    fun setEffectNodes(paths: List<String>?)

    fun getCameraState(): Int


    fun getAdaptiveSource(): AdaptiveSource?


    fun getFpsFor(bitrate: Float): Int


    fun sendParam(type: String?, data: JSONObject?, panelId: Int, extra: String?): Boolean


    fun createEncodingSession(settings: ColorConfig2?, options: InteractConfigOptions?): EncodingSession?


    fun setEnableFixedSize(fixed: Boolean)


    fun release(listener: Cert?)


    fun checkParam(key: String?, value: String?, oldValue: JSONObject?, coerceIn: Boolean): Boolean


    fun pausePreview(listener: Cert?)


    fun resumePreview(listener: Cert?)


    fun stopCapture(listener: Cert?)


    fun stopPreview(listener: Cert?)


    fun resetCamera()


    fun setMuted(listener: Cert?, muted: Boolean)


    fun setZoom(value: Float)


    fun setExposure(value: Float)


    fun setFrameCallback(listener: ((Unit) -> Unit)?)


    fun setMirror(mirror: Boolean)


    fun setAudioCallback(callback: AudioBufferCallbackAdapter?)


    fun setCropRect(left: Int, top: Int, right: Int, bottom: Int)


    fun openCamera(listener: Cert?, isFromCenter: Boolean)
}
