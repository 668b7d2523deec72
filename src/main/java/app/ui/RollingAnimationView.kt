/*
 * Plays a template-driven animation whose image slots are filled on demand through createBitmap,
 * which init registers as the image asset delegate. Each request is served from the first source
 * that has a bitmap: the final print bitmap once updateFinalBitmap has stored it, then a rolling
 * model's bitmap, then a file on disk, then a packaged asset. Rolling models are handed out
 * round-robin, and each model records in keys the image ids bound to it, so later requests for the
 * same id get the same model. createBitmap, resolveTextId and updateFinalBitmap share these models
 * and keep textDelegate's text map in step. Vibration is gated by the shared vibrationActive and
 * lifecycleForbidShaking flags.
 */
package app.ui

import X._154m
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.io.IOException
import kotlin.jvm.internal.AwS555S0100000_28
import unnamed.CanvasTemplates
import unnamed.TimePortalTemplateData

class RollingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : _154m(context, attrs, defStyleAttr), BitmapProvider2 {

    companion object {
        const val initialRollIndex = 0
    }

    var timePortalViewListener: AnimationController3? = null
    /**
     * Set by updateFinalBitmap. While it is null, createBitmap never serves the final print image
     * and playFinalAnimation does nothing.
     */
    private var finalBitmapHolder: BitmapHolder3? = null
    /**
     * Set in createBitmap when a mutable rolling slot is served from the final print.
     */
    private var rollingUpdated = false
    private var vibrationActive = false
    /**
     * Round-robin cursor that holds the index after the last model handed out; getNextRollingModel
     * wraps it.
     */
    private var nextRollIndex = 0
    private var pendingFlag = false
    private var onRollFinished: (() -> Unit)? = null
    /**
     * Set by lockVibration(true) and cleared only by updateVibration(true). While it is set,
     * updateVibration starts no vibration.
     */
    var lifecycleForbidShaking = false
    var type: TimePortalTemplateData = CanvasTemplates.defaultTemplate
    /**
     * Each model holds a bitmap, a textId and keys, the image ids bound to it.
     */
    private val rollingModels = mutableListOf<RollingModel>()
    /**
     * The helper is created on first access to vibrationHelper, so a view that never vibrates
     * never builds it.
     */
    private val vibrationHelperLazy = LazyFactory2.create(AwS555S0100000_28(context, 1028))
    /**
     * Read once at construction. It switches updateVibration's vibrate argument from 1 to 0.
     */
    private val vibrationInverted = DeviceConfig3.isVibrationInverted()
    private val invalidateRunnable = Runnable { invalidate() }
    val textDelegate = RollingTextDelegate(this)

    private val vibrationHelper: VibratorHelper5
        get() = vibrationHelperLazy.value as VibratorHelper5

    init {
        this.setImageAssetsFolder("images")
        this.setBackgroundColor(Color.BLACK)
        this.addAnimatorListener(AContextFunc9(this, context, 2))
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent in both
        // directions.
        val params = ViewGroup.LayoutParams(-1, -1)
        ViewAttachTracker.track(this)
        this.setLayoutParams(params)
        // Routes image requests to createBitmap below.
        this.setImageAssetDelegate(this)
        this.setRepeatCount(0)
        this.setTextDelegate(textDelegate)
        this.setFontAssetDelegate(FontAssetDelegate2())
    }

    /**
     * Scales the stored final bitmap to the size the template computes from that bitmap's own
     * dimensions, doing the work again on every call. Returns null when there is no holder or no
     * bitmap.
     */
    private fun getFinalBitmapResized(): Bitmap? {
        return finalBitmapHolder?.bitmap
            ?.let { bitmap ->
                val resize = type.finalImageSize(bitmap.width, bitmap.height)
                return Bitmap.createScaledBitmap(bitmap, resize.first, resize.second, true)
            }
    }

    /**
     * For example, with 3 models and nextRollIndex 5, the index is 5 % 3 = 2, so model 2 is
     * returned and the cursor becomes 3, which wraps to 0 on the next call. Callers check that
     * rollingModels is non-empty first, because the modulo needs a non-zero size.
     */
    private fun getNextRollingModel(): RollingModel? {
        var index = nextRollIndex % rollingModels.size
        nextRollIndex = index + 1
        return rollingModels[index]
    }

    /**
     * A null imageId returns null at once. Otherwise sources are tried in order: the final print
     * bitmap, for ids in the template's final print set once a holder exists; then a rolling model
     * bound to the id, or a newly assigned one; then a file under the template's completed
     * directory; then a packaged asset.
     */
    override fun createBitmap(request: BitmapRequest2): Bitmap? {
        ToolsLog.h("fetchBitmap: " + request.imageId)
        request.imageId?.let { imageId ->
            if (type.finalPrintImageId.contains(imageId) && finalBitmapHolder != null) {
                // Final print ids that are also rolling slots get the rolling aspect and size, and
                // the other final ids get the template's final size.
                if (type.isMutableRollingId(imageId)) {
                    rollingUpdated = true
                    ToolsLog.h("fetchBitmap: rolling updated from final print")
                    finalBitmapHolder?.bitmap?.let { bitmap ->
                        return resizeRollingBitmap(bitmap)
                            .apply {
                                ToolsLog.h("fetchBitmap: final rolling bitmap = $this")
                            }
                    }
                    return null
                } else {
                    return getFinalBitmapResized()
                        .apply {
                            ToolsLog.h("fetchBitmap: final resize bitmap = $this")
                        }
                }
            } else if (type.isMutableRollingId(imageId) && rollingModels.isNotEmpty()) {
                // Reuses the model already bound to this id, so repeated requests for one slot
                // return the same picture.
                var rollingModel = rollingModels
                    .firstOrNull { it.keys.contains(imageId) }
                if (rollingModel == null) {
                    // For an unbound id, the next model round-robin is taken and the id is bound
                    // to it. The id's last dot-separated segment is then mapped to the model's
                    // textId; for example, "photo.1" maps key "1".
                    rollingModel = getNextRollingModel()
                        .apply {
                            if (this == null) {
                                return null
                            }
                            keys.add(imageId)
                            val key = imageId.split(".").last()
                            textDelegate.textMap
                                .apply {
                                    put(key, textId)
                                }
                            // Redraws so the text layer picks up the new mapping.
                            textDelegate.view?.invalidate()
                        }
                }
                val rollingBitmap = rollingModel?.bitmap?.let { resizeRollingBitmap(it) }
                ToolsLog.h("fetchBitmap: rolling bitmap = $rollingBitmap, $rollingModel")

                // A null here, from a missing or recycled bitmap, falls through to the file and
                // asset lookup.
                if (rollingBitmap != null) {
                    return rollingBitmap
                }
            }

            ToolsLog.h("fetchBitmap: use res bitmap")

            // The path joins baseSourcePath, relativeAnimDir, the completed suffix, "/", the
            // request url and the file name, adding no separator between the other parts.
            val externalPath = StringBuilder()
                .append(type.baseSourcePath)
                .append(type.relativeAnimDir)
                .append(CanvasTemplates.completedSuffix)
                .append('/')
                .append(request.url)
                .append(request.fileName)
                .toString()
            // A file on disk takes precedence over a packaged asset with the same url and file
            // name.
            if (LocalFile(externalPath).exists()) {
                return BitmapFactory.decodeFile(externalPath)
            }

            // The asset path uses only url plus file name. A missing asset throws IOException and
            // yields null, and a null context also yields null.
            return context?.run {
                val assetPath = StringBuilder()
                    .append(request.url)
                    .append(request.fileName)
                    .toString()
                try {
                    val stream = assets.open(assetPath)
                    val bitmap = BitmapFactory.decodeStream(stream, null, null)
                    stream.close()
                    bitmap
                } catch (e: IOException) {
                    null
                }
            }
        } ?: return null
    }

    /**
     * Brings the bitmap to the template's rolling aspect ratio with resizeToRatio, then scales it
     * to the exact rolling size. For example, a rolling size of 300x400 gives a ratio of 0.75.
     * Returns null for a recycled input or when resizeToRatio returns null. If its result is
     * already recycled, the original input is returned unscaled.
     */
    fun resizeRollingBitmap(bitmap: Bitmap): Bitmap? {
        if (bitmap.isRecycled()) {
            ToolsLog.h("fetchBitmap: recycled!!")
            return null
        } else {
            var ratio = type.rollingImageSize
                .let { size ->
                    size.first * 1f / size.second
                }
            return BitmapRatioUtils.resizeToRatio(bitmap, ratio)
                ?.run {
                    if (isRecycled) {
                        bitmap
                    } else {
                        val scaledBitmap = this
                            .run {
                                Bitmap.createScaledBitmap(this, type.rollingImageSize.first, type.rollingImageSize.second, true)
                            }
                        // The intermediate bitmap is recycled only when it is neither the input
                        // nor the returned result, so nothing the caller holds or receives is
                        // recycled, and only when GateSierra.isWithinLimit() allows it.
                        if (GateSierra.isWithinLimit() && this != bitmap && scaledBitmap !== this) {
                            recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(this)
                        }
                        scaledBitmap
                    }
                }
        }
    }

    /**
     * Maps an id starting with "photo" to a rolling model's textId, first from a model with a key
     * that starts with the id. Otherwise it takes the next model round-robin and adds id + ".png"
     * as a key, so "photo_1" is found by its "photo_1.png" key on later calls. Other ids, a null
     * id or an empty model list give null.
     */
    fun resolveTextId(id: String?): String? {
        return id
            ?.run {
                if (!startsWith("photo")) {
                    null
                } else {
                    return rollingModels
                        .firstOrNull { it.keys.isNotEmpty() && it.keys.any { it.startsWith(this) } }
                        ?.textId
                        ?.apply {
                            ToolsLog.h("getTextReal: found id, input: $id, output: $this")
                        }
                        ?: run {
                            if (rollingModels.isNotEmpty()) {
                                getNextRollingModel()
                                    .apply {
                                        this?.keys
                                            ?.add(StringBuilder().append(id).append(".png")
                                                .toString())
                                    }
                                    .let { rollingModel ->
                                        ToolsLog.h("getTextReal: add id, input: $id, output: ${rollingModel?.textId}")
                                        return rollingModel?.textId
                                    }
                            } else {
                                null
                            }
                        }
                }
            }
    }

    /**
     * Passing true clears the lifecycle lock. Vibration then restarts only if vibrationActive is
     * set and the lock is clear.
     */
    fun updateVibration(enabled: Boolean) {
        if (enabled) {
            lifecycleForbidShaking = false
        }
        if (vibrationActive && !lifecycleForbidShaking) {
            vibrationHelper.apply {
                cancel()
                vibrate(if (!vibrationInverted) 1 else 0)
            }
        }
    }

    /**
     * Stops rolling vibration, limits playback to the frame range the template derives from the
     * final bitmap's size, plays it and vibrates with argument 2. With no final bitmap, nothing
     * plays and the frame range stays as it was.
     */
    fun playFinalAnimation() {
        vibrationActive = false
        setRepeatCount(0)
        finalBitmapHolder?.bitmap
            ?.let { bitmap ->
                type.transformStartEndPoint(bitmap.width, bitmap.height)
            }
            ?.let { startEnd ->
                // Order the updates so the min frame never ends up above the max frame in between
                if (startEnd.second < getMinFrame()) {
                    // For example, with min frame 100 and new range 20 to 50, since 50 < 100 the
                    // min moves to 20 first and the max then moves to 50.
                    setMinFrame(startEnd.first)
                    setMaxFrame(startEnd.second)
                } else {
                    // For example, with min frame 100 and new range 120 to 150, the max moves to
                    // 150 first and the min then moves to 120.
                    setMaxFrame(startEnd.second)
                    setMinFrame(startEnd.first)
                }
                playAnimation()
                vibrationHelper.apply {
                    cancel()
                    vibrate(2)
                }
            }
    }

    /**
     * Always cancels the current vibration. Passing true also sets the lock that only
     * updateVibration(true) clears.
     */
    fun lockVibration(forbid: Boolean) {
        if (forbid) {
            lifecycleForbidShaking = true
        }
        vibrationHelper.cancel()
    }

    /**
     * Always stores the holder for later createBitmap calls, but pushes new bitmaps into the slots
     * only while the animation is running. Each final print id that is a rolling slot gets the
     * rolling-sized bitmap. Its model takes lottieUrl as textId; that model is the one bound to
     * the id, else one holding the same bitmap, else a new one added when a resized bitmap exists.
     * Other final ids get the final-sized bitmap.
     */
    fun updateFinalBitmap(holder: BitmapHolder3, lottieUrl: String) {
        finalBitmapHolder = holder
        val bitmap = finalBitmapHolder?.bitmap
        if (isAnimating()) {
            val resizedBitmap = resizeRollingBitmap(bitmap!!)

            type.finalPrintImageId.forEach { imageId ->
                if (type.isMutableRollingId(imageId)) {
                    updateBitmap(imageId, resizedBitmap)

                    rollingModels
                        .firstOrNull { it.keys.contains(imageId) }
                        ?.run {
                            textId = lottieUrl
                            if (resizedBitmap != null) {
                                this.bitmap = resizedBitmap
                            }
                        }
                        ?: kotlin.run {
                            rollingModels
                                .firstOrNull { it.bitmap == resizedBitmap }
                                ?.run {
                                    textId = lottieUrl
                                    if (resizedBitmap != null) {
                                        this.bitmap = resizedBitmap
                                    }
                                }
                                ?: rollingModels.add(
                                    RollingModel(
                                        bitmap = resizedBitmap ?: return@forEach,
                                        keys = mutableListOf(imageId),
                                        textId = lottieUrl
                                    )
                                )
                        }

                    textDelegate.textMap
                        .run {
                            // Drops the mapping createBitmap added for this slot, keyed by the
                            // id's last dot-separated segment.
                            remove(imageId.split(".").last())
                        }
                    textDelegate.view?.invalidate()
                } else {
                    updateBitmap(imageId, getFinalBitmapResized())
                }
            }

            ToolsLog.h("update bitmap")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            // The draw failure is handed to BitmapCrashChecker.doCheck with this view and then
            // rethrown unchanged.
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }
}
