/*
 * Adapts the CameraController interface onto a TTLiveBroadcastView by forwarding each call to the
 * view's recording panel, preview panel or engine handle. Engine calls cast view.engineHandle to
 * ComposerRef on every use, so a null handle turns most of them into silent no-ops. Camera colour
 * adjustments make a round trip: getCameraParams reads and caches the engine's values in
 * cameraParams, and setCameraParams starts from that cache. Effect methods turn path and value
 * arrays into parallel lists, merge them with ComposerRef.mergeLists and hand the result to the
 * effect handler. openCamera and closeCamera coordinate through flags on the view
 * (cameraInitStarted, cameraReady, broadcastActive) rather than through state held here.
 */
package app.ui

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import composer.ComposerRef
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautyCameraParams
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyFilterRestoreOpt
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectDetailGLSwitch
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.basics.Cert
import com.ss.android.ttve.nativePort.TEBundle
import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView
import com.ss.android.ugc.aweme.services.recording.IRecordingOperationPanel
import com.ss.android.vesdk.VETouchPointer
import com.ss.android.vesdk.runtime.VERuntime
import org.json.JSONObject

class BroadcastCameraController(private val view: TTLiveBroadcastView) : CameraController {

    /**
     * Set only by getCameraParams, and used by setCameraParams as the object to change; it stays
     * null until a read succeeds.
     */
    private var cameraParams: BeautyCameraParams? = null

    override fun showPanel(panel: String?) {
        view.recordingPanel?.onShowPanel(panel)
    }

    override fun hidePanel(panel: String?) {
        view.recordingPanel?.onHidePanel(panel)
    }

    override fun onStickerChosen(info: LiveEffect?, panel: String?) {
        val recorderInfo = EffectMapper.convert(info)
        view.recordingPanel?.onStickerChosen(recorderInfo, panel)
    }

    override fun onStickerCancelled(info: LiveEffect?, panel: String?) {
        val recorderInfo = EffectMapper.convert(info)
        view.recordingPanel?.onStickerCancel(recorderInfo, panel)
    }

    override fun resetEffects() {
        (view.engineHandle as ComposerRef?)?.effectHandler?.reset()
    }

    /**
     * keys must be non-null because its size is passed as the count; the other arrays are
     * forwarded unchecked.
     */
    override fun setEffectParams(keys: Array<String>?, orders: Array<String>?, values: FloatArray?) {
        (view.engineHandle as ComposerRef?)?.recorder?.LJJLIIIJL(keys!!.size, keys, orders, values)
    }

    /**
     * Only turns adjustment off, which is the same engine call as setBeautyEnabled(false); nothing
     * else about the camera is stopped here.
     */
    override fun stopPreview() {
        (view.engineHandle as ComposerRef?)?.setAdjustEnabled(false)
    }

    override fun takeSnapshot(callback: BitmapCallback2?) {
        // When the preview panel, its preview view or the engine handle is missing, this returns
        // without ever calling the callback; only the exception path reports a null result.
        val operationPanel = view.previewPanel ?: return
        val previewView = operationPanel.getPreviewView() ?: return
        try {
            val previewMode = view.engineHandle as ComposerRef? ?: return

            // The captured size is the scaled on-screen size, not the layout size: a measured
            // width of 720 with scaleX 1.5 gives 1080, truncated by toInt.
            val width = (previewView.measuredWidth * previewView.scaleX).toInt()
            val height = (previewView.measuredHeight * previewView.scaleY).toInt()

            val c2Wrapper = BitmapCallbackWrapper(callback)
            previewMode.effectHandler?.captureBitmap(width, height, NativeCallbackWrapper(c2Wrapper))
        } catch (e: Exception) {
            // callback must be non-null on this path; it is told null before the error is logged.
            callback!!.onResult(null)
            Logger.error(e)
        }
    }

    override fun setBeautyEnabled(enabled: Boolean) {
        (view.engineHandle as ComposerRef?)?.setAdjustEnabled(enabled)
    }

    override fun setFilterValues(keys: Array<String>?, values: Array<String>?) {
        // Delegates to applyFilterPaths, so all existing nodes are removed before these are
        // applied.
        applyFilterPaths(keys, values)
    }

    override fun setSurfaceVisible(visible: Boolean?) {
        // visible must be non-null; a null value throws before any lookup.
        val show = visible!!
        val operationPanel = view.previewPanel
        // The surface view is found by id in the hosting fragment's activity; a null at any step
        // (panel, id, controller, fragment, activity, view) ends the call without a change.
        val previewView = operationPanel?.getSurfaceSizeLayoutId()?.let {
            view.cameraController?.getFragment()?.activity?.findViewById<View>(it)
        } ?: return

        if (show) {
            previewView.setVisible()
        } else {
            previewView.setInvisible()
        }
    }

    override fun setCameraParams(params: JSONObject?) {
        // With a null argument this logs the text "null" and then takes the defaults branch.
        Logger.debug("AIBeauty#setVE", params.toString())
        if (params != null) {
            // When a cached object exists it is mutated in place, so the cache changes too; a
            // freshly created object is not stored back into cameraParams.
            val params1 = cameraParams ?: BeautyCameraParams()
            // Each key overrides only when the view helper yields a value: {"gamma": 1.2} changes
            // gamma and keeps brightness and the other fields at their previous values.
            params1.gamma = view.optFloatValue("gamma", params) ?: params1.gamma
            params1.brightness = view.optFloatValue("brightness", params) ?: params1.brightness
            params1.contrast = view.optFloatValue("contrast", params) ?: params1.contrast
            params1.saturation = view.optFloatValue("saturation", params) ?: params1.saturation
            params1.hueShift = view.optFloatValue("hueShift", params) ?: params1.hueShift
            params1.opacity = view.optFloatValue("opacity", params) ?: params1.opacity
            params1.addColor = view.optIntValue("addColor", params) ?: params1.addColor
            params1.mulColor = view.optIntValue("mulColor", params) ?: params1.mulColor
            (view.engineHandle as ComposerRef?)?.setAdjustEnabled(true)
            (view.engineHandle as ComposerRef?)?.applyCameraParams(params1)
        } else {
            // No explicit values: fall back to the configured defaults
            val cameraValues = cameraParams ?: BeautyCameraParams()
            // Unlike the branch above, every field is replaced here, and any setting that is
            // missing becomes 0.0f, or 0 for the two colours.
            val settings = LiveAIBeautyCameraParams
            cameraValues.gamma = settings.getValue().getGamma()?.getValue() ?: 0.0f
            cameraValues.brightness = settings.getValue().getBrightness()?.getValue() ?: 0.0f
            cameraValues.contrast = settings.getValue().getContrast()?.getValue() ?: 0.0f
            cameraValues.saturation = settings.getValue().getSaturation()?.getValue() ?: 0.0f
            cameraValues.hueShift = settings.getValue().getHueShift()?.getValue() ?: 0.0f
            cameraValues.opacity = settings.getValue().getOpacity()?.getValue() ?: 0.0f
            // The colour settings are converted with toInt, so fractional parts are dropped.
            cameraValues.addColor = settings.getValue().getAddColor()?.getValue()?.toInt() ?: 0
            cameraValues.mulColor = settings.getValue().getMulColor()?.getValue()?.toInt() ?: 0
            (view.engineHandle as ComposerRef?)?.setAdjustEnabled(true)
            (view.engineHandle as ComposerRef?)?.applyCameraParams(cameraValues)
        }
    }

    /**
     * Returns null when there is no engine handle, when the engine reports no params, or when
     * anything inside throws, because the exception is swallowed.
     */
    override fun getCameraParams(): JSONObject? {
        try {
            // The values read are cached before conversion, so a following setCameraParams call
            // builds on them.
            return (view.engineHandle as ComposerRef?)?.readCameraParams()?.let {
                cameraParams = it
                val params = JSONObject()
                // The ranges sent with the values are fixed here: gamma -3 to 3, brightness,
                // contrast and saturation -100 to 100, hueShift -180 to 180, and opacity 0 to 100.
                view.putRangeValue(
                    params,
                    "gamma",
                    view.roundTo2Decimals(it.gamma),
                    -3.0f,
                    3.0f
                )
                view.putRangeValue(
                    params,
                    "brightness",
                    view.roundTo2Decimals(it.brightness),
                    -100.0f,
                    100.0f
                )
                view.putRangeValue(
                    params,
                    "contrast",
                    view.roundTo2Decimals(it.contrast),
                    -100.0f,
                    100.0f
                )
                view.putRangeValue(
                    params,
                    "saturation",
                    view.roundTo2Decimals(it.saturation),
                    -100.0f,
                    100.0f
                )
                view.putRangeValue(
                    params,
                    "hueShift",
                    view.roundTo2Decimals(it.hueShift),
                    -180.0f,
                    180.0f
                )
                view.putRangeValue(
                    params,
                    "opacity",
                    view.roundTo2Decimals(it.opacity),
                    0.0f,
                    100.0f
                )
                // The colour entries are built inline as an object with value, min 0 and max
                // 16777215, and they skip the rounding applied to the float fields.
                val i = it.addColor
                params.put("addColor", JSONObject().also { paramsObj ->
                    paramsObj.put("value", i)
                    paramsObj.put("min", 0)
                    paramsObj.put("max", 16777215)
                })
                val i2 = it.mulColor
                params.put("mulColor", JSONObject().also { paramsObj ->
                    paramsObj.put("value", i2)
                    paramsObj.put("min", 0)
                    paramsObj.put("max", 16777215)
                })
                return@let params
            }
        } catch (e: Exception) {
        }

        // Also reached after a swallowed exception.
        return null
    }

    override fun setPreviewFlags(
        enabled: Boolean,
        mkEnabled: Boolean,
        highDefinitionMode: Boolean
    ) {
        (view.engineHandle as ComposerRef?)?.applyPreviewFlags(enabled, mkEnabled, highDefinitionMode)
    }

    override fun setStickerPaths(paths: Array<String>?) {
        // A null or empty array returns before any engine access.
        if (paths?.isNotEmpty() != true) {
            return
        }
        (view.engineHandle as ComposerRef?)?.let { effectDirector ->
            val stickerPaths = paths.toList<String?>()
            // The sticker paths are merged with two empty lists, so only the first list carries
            // data.
            val selectedProps = emptyList<String?>()
            val showPropIds = emptyList<String?>()
            val mergedList =
                ComposerRef.mergeLists(stickerPaths, selectedProps, showPropIds)
            effectDirector.effectHandler?.setStickerNodes(mergedList)
        }
    }

    override fun applyFilters(paths: Array<String>?) {
        applyFilterPaths(paths, null)
    }

    override fun applyFilterPaths(
        filterPaths: Array<String>?,
        values: Array<String>?
    ) {
        (view.engineHandle as ComposerRef?)?.let { effectDirector ->
            effectDirector.parent.effectHandler?.removeAllNodes()
            // i holds paths and j holds values at matching positions, so the merged list pairs
            // them by index.
            val i = ArrayList<String>()
            val j = ArrayList<String>()
            var index = 0
            val size = filterPaths!!.size
            while (index < size) {
                // A short values array is padded: paths [a, b, c] with values [x] give j = [x, "",
                // ""]; a null values array pads every entry.
                if (values != null && index < values.size) {
                    i.add(filterPaths[index])
                    j.add(values[index])
                } else {
                    i.add(filterPaths[index])
                    j.add("")
                }
                ++index
            }
            val list =
                ComposerRef.mergeLists(i, j, emptyList<String?>())
            effectDirector.effectHandler?.applyFilterNodes(list, 10000)
        }
    }

    override fun applyBeautyPaths(beautyPaths: Array<String>?, beautyValues: Array<String>?) {
        (view.engineHandle as ComposerRef?)?.let { effectDirector ->
            effectDirector.parent.effectHandler?.removeAllNodes()
            val i = ArrayList<String>()
            val j = ArrayList<String>()
            var index = 0
            // beautyPaths must be non-null; the effect handler's nodes are already removed when
            // this throws.
            val size = beautyPaths!!.size
            while (index < size) {
                if (beautyValues != null && index < beautyValues.size) {
                    i.add(beautyPaths[index])
                    j.add(beautyValues[index])
                } else {
                    i.add(beautyPaths[index])
                    j.add("")
                }
                ++index
            }
            val list =
                ComposerRef.mergeLists(i, j, emptyList<String?>())
            effectDirector.effectHandler?.applyBeautyNodes(list, 10000)
        }
    }

    /**
     * The three flags are ignored; this behaves exactly like the two-argument overload.
     */
    override fun applyBeautyPaths(
        beautyPaths: Array<String>?,
        beautyValues: Array<String>?,
        firstOption: Boolean,
        secondOption: Boolean,
        thirdOption: Boolean
    ) {
        applyBeautyPaths(beautyPaths, beautyValues)
    }

    override fun applyStickerPaths(
        stickerPaths: Array<String>?,
        beautyPaths: Array<String>?,
        beautyValues: Array<String>?
    ) {
        (view.engineHandle as ComposerRef?)?.let { effectDirector ->
            val propImagePaths = stickerPaths?.toList<String?>() ?: emptyList<String?>()
            val propValues = emptyList<String?>()
            val beautyPathList = beautyPaths!!.toList<String?>()
            val beautyValueList = beautyValues!!.toList<String?>()
            val list1 =
                ComposerRef.mergeLists(propImagePaths, propValues, emptyList<String?>())
            val list2 =
                ComposerRef.mergeLists(beautyPathList, beautyValueList, emptyList<String?>())
            // Sticker and beauty lists go to the handler together in one replaceNodes call.
            effectDirector.effectHandler?.replaceNodes(list1, list2, 10000)
        }
    }

    override fun switchCamera(position: Int, callback: Cert?) {
        val operationPanel = view.recordingPanel
        // setCameraPos runs only when the requested position differs from the current one.
        if (operationPanel != null && operationPanel.getCameraPos() != position) {
            operationPanel.setCameraPos(position, callback)
        }
        // The flag is set on every call, even when there is no panel or the position did not
        // change.
        AiBeautyCache.getBroadcastFlag()?.value = true
    }

    override fun showBottomTab() {
        view.recordingPanel?.showBottomTab()
    }

    override fun hideBottomTab() {
        view.recordingPanel?.hideBottomTab()
    }

    /**
     * When an engine handle exists its effectHandler must be non-null, or this throws.
     */
    override fun sendTimedMessage(
        messageType: Int,
        timestamp: Long,
        registerId: Long,
        message: String?
    ) {
        (view.engineHandle as ComposerRef?)?.let { composer ->
            composer.effectHandler!!.sendTimedMessage(
                messageType,
                timestamp,
                registerId,
                message
            )
        }
    }

    /**
     * Touch methods go through the preview panel's videoRecorder rather than engineHandle, so they
     * do nothing without a preview panel.
     */
    override fun processLongPressEvent(x: Float, y: Float) {
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.processGesture(x, y, 3, 5)
    }

    override fun processPanEvent(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        velocity: Float
    ) {
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.processPan(
            startX, startY, endX, endY,
            velocity
        )
    }

    /**
     * The rotation is negated before forwarding: 30 degrees is sent as -30.
     */
    override fun processRotationEvent(degrees: Float, i2: Float) {
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.effectHandler?.processRotation(-degrees, i2)
    }

    override fun processScaleEvent(scale: Float, i2: Float) {
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.effectHandler?.processScale(scale, i2)
    }

    /**
     * Touch down and touch up differ only in the third argument, 0 here and 2 in
     * processTouchUpEvent; the long press passes 3 and a fixed 5 instead of a subType.
     */
    override fun processTouchDownEvent(x: Float, y: Float, subType: Int) {
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.processGesture(x, y, 0, subType)
    }

    override fun processTouchEvent(x: Float, y: Float) {
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.effectHandler?.processTouch(x, y)
    }

    override fun processTouchEventWithTouchType(
        pointerId: Long,
        x: Float,
        y: Float,
        force: Float,
        majorRadius: Float,
        touchType: Int,
        subType: Int
    ) {
        val veTouchPointer = VETouchPointer()
        // Only 0, 1, 3 and 4 set an event; any other value, including 2, leaves the pointer's
        // event unset while the other fields are still filled and sent.
        when (touchType) {
            0 -> veTouchPointer.setEvent(VETouchPointer.TouchEvent.BEGAN)
            1 -> veTouchPointer.setEvent(VETouchPointer.TouchEvent.MOVED)
            3 -> veTouchPointer.setEvent(VETouchPointer.TouchEvent.ENDED)
            4 -> veTouchPointer.setEvent(VETouchPointer.TouchEvent.CANCELED)
        }
        veTouchPointer.setForce(force)
        // The Long id is narrowed with toInt, so values outside the Int range wrap.
        veTouchPointer.setPointerId(pointerId.toInt())
        veTouchPointer.setX(x)
        veTouchPointer.setY(y)
        veTouchPointer.setMajorRadius(majorRadius)
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.effectHandler?.processTouchPointer(veTouchPointer, subType)
    }

    override fun processTouchUpEvent(x: Float, y: Float, subType: Int) {
        (view.previewPanel?.videoRecorder() as ComposerRef?)?.processGesture(x, y, 2, subType)
    }

    override fun scaleCamera(detector: ScaleGestureDetector?): Boolean {
        // Reports false when there is no recording panel.
        return view.recordingPanel?.scaleCamera(detector) ?: false
    }

    override fun setRenderCacheString(popName: String, value: String) {
        (view.engineHandle as ComposerRef?)?.let { composer ->
            composer.effectHandler!!.setRenderCacheString(
                popName,
                value
            )
        }
    }

    override fun setSurfaceCallback(listener: SurfaceListener?) {
        view.surfaceListener = listener
    }

    override fun setPreviewCallback(callback: PreviewCallback?) {
        // Takes a single snapshot at once instead of registering a callback for later frames.
        takeSnapshot(callback)
    }

    override fun setFocusCallback(callback: StreamListener?) {
        view.streamListener = callback
    }

    /**
     * The lifecycle callbacks do nothing here; resources are freed only through release.
     */
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun setDebugMode(enabled: Boolean) {
        // The flag lives on CameraDebugFlags rather than on this controller.
        CameraDebugFlags.enabled = enabled
    }

    override fun getRecordingState(): LegacyEffectHolder? {
        // Always null.
        return null
    }

    override fun getEffectInfo(op: Int): String {
        // op is ignored; an empty string means no recorder or handler.
        return (view.previewPanel?.videoRecorder() as ComposerRef?)?.effectHandler?.getEffectInfo() ?: ""
    }

    override fun composerCheckNodeExclusion(
        s1: String?,
        s2: String?,
        outResult: IntArray
    ): Int {
        // When an engine handle exists its effectHandler must be non-null, or this throws.
        val res = (view.engineHandle as ComposerRef?)?.let { composer ->
            composer.effectHandler!!.checkNodeExclusion(s1, s2)
        }
        // Only a two-element result counts: [1, 7] writes 7 into outResult[0], while null or any
        // other size writes 0; the return value is 0 in every case.
        if (res == null || res.size != 2) {
            outResult[0] = 0
            return 0
        }
        outResult[0] = res[1]
        return 0
    }

    override fun composerUpdateNode(s1: String?, s2: String?, s3: Float): Int {
        // Updates only when both strings pass the check, and each update is committed right away.
        if (TextChecks.isValid(s1) && TextChecks.isValid(s2)) {
            (view.engineHandle as ComposerRef?)?.effectHandler?.nodeUpdater()?.apply {
                updateValue(s3, s1, s2)
                commit()
            }
        }
        // Always 0, whether or not an update happened.
        return 0
    }

    override fun initStreamHd(
        algVersion: Int, backend: Int, poolSize: Int, maxWidth: Int,
        modelDir: String?, maxHeight: Int, aesType: Int,
    ): Int {
        // Returns -1 when there is no recorder or either nested object it needs is null.
        return (view.engineHandle as ComposerRef?)?.recorder
            ?.takeIf { it.LIZIZ != null && it.LIZIZ.LJJJI != null }
            ?.let { veRecorder ->
                val obtain = TEBundle.obtain()
                // Only the method arguments vary; algSubType is fixed at 1, the thresholds and
                // sharpening values are zero, and modelDir is sent as the program cache directory.
                obtain.setBool("InitBMFStreamHd", true)
                obtain.setLong("algVersion", algVersion.toLong())
                obtain.setLong("backend", backend.toLong())
                obtain.setLong("algSubType", 1L)
                obtain.setLong("poolSize", poolSize.toLong())
                obtain.setLong("maxWidth", maxWidth.toLong())
                obtain.setLong("maxHeight", maxHeight.toLong())
                obtain.setLong("abStrategy", 0L)
                obtain.setLong("strongStreamhdIsoTh", 0L)
                obtain.setLong("mediumStreamhdIsoTh", 0L)
                obtain.setLong("weakStreamhdIsoTh", 0L)
                obtain.setLong("aesType", aesType.toLong())
                obtain.setFloat("sharpStrength", 0.0f)
                obtain.setFloat("sharpThreshLow", 0.0f)
                obtain.setFloat("sharpThreshHigh", 0.0f)
                obtain.setString("modelNamePrefix", "")
                obtain.setString("programCacheDir", modelDir)
                obtain.setString("aesWeightPath", "")
                // The native call's result is returned as it is.
                return@let veRecorder.LIZIZ.LJJJI.LJIJJLI("InitBMFStreamHd", obtain)
            } ?: -1
    }

    override fun getCameraInfo(): Int {
        return view.recordingPanel?.getCameraInfo() ?: 0
    }

    override fun getCachedPaths(): Array<String>? {
        return view.cameraPaths
    }

    override fun getAvgExpTime(): Long {
        return view.recordingPanel?.getAvgExpTime() ?: 0L
    }

    override fun setNodeParam(node: Int, a: Int, b: String?, c: String?) {
        (view.engineHandle as ComposerRef?)?.effectHandler?.updateNodeParam(node, a, b, c)
    }

    override fun setExposureCompensation(value: Int) {
        view.recordingPanel?.setExposureCompensation(value)
    }

    override fun getGlesVersion(): String {
        // The recorder's version is consulted only when the switch is on and an engine handle
        // exists.
        if (LiveEffectDetailGLSwitch.enable()) {
            val composer = view.engineHandle as ComposerRef?
            if (composer != null) {
                val recorder = composer.recorder
                // A null recorder gives 2.0f, which becomes "2.0"; a reported 3.0f becomes "3.0".
                val version = if (recorder != null) recorder.LIZIZ.LLIIIJ else 2.0f
                if (version != null) {
                    return version.toString()
                }
            }
        }
        // Otherwise the runtime's GLES3 flag picks between the two fixed strings.
        return if (VERuntime.getInstance().isGLES3Enabled()) "3.0" else "2.0"
    }

    // 9:16 preview ratio
    override fun getAspectRatio() = 0.5625f

    override fun onFocusTouch(
        x: Int, y: Int, event: MotionEvent?
    ) {
        // event must be non-null; its float coordinates go alongside the integer x and y.
        val focusPoint = floatArrayOf(event!!.x, event.y)
        view.recordingPanel?.cameraFocus(x, y, focusPoint)
    }

    override fun isMirrored(): Boolean {
        return false
    }

    override fun activate() {
        // openCamera reads this flag, together with cameraReady, before it sets the shared
        // broadcast flag.
        view.broadcastActive = true
    }

    override fun release() {
        (view.engineHandle as ComposerRef?)?.effectHandler?.release()
        // After release, getCachedPaths returns null until the view's paths are set again.
        view.cameraPaths = null
    }

    override fun resolveNodeIndex(nodePath: String?, name: String?): Int {
        // The fallbacks differ: no engine handle gives 0, while a missing handler or index gives
        // -1.
        val composer = view.engineHandle as ComposerRef? ?: return 0
        return composer.effectHandler?.findNodeIndex(nodePath, name) ?: -1
    }

    override fun captureBoardImage(): Bitmap? {
        val composer = view.engineHandle as ComposerRef? ?: return null
        // When an engine handle exists its effectHandler must be non-null, or this throws; a null
        // frame gives null.
        return composer.effectHandler!!.captureFrame("liveBoardImage")?.toBitmap()
    }

    override fun addListener(listener: BroadcastListener) {
        view.listeners.add(listener)
    }

    override fun removeListener(listener: BroadcastListener) {
        view.listeners.remove(listener)
    }

    override fun closeRecording() {
        view.recordingPanel?.closeRecording()
    }

    override fun closeCamera(callback: Cert?) {
        // cameraInitStarted is set before closing, and a successful openCamera clears it again.
        view.cameraInitStarted = true
        view.recordingPanel?.closeCamera(callback)
    }

    override fun openCamera(callback: Cert?, ignoreSurfaceView: Boolean) {
        Logger.debug(
            "TTLiveBroadcastView", "openCamera ignoreSurfaceView: $ignoreSurfaceView"
        )
        // The early return also skips onCameraOpened and leaves cameraInitStarted unchanged.
        if (LiveBeautyFilterRestoreOpt.enable()) {
            if (view.previewPanel?.isCameraOpen() == true) {
                Logger.debug("TTLiveBroadcastView", "openCamera: camera is already open")
                return
            }
        }
        val operationPanel: IRecordingOperationPanel? = view.recordingPanel
        if (operationPanel != null) {
            // ignoreSurfaceView is passed on as true only when the view's layoutEnabled is also
            // true.
            operationPanel.openCamera(callback, ignoreSurfaceView && view.layoutEnabled)
            view.cameraController?.onCameraOpened()
            view.cameraInitStarted = false
            // The shared broadcast flag is raised only once the camera is ready and activate has
            // been called.
            if (view.cameraReady && view.broadcastActive) {
                AiBeautyCache.getBroadcastFlag()?.value = true
            }
        }
    }
}
