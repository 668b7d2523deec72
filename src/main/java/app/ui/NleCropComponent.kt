/*
 * Resizes and repositions a video preview for a crop panel. show snapshots the player size, the
 * player's transform values and the canvas size from shared state. hide shrinks the surface to the
 * measured crop ratio and records the vertical offset, which reset applies to the canvas. disable
 * restores the saved size, reapplies the saved transform and prepares the player. Each transform
 * runs either through the surface view's property API on the main thread or through the frame
 * extractor, chosen by a setting.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.ies.nle.editor_jni.PairIntInt

class NleCropComponent(
    private val diContainerRef: DiContainer,
    private val previewView: View,
    private val coverImage: AppCompatImageView
) : LazyStateHolder(diContainerRef), CropPanel, CropPreviewHost {
    /**
     * Set by show; while it is null, disable skips restoring the surface size.
     */
    private var playerSize: Pair<Int, Int>? = null

    /**
     * disable reads indices 0 to 3 as offsetX, offsetY, cropWidth and cropHeight, so the array
     * needs at least four values.
     */
    private var transformValues: FloatArray? = null

    /**
     * Stays null when show found no session or frame extractor, which makes applyCropTransform
     * return early.
     */
    private var canvasSize: Pair<Int, Int>? = null

    /**
     * Set by hide. Example: height 1920 and crop height 1080 give (1920 - 1080) / 2 = 420.
     */
    private var previewOffsetY = 0

    val nleApi: NLECropApiComponent by diProvider(diContainer, NLECropApiComponent::class.java, null)

    override val diContainer: DiContainer
        get() = diContainerRef

    /**
     * Does nothing without state or when a canvas side is 0. reset passes -previewOffsetY, so
     * translateY becomes +previewOffsetY, for example 420.
     */
    private fun applyCanvasOffset(offsetY: Int) {
        val state = state ?: return
        val canvasSize = state.session?.frameExtractor?.getCanvasSize()
            ?: PairIntInt(0, 0)
        if (canvasSize.LIZ() != 0 && canvasSize.LIZIZ() != 0) {
            val width = state.previewView?.width ?: 0
            val height = state.previewView?.height ?: 0
            val pivot = PointF(width / 2f, height / 2f)
            val translateY = -offsetY.toFloat()
            if (SettingsManager.get(SettingKey.ENABLE_SURFACE_VIEW_PROPERTY_API) == true) {
                val surfaceView = state.previewView
                if (surfaceView != null) {
                    val transform = { surfaceView.transformView(pivot, translateY) }
                    // The view transform has to run on the main thread
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        transform()
                        return
                    }
                    MainThreadExecutor.post { transform() }
                }
            } else {
                state.session?.frameExtractor?.applyTransform(
                    1f,
                    1f,
                    0f,
                    0,
                    translateY.toInt()
                )
            }
        }
    }

    /**
     * Scales by crop size over canvas size and shifts so the crop centre lines up with the view's
     * centre. The X and Y translations use opposite signs.
     */
    private fun applyCropTransform(
        offsetX: Float,
        offsetY: Float,
        cropWidth: Float,
        cropHeight: Float
    ) {
        val state = state ?: return
        val canvasSize = this.canvasSize ?: return
        if (canvasSize.first == 0 || canvasSize.second == 0) {
            return
        }
        if (this.transformValues == null) {
            return
        }
        // Example: canvas and view 1080x1920, crop 540x960 at (0, 0) give scale 0.5, translateX
        // -(540 - 270) = -270 and translateY 960 - 480 = 480.
        val scaleX = cropWidth / canvasSize.first
        val scaleY = cropHeight / canvasSize.second
        val width = state.previewView?.width ?: 0
        val height = state.previewView?.height ?: 0

        val pivot = PointF(width / 2f, height / 2f)
        val translateX = -(pivot.x - cropWidth / 2 - offsetX)
        val translateY = pivot.y - cropHeight / 2 - offsetY
        if (SettingsManager.get(SettingKey.ENABLE_SURFACE_VIEW_PROPERTY_API) == true) {
            val surfaceView = state.previewView
            if (surfaceView != null) {
                val transform = {
                    surfaceView.transformView(
                        pivot,
                        translateX,
                        translateY,
                        scaleX,
                        scaleY
                    )
                }
                // The view transform has to run on the main thread
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    transform()
                    return
                }
                MainThreadExecutor.post { transform() }
            }
        } else {
            state.session?.frameExtractor?.applyTransform(
                scaleX,
                scaleY,
                0f,
                translateX.toInt(),
                translateY.toInt()
            )
        }
    }

    override fun show() {
        val state = state ?: return
        playerSize = state.playerSize
        transformValues = state.player.transformValues
        canvasSize = state.session?.frameExtractor?.getCanvasSize()?.let {
            Pair(it.LIZ(), it.LIZIZ())
        }
    }

    /**
     * Both branches show the cover and invoke the callback after layout; a null bitmap keeps the
     * cover's current image.
     */
    fun showPreviewBitmap(bitmap: Bitmap?, callback: () -> Unit) {
        if (bitmap == null) {
            coverImage.updateVisibility(View.VISIBLE)
            coverImage.doOnLayout { callback.invoke() }
        } else {
            coverImage.setImageBitmap(bitmap)
            coverImage.updateVisibility(View.VISIBLE)
            coverImage.doOnLayout { callback.invoke() }
        }
    }

    /**
     * Each preview request launches CropPreviewLoadJob in a newly created main-dispatcher scope.
     */
    override fun showCropPreview(isPreviewing: Boolean, callback: () -> Unit) {
        if (!isPreviewing) {
            showPreviewBitmap(null, callback)
            return
        }

        createCoroutineScope(CoroutineDispatchers.main).launch {
            CropPreviewLoadJob(this@NleCropComponent, callback)
        }
    }

    /**
     * The ratio comes from the constructor's preview view, while width and height come from the
     * state's preview view. Example: measured 1080x1080 gives ratio 1, so a 1080x1920 view gets
     * crop height 1080.
     */
    override fun hide() {
        val cropRatio = previewView.measuredWidth.toFloat() / previewView.measuredHeight
        val state = state ?: return
        if (cropRatio <= 0) {
            return
        }
        val previewView = state.previewView ?: return
        val width = previewView.width
        val height = previewView.height
        val cropHeight = (width / cropRatio).toInt()
        val canvasSize = state.session?.frameExtractor?.getCanvasSize()
            ?: PairIntInt(0, 0)
        if (canvasSize.LIZ() == 0 || canvasSize.LIZIZ() == 0) {
            return
        }
        val oldCanvasSize = state.session?.frameExtractor?.getOldCanvasSize()

        // Size summary, built but not used
        "initSize ${canvasSize.LIZ()}-${canvasSize.LIZIZ()} oldCanvasSize ${oldCanvasSize?.LIZ()}-${oldCanvasSize?.LIZIZ()} surfaceSize: $width-$height"

        previewOffsetY = (height - cropHeight) / 2

        state.setSurfaceSize(width, cropHeight)
    }

    fun asCropPanel(): CropPanel = this

    override val apiComponent: ApiComponent
        get() {
            asCropPanel()
            return this
        }

    override fun reset() {
        applyCanvasOffset(-previewOffsetY)
    }

    override fun enable() {
        coverImage.updateVisibility(View.GONE)
        applyVisibility(View.VISIBLE, previewView)
    }

    /**
     * Order matters: restore the size first, then reapply the transform saved by show, then
     * prepare the player.
     */
    override fun disable() {
        val state = state ?: return
        playerSize?.let { (width, height) -> state.setSurfaceSize(width, height) }

        transformValues?.let { finalTransformValues ->
            applyCropTransform(
                finalTransformValues[0],
                finalTransformValues[1],
                finalTransformValues[2],
                finalTransformValues[3]
            )
        }
        state.player.prepare()
    }
}
