/*
 * Stands in for a full camera and recorder controller: it implements CameraController5, so it can
 * be handed to any code that expects that interface. It has no fields and keeps no state, so the
 * order of calls makes no difference. Each call fails the same way no matter what was called
 * before it. The only calls that return normally are the two setters whose bodies are empty, and
 * they keep nothing, so no callback passed to this class is ever invoked.
 */
package app.ui

import android.graphics.Bitmap
import android.view.Surface
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.basics.Cert
import com.ss.android.vesdk.VEDisplaySettings
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.runtime.VEMapBufferInfo
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS583S0100000_21

/**
 Placeholder recorder: every operation throws [NotImplementedError], except the two
 listener setters, which ignore their argument.
 */
class RecorderStub : CameraController5 {

    override fun tryEnableFeature(enabled: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Neither size is checked or stored. Because the throw comes first, a call with zero or
     * negative sizes fails exactly like a call with valid ones.
     */
    override fun setPreviewSize(width: Int, height: Int) { TODO("Not yet implemented") }

    override fun setMirrorPreview(mirror: Boolean) { TODO("Not yet implemented") }

    /**
     * No preview state is kept, so calling prepare or init first does not change the result: this
     * call throws on every attempt.
     */
    override fun startPreview() { TODO("Not yet implemented") }

    override fun setFocusPoint(x: Float, y: Float) { TODO("Not yet implemented") }

    /**
     * A null callback and a real one give the same result, because the body throws before the
     * argument is read.
     */
    override fun setRecordCallback(callback: OnVERecordingListener?) { TODO("Not yet implemented") }

    override fun setCameraType(type: Int) { TODO("Not yet implemented") }

    override fun stopRecording() { TODO("Not yet implemented") }

    /**
     * NotImplementedError extends Error, not Exception. Cleanup code that wraps release in catch
     * (e: Exception) will not catch it, and the error will propagate out of that cleanup path.
     */
    override fun release() { TODO("Not yet implemented") }

    override fun prepare() { TODO("Not yet implemented") }

    override fun setVideoListener(listener: VideoListener?) { TODO("Not yet implemented") }

    override fun setRecordingMuted(muted: Boolean) { TODO("Not yet implemented") }

    override fun setOutputConfig(config: OutputConfig?) { TODO("Not yet implemented") }

    override fun setSurfaceCallback(callback: SurfaceCallback?) { TODO("Not yet implemented") }

    override fun removeSurfaceCallback(callback: SurfaceCallback?) { TODO("Not yet implemented") }

    override fun configureOutput(width: Int, height: Int, listener: BitmapLoadListener2?) { TODO("Not yet implemented") }

    override fun setEncodeConfig(config: OutputConfig?) { TODO("Not yet implemented") }

    /**
     * No handler is registered. Failures from this class therefore reach callers only as thrown
     * NotImplementedError, never through this handler.
     */
    override fun setErrorHandler(handler: AwS583S0100000_21?) { TODO("Not yet implemented") }

    override fun resetRecorder() { TODO("Not yet implemented") }

    override fun setEffectListener(listener: EffectListener?) { TODO("Not yet implemented") }

    override fun setRecorderCallback(callback: FourArgCallback<in Int, in Int, in String, in VERecorder, Unit>) { TODO("Not yet implemented") }

    override fun clearEffectListener(listener: EffectListener?) { TODO("Not yet implemented") }

    override fun clearVideoListener(listener: VideoListener?) { TODO("Not yet implemented") }

    override fun setPreviewSurface(surface: Surface?) { TODO("Not yet implemented") }

    /**
     * The expression body behaves like the block bodies: the Int result is never produced and
     * callback is never invoked.
     */
    override fun addVideoClip(path: String?, first: Int, second: Int, callback: Function1<Int, Unit>?): Int = TODO("Not yet implemented")

    override fun setLooping(looping: Boolean) { TODO("Not yet implemented") }

    /**
     * Here listener is non-null, so the same entry null check applies. The flag argument is never
     * read.
     */
    override fun setProgressListener(listener: Function1<in Long, Unit>, flag: Boolean) { TODO("Not yet implemented") }

    /**
     * None of the three Long arguments, three flags or mode is validated; the call throws before
     * any of them is used.
     */
    override fun startSegment(path: String?, first: Long, second: Long, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, mode: Int, third: Long) { TODO("Not yet implemented") }

    override fun setCompletionListener(listener: Function1<Int, Unit>) { TODO("Not yet implemented") }

    /**
     * This throws instead of answering false. A caller that polls it to tell whether recording is
     * idle will get an Error instead of a state.
     */
    override fun isRecording(): Boolean { TODO("Not yet implemented") }

    override fun setStateListener(listener: StatusListener?) { TODO("Not yet implemented") }

    override fun hasFeature(name: String?): Boolean { TODO("Not yet implemented") }

    override fun applyEffect(path: String?, value: Double, callback: Function1<Int, Unit>?) { TODO("Not yet implemented") }

    override fun isReady(): Boolean { TODO("Not yet implemented") }

    override fun pauseRecording() { TODO("Not yet implemented") }

    /**
     * The return type is nullable, but null is never returned, because the body throws first.
     */
    override fun getOutputInfo(): RecorderHolder2? { TODO("Not yet implemented") }

    /**
     * The action is never run and the callback never receives a value.
     */
    override fun runWithCallback(action: Function0<*>, callback: Function1<in Any?, Unit>) { TODO("Not yet implemented") }

    override fun resumeRecording() { TODO("Not yet implemented") }

    override fun enableAudio(enable: Boolean) { TODO("Not yet implemented") }

    override fun setDisplayListener(listener: DisplayListener?) { TODO("Not yet implemented") }

    override fun getAudioController(): AudioController4? { TODO("Not yet implemented") }

    /**
     * Like the other getters, this offers no default such as 0. Code that reads camera positions
     * to pick front or back must handle the thrown error.
     */
    override fun getBackCameraPos(): Int { TODO("Not yet implemented") }

    override fun getCameraController(): CameraController4? { TODO("Not yet implemented") }

    override fun getCameraECInfo(): CameraECInfo? { TODO("Not yet implemented") }

    override fun getCameraPosition(): Int { TODO("Not yet implemented") }

    override fun getCameraPreviewHeight(): Int { TODO("Not yet implemented") }

    override fun getCameraPreviewWidth(): Int { TODO("Not yet implemented") }

    override fun getCameraTypeString(): String? { TODO("Not yet implemented") }

    override fun getCameraZoomList(): List<Int?>? { TODO("Not yet implemented") }

    override fun getCurrentCameraType(): Int { TODO("Not yet implemented") }

    /**
     * Its setter discards its argument. So even after a Runnable has been set, this getter throws
     * instead of returning it.
     */
    override fun getDataSourceVideoCompleteListener(): Runnable? { TODO("Not yet implemented") }

    override fun getDisplayingSettings(): VEDisplaySettings? { TODO("Not yet implemented") }

    override fun getEffectController(): EffectController4? { TODO("Not yet implemented") }

    override fun getEndFrameTimeUS(): Long { TODO("Not yet implemented") }

    override fun getExposureCompensationEnable(): Boolean { TODO("Not yet implemented") }

    override fun getFPS(): Int { TODO("Not yet implemented") }

    override fun getFlashMode(): Int { TODO("Not yet implemented") }

    override fun getFrontCameraPos(): Int { TODO("Not yet implemented") }

    override fun getHasSetFocusAreas(): Boolean { TODO("Not yet implemented") }

    override fun getInitRecorderTime(): Long { TODO("Not yet implemented") }

    override fun getIntermediatePathFromEffect(): VEMapBufferInfo? = TODO("Not yet implemented")

    override fun getIsExposureSeekBarShowing(): Boolean { TODO("Not yet implemented") }

    override fun getLastFlashMode(): Int { TODO("Not yet implemented") }

    override fun getLastRecordFrameNum(): Int { TODO("Not yet implemented") }

    /**
     * setLifecycleOwner does not store the owner, so there is nothing this getter could return; it
     * throws instead.
     */
    override fun getLifecycleOwner(): LifecycleOwner? { TODO("Not yet implemented") }

    override fun getMaxCameraZoom(): Float { TODO("Not yet implemented") }

    override fun getMediaController(): RecorderEngine? { TODO("Not yet implemented") }

    override fun getNextFlashMode(): Int { TODO("Not yet implemented") }

    override fun getRecordContext(): RecorderConfig2? { TODO("Not yet implemented") }

    override fun getSegmentAudioLength(): Long { TODO("Not yet implemented") }

    override fun getSuggestVolume(): FloatArray? { TODO("Not yet implemented") }

    override fun getViewFunction(): OverlayContainer2? { TODO("Not yet implemented") }

    /**
     * The parameter has the same non-null callback type as setRecorderCallback, so it gets the
     * same entry null check for Java callers.
     */
    override fun setPreviewCallback(callback: FourArgCallback<in Int, in Int, in String, in VERecorder, Unit>) { TODO("Not yet implemented") }

    override fun setCertificate(cert: Cert?, flag: Boolean) { TODO("Not yet implemented") }

    override fun addEffectTrack(host: ActivityHost2?, listener: MusicActionListener): Int = TODO("Not yet implemented")

    override fun flushBuffer() { TODO("Not yet implemented") }

    override fun init() { TODO("Not yet implemented") }

    override fun seekFrames(first: Long, second: Long, third: Long, index: Int, path: String?, flag: Boolean) { TODO("Not yet implemented") }

    override fun setParamArrays(names: Array<String>?, values: DoubleArray?, flags: BooleanArray?) { TODO("Not yet implemented") }

    override fun setStickerSource(request: CameraCaptureRequest?, path: String?) { TODO("Not yet implemented") }

    override fun setMuteAudio(mute: Boolean) { TODO("Not yet implemented") }

    override fun isAudioEnabled(): Boolean { TODO("Not yet implemented") }

    override fun setAudioSink(sink: AudioSink?) { TODO("Not yet implemented") }

    override fun setBeautyParams(intensity: Double, flag: Boolean, level: Float, first: Int, second: Int, callback: AwS564S0100000_2?) { TODO("Not yet implemented") }

    override fun bindRecordContext(context: RecorderConfig2?, factory: CameraFactory2?) { TODO("Not yet implemented") }

    override fun setAutoFocus(enabled: Boolean) { TODO("Not yet implemented") }

    override fun pauseEffectAudio(pause: Boolean) { TODO("Not yet implemented") }

    override fun setOutputSurface(surface: Surface?, path: String?, callback: Function1<Int, Unit>?) { TODO("Not yet implemented") }

    override fun setFlashEnabled(enabled: Boolean) { TODO("Not yet implemented") }

    override fun isPaused(): Boolean { TODO("Not yet implemented") }

    override fun setErrorListener(listener: StatusListener?) { TODO("Not yet implemented") }

    override fun startEncoding(session: SessionHolder3?, callback: Function1<in Int, Unit>, params: CameraParams, cert: Cert?) { TODO("Not yet implemented") }

    override fun setZoomLevel(level: Int) { TODO("Not yet implemented") }

    override fun setARCoreParam(enabled: Boolean) { TODO("Not yet implemented") }

    override fun setAudioCaptureDevice(device: AudioDevice?) { TODO("Not yet implemented") }

    /**
     * Overload taking an AudioDevice. A call with a null literal resolves here, because Boolean in
     * the other overload is not nullable. For example, setAudioDevice(null) picks this one and
     * setAudioDevice(true) picks the next one; both throw.
     */
    override fun setAudioDevice(device: AudioDevice?) { TODO("Not yet implemented") }

    /**
     * Boolean overload of the method above. It is chosen only for a Boolean argument, and it
     * throws the same way.
     */
    override fun setAudioDevice(enabled: Boolean) { TODO("Not yet implemented") }

    override fun setBodyBeautyLevel(level: Int) { TODO("Not yet implemented") }

    override fun setCameraPreviewSizeInterface(sizeInterface: PreviewSizeInterface?) { TODO("Not yet implemented") }

    /**
     * The listener is non-null and is never stored or invoked, so no close notification ever
     * arrives from this class.
     */
    override fun setCloseCameraListener(listener: Function0<Unit>) { TODO("Not yet implemented") }

    override fun setControllerCallback(callback: FocusCallback3?) { TODO("Not yet implemented") }

    /**
     * Returns without doing anything and keeps no reference to the listener. Repeated calls, or a
     * null argument, are harmless, and the Runnable never runs.
     */
    override fun setDataSourceVideoCompleteListener(listener: Runnable?) {}

    override fun setDetectInterval(interval: Int) { TODO("Not yet implemented") }

    override fun setDeviceRotation(rotation: Int) { TODO("Not yet implemented") }

    override fun setDuetSupportChangeLayout(supported: Boolean) { TODO("Not yet implemented") }

    override fun setExposureCompensation(value: Int) { TODO("Not yet implemented") }

    override fun setExposureCompensationEnable(enabled: Boolean) { TODO("Not yet implemented") }

    override fun setExposureSeekBarProgress(progress: Float) { TODO("Not yet implemented") }

    override fun setFilter(path: String?) { TODO("Not yet implemented") }

    override fun setHandDetectLowpower(lowPower: Boolean) { TODO("Not yet implemented") }

    /**
     * No reference to the owner is kept and no observer is attached to its lifecycle. The owner is
     * not retained, and lifecycle events never reach this class.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {}

    override fun setMusicPath(path: String?) { TODO("Not yet implemented") }

    override fun setRecordMaxDuration(duration: Long) { TODO("Not yet implemented") }

    override fun setRecordMode(mode: RecordMode?) { TODO("Not yet implemented") }

    override fun setSATZoomListener(listener: SATZoomListener?) { TODO("Not yet implemented") }

    override fun setSensitiveApiCallback(callback: SensitiveApiCallback?) { TODO("Not yet implemented") }

    override fun setUseAudioGraph(use: Boolean) { TODO("Not yet implemented") }

    override fun addAudioTrack(host: HostActivity?, listener: MusicActionListener): Int = TODO("Not yet implemented")

    override fun setRecordRotation(rotation: Int) { TODO("Not yet implemented") }

    override fun setStabilization(enabled: Boolean) { TODO("Not yet implemented") }

    override fun stopPreview() { TODO("Not yet implemented") }

    /**
     * No file is written to path. The non-null callback is never invoked, so a caller waiting on
     * it would wait forever if it did not also handle the thrown error.
     */
    override fun saveSnapshot(path: String?, width: Int, height: Int, flag: Boolean, format: Bitmap.CompressFormat?, callback: Function1<Int, Unit>, secondFlag: Boolean) { TODO("Not yet implemented") }

    /**
     * Like setCertificate, this throws before the certificate is read, so passing null or a real
     * certificate gives the same result.
     */
    override fun setLicense(cert: Cert?) { TODO("Not yet implemented") }

}
