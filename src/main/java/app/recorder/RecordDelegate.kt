/*
 * Wraps a RecorderCore as a RecorderBase, so code that expects the base recorder type can drive
 * it. Each overridden method hands its arguments to the core in the same order and returns the
 * core's result unchanged. None of the overrides call super, so RecorderBase's own versions of
 * these members are never reached through this class. The only object built here is the
 * view-function holder, which is created during construction with this instance. No other state is
 * kept, no locking is added and no thread is switched, so call order, threading and lifecycle
 * rules are whatever the core enforces.
 */
package app.recorder

import android.graphics.Bitmap
import android.view.Surface
import androidx.lifecycle.LifecycleOwner
import app.ui.ActivityHost2
import app.ui.AudioController4
import app.ui.AudioDevice
import app.ui.BitmapLoadListener2
import app.ui.CameraCaptureRequest
import app.ui.CameraController4
import app.ui.CameraController5
import app.ui.CameraECInfo
import app.ui.CameraListener
import app.ui.CameraStateListener
import app.ui.EffectController4
import app.ui.FocusCallback3
import app.ui.FourArgCallback
import app.ui.HostActivity
import app.ui.InfoEvent
import app.ui.MediaController
import app.ui.MusicActionListener
import app.ui.MusicEffectCallback
import app.ui.OverlayContainer2
import app.ui.PreviewCallback
import app.ui.PreviewSizeListener
import app.ui.RecorderBase
import app.ui.RecorderHolder2
import app.ui.RecorderListener
import app.ui.RecordConfig
import app.ui.RecordContext2
import app.ui.RecordContextCallback
import app.ui.RecordEventListener
import app.ui.RecordMode
import app.ui.RecordOption
import app.ui.SatZoomListener
import app.ui.SensitiveApiCallback
import app.ui.SessionHolder3
import app.ui.StrategyMarker
import app.ui.ViewFunctionHolder
import com.bytedance.bpea.basics.Cert
import com.ss.android.vesdk.VEDisplaySettings
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.runtime.VEMapBufferInfo
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Forwards every recorder call to [delegate]; only the view function is held here.
 */
class RecordDelegate(
    k: ActivityHost2,
    core: RecorderCore
) : RecorderBase(k, null, 0), CameraController5 {
    @JvmField
    val delegate: CameraController5 = core

    /**
     * Built once per instance and handed this while the constructor is still running. By then
     * RecorderBase's constructor has finished and delegate is set, because property initializers
     * run in declaration order. Being a val, it is never replaced.
     */
    @JvmField
    val viewFunctionHolder = ViewFunctionHolder(this)

    /**
     * Returns the same holder on every read, so there is exactly one view-function object per
     * RecordDelegate. This is the only member that does not reach the delegate.
     */
    override val viewFunction: OverlayContainer2
        get() = viewFunctionHolder

    /**
     * Expression-bodied forwarders like this one take their return type from CameraController5's
     * declaration, since delegate is typed as that interface.
     */
    override fun getBackCameraPos() = delegate.getBackCameraPos()

    override fun getCurrentCameraType() = delegate.getCurrentCameraType()

    /**
     * The listener goes straight to the delegate. getDataSourceVideoCompleteListener further down
     * asks the delegate for it again instead of reading a copy kept here.
     */
    override fun setDataSourceVideoCompleteListener(listener: Runnable) {
        delegate.setDataSourceVideoCompleteListener(listener)
    }

    override fun getCameraECInfo() = delegate.getCameraECInfo()

    override fun setRecordMode(mode: RecordMode) {
        delegate.setRecordMode(mode)
    }

    override fun setBodyBeautyLevel(level: Int) {
        delegate.setBodyBeautyLevel(level)
    }

    /**
     * setErrorCallback and setErrorListener take the identical callback type but reach two
     * separate delegate methods. Crossing them would still compile, so keep each paired with its
     * own name.
     */
    override fun setErrorCallback(callback: FourArgCallback<in Int, in Int, in String, in VERecorder, Unit>) {
        delegate.setErrorCallback(callback)
    }

    override fun setErrorListener(listener: FourArgCallback<in Int, in Int, in String, in VERecorder, Unit>) {
        delegate.setErrorListener(listener)
    }

    /**
     * resetRecorder and resetState are distinct delegate calls; neither one triggers the other
     * here.
     */
    override fun resetRecorder() {
        delegate.resetRecorder()
    }

    override fun setPreviewSize(width: Int, height: Int) {
        delegate.setPreviewSize(width, height)
    }

    override fun setStabilization(z: Boolean) {
        delegate.setStabilization(z)
    }

    override fun setDeviceRotation(rotation: Int) {
        delegate.setDeviceRotation(rotation)
    }

    override fun setUseAudioGraph(useAudioGraph: Boolean) {
        delegate.setUseAudioGraph(useAudioGraph)
    }

    override fun setExposureSeekBarProgress(progress: Float) {
        delegate.setExposureSeekBarProgress(progress)
    }

    override fun getInitRecorderTime(): Long {
        return delegate.getInitRecorderTime()
    }

    override fun getCameraTypeString(): String {
        return delegate.getCameraTypeString()
    }

    override fun setRecordConfig(recordConfig: RecordConfig) {
        delegate.setRecordConfig(recordConfig)
    }

    override fun setSensitiveApiCallback(callback: SensitiveApiCallback) {
        delegate.setSensitiveApiCallback(callback)
    }

    /**
     * Returns the delegate's controller object itself, not a wrapper, so calls made on it bypass
     * this class. The same holds for the media, camera and audio controller getters below.
     */
    override fun getEffectController(): EffectController4 {
        return delegate.getEffectController()
    }

    override fun setMusicPath(path: String) {
        delegate.setMusicPath(path)
    }

    /**
     * State queries like this are not cached; each call asks the delegate again.
     */
    override fun isPrepared(): Boolean {
        return delegate.isPrepared()
    }

    override fun getCameraZoomList(): List<Int> {
        return delegate.getCameraZoomList()
    }

    override fun setSATZoomListener(satZoomListener: SatZoomListener) {
        delegate.setSATZoomListener(satZoomListener)
    }

    /**
     * Nothing local is released: both fields stay assigned after this returns, and any
     * asynchronous work belongs to the delegate.
     */
    override fun releaseAsync() {
        delegate.releaseAsync()
    }

    override fun setFocusEnabled(enabled: Boolean) {
        delegate.setFocusEnabled(enabled)
    }

    override fun getExposureCompensationEnable(): Boolean {
        return delegate.getExposureCompensationEnable()
    }

    override fun setExposureCompensationEnable(enable: Boolean) {
        delegate.setExposureCompensationEnable(enable)
    }

    override fun getIsExposureSeekBarShowing(): Boolean {
        return delegate.getIsExposureSeekBarShowing()
    }

    override fun setDuetSupportChangeLayout(z: Boolean) {
        delegate.setDuetSupportChangeLayout(z)
    }

    override fun setMuted(muted: Boolean) {
        delegate.setMuted(muted)
    }

    /**
     * There are three audio-device setters: this one and two setAudioDevice overloads further
     * down, taking an AudioDevice or a Boolean. Each forwards to the delegate member with the
     * matching name and parameter type.
     */
    override fun setAudioCaptureDevice(i: AudioDevice) {
        delegate.setAudioCaptureDevice(i)
    }

    override fun setARCoreParam(z: Boolean) {
        delegate.setARCoreParam(z)
    }

    /**
     * The Int result comes straight from the delegate, and this method neither invokes nor wraps
     * the callback.
     */
    override fun captureFrame(path: String, width: Int, height: Int, callback: Function1<Int, Unit>): Int {
        return delegate.captureFrame(path, width, height, callback)
    }

    override fun pauseEffectAudio(pause: Boolean) {
        delegate.pauseEffectAudio(pause)
    }

    override fun init() {
        delegate.init()
    }

    override fun loadBitmap(width: Int, height: Int, callback: BitmapLoadListener2) {
        delegate.loadBitmap(width, height, callback)
    }

    override fun getCameraPosition() = delegate.getCameraPosition()

    override fun verify(cert: Cert) {
        delegate.verify(cert)
    }

    /**
     * With three Booleans and three Longs in the signature, a reordered argument would compile
     * silently. The call below keeps the declared order exactly.
     */
    override fun startRecording(
        path: String, startTime: Long, endTime: Long, enableAudio: Boolean,
        enableVideo: Boolean, recordErr: Boolean, rotate: Int, speed: Long
    ) {
        delegate.startRecording(
            path, startTime, endTime, enableAudio, enableVideo, recordErr, rotate, speed
        )
    }

    /**
     * The Int start and the Long end and freq are passed on without conversion or any range check.
     */
    override fun addSegment(start: Int, end: Long, freq: Long, name: String) {
        delegate.addSegment(start, end, freq, name)
    }

    override fun notifyInfo(event: InfoEvent) {
        delegate.notifyInfo(event)
    }

    override fun setFocusPoint(x: Float, y: Float) {
        delegate.setFocusPoint(x, y)
    }

    override fun setFilter(filterRes: String) {
        delegate.setFilter(filterRes)
    }

    override fun setDetectInterval(num: Int) {
        delegate.setDetectInterval(num)
    }

    override fun setControllerCallback(callback: FocusCallback3) {
        delegate.setControllerCallback(callback)
    }

    override fun enableAudio(enable: Boolean) {
        delegate.enableAudio(enable)
    }

    override fun setFlashMode(mode: Int) {
        delegate.setFlashMode(mode)
    }

    override fun setCameraPosition(position: Int) {
        delegate.setCameraPosition(position)
    }

    override fun isRecording() = delegate.isRecording()

    /**
     * The Int status is returned unchanged, as it is in prepare further down; no value is
     * inspected here.
     */
    override fun prepareHost(param: HostActivity, listener: MusicActionListener): Int {
        return delegate.prepareHost(param, listener)
    }

    override fun closeCamera() {
        delegate.closeCamera()
    }

    override fun setCameraPreviewSizeInterface(callback: PreviewSizeListener) {
        delegate.setCameraPreviewSizeInterface(callback)
    }

    /**
     * No listener list is kept in this class. Registration and removal both happen in the
     * delegate, which receives the very reference given here.
     */
    override fun addRecordEventListener(listener: RecordEventListener) {
        delegate.addRecordEventListener(listener)
    }

    override fun removeRecordEventListener(listener: RecordEventListener) {
        delegate.removeRecordEventListener(listener)
    }

    override fun setTorch(enabled: Boolean) {
        delegate.setTorch(enabled)
    }

    override fun getEndFrameTimeUS() = delegate.getEndFrameTimeUS()

    override fun setCloseCameraListener(listener: Function0<Unit>) {
        delegate.setCloseCameraListener(listener)
    }

    override fun setMirror(mirror: Boolean) {
        delegate.setMirror(mirror)
    }

    override fun finishRecord() {
        delegate.finishRecord()
    }

    override fun getCameraPreviewWidth() = delegate.getCameraPreviewWidth()

    override fun prepare(param: ActivityHost2, listener: MusicActionListener): Int {
        return delegate.prepare(param, listener)
    }

    override fun resetState() {
        delegate.resetState()
    }

    override fun getMaxCameraZoom() = delegate.getMaxCameraZoom()

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        delegate.setLifecycleOwner(owner)
    }

    /**
     * getRecordContext and attachRecordContext both work on the delegate's context; this class
     * holds none.
     */
    override fun getRecordContext(): RecordContext2 = delegate.getRecordContext()

    override fun attachRecordContext(context: RecordContext2, callback: RecordContextCallback) {
        delegate.attachRecordContext(context, callback)
    }

    /**
     * Three Long parameters sit next to each other. The call keeps their order, which the compiler
     * cannot check.
     */
    override fun configure(cameraPos: Long, ecparam: Long, flashMode: Long, surfaceType: Int, s2: String, flag: Boolean) {
        delegate.configure(cameraPos, ecparam, flashMode, surfaceType, s2, flag)
    }

    override fun getSuggestVolume() = delegate.getSuggestVolume()

    override fun getFlashMode() = delegate.getFlashMode()

    /**
     * The three arrays are handed over as references. This method makes no copy and does not check
     * that their lengths match.
     */
    override fun setParams(paramArray: Array<String>, valueArray: DoubleArray, intArray: BooleanArray) {
        delegate.setParams(paramArray, valueArray, intArray)
    }

    override fun dismiss() {
        delegate.dismiss()
    }

    override fun setRecordMaxDuration(maxDuration: Long) {
        delegate.setRecordMaxDuration(maxDuration)
    }

    /**
     * The star-projected function types are forwarded without any cast or invocation.
     */
    override fun setCallbacks(callback0: Function0<*>, callback1: Function1<*, *>) {
        delegate.setCallbacks(callback0, callback1)
    }

    override fun getMediaController(): MediaController = delegate.getMediaController()

    override fun onCaptureStarted(param: CameraCaptureRequest, out: String) {
        delegate.onCaptureStarted(param, out)
    }

    /**
     * The annotation is placed on this override alone; the body forwards the same way the others
     * do.
     */
    @StrategyMarker
    override fun checkPermission(cert: Cert, flag: Boolean) {
        delegate.checkPermission(cert, flag)
    }

    override fun getFrontCameraPos() = delegate.getFrontCameraPos()

    override fun addPreviewCallback(callback: PreviewCallback) {
        delegate.addPreviewCallback(callback)
    }

    override fun removePreviewCallback(callback: PreviewCallback) {
        delegate.removePreviewCallback(callback)
    }

    override fun setZoom(zoom: Int) {
        delegate.setZoom(zoom)
    }

    override fun isValid(): Boolean {
        return delegate.isValid()
    }

    override fun getHasSetFocusAreas(): Boolean {
        return delegate.getHasSetFocusAreas()
    }

    override fun startPreview() {
        delegate.startPreview()
    }

    override fun getCameraController(): CameraController4 = delegate.getCameraController()

    override fun addMusicEffectCallback(callback: MusicEffectCallback) {
        delegate.addMusicEffectCallback(callback)
    }

    override fun removeMusicEffectCallback(callback: MusicEffectCallback) {
        delegate.removeMusicEffectCallback(callback)
    }

    /**
     * The listener may be null and is forwarded as null. The certificate is the last argument in
     * both signatures.
     */
    override fun openCamera(
        parameter0: SessionHolder3,
        callback0: Function1<*, *>,
        controllerCallbackListener0: CameraListener?,
        certificate: Cert
    ) {
        delegate.openCamera(parameter0, callback0, controllerCallbackListener0, certificate)
    }

    /**
     * The callback may be null and is passed on as null, not replaced with a no-op.
     */
    override fun setPreviewSurface(parameter0: Surface, parameter1: String, callback0: Function1<Int, Unit>?) {
        delegate.setPreviewSurface(parameter0, parameter1, callback0)
    }

    /**
     * A null surface is accepted and forwarded; this method neither rejects it nor substitutes
     * another value.
     */
    override fun setSurface(parameter0: Surface?) {
        delegate.setSurface(parameter0)
    }

    override fun setZoomAt(path: String, value: Double, callback: Function1<Int, Unit>) {
        delegate.setZoomAt(path, value, callback)
    }

    override fun stopPreview() {
        delegate.stopPreview()
    }

    override fun setRecorderStateListener(listener: RecorderListener) {
        delegate.setRecorderStateListener(listener)
    }

    override fun removeRecorderStateListener(listener: RecorderListener) {
        delegate.removeRecorderStateListener(listener)
    }

    /**
     * The action and the flag both reach the delegate unchanged; this method never runs the action
     * itself.
     */
    override fun dispatch(action: Function1<*, *>, immediate: Boolean) {
        delegate.dispatch(action, immediate)
    }

    override fun getDisplayingSettings(): VEDisplaySettings {
        return delegate.getDisplayingSettings()
    }

    /**
     * Like isRecording and isPrepared, this is read fresh from the delegate on every call.
     */
    override fun isCameraOpened() = delegate.isCameraOpened()

    override fun setCameraStateListener(listener: CameraStateListener) {
        delegate.setCameraStateListener(listener)
    }

    override fun removeCameraStateListener(listener: CameraStateListener) {
        delegate.removeCameraStateListener(listener)
    }

    override fun switchCamera() {
        delegate.switchCamera()
    }

    override fun updateRecordOption(recordOption: RecordOption) {
        delegate.updateRecordOption(recordOption)
    }

    override fun setAutoFocus(enable: Boolean) {
        delegate.setAutoFocus(enable)
    }

    override fun setAudioDevice(arg0: AudioDevice) {
        delegate.setAudioDevice(arg0)
    }

    override fun setExposureCompensation(exposure: Int) {
        delegate.setExposureCompensation(exposure)
    }

    override fun getCameraPreviewHeight() = delegate.getCameraPreviewHeight()

    /**
     * Two adjacent Int parameters and two Boolean flags make argument order easy to break
     * unnoticed. The call keeps all seven in the declared order.
     */
    override fun saveFrame(param0: String, param1: Int, param2: Int, flag0: Boolean, format: Bitmap.CompressFormat, callback: Function1<Int, Unit>, isQuit: Boolean) {
        delegate.saveFrame(param0, param1, param2, flag0, format, callback, isQuit)
    }

    override fun currentSession(): RecorderHolder2 {
        return delegate.currentSession()
    }

    override fun hasFeature(featureID: String): Boolean {
        return delegate.hasFeature(featureID)
    }

    /**
     * A null result from the delegate is returned as null.
     */
    override fun getIntermediatePathFromEffect(): VEMapBufferInfo? {
        return delegate.getIntermediatePathFromEffect()
    }

    /**
     * No thread switch happens in this method; the callback is handed to the delegate exactly as
     * given.
     */
    override fun runOnRecordThread(callback: Function1<Int, Unit>) {
        delegate.runOnRecordThread(callback)
    }

    override fun setAsyncCallback(callback: AwS583S0100000_21) {
        delegate.setAsyncCallback(callback)
    }

    override fun setAudioDevice(parameter0: Boolean) {
        delegate.setAudioDevice(parameter0)
    }

    override fun getSegmentAudioLength() = delegate.getSegmentAudioLength()

    override fun setFocusPointAutoDisappear(focusPointAutoDisappear: Boolean) {
        delegate.setFocusPointAutoDisappear(focusPointAutoDisappear)
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return delegate.getLifecycleOwner()
    }

    override fun getLastFlashMode() = delegate.getLastFlashMode()

    /**
     * The Boolean result comes from the delegate. This class records no flash state, so
     * getFlashMode, getLastFlashMode and getNextFlashMode all read from the delegate too.
     */
    override fun setFlashEnabled(enabled: Boolean): Boolean {
        return delegate.setFlashEnabled(enabled)
    }

    /**
     * The x and y coordinates are both Int, so their order matters. They are passed in the same
     * positions they arrive in.
     */
    override fun scaleAt(value: Double, enabled: Boolean, factor: Float, x: Int, y: Int, callback: AwS564S0100000_2) {
        delegate.scaleAt(value, enabled, factor, x, y, callback)
    }

    /**
     * Read from the delegate every time, because this class stores no listener of its own.
     */
    override fun getDataSourceVideoCompleteListener(): Runnable {
        return delegate.getDataSourceVideoCompleteListener()
    }

    override fun getFPS() = delegate.getFPS()

    override fun getAudioController(): AudioController4 = delegate.getAudioController()

    /**
     * Read straight from the delegate, with no caching or adjustment in this class.
     */
    override fun getLastRecordFrameNum(): Int {
        return delegate.getLastRecordFrameNum()
    }

    /**
     * Only asks the delegate for a value; this method advances or stores nothing in this class.
     */
    override fun getNextFlashMode(): Int {
        return delegate.getNextFlashMode()
    }
}
