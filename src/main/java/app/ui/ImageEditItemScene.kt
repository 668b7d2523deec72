/*
 * Drives one page of a multi-image photo editor. It inflates the page layout and shows a quick
 * first frame in an ImageView, then attaches an editor session to a SurfaceView and feeds it a
 * model built from the image's stored edit data. Page visibility switches the item between these
 * two states: setUserVisibleHint binds the editor views and loads the editor when the page is
 * shown, and commits the edited state and reloads the local image when it is hidden. Filters,
 * stickers, crop ratio and canvas transforms live on imageData and filterHolder, and compileAndRun
 * and commitEditState write them back to editorCallbacks before any follow-up action runs.
 * onActivityCreated must run first, because it assigns the lateinit views, reportState and
 * imageViewManager that nearly every other method reads.
 */
package app.ui

import X._16jC
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.google.gson.s
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Methods here mutate imageData and albumData in place, so other pages and the publish model see
 * these edits. diContainer is the source for every delegated editor API declared below.
 */
class ImageEditItemScene(
    val imageData: SingleImageData,
    val albumData: ImageAlbumData,
    val editorCallbacks: PhotoModeEditState?,
    val onEditDone: () -> Unit,
    val creativeInfo: CreativeInfo,
    val creativeModel: CreativeModel,
    override val diContainer: DiContainer
) : UserVisibleHintGroupScene(), DiContainerOwner, PhotoModeItem {
    var previewItemHost: PreviewItemHost? = null
    /**
     * This class never assigns this presenter, so the live-photo calls on it in bindNleModel and
     * onActivityCreated are skipped unless it is set from outside.
     */
    var livePhotoPresenter: LivePhotoPresenter? = null
    /**
     * All lateinit views are assigned in onActivityCreated. Reading any of them earlier, for
     * example through onItemUpdated or refreshEditRect, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
    lateinit var imageViewManager: ImageEditItemSceneHolder
    lateinit var editRectView: CornerMaskCropView
    var topImageView: ImageView? = null
    var frameLayout: FrameLayout? = null
    var container: ViewGroup? = null
    lateinit var surfaceView: SurfaceView
    /**
     * Holds the last visibility requested through setSurfaceViewVisible, kept next to the view's
     * real visibility so the two can be compared in logs.
     */
    var surfaceViewShouldBeVisible = false
    lateinit var anchorView: View
    var overlayController: StickerComponent? = null
    /**
     * Layout size used by computeEditRect and ensureEditRatio. Both values stay 0 until
     * onActivityCreated copies in the screen size or the anchor view's measured size.
     */
    var surfaceWidth: Int = 0
    var surfaceHeight: Int = 0
    /**
     * Set near the end of onActivityCreated. Until then setUserVisibleHint only logs, so a
     * visibility change that arrives during setup neither loads nor recycles the editor.
     */
    var initialized: Boolean = false
    /**
     * Must be set before onActivityCreated to have any effect, because it is checked only when the
     * container-hidden observer is registered there.
     */
    var skipCameraObserve: Boolean = false
    lateinit var reportState: ReportState
    var stickerEditScene: EditStickerScene2? = null
    var sceneDiContainer: DiContainer? = null
    var needsRelayout = false
    var relayoutPending = false
    /**
     * Set in onActivityCreated when a restored draft already carries a filter. The next
     * applyFilterBean turns it into filterHolder.hasChanged, so the restored filter forces a
     * compile.
     */
    var filterPendingRender: Boolean = false
    /**
     * Cleared when the page is hidden. commitEditState saves the editor model string to
     * editorCallbacks only while this flag is true.
     */
    var nleReady: Boolean = false
    var pendingAction: (() -> Unit)? = null
    /**
     * Holds bindNleModel when loadNleEditor finds the surface not ready yet, so the model is bound
     * only after a surface exists.
     */
    var pendingSurfaceAction: (() -> Unit)? = null
    /**
     * Reset to false whenever the surface view becomes GONE, so a hidden surface must report ready
     * again before loadNleEditor binds the model directly.
     */
    var surfaceReady: Boolean = false

    /**
     * A constant true, so onActivityCreated and setUserVisibleHint always take their image-view
     * branches.
     */
    val canLoadByImageView = true
    /**
     * Shared with filterHolder. It is seeded from imageData's stickers in onActivityCreated, and
     * commitEditState replaces its text stickers before writing it back to imageData.
     */
    val stickerItems = StickerItemCollection()

    init {
        ImageTransformParams(1.0f, 0.0f, 0.0f, 0.0f, false, false)
    }

    /**
     * Starts as identity: scale 1 and no translation. storeTransformAndApply replaces it with the
     * last canvas settings.
     */
    var transformParams: ImageTransformParams = ImageTransformParams(1.0f, 0.0f, 0.0f, 0.0f, false, false)
    val taskHolder = PhotoModeTaskHolder()
    /**
     * Tracks the filter bean, the composer flag and hasChanged. hasChanged decides whether
     * compileAndRun and commitEditState treat the image as edited.
     */
    val filterHolder = ImageFilterController(imageData, stickerItems)
    /**
     * Required APIs are those this page calls directly. Optional ones are declared nullable and
     * used only through safe calls.
     */
    val editFilterApi: EditFilterApi by DiProvider.required(diContainer, EditFilterApi::class.java, null)
    val editSecondPageState: AudioController? by DiProvider.optional(diContainer, AudioController::class.java, null)
    val editModel: VideoPublishEditModel by DiProvider.required(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: PhotoModeView by DiProvider.required(diContainer, PhotoModeView::class.java, null)
    val stickerEditViewLazy = SceneViewModels.lazyOf(this, StickerEditView::class.java)
    val editToolbarApi: EditToolbarView? by DiProvider.optional(diContainer, EditToolbarView::class.java, null)
    val photoLivePhotoApi: ImagePreviewControl? by DiProvider.optional(diContainer, ImagePreviewControl::class.java, null)
    val photoLivePlayApi: SingleImagePreviewView? by DiProvider.optional(diContainer, SingleImagePreviewView::class.java, null)
    val borderLineView: TextImageViewContract? by DiProvider.optional(diContainer, TextImageViewContract::class.java, null)
    val photoTemplateApi: ImageEditView? by DiProvider.optional(diContainer, ImageEditView::class.java, null)
    val imageEditThumbnailApi: ImageEditThumbnailApi? by DiProvider.optional(diContainer, ImageEditThumbnailApi::class.java, null)
    /**
     * These lazies resolve from diContainer on first access rather than at construction.
     * stickerPresenter uses get, while the others use getOrNull and may yield null.
     */
    val stickerPresenterLazy = lazy { diContainer.get(StickerPresenter::class.java, null) }
    val borderLineLazy = lazy { diContainer.getOrNull(null, PhotoMultiImageDelegate::class.java) as PhotoMultiImageDelegate? }
    val stickerComponentLazy = lazy { diContainer.getOrNull(null, StickerComponent::class.java) as StickerComponent? }
    val borderLineApiLazy = lazy { diContainer.getOrNull(null, GlobalStickerApi::class.java) as GlobalStickerApi? }
    val storyUIApi: ImageEditStoryUIApi? by DiProvider.optional(diContainer, ImageEditStoryUIApi::class.java, null)
    /**
     * Stays -1 until set from outside. It keys the gesture binding and the neighbour lookups in
     * applyPhotoTemplateDefaults, and it appears in most log lines.
     */
    var position: Int = -1
    /**
     * Backs launchGenerateImage on the IO dispatcher and is cancelled in onDestroyView, which
     * stops any image generation still running.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    val liveDataDelegate = LiveDataDelegate(this)
    val photoPreviewProvider = PhotoPreviewProvider(this)

    val borderLineApi: GlobalStickerApi?
        get() = borderLineApiLazy.value

    val stickerPresenter: StickerPresenter
        get() = stickerPresenterLazy.value

    /**
     * Resolves the editor behind the preview's current display image. It is null when nothing is
     * displayed, which turns the adjust and canvas calls that use it into no-ops.
     */
    val currentEditor: EditorPro?
        get() {
            val value = editPreviewApi.getCurrentDisplayImage()?.value ?: return null
            return EditorProUtils.getEditorPro(value)
        }

    companion object {
        @JvmStatic
        fun applyViewTransform(scene: ImageEditItemScene, scale: Float, translateY: Float) {
            val views = ArrayList<View>()
            val preview = scene.overlayController?.getPreviewView()
            if (preview != null) {
                views.add(preview)
            }
            val containerView = scene.overlayController?.getContainerView()
            if (containerView != null) {
                containerView.setBackgroundColor(Color.TRANSPARENT)
                views.add(containerView)
            }
            val stickerView = scene.overlayController?.getStickerView()
            if (stickerView != null) {
                views.add(stickerView)
            }
            views.add(scene.requireViewById(R.id.gba))
            views.add(scene.requireViewById(R.id.kmp))
            for (view in views) {
                ViewUtils5.setScaleX(view, scale)
                ViewUtils5.setScaleY(view, scale)
                ViewUtils5.setTranslationY(view, -translateY)
            }
        }
    }

    /**
     * Does anything only while the filter is marked for rendering. An empty filter id drops the
     * cached bean, and the image view is refreshed only when it is VISIBLE (visibility 0), so a
     * hidden view is not redrawn.
     */
    override fun onItemUpdated() {
        if (imageData.filterInfo.needRender) {
            val h = filterHolder
            if (h.imageData.filterInfo.filterId.length == 0) {
                h.filterBean = null
            }
            val manager = imageViewManager
            if (manager.imageData.filterInfo.needRender && manager.imageView.visibility == 0) {
                manager.refresh(null, null)
            }
            refreshEditRect()
        }
    }

    /**
     * Becoming hidden commits the edit state and then shows the local image instead of the live
     * editor. Becoming visible binds the editor views first, then loads the editor or queues the
     * load behind a running compile.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger11.log("setUserVisibleHint=$isVisibleToUser position=$position initialized=$initialized canLoadByImageView=$canLoadByImageView nleReady=$nleReady")
        if (initialized && canLoadByImageView) {
            if (!isVisibleToUser) {
                Logger11.log("setUserVisibleHint: showTopImage(false) and recycleVEAndLoadLocalImage position=$position")
                showTopImage(false, null)
                Logger11.log("recycleNLEAndLoadLocalImage: start position=$position nleReady=$nleReady hasChanged=${filterHolder.hasChanged} needCompileNle=${imageData.editImageInfo.needCompileNle}")
                // Cleared before compiling, so the commit started by compileAndRun does not save
                // the editor model for a page that is leaving the screen.
                nleReady = false
                compileAndRun { imageViewManager.loadImage(null) }
                return
            }
            Logger11.log("setUserVisibleHint: onCurrentItemSelected and loadByVE position=$position")
            bindEditorViews()
            runOrDeferAfterLoad()
        }
    }

    /**
     * Guards against images whose source size is unknown (0 or negative), because ensureEditRatio
     * would otherwise derive a ratio from an empty size.
     */
    fun applyImageSizeIfValid() {
        if (imageData.srcImageInfo.width > 0 && imageData.srcImageInfo.height > 0) {
            ensureEditRatio()
            refreshEditRect()
        }
    }

    /**
     * The bean takes the image's compareKey and is applied at the stored intensity. The composer
     * flag is passed through and recorded on filterHolder for composer filters.
     */
    fun applyFilterBean(bean: FilterBean, hasChanged: Boolean) {
        bean.compareKey = imageData.filterInfo.compareKey
        if (imageData.filterInfo.isComposer) {
            val holder = filterHolder
            holder.applyFilter(imageData.filterInfo.filterIntensityRatio, bean, true)
            if (holder.filterBean != null) {
                holder.filterBean = null
            }
            holder.filterBean = bean
            holder.isComposer = true
        } else {
            val holder = filterHolder
            holder.applyFilter(imageData.filterInfo.filterIntensityRatio, bean, false)
            if (holder.filterBean != null) {
                holder.filterBean = null
            }
            holder.filterBean = bean
        }
        // The filter reaches the shared filter API only when LLJILJILJ is set and the preview
        // reports ready. Otherwise only filterHolder holds it.
        if (LLJILJILJ && editPreviewApi.isReady()) {
            editFilterApi.setFilter(bean, false, true, EditSceneUtils.getSceneContextInfo(this))
        }
        // Consumes the restore flag once, so later filter changes do not reset hasChanged.
        if (filterPendingRender) {
            filterHolder.hasChanged = true
            filterPendingRender = false
        }
    }

    fun applyStoryMultiImage() {
        storyUIApi?.applyStoryParams(imageView, imageData.editImageInfo.storyMultiImageParams)
    }

    /**
     * ViewUtils5 receives View.VISIBLE (0) or View.GONE (8).
     */
    fun setSurfaceViewVisible(visible: Boolean) {
        Logger11.log("changeSurfaceViewVisible: visible=$visible position=$position surfaceViewShouldBeVisible=$surfaceViewShouldBeVisible")
        ViewUtils5.setVisibility(surfaceView, if (visible) 0 else 8)
        surfaceViewShouldBeVisible = visible
        // The view's actual visibility is read back, and only a GONE surface drops surfaceReady. A
        // later loadNleEditor then waits for the surface again.
        if (surfaceView.visibility == 8) {
            Logger11.log("change surface surface is gone")
            surfaceReady = false
        }
    }

    // Runs the action directly, or after the edited state has been compiled in the background
    fun compileAndRun(action: () -> Unit) {
        // With no filter change and no pending compile flag, the action runs synchronously on the
        // caller's thread.
        if (!filterHolder.hasChanged && !imageData.editImageInfo.needCompileNle) {
            action()
            return
        }
        // Parsed as (A and not B) or not C. This branch commits with commitTextSticker set to true
        // and passes mode 2 to the callback.
        if (CreativeAbRollChecker.isEnabled(editModel) && !MusicLayoutUtils.isMusicLayout(editModel) ||
            !(CaptionSetting.enabled.value as Boolean)
        ) {
            editorCallbacks?.isCompiling = true
            // isCompiling is raised before the work is queued, so runOrDeferAfterLoad called
            // meanwhile stores its load as the pending task instead of running it.
            _16jC.LIZLLL(Callable { commitEditState(true) })
                .LJIJ(NLEExportCallback2(action, this, 2), _16jC.LJIIIIZZ)
            return
        }
        // The edit rect is read on the calling thread before the task is queued. The Callable then
        // returns that captured value to the callback, which gets mode 3.
        val editRect = editRectView.editRect
        editorCallbacks?.isCompiling = true
        _16jC.LIZLLL(Callable {
            commitEditState(false)
            editRect
        }).LJIJ(NLEExportCallback2(action, this, 3), _16jC.LJIIIIZZ)
    }

    /**
     * Returns the area of the surface that shows an image of the given width/height ratio. A story
     * layout may first adjust the ratio.
     */
    fun computeEditRect(imageRatio: Float): Rect {
        var ratio = imageRatio
        val storyApi = storyUIApi
        if (storyApi != null) {
            ratio = storyApi.adjustRatio(ratio, imageData.editImageInfo.storyMultiImageParams)
        }
        // Unless auto cut is skipped, only vertical padding from AspectHelper is applied and the
        // rect always spans the full width.
        if (!AutoCutConfig3.shouldSkipAutoCut()) {
            val offset = AspectHelper.getVerticalPadding(surfaceWidth.toFloat() / surfaceHeight, ratio, surfaceWidth)
            return Rect(0, offset, surfaceWidth, surfaceHeight - offset)
        }
        val width = surfaceWidth.toFloat()
        val height = surfaceHeight.toFloat()
        val fullRatio = width / height
        // Wider than the surface adds top and bottom padding. For example, a 1080x1920 surface has
        // fullRatio 0.5625, and ratio 1.0 gives ceil(1080*(1.7778-1)/2) = 420, so the rect is
        // (0,420,1080,1500), a 1080x1080 square.
        val padding: Pair<Int, Int> = if (ratio > fullRatio) {
            Pair(0, ceil(width * (1.0f / fullRatio - 1.0f / ratio) / 2.0f).toInt())
        } else if (ratio < fullRatio) {
            // Narrower than the surface adds left and right padding. For example, ratio 0.5 on
            // 1080x1920 gives ceil(1920*(0.5625-0.5)/2) = 60, so the rect is (60,0,1020,1920),
            // which is 960 wide.
            Pair(ceil(height * (fullRatio - ratio) / 2.0f).toInt(), 0)
        } else {
            Pair(0, 0)
        }
        return Rect(padding.first, padding.second, surfaceWidth - padding.first, surfaceHeight - padding.second)
    }

    /**
     * Derived from the album's stored surface view size, not the live surfaceWidth and
     * surfaceHeight. The editor model therefore uses the same canvas for every page.
     */
    fun computeSurfaceSize(): Size {
        val pair = ImageSizeHelper.getSurfaceSize(albumData.surfaceData.surfaceViewWidth, albumData.surfaceData.surfaceViewHeight)
        return Size(pair.first, pair.second)
    }

    /**
     * Runs on the IO scope. It replaces a camera photo's source file with a JPEG captured from the
     * editor and cropped to the edit rect, then points the media lists and the image view at the
     * new file.
     */
    suspend fun generateImageByNle() {
        val singleBitmapData = imageData.cameraPhotoInfo?.singleImageCoverBitmapData ?: return
        // Only camera covers that reuse a texture are regenerated. Any other image keeps its
        // source file.
        if (!singleBitmapData.isReuseTexture) return
        val returnCode = ImageFileUtils.check(imageData.srcImageInfo.path)
        // Continues only when the source check returns a negative code. That same code is written
        // into the save-failure log.
        if (returnCode >= 0) return
        val targetFile = LocalFile(CreativeDirs.getImageDir(creativeModel.creativeInfo), LocalFile(imageData.srcImageInfo.path).name)
        val editRect = editRectView.editRect
        val currDisplayImage = editPreviewApi.getCurrentDisplayImage().value
        if (currDisplayImage == null) {
            val editorPro: EditorPro? = null
            ResultUtils.logError("[CameraPhoto] generateImageByNLE currDisplayImage is null, editorPro:$editorPro")
            return
        }
        val editorPro = EditorProUtils.getEditorPro(currDisplayImage)
        // captureFrame(-1) is taken from the current editor. A missing editor, session or frame
        // all end here with a log.
        val bitmap = editorPro?.session?.getEditor()?.captureFrame(-1)
        if (bitmap == null) {
            ResultUtils.logError("[CameraPhoto] generateImageByNLE currDisplayImage is null, editorPro:$editorPro")
            return
        }
        // The crop must fit inside the captured frame. For example, edit rect (0,420,1080,1500) on
        // a 1080x1920 frame passes, because 0+1080 <= 1080 and 420+1080 <= 1920.
        val cropped = if (editRect.width() + editRect.left > bitmap.width) {
            ResultUtils.logError("[CameraPhoto] generateImageByNLE, invalid width, rect:$editRect, bitmap:${bitmap.width}x${bitmap.height}x")
            null
        } else if (editRect.height() + editRect.top <= bitmap.height) {
            Bitmap.createBitmap(bitmap, editRect.left, editRect.top, editRect.right - editRect.left, editRect.bottom - editRect.top)
        } else {
            ResultUtils.logError("[CameraPhoto] generateImageByNLE, invalid height, rect:$editRect, bitmap:${bitmap.width}x${bitmap.height}x")
            null
        }
        // The full frame is recycled on every path once the crop is made, so the crop is the only
        // bitmap left to save.
        bitmap.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        cropped ?: return
        // On success, the old path is swapped for the new one in both media lists and in
        // srcImageInfo. Publishing and later reloads then use the generated file.
        val bitmapResult = AspectHelper.saveBitmap(Bitmap.CompressFormat.JPEG, cropped, targetFile)
        if (bitmapResult >= 0) {
            editModel.mvCreateVideoData?.selectMediaList?.remove(imageData.srcImageInfo.path)
            editModel.mvCreateVideoData?.srcSelectMediaList?.remove(imageData.srcImageInfo.path)
            editModel.mvCreateVideoData?.selectMediaList?.add(targetFile.path)
            editModel.mvCreateVideoData?.srcSelectMediaList?.add(targetFile.path)
            imageData.srcImageInfo = imageData.srcImageInfo.copy(path = targetFile.path)
            // View updates must run on the main thread, while this coroutine runs on IO.
            withContext(Dispatchers.Main) {
                imageViewManager.imageView.setImageURI(UriProtector.parse(targetFile.path))
            }
        } else {
            ResultUtils.logError("[CameraPhoto] failed to save bitmap to sdcard, ret: $returnCode, saveBitmapResult: $bitmapResult")
        }
        // The cropped bitmap is recycled only when the setting is enabled. Otherwise it is left to
        // the garbage collector.
        if (CameraBitmapRecycleSetting.enabled.value as Boolean) {
            ViewUtils5.recycleBitmap(cropped)
        }
    }

    /**
     * Passes View.GONE (8) to the container when the argument is true and View.VISIBLE (0) when it
     * is false. Callers therefore pass a "hidden" state.
     */
    fun setContainerVisible(visible: Boolean) {
        if (visible) {
            container?.let { ViewUtils5.applyVisibility(8, it) }
        } else {
            container?.let { ViewUtils5.applyVisibility(0, it) }
        }
    }

    /**
     * Adapts an anchor-applied photo template to this screen size, once per template: isInit is
     * set at the end and checked at the start. Every image in the album is rewritten, not only
     * this page.
     */
    fun applyPhotoTemplateDefaults() {
        if (!editModel.creativeModel.photoModeTemplateData.isTemplateFromAnchor) return
        if (editModel.creativeModel.photoModeTemplateData.isInit) return
        editModel.imageAlbumData?.imageList?.forEachIndexed { index, imageObj ->
            if (imageObj.filterInfo.filterId.length > 0) {
                imageObj.filterInfo.needRender = true
            }
            for (sticker in imageObj.stickerInfo.stickers) {
                if (sticker.isNormalTextSticker()) {
                    val textSticker = try {
                        GsonProtectorUtils.fromJson(GsonProviderHolder.get().getGson(), sticker.extra, TextStickerData::class.java)
                    } catch (ignored: s) {
                        continue
                    } ?: continue
                    // A text sticker that already has a video size is treated as laid out and left
                    // unchanged. A parse failure also skips the sticker.
                    if (textSticker.videoWidth != 0 && textSticker.videoHeight != 0) {
                        continue
                    }
                    // The video size is set before x is scaled, so x becomes a pixel value on the
                    // screen width. For example, x 0.5 on a 1080-wide screen becomes 540.
                    textSticker.layoutWidth = ImageSizeHelper.screenWidth
                    textSticker.layoutHeight = ImageSizeHelper.screenHeight
                    textSticker.videoWidth = ImageSizeHelper.screenWidth
                    textSticker.videoHeight = ImageSizeHelper.screenHeight
                    textSticker.x = textSticker.x * textSticker.videoWidth
                    // y is recomputed against a full-screen surface for this image's ratio, and
                    // the wrapped text is re-measured with the scene context. The sticker's extra
                    // JSON is then rewritten.
                    textSticker.y = ImageStickerPositionKt.textStickerYInView(textSticker, imageObj.imageRatio, ImageSurfaceData(ImageSizeHelper.screenWidth, ImageSizeHelper.screenHeight, 0))
                    textSticker.editCenterPoint = Point(ImageSizeHelper.screenWidth / 2, ImageSizeHelper.screenHeight / 2)
                    textSticker.textWrapList = Collections.singletonList(TextWrapUtils.buildWrapData(TextWrapUtils.measure(textSticker, requireSceneContext())))
                    sticker.extra = GsonProtectorUtils.toJson(ServiceLocator30.get().getGson(), textSticker)
                    continue
                }
                if (sticker.isNormalInfoSticker()) {
                    sticker.currentOffsetY = ImageStickerPositionKt.adjustOffsetY(sticker.currentOffsetY, imageObj.imageRatio, ImageSurfaceData(ImageSizeHelper.screenWidth, ImageSizeHelper.screenHeight, 0))
                    imageObj.filterInfo.needRender = true
                }
            }
            // For the current page, the render flag moves into filterHolder.hasChanged, so the
            // next compileAndRun on this page recompiles.
            if (index == this.position && imageObj.filterInfo.needRender) {
                imageObj.filterInfo.needRender = false
                filterHolder.hasChanged = true
            }
            val callbacks = editorCallbacks
            if (callbacks != null) {
                // The stored editor model for each image is rewritten as well. The first slot of
                // each info-sticker track gets its Y transform adjusted the same way as sticker
                // offsets.
                val nleBase64 = callbacks.getNleModel(imageObj.id ?: "")
                if (nleBase64 != null) {
                    val editor = EditorFactory2.createEditor()
                    editor.LJIIL(nleBase64)
                    val nleModel = editor.LJIIIIZZ()
                    nleModel?.tracks?.filter {
                        it.LJIJ() == TrackType.STICKER
                    }?.forEach { track ->
                        val firstSlot = track.LJIILLIIL().getOrNull(0)
                        if (firstSlot != null && NLESegmentInfoSticker.LJIIIIZZ(firstSlot.LJIJJLI()) != null) {
                            firstSlot.transformY = CoordinateConverter.toNleTransform(ImageStickerPositionKt.adjustOffsetY(CoordinateConverter.fromNleTransform(firstSlot.transformY), imageObj.imageRatio, ImageSurfaceData(ImageSizeHelper.screenWidth, ImageSizeHelper.screenHeight, 0)))
                        }
                    }
                    // For images with a chosen ratio mode (not -1), the first main-track slot is
                    // rebuilt from the image data at the album surface size.
                    if (imageObj.editImageInfo.ratioMode != -1) {
                        editor.LJIIIIZZ()?.mainTrack?.let { mainTrack ->
                            mainTrack.LJIILLIIL().getOrNull(0)?.let { slot ->
                                SingleImageModelFactory(imageObj, computeSurfaceSize()).applyTo(slot)
                            }
                        }
                    }
                    // The rewritten model is saved under the image id, with an empty id when the
                    // image has none.
                    editor.LIZJ()
                    editor.LJ()
                    callbacks.saveNleModel(imageObj.id ?: "", editor.LJIILL())
                }
            }
        }
        // Neighbouring pages may already exist with stale renders. onItemUpdated lets them refresh
        // when their filter is marked for rendering.
        editPreviewApi.getItem(this.position - 1)?.onItemUpdated()
        editPreviewApi.getItem(this.position + 1)?.onItemUpdated()
        editModel.creativeModel.photoModeTemplateData.isInit = true
    }

    // Loads the NLE editor now, or once the pending compile has finished
    fun runOrDeferAfterLoad() {
        // With no editorCallbacks nothing loads. While a compile is running, the load replaces any
        // previously stored pending task.
        val callbacks = editorCallbacks
        if (callbacks != null) {
            val task: () -> Unit = { loadNleEditor() }
            if (!callbacks.isCompiling) {
                task()
                return
            }
            callbacks.pendingTask = task
        }
    }

    /**
     * Logs only. The canvas logged is the surface size, or the screen size when no surface width
     * is stored.
     */
    fun logCompileResolution() {
        if (!ResolutionOptSetting.isEnabled()) return
        val surfaceViewWidth = if (albumData.surfaceData.surfaceViewWidth != 0) {
            albumData.surfaceData.surfaceViewWidth
        } else {
            ImageSizeHelper.screenWidth
        }
        val surfaceViewHeight = if (albumData.surfaceData.surfaceViewWidth != 0) {
            albumData.surfaceData.surfaceViewHeight
        } else {
            ImageSizeHelper.screenHeight
        }
        val canvas = Pair(surfaceViewWidth, surfaceViewHeight)
        val idx = position
        Logger11.logWithTag("ImageEdit#CompileResolution",
            "nle_canvas: position=$idx, surface=${surfaceViewWidth}x$surfaceViewHeight, canvas=${canvas.first}x${canvas.second}, ab_enabled=${true}")
    }

    /**
     * Builds an enhance effect keyed by id, with the alias taken from the adjust map or empty when
     * missing. It is applied only when a current editor exists.
     */
    fun applyEnhanceAdjust(enhance: Float, id: String) {
        val params = EffectParams(AdjustItemMapper.getResourceKey("adjust_item_enhance"))
        params.setPath(id, "adjust_item_enhance")
        val field2 = AdjustItemMapper.ADJUST_ALIAS_MAP["adjust_item_enhance"] ?: ""
        params.setIntensity(enhance, id, field2)
        currentEditor?.getAdjustController()?.applyEffect(params, true, false)
    }

    /**
     * Compiles first only when both flags are true. In every other case the block is posted to the
     * main thread without compiling.
     */
    fun dispatchAfterCompile(needCompile: Boolean, hasOverlay: Boolean, block: () -> Unit) {
        if (needCompile) {
            if (hasOverlay) {
                compileAndRun { block() }
                return
            }
            MainHandlerUtils.runOnMain { block() }
            return
        }
        MainHandlerUtils.runOnMain { block() }
    }

    /**
     * The settings are applied through the current editor's canvas controller. The transformParams
     * field is left unchanged.
     */
    fun bindCanvasSettings(settings: CanvasSettingsParams) {
        ImageTransformParams(settings.scale ?: 1.0f, settings.translateX ?: 0.0f, settings.translateY ?: 0.0f, 0.0f, false, false)
        currentEditor?.getCanvasController()?.applyCanvasSettings(settings)
    }

    /**
     * Stores the new transform and, when an image is displayed, applies it. For example, rotation
     * 0.25 becomes 90 degrees, translateX 0.1 on a 1080 screen becomes 108 px, and translateY 0.1
     * on a 1920 screen becomes -192 px because Y is inverted.
     */
    fun storeTransformAndApply(settings: CanvasSettingsParams) {
        val scaleF = settings.scale ?: 1.0f
        transformParams = ImageTransformParams(scaleF, settings.translateX ?: 0.0f, settings.translateY ?: 0.0f, 0.0f, false, false)
        val value = editPreviewApi.getCurrentDisplayImage()?.value
        if (value != null) {
            val rotationDegrees: Float = (settings.rotation ?: 0.0f) * 360
            val width: Int = (ImageSizeHelper.screenWidth * (settings.translateX ?: 0.0f)).toInt()
            val height: Int = (ImageSizeHelper.screenHeight * -(settings.translateY ?: 0.0f)).toInt()
            value.setCanvasTransform(scaleF, scaleF, rotationDegrees, width, height)
        }
    }

    /**
     * Points the shared editor views at this page's image and resumes playback. It then sets the
     * global crop ratios and toolbar state for this image.
     */
    fun bindEditorViews() {
        stickerEditViewLazy.value.setEditorEvent(this)
        photoLivePhotoApi?.bindImageData(imageData)
        photoLivePlayApi?.bindImageList(albumData.imageList)
        stickerComponentLazy.value?.setEditable(true)
        val secondPageState = editSecondPageState
        if (secondPageState != null) {
            // The container is synced once with the second page's current state, using the same
            // inverted flag as setContainerVisible.
            val onSecondPageShown: (Boolean) -> Unit = { shown -> setContainerVisible(shown) }
            onSecondPageShown(secondPageState.stateHolder.current)
        }
        resumeNle()
        // The crop ratio uses the full-screen ratio when the image qualifies for full screen,
        // otherwise the image's own ratio.
        ImageSizeHelper.fitRatio = imageData.srcImageInfo.imageRatio
        ImageSizeHelper.cropRatio = if (ImageSizeHelper.shouldUseFullRatio(ImageSizeHelper.fitRatio)) {
            ImageSizeHelper.fullRatio
        } else {
            ImageSizeHelper.fitRatio
        }
        if (CropGateKt.isCropEnabled(editModel)) {
            editToolbarApi?.setItemText(16, RectUtils3.getRatioText(editModel, imageData.editImageInfo.ratioMode))
            editToolbarApi?.setItemIcon(16, RectUtils3.getRatioIcon(editModel, imageData.editImageInfo.ratioMode))
        }
        // The toolbar item is disabled for collage images.
        editToolbarApi?.setItemEnabled(16, imageData.collageInfo == null)
        // Multi-image albums switch the filter API to multi-image mode and return before the
        // gesture container is bound. Only single-image albums bind reportState.
        if (FeedFeatureGate.isEnabled() && !MusicLayoutUtils.isMusicLayout(editModel) && !VideoEditPageUtils.isNormalContent(editModel)) {
            if (albumData.imageList.size != 1) {
                editFilterApi.setSingleImage(false)
                editFilterApi.onMultiImage()
                return
            }
            editFilterApi.setSingleImage(true)
            editFilterApi.bindGestureContainer(reportState)
        }
    }

    /**
     * Refreshes only when the requested state differs from the manager's current enhance state and
     * the image view is VISIBLE.
     */
    fun syncImageViewVisibility(visible: Boolean) {
        val manager = imageViewManager
        if (visible != manager.isEnhanceOn() && manager.imageView.visibility == 0) {
            manager.refresh(visible, null)
        }
    }

    /**
     * Requires a current display image. With the surface-callback setting on, the surface is shown
     * and the model is bound now if the surface is ready, or later through pendingSurfaceAction.
     */
    fun loadNleEditor() {
        val session = editPreviewApi.getCurrentDisplayImage().value
        if (session != null) {
            Logger11.log("realLoadNLE: position=$position isSurfaceReady=$surfaceReady")
            if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "fix_flash_by_surface_created_callback", true, false)) {
                EditorProUtils.getEditorPro(session)?.session?.getPlayer()?.surfaceCallback = SurfaceCreatedCallback(this, session)
            }
            session.attachSurface(surfaceView)
            if (CreativeAbRollChecker.isEnabled(editModel) && !MusicLayoutUtils.isMusicLayout(editModel)) {
                if (session is NleVideoEditor) {
                    val surface = surfaceView.holder.surface
                    session.videoSession.getPlayer().setSurface(surface, true)
                }
            }
            // With the surface-callback setting off, the model is bound right after attaching,
            // without waiting for the surface.
            if (!SettingsManager2.getPrimaryProvider().getBoolean(31744, "fix_flash_by_surface_created_callback", true, false)) {
                bindNleModel()
                return
            }
            setSurfaceViewVisible(true)
            if (!surfaceReady) {
                pendingSurfaceAction = { bindNleModel() }
                return
            }
            bindNleModel()
        }
    }

    /**
     * Writes the page's edits back to the shared models. It runs inside compileAndRun's task and
     * does nothing once the activity is gone or destroyed.
     */
    fun commitEditState(commitTextSticker: Boolean) {
        val activity = mActivity
        if (activity != null && !activity.isDestroyed) {
            var needCompile = true
            val stickerContainer = ServiceLocatorPlaceholder2.findObjectContainerForScene(stickerPresenter)
            if (stickerContainer != null) {
                val stickerData = stickerContainer.getOrNull(null, StickerData::class.java) as StickerData?
                if (stickerData != null) {
                    // All text stickers are dropped first and then rebuilt from the sticker
                    // editor's data, so repeated commits do not duplicate them. With the new text
                    // engine they are only dropped.
                    stickerItems.items.removeAll { it.isNormalTextSticker() }
                    if (!PublishEditUtils2.useTextNewEngine(editModel)) {
                        val textStickers = stickerData.getTextStickers().mapIndexed { index, textSticker ->
                            val point = stickerData.getCenterPoint()
                            // The editor's centre point is copied only when both coordinates are
                            // non-zero, so a default (0,0) does not overwrite the stored centre.
                            if (point.x != 0 && point.y != 0) {
                                textSticker.editCenterPoint = point
                            }
                            InlineCaptionConverter.toStickerItem(textSticker, index)
                        }
                        stickerItems.items.addAll(textStickers)
                    }
                }
            }
            val holder = filterHolder
            // A copy of the item list is stored, so later changes to stickerItems do not leak into
            // imageData until the next commit.
            holder.imageData.stickerInfo = ImageStickerInfo(ArrayList(holder.stickerItems.items), null)
            val editImageInfo = imageData.editImageInfo
            // Local image compilation is skipped only when nothing changed: no filter change, no
            // edited image, matching enhance state and no pending render.
            if (!filterHolder.hasChanged) {
                if (imageViewManager.editedImage == null &&
                    albumData.autoEnhanceOn == imageData.editImageInfo.isLocalImageWithEnhance &&
                    !imageData.filterInfo.needRender
                ) {
                    needCompile = false
                }
            }
            editImageInfo.needCompileLocalImage = needCompile
            if (nleReady) {
                val callbacks = editorCallbacks
                if (callbacks != null) {
                    val id = imageData.id ?: ""
                    val nleString = editPreviewApi.getCurrentDisplayImage().value?.getModelString() ?: ""
                    callbacks.saveNleModel(id, nleString)
                }
                // The model object itself is also pushed when the roll check passes and text
                // stickers are being committed, which is only the first branch of compileAndRun.
                if (CreativeAbRollChecker.isEnabled(editModel) && commitTextSticker) {
                    val callbacks2 = editorCallbacks
                    if (callbacks2 != null) {
                        val id = imageData.id ?: ""
                        val value = editPreviewApi.getCurrentDisplayImage().value
                        callbacks2.updateModel(if (value != null) EditorProUtils.getNleModel(value) else null, id)
                    }
                }
            }
        }
    }

    /**
     * Both methods toggle playback of the current display image and do nothing when none is shown.
     */
    fun pauseNle() {
        val session = editPreviewApi.getCurrentDisplayImage().value
        if (session != null) {
            NlePlayControl.setActive(session, false)
        }
    }

    fun resumeNle() {
        val session = editPreviewApi.getCurrentDisplayImage().value
        if (session != null) {
            NlePlayControl.setActive(session, true)
        }
    }

    /**
     * Builds the editor model from stored data and starts playback. The live-photo path hands off
     * to livePhotoPresenter and returns early.
     */
    fun bindNleModel() {
        val session = editPreviewApi.getCurrentDisplayImage().value ?: return
        if (LivePhotoSetting.isEnabled()) {
            logCompileResolution()
            livePhotoPresenter?.loadLivePhoto(DeferredCallbackPresenter(this), true)
            return
        }
        // A video length of -1 is used when the toggle is off or when a re-edit reports 0.
        var videoLength = if (FeatureToggle15.isEnabled()) editModel.videoLength else -1
        if (ReEditImageExpKt.isReEdit(editModel) && videoLength == 0) {
            videoLength = -1
        }
        val canvasRatio = imageData.photoTemplateInfo?.canvasRatio
        if (canvasRatio != null) {
            val fullRatio = ImageSizeHelper.fullRatio
            if (fullRatio != canvasRatio) {
                // Sticker offsets saved on another canvas ratio are rescaled once, and canvasRatio
                // is then cleared. For example, fullRatio 0.5625 over a saved 0.75 multiplies each
                // converted offset by 0.75.
                val factor = fullRatio / canvasRatio
                for (sticker in imageData.stickerInfo.stickers) {
                    sticker.currentOffsetY = CoordinateConverter.fromNleTransform(CoordinateConverter.toNleTransform(sticker.currentOffsetY) * factor)
                }
                imageData.photoTemplateInfo?.canvasRatio = null
            }
        }
        val surfaceSize = computeSurfaceSize()
        logCompileResolution()
        // Both values are required here. A null editorCallbacks or image id throws
        // IllegalArgumentException.
        val callbacks = requireNotNull(editorCallbacks)
        val id = requireNotNull(imageData.id)
        val nleModel = callbacks.createModel(id, callbacks.getNleModel(imageData.id ?: ""), imageData, surfaceSize,
            editModel.creativeModel.imageEditModel.enterFromPhotoTemplateApplied, videoLength)
        session.setModel(nleModel)
        // The session must be an NleVideoEditor. Any other type throws ClassCastException after
        // setModel has already run.
        val nleVideoEditor = session as NleVideoEditor
        NleModelBinder.bind(nleVideoEditor, nleModel, imageData)
        nleVideoEditor.getEditorPro().session.getEditor().setFillMode(FillMode.FILL)
        nleVideoEditor.getEditorPro().session.getPlayer().prepare()
        nleVideoEditor.getEditorPro().session.getPlayer().play()
        // The frame listener is skipped only for a camera photo on its first showing when that
        // setting is enabled.
        if (!CameraPhotoFirstShowSetting.isEnabled() || !imageData.isCameraPhotoFirstTimeShowInEditPage) {
            nleVideoEditor.addFrameListener(0, StickerApiPlaceholder(this, session))
        }
    }

    /**
     * A recycled bitmap is ignored and leaves the view unchanged. A null bitmap only shows or
     * hides the current content.
     */
    fun showTopImage(isShow: Boolean, bitmap: Bitmap?) {
        Larger9.log("ImageEditItemScene", "showTopImage, show=$isShow")
        val imageView = topImageView ?: return
        if (isShow) {
            if (bitmap != null) {
                if (bitmap.isRecycled) {
                    return
                }
                val oldDrawable = imageView.drawable
                val oldBitmap = if (oldDrawable is BitmapDrawable) oldDrawable.bitmap else null
                imageView.setImageBitmap(bitmap)
                // The old bitmap is recycled only after the view holds the new one, so the view
                // never draws a recycled bitmap.
                if (oldBitmap != null) {
                    oldBitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(oldBitmap)
                }
            }
            ViewUtils5.applyVisibility(0, imageView)
            return
        }
        ViewUtils5.applyVisibility(8, imageView)
    }

    /**
     * Clears any active crop handle and recomputes the rect from the stored ratio. It shows the
     * view if it was not VISIBLE, otherwise it just redraws.
     */
    fun refreshEditRect() {
        editRectView.activeHandle = -1
        val rect = computeEditRect(imageData.editImageInfo.ratio)
        editRectView.editRect = rect
        if (editRectView.visibility != 0) {
            val view: View = editRectView
            val prev = view.visibility
            view.visibility = 0
            VisibilityTracker.onChanged(prev, 0, view)
            return
        }
        editRectView.invalidate()
    }

    /**
     * Runs only when no ratio is stored (0 or less). It scales the source size to the maximum
     * decode size, derives the ratio against the current surface, and sets full screen when the
     * image qualifies.
     */
    fun ensureEditRatio() {
        if (imageData.editImageInfo.ratio <= 0.0f) {
            val result = AspectHelper.scaleToFit(imageData.srcImageInfo.width, imageData.srcImageInfo.height,
                ImageSizeHelper.getMaxDecodeSize(), ImageSizeHelper.getMaxDecodeSize())
            imageData.srcImageInfo.width = result.first
            imageData.srcImageInfo.height = result.second
            imageData.editImageInfo.ratio = AspectHelper.fitRatio(surfaceWidth.toFloat() / surfaceHeight, imageData.srcImageInfo.imageRatio)
            if (ImageSizeHelper.shouldUseFullRatio(imageData.srcImageInfo.imageRatio)) {
                imageData.editImageInfo.isFullScreen = true
            }
        }
        imageData.editImageInfo.isFullScreen
    }

    fun launchGenerateImage() {
        coroutineScope.launch { generateImageByNle() }
    }

    /**
     * Setup order matters: the containers are registered before they are looked up, the views are
     * bound before imageViewManager is built, and initialized is set only after all of these.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        container = requireViewById(R.id.gba) as ViewGroup
        // The top offset is 2 dp in immersive mode and 0 otherwise.
        val immersiveTop = if (ImmersiveModeFlag.isEnabled()) MathUtils.round(DimenUtils.dpToPx(2)) else 0
        val context = requireSceneContext()
        val group = container
        FeedFeatureGate.isEnabled()
        reportState = ReportState(context, immersiveTop, group)
        SceneHooks.install(this) { }
        LogicContainerRegistry.register(this, "ImageEditItemScene", false) { }
        ServiceLocatorPlaceholder2.registerObjectContainer(this, "ImageEditItemScene") { }
        // The scene's own container supplies overlayController, which applyViewTransform reads
        // later.
        val objectContainer = ServiceLocatorPlaceholder2.findObjectContainerForScene(this)
        sceneDiContainer = objectContainer
        overlayController = if (objectContainer != null) objectContainer.getOrNull(null, StickerComponent::class.java) as StickerComponent? else null
        TrackerUtils2.attach(ServiceLocatorPlaceholder2.findLogicContainerForScene(this), "image_edit_item")
        reportState.addGestureItem(GestureInteractItem(0, diContainer.get(PreviewGestureApi::class.java, null)))
        // The gesture is bound under the current position, and onDestroyView unbinds it with the
        // same position.
        borderLineApi?.bindGesture(position, reportState)
        if (BaAbFlag.isEnabled()) {
            requireActivity()
            val handler = EditPreviewGestureHandler(this, diContainer)
            reportState.addGestureItem(GestureInteractItem(0, handler))
        }
        if (LivePhotoSetting.isEnabled()) {
            livePhotoPresenter?.initLivePhoto()
        }
        imageView = requireViewById(R.id.l7x) as ImageView
        ViewUtils5.setOnClickListener(imageView, View.OnClickListener { onEditDone() })
        topImageView = findViewById(R.id.lgv) as ImageView?
        editRectView = requireViewById(R.id.gbv) as CornerMaskCropView
        val storyApi = storyUIApi
        if (storyApi != null) {
            val rectVisibility = storyApi.getEditRectVisibility()
            val view: View = editRectView
            val prev = view.visibility
            view.visibility = rectVisibility
            VisibilityTracker.onChanged(prev, rectVisibility, view)
        }
        frameLayout = requireViewById(R.id.w3s) as FrameLayout
        // Under the roll check the surface may come from ReuseSurfaceApi, falling back to this
        // layout's own view. onDestroyView removes the surface from its parent only outside this
        // path.
        if (CreativeAbRollChecker.isEnabled(editModel) && !MusicLayoutUtils.isMusicLayout(editModel)) {
            val reuseSurfaceApi = diContainer.getOrNull(null, ReuseSurfaceApi::class.java) as ReuseSurfaceApi?
            surfaceView = reuseSurfaceApi?.getSurfaceView() ?: requireViewById(R.id.w3i) as SurfaceView
        } else {
            surfaceView = requireViewById(R.id.w3i) as SurfaceView
        }
        anchorView = requireViewById(R.id.jzu)
        imageViewManager = ImageEditItemSceneHolder(imageView, imageData, albumData, position, requireSceneContext(),
            creativeInfo, creativeModel, editModel, storyUIApi)
        // A restored draft with a filter defers hasChanged until applyFilterBean runs.
        if (editModel.isFromRestoreRecover() && imageData.filterInfo.filterId.length > 0) {
            filterPendingRender = true
        }
        storyUIApi?.bindViews(surfaceView, imageView, editRectView)
        // A known screen height lets the sizes be applied at once. Otherwise they come from the
        // anchor view after layout, through a layout listener for story layouts or a post.
        val screenHeight = ImageSizeHelper.screenHeight
        if (screenHeight > 0) {
            surfaceHeight = screenHeight
            surfaceWidth = ImageSizeHelper.screenWidth
            applyImageSizeIfValid()
            applyStoryMultiImage()
        } else {
            val storyApi2 = storyUIApi
            if (storyApi2 != null && storyApi2.shouldWaitForLayout()) {
                ViewUtils5.addViewTreeListener(anchorView.viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener {
                    surfaceHeight = anchorView.height
                    surfaceWidth = anchorView.width
                    applyImageSizeIfValid()
                    applyStoryMultiImage()
                })
            } else {
                HandlerHook.viewPost(anchorView, Runnable {
                    surfaceHeight = anchorView.height
                    surfaceWidth = anchorView.width
                    applyImageSizeIfValid()
                    applyStoryMultiImage()
                })
            }
        }
        Logger11.log("init position= $position")
        // Under the large condition, a first frame is put into the image view straight away while
        // the editor loads.
        if (canLoadByImageView) {
            if (LLJILJILJ) {
                if ((LookupHolder2747.getValueAsBoolean() && LLJILJILJ || !LookupHolder2747.getValueAsBoolean() && position == 0) &&
                    (LookupHolder2747.getValueAsBoolean() || editModel.creativeModel.imageEditModel.enterFromPhotoTemplateApplied || ImageEditGate.isOpen(editModel)) &&
                    (LookupHolder2747.getValueAsBoolean() || imageData.editImageInfo.canvasTransformParams == null) &&
                    !editModel.creativeModel.imageEditModel.isAutoCropTo3v4 || editPreviewApi.shouldLoadFirstFrame()
                ) {
                    // Shows the first frame in the image view while the editor is loading
                    val manager = imageViewManager
                    val storyMultiImageParams = manager.imageData.editImageInfo.storyMultiImageParams
                    val managerStoryApi = manager.storyUIApi
                    if (managerStoryApi != null && managerStoryApi.getStoryLayout(storyMultiImageParams) != null) {
                        managerStoryApi.applyStoryImage(manager.imageView, storyMultiImageParams)
                    } else {
                        manager.imageView.scaleType =
                            if (manager.imageData.editImageInfo.isFullScreen) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
                    }
                    if (StringParser.isNotEmpty(manager.imageData.editImageInfo.tempSynthesisPath) &&
                        SettingsManager2.getPrimaryProvider().getBoolean(31744, "image_first_frame_use_temp", true, true)
                    ) {
                        manager.log("ImageViewManager", "loadFirstFrameOpt use tempSynthesisPath")
                        manager.imageView.setImageURI(UriProtector.parse(manager.imageData.editImageInfo.tempSynthesisPath))
                        ViewUtils5.updateVisibility(0, manager.imageView)
                    } else {
                        // The original size prefers the album's video dimensions. A decode is
                        // sampled only when clampToMaxSide changes either side, and .raw files use
                        // their own decoder.
                        val maxSide = ImageSizeHelper.getMaxSide()
                        val origW: Int = manager.imageData.originAlbumImageData?.videoWidth ?: manager.imageData.srcImageInfo.width
                        val origH: Int = manager.imageData.originAlbumImageData?.videoHeight ?: manager.imageData.srcImageInfo.height
                        val source = if (manager.imageData.cameraPhotoInfo != null) "camera" else "album"
                        val clamped = ImageSizeHelper.clampToMaxSide(origW, origH)
                        val dstW = clamped.first
                        val dstH = clamped.second
                        val needDowngrade = !(dstW == origW && dstH == origH)
                        manager.log("ImageViewManager",
                            "loadFirstFrameOpt src=$source original=${origW}x$origH clamped=${dstW}x$dstH maxSide=$maxSide needDowngrade=$needDowngrade")
                        if (needDowngrade) {
                            Logger11.logDowngrade(manager.index, origW, origH, dstW, source, dstH, maxSide)
                            val bitmap: Bitmap? = if (manager.imageData.srcImageInfo.path.endsWith(".raw")) {
                                MediaEditDataBuilder.decodeRaw(manager.imageData.srcImageInfo.path, maxSide, maxSide)
                            } else {
                                BitmapSaver5.decodeSampled(manager.imageData.srcImageInfo.path, maxSide, maxSide, Bitmap.Config.RGB_565)
                            }
                            // A manager released during the decode skips setting the bitmap.
                            if (!manager.isReleased && bitmap != null) {
                                val idx = manager.index
                                val bw = bitmap.width
                                val bh = bitmap.height
                                Logger11.logWithTag("ImageEdit#CompileResolution",
                                    "bitmap_decoded: index=$idx, decoded=${bw}x$bh, target=${dstW}x$dstH")
                                val finalBitmap = if (ResolutionOptSetting.isEnabled()) {
                                    manager.scaleBitmapToFitView(bitmap)
                                } else {
                                    bitmap
                                }
                                manager.imageView.setImageBitmap(finalBitmap)
                                // A scaled copy replaces the decoded bitmap, which is then
                                // recycled. When no copy was made, the same bitmap stays in the
                                // view.
                                if (finalBitmap !== bitmap) {
                                    bitmap.recycle()
                                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                                }
                                ViewUtils5.updateVisibility(0, manager.imageView)
                            }
                        } else {
                            Logger11.logNoDowngrade(manager.index, origW, origH, maxSide, source)
                            manager.imageView.setImageURI(UriProtector.parse(manager.imageData.srcImageInfo.path))
                            ViewUtils5.updateVisibility(0, manager.imageView)
                        }
                    }
                    // The first-frame request is consumed so later pages do not load it again.
                    if ((!CreativeAbRollChecker.isEnabled(editModel) || MusicLayoutUtils.isMusicLayout(editModel)) &&
                        editPreviewApi.shouldLoadFirstFrame()
                    ) {
                        editPreviewApi.setLoadFirstFrame(false)
                    }
                }
                // Here the load is started before the editor views are bound, the reverse of
                // setUserVisibleHint.
                runOrDeferAfterLoad()
                bindEditorViews()
            } else {
                imageViewManager.loadImage(null)
            }
        } else {
            runOrDeferAfterLoad()
        }
        // Stickers are seeded after the editor may have started loading. commitEditState reads
        // this list later.
        stickerItems.items.addAll(imageData.stickerInfo.stickers)
        // Template defaults run after creation, once the scene context they need for measuring
        // text is available.
        SceneTasks.runAfterCreated(this, Runnable { applyPhotoTemplateDefaults() })
        if (!CreativeAbRollChecker.isEnabled(editModel) && !skipCameraObserve) {
            editPreviewApi.getContainerHidden().observe(this, Observer<Boolean> { hidden -> setContainerVisible(hidden) })
        }
        if (GatedBoolSwitchA.isEnabled() && imageData.isCameraPhoto) {
            editPreviewApi.getCameraPhotoEvent().observe(this, Observer<Any?> { launchGenerateImage() })
        }
        // Set before the visibility observer is registered, so setUserVisibleHint can act from
        // here on.
        initialized = true
        editPreviewApi.getImageVisibleState().observe(this, Observer<Boolean> { visible -> syncImageViewVisibility(visible) })
    }

    /**
     * Inflates through the layout preload service and logs how long it took, measured with
     * elapsedRealtime.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        val startTime = SystemClock.elapsedRealtime()
        val optimizationSwitch = LayoutPreloadSetting.enabled.value as Boolean
        val layout = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
            .loadLayoutFiles("scene_image_edit_item", sceneContext, inflater, R.layout.ev2, container, false) as ViewGroup
        val duration = SystemClock.elapsedRealtime() - startTime
        val idx = position
        Logger11.logWithTag("ImageEdit#CompileResolution",
            "item_onCreateView: position=$idx, duration=${duration}ms, ab_enabled=$optimizationSwitch")
        return layout
    }

    /**
     * Removes the player listener, unbinds the gesture, and releases the image manager with the
     * final edit rect and whether the activity is still running. It then detaches the surface and
     * cancels background work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val holder = taskHolder
        val editorPro = currentEditor
        val callback = holder.playListener
        if (callback != null) {
            editorPro?.session?.getPlayer()?.removeListener(callback)
            if (callback == holder.playListener) {
                holder.playListener = null
            }
        }
        borderLineApi?.unbindGesture(position)
        val activity = mActivity
        val notFinishing = activity != null && !activity.isFinishing
        imageViewManager.release(editRectView.editRect, notFinishing)
        // The surface is detached only when it belongs to this layout, that is when the roll check
        // is off or a music layout is used.
        if (!CreativeAbRollChecker.isEnabled(editModel) || MusicLayoutUtils.isMusicLayout(editModel)) {
            val parent = surfaceView.parent
            if (parent is ViewGroup) {
                ViewUtils5.removeView(surfaceView, parent)
            }
        }
        pendingAction = null
        coroutineScope.cancel(null)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A pending enhance adjustment is committed when the scene stops. The empty action means only
     * the compile side effects matter.
     */
    override fun onStop() {
        super.onStop()
        val adjustMap = imageData.adjustInfo?.adjustMap
        if (adjustMap != null && adjustMap["adjust_item_enhance"] != null) {
            compileAndRun {}
        }
    }
}
