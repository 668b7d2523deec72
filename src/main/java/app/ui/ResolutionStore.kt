/*
 * Tracks capability and state flags that decide whether a video frame size is capped to a target
 * aspect ratio, and saves camera size data in a Keva repo. computeEnabled combines the flags,
 * alignToStep uses the result to cap a size, and flagsCode spells out which conditions fail.
 * setMixActive recomputes the outcome and, through notifyListeners, tells each AdjustmentListener
 * when it may have changed. ensureSupportList writes camera output sizes into the same repo the
 * constructor reads linkedEver from.
 */
package app.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import com.bytedance.keva.Keva
import com.ss.lyrax.video.TTLHVideoFrameAdjustmentConfig
import com.ss.ttlivestreamer.core.transport.ContextUtils
import java.util.concurrent.ConcurrentHashMap

class ResolutionStore {
    val store: Keva = Keva.getRepo("ttlh_video_resolution_store")
    /**
     * Read once at construction, so later writes to the repo are not seen by this instance.
     */
    val linkedEver = store.getBoolean("linked_ever", false)
    val sizeCounts: MutableMap<Int, Int> = ConcurrentHashMap()
    val sizeFlags: MutableMap<Int, Int> = ConcurrentHashMap()

    val supportsVideo = true
    val supportsAudio = true
    val supportsScreen = true
    val supportsFov = true

    val layoutWhitelist: List<String> = ArrayList(
        listOf(
            "layout_linkmic_panel_5",
            "layout_linkmic_panel_5_fov_opti",
            "layout_linkmic_panel_7",
            "layout_linkmic_panel_7_fov_opti"
        )
    )

    @Volatile
    var ready = false
    var linked = false
    @Volatile
    var linkedMix = false
    var hasDecoder = false
    var hasLayout = false
    @Volatile
    var mixActive = false
    var hasCamera = false
    var layoutActive = false
    var hasOutputSizes = false
    var fullLayoutEnabled = false
    var useAdjustment = false
    var frameAdjustConfig: TTLHVideoFrameAdjustmentConfig? = null
    /**
     * Rounding step used by alignToStep; a value of 0 or less turns the rounding off.
     */
    var frameAlign = 16
    var layoutName = ""
    var hasSimulcast = false
    var simulcastEnabled = false
    var streamWhitelist = false
    var skipSizeCheck = false

    val listeners = ArrayList<AdjustmentListener>()

    /**
     * Listeners fire only when the ratio is positive and exactly one of linkedMix and mixActive is
     * set. For example, linkedMix true and mixActive false fires.
     */
    fun notifyListeners() {
        val ratio = getFrameRatio()
        val enableChanged =
            (ratio > 0.0f)
                    && (linkedMix && !mixActive || !linkedMix && mixActive)
        if (enableChanged) {
            listeners.forEach { it.onAdjustmentChanged() }
        }
    }

    /**
     * Falls back to 0.5625 both when no config is set and when the config is disabled.
     */
    fun getFrameRatio(): Float {
        val config = frameAdjustConfig ?: return 0.5625f
        return if (config.enable) config.ratio else 0.5625f
    }

    /**
     * Returns value unchanged unless computeEnabled(flags) holds and value/sizeSource exceeds the
     * ratio. In that case sizeSource is rounded up to a multiple of frameAlign and scaled by the
     * ratio. Example: value 1280, sizeSource 1000, ratio 0.5625, align 16 gives 1.28 > 0.5625,
     * maxSize 1008 and result 567.
     */
    fun alignToStep(value: Int, sizeSource: Int, flags: Int): Int {
        var size = value
        if (sizeSource > 0 && computeEnabled(flags)) {
            val ratio = getFrameRatio()
            if (!(size * 1.0f / sizeSource <= ratio)) {
                val align = frameAlign
                var maxSize = sizeSource
                if (align > 0) {
                    maxSize = (maxSize + align - 1) / align * align
                }
                size = (maxSize * ratio).toInt()
            }
        }
        return size
    }

    // Builds a code listing the unmet conditions, each as "e<n>".
    fun flagsCode(ignoreReadyLinked: Boolean): String {
        if (ignoreReadyLinked) {
            return "1"
        }
        // "1" means the caller already knows the flags pass, and "e0e" means not ready. Otherwise
        // the result is the codes of every failing check followed by a closing "e". For example, a
        // ready store lacking only a camera gives "e7e".
        if (!ready) {
            return "e0e"
        }
        val buf = StringBuilder()
        if (!skipSizeCheck) {
            appendIfFalse(buf, supportsVideo, "e1")
            appendIfFalse(buf, supportsAudio, "e2")
            appendIfFalse(buf, supportsScreen, "e3")
            appendIfFalse(buf, supportsFov, "e4")
        }
        // The linked checks run only without a layout, and they fail when linked or linkedEver is
        // true.
        if (!hasLayout) {
            appendIfFalse(buf, !linked, "e5")
            appendIfFalse(buf, !linkedEver, "e6")
        }
        appendIfFalse(buf, hasCamera, "e7")
        appendIfFalse(buf, layoutActive, "e8")
        appendIfFalse(buf, hasDecoder, "e9")
        appendIfFalse(buf, fullLayoutEnabled, "e10")
        appendIfFalse(buf, useAdjustment, "e11")
        buf.append("e")
        return buf.toString()
    }

    // Bit 1 disables, bit 4 only checks readiness, bit 2 skips the decoder and mix checks.
    fun computeEnabled(flags: Int): Boolean {
        // Bit 1 is tested before bit 4, so a flags value of 5 still returns false.
        if ((flags and 1) == 1) return false
        if ((flags and 4) == 4) return ready
        val skipDecoder = (flags and 2) == 2
        val decoder = if (skipDecoder) true else hasDecoder
        // With linkedMix and bit 2 clear, fullLayoutEnabled is needed as well. With bit 2 set, the
        // decoder is treated as present and the full-layout condition is dropped.
        val enabled = if (!skipDecoder && linkedMix) {
            ready && supportsVideo && supportsAudio && supportsScreen && supportsFov && hasLayout && layoutActive && decoder && hasCamera && fullLayoutEnabled
        } else {
            ready && supportsVideo && supportsAudio && supportsScreen && supportsFov && hasLayout && layoutActive && decoder && hasCamera
        }
        if (ALog2.isEnabled()) {
            flagsCode(enabled)
        }
        return enabled
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it compares computeEnabled(0) before and
     * after the change and calls notifyListeners only when that result flips.
     */
    fun setMixActive(active: Boolean) {
        if (mixActive != active) {
            val oldState = computeEnabled(0)
            mixActive = active
            // Without linkedMix the decoder always counts as present; with it, the decoder follows
            // mixActive.
            hasDecoder = if (linkedMix) mixActive else true
            val newState = computeEnabled(0)
            if (oldState != newState) {
                notifyListeners()
            }
        }
    }

    fun updateFlags() {
        // Needs every computeEnabled condition except hasDecoder, plus output sizes, simulcast,
        // linkedMix and the float-full layout name.
        fullLayoutEnabled = hasOutputSizes
                && simulcastEnabled
                && linkedMix
                && "layout_linkmic_float_full" == layoutName
                && ready
                && supportsVideo
                && supportsAudio
                && supportsScreen
                && supportsFov
                && hasLayout
                && layoutActive
                && hasCamera
        // Needs the stream whitelist and either simulcast both enabled and present or a layout
        // name found in layoutWhitelist.
        useAdjustment = streamWhitelist
                && (simulcastEnabled && hasSimulcast || layoutWhitelist.contains(layoutName))
    }

    // Stores every output size of the camera once per camera type.
    fun ensureSupportList(cameraType: Int) {
        val key = "support_list_saved_$cameraType"
        val keva = store
        val saved = keva.getBoolean(key, false)
        if (!saved) {
            var context: Context? = ContextUtils.getApplicationContext()
            var iter: Array<Size>? = null
            // Only types 0 and 1 are looked up; other types throw only when DebugChecks is
            // enabled, else fall through with no sizes.
            if (cameraType != 0 && cameraType != 1) {
                if (DebugChecks.isEnabled()) {
                    throw UnsupportedOperationException("not supported camera type:$cameraType")
                }
            } else {
                if (context == null) {
                    context = ContextUtils.getApplicationContext()
                }
                if (context == null) {
                    if (DebugChecks.isEnabled()) {
                        throw NullPointerException("context is null")
                    }
                } else {
                    val manager =
                        ApiProxy.getSystemService(context, Context.CAMERA_SERVICE) as CameraManager?

                    try {
                        // The camera id string is the type number itself, and a missing manager or
                        // configuration map throws here. That exception is logged and leaves iter
                        // null.
                        val cameraCharacteristic =
                            manager!!.getCameraCharacteristics("" + cameraType)
                        val config =
                            cameraCharacteristic.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
                        iter = config.getOutputSizes(SurfaceTexture::class.java)
                    } catch (ex: Exception) {
                        ApiProxy.logException(ex)
                    }
                }
            }
            if (iter != null && iter.isNotEmpty() && (cameraType == 0 || cameraType == 1)) {
                for (size in iter) {
                    // Width and height are ordered smaller-first, so 1920x1080 on type 0 is stored
                    // as key "1080_1920_0".
                    var small = size.width
                    var large = size.height
                    if (small > large) {
                        val tmp = small
                        small = large
                        large = tmp
                    }
                    keva.storeBoolean("${small}_${large}_$cameraType", true)
                }
            } else {
                // Diagnostic text that is built but not used.
                "sizes:$iter len:${iter?.size ?: 0} keva:$keva cameraFacing:$cameraType"
            }
            // The saved marker is written even when no size was stored, so a failed lookup is not
            // retried for that type.
            store.storeBoolean(key, true)
        }
    }

    companion object {
        /**
         * Appends code only when condition is false, which is how flagsCode builds its list of
         * failing checks.
         */
        @JvmStatic
        fun appendIfFalse(builder: StringBuilder, condition: Boolean, code: String) {
            if (!condition) {
                builder.append(code)
            }
        }
    }
}
