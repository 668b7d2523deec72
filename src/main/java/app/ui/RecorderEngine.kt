/*
 * Declares what a recording engine offers: preview and surface control, camera settings such as
 * zoom, focus, flash and mirror, effect and sticker application, recording start, pause, cancel
 * and finish, frame capture, and audio and encode settings. It holds no state or logic itself.
 * Callers get results from return values or from the listeners and callbacks it accepts. Several
 * getters take an unnamed Boolean that picks a variant of the value.
 */
package app.ui

import android.graphics.Bitmap
import android.view.Surface
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.basics.Cert
import com.ss.android.vesdk.VEDisplaySettings
import com.ss.android.vesdk.VESafeAreaParams
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.VEVideoEncodeSettings

interface RecorderEngine {

    fun stopPreview()

    /**
     * The nullable parameter means callers may pass null here.
     */
    fun setPreviewCallback(function1: Function1<PreviewFrameInfo, Unit>?)

    fun getZoomLevel(): Int

    fun getFocusMode(): Int

    fun setMirror(b: Boolean)

    fun setSafeAreas(areas: Array<VESafeAreaParams>)

    fun setBeautyLevel(v: Float)

    fun isTorchOn(): Boolean

    fun getEffectPaths(): Array<String>

    /**
     * Takes an untyped list plus an index. The watermark is nullable, so effects can be applied
     * without one.
     */
    fun applyEffects(effects: List<*>, index: Int, watermark: IEffectWatermark?)

    fun getRecordFrameRate(): Int

    fun startRecord()

    fun getIntermediatePathFromEffect()

    fun release()

    fun pause()

    fun getMaxZoom(b: Boolean): Float

    fun getPlaybackSpeed(): Float

    fun getVolumeScale(b: Boolean): Float

    fun setSurface(surface: Surface?)

    fun getRotation(): Int

    fun getZoomRatio(): Float

    fun setPreviewSize(vesize: VESize?)

    fun getMicGain(b: Boolean): Float

    fun switchCamera()

    fun setFocus(x: Int, y: Int)

    fun setFlash(b: Boolean)

    fun getCameraIdx(b: Boolean): Int

    fun cancelRecord()

    fun getBitrate(): Int

    /**
     * The result comes back through the untyped callback, not a return value.
     */
    fun captureFrame(path: String, width: Int, height: Int, callback: Function1<*, *>)

    fun getDuration()

    fun setMuted(b: Boolean)

    fun getAudioState(b: Boolean): Int

    fun setVideoCallback(callback: Function1<*, *>, b: Boolean)

    fun setRecordFilter(mediaCoder: MediaCoder?)

    /**
     * Start and end are Long values with a separate duration, plus three unnamed Booleans and an
     * Int mode. Arguments are positional, so their order must be kept exactly.
     */
    fun startRecording(
        path: String,
        start: Long,
        end: Long,
        b1: Boolean,
        b2: Boolean,
        b3: Boolean,
        mode: Int,
        duration: Long
    )

    fun setStickerEffect(effect: StickerEffectParams)

    /**
     * Hands a task to the record thread, and the task receives an Int.
     */
    fun runOnRecordThread(task: (Int) -> Unit)

    fun getRecordRotation(backCamera: Boolean): Int

    /**
     * Separate from setRecordListenerX, which takes the same RecordListener type.
     */
    fun setRecordListener(recordListener: RecordListener)

    fun getIsRecording(): Boolean

    /**
     * The element type is star-projected, so observers must cast the values they read.
     */
    fun getStateLiveData(): MutableLiveData<*>

    fun getDisplaySettings(): VEDisplaySettings

    fun getFrameCount(): Int

    fun hasFeature(key: String): Boolean

    /**
     * Zoom is addressed by name with a Double value, and the outcome is reported as an Int through
     * the callback.
     */
    fun setZoomAt(name: String, value: Double, callback: (Int) -> Unit)

    fun getExposure(b1: Boolean, b2: Boolean): Float

    fun finishRecord()

    fun setEffectListener(effectListener: EffectListener)

    fun setCallbacks(onStart: Function0<*>, onProgress: Function1<*, *>)

    fun enableAudio(b: Boolean)

    fun getSpeed(): Float

    fun getBrightness(): Float

    fun getContrast(): Float

    fun setAudioTrack(b: Boolean, audioTrack: String, callback: Function1<*, *>)

    fun setFrameListener(mediaCoder: MediaCoder?)

    fun setEncodeSettings(settings: VEVideoEncodeSettings)

    fun getSaturation(): Float

    fun setSpeedAndMode(speed: Double, function0: Function0<Unit>)

    fun getDisplayMode(vedisplaySettings: VEDisplaySettings): Int

    fun setRecordListenerX(listener: RecordListener)

    fun reset()

    fun setControllerCallback(callback: FocusCallback3)

    fun setRecordMaxDuration(duration: Long)

    fun getMirror(b: Boolean): Int

    @Annotation2
    fun setCertificate(cert: Cert, fromAsset: Boolean)

    fun getFps(): Int

    /**
     * The caller receives a VEDisplaySettings.Builder to adjust, while the implementation owns
     * building the settings.
     */
    fun configureDisplay(configFn: Function1<VEDisplaySettings.Builder, Unit>)

    fun setSurfaceAndCallback(surface: Surface, function1: Function1<*, *>)

    fun getWidth(): Int

    fun getHeight(): Float

    /**
     * Like captureFrame, but with an explicit compress format, a preview flag and a typed Int
     * callback.
     */
    fun saveFrame(
        path: String,
        width: Int,
        height: Int,
        isPreview: Boolean,
        format: Bitmap.CompressFormat,
        callback: (Int) -> Unit,
        flag: Boolean
    )

    fun getRecordRotationState(): Int

    fun getEndFrameTimeUS(): Long

    fun getLastRecordFrameNum(): Int

    fun getSegmentAudioLength(): Long

    /**
     * Nullable, so callers must handle the case where no volume suggestion is available.
     */
    fun getSuggestVolume(): FloatArray?
}
