/*
 * Lets the user pick a color for a text sticker by touching the edit preview. When a sticker
 * arrives, the panel shows itself, hides the other edit views, registers a gesture item and
 * captures two images: a snapshot of the preview content, and a pixel copy of the on-screen view
 * into cachedBitmap (asynchronous on API 26+). pickColorAt tries cachedBitmap first and falls back
 * to mapping the touch into snapshot coordinates. Each pick is saved in state and restyles the
 * sticker at once. reportColorPick then commits the color, logs an analytics event and releases
 * the sticker, and hide undoes the registrations.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.view.View
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import ui.slot.UISlotComponent

/**
 * Color dropper panel: takes a snapshot of the edit preview and applies the color
 * under the touch point to the active text sticker.
 */
class ColorPickerPanel(
    private val activity: SceneHost6,
    private val diContainer: DiContainer,
    /** Provides the image preview bounds, view and snapshot in photo mode */
    private val previewHost: StickerSnapshotProvider,
) : UISlotComponent<EditSceneView, ColorPickerFragment, ColorPickerViewStates, ColorPickerActions>(activity), EditSceneView,
    DiContainerOwner {

    private val stateProvider: Function0<ColorPickerViewStates> = { ColorPickerViewStates() }
    private val actionProvider: Function0<ColorPickerActions> = { ColorPickerActions(this) }

    val editPreviewApi by DiProvider.inject(diContainer, EditPreviewApi2::class.java, null)

    /**
     * Optional dependency, so it may be null and every call below goes through ?.
     */
    private val textStickerApi by DiProvider.injectOptional(diContainer, TextStickerController::class.java, null)
    private val model by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val gestureService by DiProvider.inject(diContainer, GestureInteractCallback::class.java, null)

    /**
     * Spans the full screen width and the preview's vertical extent, from topMargin to topMargin +
     * height of the preview layout params.
     */
    private val previewRect by lazyValue2 {
        Rect(0, editPreviewApi.previewLayoutParams().topMargin,
            UiUtils2.getScreenWidth(activity), editPreviewApi.previewLayoutParams().topMargin + editPreviewApi.previewLayoutParams().height)
    }

    private var gestureItem: GestureInteractItem? = null

    /**
     * Filled only by a successful copy callback in captureSnapshot and reset to null at the start
     * of each capture; while null, picks fall back to snapshotBitmap.
     */
    private var cachedBitmap: Bitmap? = null

    /** Snapshot of the preview content used for color picking */
    private var snapshotBitmap: Bitmap? = null

    /** Text sticker receiving the picked color; cleared once the pick is applied */
    private var colorListener: TextStickerItem? = null

    /**
     * setGestureListener must have run before this for a non-null gesture item to be registered
     * here.
     */
    override fun onSceneChanged(sceneType: TextStickerItem) {
        super.show()
        this.colorListener = sceneType
        HostEvents.get(activity).observe(this, lifecycleObserver)
        editPreviewApi.updateEditViewsVisibility(false, false, false, false)
        gestureService.addInteractItem(gestureItem)
        // Runs after the other edit views are hidden, so the captured images reflect that state.
        captureSnapshot()
    }

    override fun hide() {
        super.hide()
        // Removes the same item that onSceneChanged added; the lifecycle observer is removed
        // through the same field instance it was registered with.
        gestureService.removeInteractItem(gestureItem)
        HostEvents.get(activity).removeObserver(lifecycleObserver)
        textStickerApi?.setColorPicking(false)
    }

    fun setGestureListener(listener: EffectParams.OnGestureListener) {
        gestureItem = GestureInteractItem(10000, listener)
    }

    /**
     * Picks the color at [point]: first from the captured view if the pixel there is opaque,
     * otherwise from the preview snapshot.
     */
    fun pickColorAt(point: PointF) {
        // A cache hit needs a fully opaque pixel; anything else falls through to the preview
        // snapshot.
        val (hit, color) = pickColorFromCache(point)
        if (hit) {
            applyColor(color)
            return
        }
        val colorPair = pickColor(point)
        // A false result means no snapshot exists or the photo bounds were gone, and in that case
        // nothing is applied.
        if (colorPair.first) {
            applyColor(colorPair.second)
        }
    }

    private fun getPreviewRect(): Rect = previewRect

    private fun applyColor(color: Int) {
        // Stored in state because reportColorPick later reads pickedColor from currentState().
        setState { copy(pickedColor = color) }
        colorListener?.let {
            // Keeps the sticker's current mode, alignment and font and changes only the color.
            it.updateTextStyle(it.curMode, color, it.curAlignTxt, it.curFontType)
        }
    }

    private fun pickColorFromCache(point: PointF): Pair<Boolean, Int> {
        val cacheBitmap = cachedBitmap ?: return Pair(false, 0)
        // The touch point is rounded and used unscaled as the pixel position in the cached copy.
        val color = BitmapColorUtils.getClampedPixel(DimensionUtils2.roundToInt(point.x), DimensionUtils2.roundToInt(point.y), cacheBitmap)
        // The mask isolates the top byte even for negative ints: 0x80FF0000 shifts to 0xFFFFFF80,
        // which masks to 128, so it is not a hit.
        val alpha = (color shr 24) and 0xff
        return Pair(alpha == 255, color)
    }

    private fun isInsideRect(x: Int, y: Int): Boolean {
        // A null bounds rect counts as outside.
        return previewHost.previewBounds()?.contains(x, y) ?: false
    }

    private fun isInPreviewBounds(x: Int, y: Int): Boolean {
        return getPreviewRect().contains(x, y)
    }

    private fun pickColorFromImage(point: PointF, snapshot: Bitmap): Pair<Boolean, Int> {
        val isColorPick = isInsideRect(
            DimensionUtils2.roundToInt(point.x),
            DimensionUtils2.roundToInt(point.y)
        )
        var color = Color.BLACK
        if (isColorPick) {
            // Bounds are read again; if they are null now, the pick is reported as invalid.
            val rect = previewHost.previewBounds() ?: return Pair(false, 0)
            val top = rect.top
            val left = rect.left
            // Maps screen space to snapshot pixels: with a snapshot width of 1080 and bounds width
            // 540 the scale is 2, so a touch at (300, 400) with left 30 and top 100 samples pixel
            // (540, 600).
            val scale = snapshot.width.toFloat() / rect.width()
            val y = DimensionUtils2.roundToInt((point.y - top) * scale)
            val x = DimensionUtils2.roundToInt((point.x - left) * scale)
            color = BitmapColorUtils.getClampedPixel(x, y, snapshot)
        }
        // A touch outside the bounds still counts as valid and yields Color.BLACK.
        return Pair(true, color)
    }

    private fun pickColorFromLayout(point: PointF, snapshot: Bitmap): Pair<Boolean, Int> {
        val isColorPick = isInPreviewBounds(
            DimensionUtils2.roundToInt(point.x),
            DimensionUtils2.roundToInt(point.y)
        )
        var color = Color.BLACK
        if (isColorPick) {
            val top = editPreviewApi.previewLayoutParams().topMargin
            val left = editPreviewApi.previewLayoutParams().getMarginStart()
            // The scale uses previewWidth() rather than previewRect's width, with the margin start
            // as the x origin.
            val scale = snapshot.width.toFloat() / editPreviewApi.previewWidth()
            val y = DimensionUtils2.roundToInt((point.y - top) * scale)
            val x = DimensionUtils2.roundToInt((point.x - left) * scale)
            color = BitmapColorUtils.getClampedPixel(x, y, snapshot)
        }
        return Pair(true, color)
    }

    /**
     * Picks color from the preview snapshot.
     * Returns: Pair(hasValidColor, color)
     */
    private fun pickColor(point: PointF): Pair<Boolean, Int> {
        val snapshot = snapshotBitmap ?: return Pair(false, 0)
        // Photo creation mode picks the bounds-based mapping; otherwise the layout-params mapping
        // is used.
        val isImageMode = PublishEditHelper3.isPhotoCreationMode(model)
        return if (isImageMode) {
            pickColorFromImage(point, snapshot)
        } else {
            pickColorFromLayout(point, snapshot)
        }
    }

    private fun captureSnapshot() {
        val isImageMode = PublishEditHelper3.isPhotoCreationMode(model)
        snapshotBitmap = if (isImageMode) {
            // prepareSnapshot runs before the surface size is refreshed, and both happen before
            // createSnapshot(model) builds the bitmap.
            previewHost.prepareSnapshot()
            model.imageAlbumData?.surfaceData?.let { surfaceData ->
                refreshSurfaceData(surfaceData)
            }
            previewHost.createSnapshot(model)
        } else {
            // A null current frame leaves snapshotBitmap null, and pickColor then reports no
            // color.
            editPreviewApi.currentFrame().value?.frameBitmap()
        }

        cachedBitmap = null

        val snapshotView = if (PublishEditHelper3.isPhotoCreationMode(model)) {
            // In photo mode a missing snapshot view throws from requireNotNull.
            requireNotNull(previewHost.snapshotView())
        } else {
            SceneContexts.requireActivity(this).findViewById<View>(R.id.gd5)
        }
        val window = SceneContexts.requireActivity(this).window
        // A failed capture leaves cachedBitmap at the null set above.
        val callback: (Bitmap?, Boolean) -> Unit = { bitmap, success ->
            if (success) {
                cachedBitmap = bitmap
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The bitmap is sized to the view in ARGB_8888, which keeps the alpha channel read by
            // pickColorFromCache.
            val bitmap = Bitmap.createBitmap(snapshotView.width, snapshotView.height, Bitmap.Config.ARGB_8888, true)
            val pixelCopyListener = PixelCopyCallback(callback, bitmap)
            val location = IntArray(2)
            // PixelCopy takes window coordinates, so the source rect is the view's in-window
            // position plus its size.
            snapshotView.getLocationInWindow(location)
            try {
                PixelCopyUtil.request(
                    window, Rect(location[0], location[1], location[0] + snapshotView.width,
                        location[1] + snapshotView.height),
                    bitmap, pixelCopyListener, BPEAHandler(Looper.getMainLooper()),
                    findCert("bpea-take_shot_to_pick_color", 1476435970)
                )
            } catch (e: BpeaException) {
                // Any result code other than PixelCopy.SUCCESS makes the listener report failure,
                // so a refused copy ends like a failed one.
                pixelCopyListener.onPixelCopyFinished(1)
            }
        } else {
            // Below API 26 the drawing cache is read synchronously; recycled cache bitmaps are
            // skipped, and createBitmap is called before the cache is destroyed.
            snapshotView.setDrawingCacheEnabled(true)
            snapshotView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            val bitmap = try {
                ViewDrawer.getDrawingCache(snapshotView, true, findCert("bpea-color_picker", 1476435980))
            } catch (e: BpeaException) {
                ToolsLog.error(StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append("ColorPickerUtils -> createBitmapFromView -> errorCode = ").append(e.errorCode)
                    .append(";errorMsg = ").append(e.errorMsg)))
                null
            }?.takeIf { !it.isRecycled }?.let { bitmap -> Bitmap.createBitmap(bitmap) }
            snapshotView.destroyDrawingCache()
            snapshotView.setDrawingCacheEnabled(false)
            // On this path the callback runs before captureSnapshot returns.
            callback(bitmap, bitmap != null)
        }
    }

    override fun getStateProvider(): Function0<ColorPickerViewStates> = stateProvider

    override fun getActionProvider(): Function0<ColorPickerActions> = actionProvider

    override fun getDiContainer(): DiContainer = diContainer

    fun reportColorPick(screenX: Float, screenY: Float) {
        setState(ColorPickEvent(screenX, screenY))
        // A sticker present takes its own color callback; without one the picked color goes to the
        // text sticker API with a null item.
        val textStickerItem = colorListener
        if (textStickerItem != null) {
            // Holds the last color from applyColor, or the state's initial value if no pick
            // happened.
            val pickedColor = currentState().pickedColor
            val textStickerPresenter = textStickerItem.stickerCallbacks.colorCallback
            textStickerPresenter?.onColorApplied(textStickerItem, true, pickedColor)
        } else {
            textStickerApi?.applyPickedColor(null, currentState().pickedColor)
        }
        val contentSource = PublishEditHelper3.getContentSourceType(model)
        val creationId = model.creationId
        val shootWay = model.mShootWay
        val contentType = PublishEditHelper3.getContentTypeStr(model)
        val enterFrom = model.enterFrom
        val eventParams = EventParamsBuilder()
        // Null model fields are logged as empty strings; creationId is passed as is.
        eventParams.appendParam("content_source", contentSource ?: "")
        eventParams.appendParam("creation_id", creationId)
        eventParams.appendParam("content_type", contentType ?: "")
        eventParams.appendParam("shoot_way", shootWay ?: "")
        eventParams.appendParam("enter_from", enterFrom ?: "")
        EventSink.onEventV3("apply_color_dropper", eventParams.params)
        // Releasing the sticker stops later applyColor calls from restyling it until the next
        // onSceneChanged.
        colorListener = null
    }

    fun refreshSurfaceData(surfaceData: ImageSurfaceData) {
        // Only positive screen dimensions are written; otherwise the surface data keeps its values
        // and a warning is logged.
        if (ImageSizeHelper.screenWidth > 0 && ImageSizeHelper.screenHeight > 0) {
            surfaceData.setSurfaceViewHeight(ImageSizeHelper.screenHeight)
            surfaceData.setSurfaceViewWidth(ImageSizeHelper.screenWidth)
        } else {
            ToolsLog.warn("refreshing invalid surface data")
        }
    }

    private val lifecycleObserver = ColorPickerLifecycleObserver(this)
}
