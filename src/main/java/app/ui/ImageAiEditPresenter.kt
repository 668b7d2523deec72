/*
 * Replaces the picture in a single-image edit session with a new local file that comes back from
 * the AI chat page. refresh() records the session, reports an enter event and opens the chat page.
 * updateImagePath() then stores the new path on the model and rebuilds the first album image's
 * source info from the file's decoded size. It clears that image's crop, sticker, adjust and
 * filter state, and replaceMainTrackImage() swaps the file into the main track's first slot and
 * refreshes the preview. Dependencies come from the DI container, and any missing optional API
 * simply skips its step.
 */
package app.ui

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.data.AIChatPageConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opens the AI chat page from the image editor and replaces the edited image
 * with a new local file.
 */
class ImageAiEditPresenter(
    sceneHost: SceneHost6,
    private val diContainer: DiContainer,
) : BaseComponent2(),
    PhotoEditCallback,
    DiContainerOwner {

    override fun getDiContainer(): DiContainer = diContainer

    private val activity: Activity? by DiProvider.provide(diContainer, Activity::class.java, null)
    val model: ImageEditModel by DiProvider.provide(diContainer, ImageEditModel::class.java, null)
    private val imageAlbumData: ImageAlbumData by DiProvider.provide(diContainer, ImageAlbumData::class.java, null)
    /**
     * The three API fields are resolved lazily and may be null, so every use goes through a safe
     * call.
     */
    private val previewApi: CommentImageEditPreviewApi? by DiProvider.provideLazy(diContainer, CommentImageEditPreviewApi::class.java, null)
    private val textStickerApi: CommentImageEditStickerTextApi? by DiProvider.provideLazy(diContainer, CommentImageEditStickerTextApi::class.java, null)
    private val brushApi: CommentImageBrushApi? by DiProvider.provideLazy(diContainer, CommentImageBrushApi::class.java, null)

    /** Returns this component as its editor API. */
    fun asImageEditor(): PhotoEditCallback = this

    /**
     * Calls asImageEditor() and ignores its result; the component itself is returned.
     */
    override fun getApiComponent(): ApiComponent {
        asImageEditor()
        return this
    }

    /**
     * Stores 1 under the session id only when that id is non-empty, and reports the enter event
     * every time. The chat page opens only when both the activity and the feature service exist;
     * otherwise the method returns quietly after reporting.
     */
    override fun refresh() {
        model.sessionId?.takeIf { it.isNotEmpty() }?.let {
            KevaIntReader.keva.value.storeInt(it, 1)
        }
        EventReporter41.reportEnter(
            enterFrom = model.enterFrom ?: "",
            aweme = model.aweme,
            isCommerceAlbum = true,
            isAppEdit = false,
            isFromInternal = model.isFromInternalImagePage,
            photoEditParams = PhotoCommentTracking.createPhotoEditParams()
        )
        val act = activity ?: return
        val service = pluggableSpi(IAiChatFeatureService::class.java)
            ?.featureHandle ?: return
        val config = createAiChatConfig(null)
        service.openChatPage(
            activity = act,
            callback = ActivityResultDispatcher(this, 0),
            config = config,
        )
    }

    override fun onCreate() {
        super.onCreate()
        EventReporter41.reportCreate(
            enterFrom = model.enterFrom ?: "",
            aweme = model.aweme,
            isCommerceAlbum = model.isFromInternalImagePage,
            photoEditParams = PhotoCommentTracking.createPhotoEditParams()
        )
    }

    private fun createAiChatConfig(imprint: String?): AIChatPageConfig {
        return AiChatPageConfigFactory.build { }
    }

    /**
     * Prefers the stored edit path. Otherwise it resolves the first URL of the original image to a
     * file, and returns "" when there is no path or URL or the URL does not resolve.
     */
    fun resolveImageEditPath(): String {
        model.imageEditPath?.let { return it }
        val firstUrl = model.imageOriginalPath?.urlList?.firstOrNull()
        return UriUtils.resolveFile(firstUrl)?.absolutePath ?: ""
    }

    /**
     * Clears the model's edit lists, text stickers and brush before touching the editor model, so
     * these are reset even when the editor has no model.
     */
    private fun resetEditorState(editor: NLEEditor) {
        // Reset the edit model state and the editor's extra tracks
        model.editList.clear()
        model.sessionEditList.clear()

        // Mark that this edit session was created by AI.
        model.createByAi = true

        textStickerApi?.hide()
        textStickerApi?.getTextStickers()?.forEach { sticker ->
            textStickerApi?.removeTextSticker(TextStickerMapper.toSticker(sticker))
        }
        brushApi?.hide()

        // Drop the cached per-image edit state of the first image.
        val singleData = imageAlbumData.imageList.getOrNull(0)
        if (singleData != null) {
            val imgId = singleData.id
            if (!imgId.isNullOrEmpty()) {
                model.videoPublishEditModel.creativeModel.imageEditModel.map.remove(imgId)
            }
        }
        val nleModel = editor.LJIIIIZZ() ?: return
        // Keeps the tracks for which LJIIJJI() is true and removes all others. The removal loops
        // over a separate list rather than the live track list.
        val extraTracks = nleModel.tracks.filter { !it.LJIIJJI() }
        extraTracks.toList().forEach { nleModel.removeTrack(it) }
    }

    /**
     * Each lookup returns early on null. resetEditorState runs before the main track is looked up,
     * so state is cleared even when no slot exists to receive the new image.
     */
    private fun replaceMainTrackImage(newLocalPath: String) {
        val player = previewApi?.editState?.player ?: return
        val editor = player.editor ?: return
        resetEditorState(editor)
        val tracks = editor.LJIIIIZZ() ?: return
        val mainTrack = tracks.mainTrack ?: return
        val slot = mainTrack.LJIILJJIL(0) ?: return
        // Reset the slot's transform for the new image
        slot.setScale(1.0f)
        slot.setTransformY(0f)
        slot.setTransformX(0f)
        slot.setMirror_X(false)
        slot.setRotation(0f)
        // Remove the stored crop settings from the slot's extras
        slot.removeExtraWithKey("ep_crop_scale")
        slot.removeExtraWithKey("ep_crop_transX")
        slot.removeExtraWithKey("ep_crop_transY")
        slot.removeExtraWithKey("ep_crop_degree")
        slot.removeExtraWithKey("ep_crop_ratio")
        slot.removeExtraWithKey("ep_crop_mode")
        slot.removeExtraWithKey("crop_matrix")
        slot.removeExtraWithKey("crop_slider_rotation")
        slot.removeExtraWithKey("crop_button_rotation")
        slot.removeExtraWithKey("crop_is_photo_cropped")
        slot.removeExtraWithKey("crop_mirror_x")
        // Wraps the new path in a resource, puts it in a fresh segment and places that segment in
        // the slot.
        val seg = NLESegmentVideo().also {
            it.LJIJJ(
                NLEResourceAV().also { av -> av.LJIIIIZZ(newLocalPath) }
            )
        }
        slot.LJJIZ(seg)
        editor.LIZJ()
        editor.LJ()
        // Refresh the preview, then seek back to the start
        previewApi?.editState?.clearRenderCache()
        // The render cache is cleared first so the seek to position 0 draws the new image rather
        // than a cached frame.
        previewApi?.editState?.player?.playerHolder?.playback?.seek(0L, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
        (previewApi?.previewView as? DraweeImageView)?.setImageURI(UriProtector.parse(newLocalPath))
    }

    fun updateImagePath(newPath: String) {
        // The model paths are set before the album lookup, so with an empty image list the path is
        // recorded but nothing is replaced.
        model.currentPath = newPath
        model.imageAiPath = newPath
        val singleData = imageAlbumData.imageList.getOrNull(0) ?: return
        val srcInfo = singleData.srcImageInfo

        // Update SrcImageInfo so the new base image is always the AI-edited picture.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(newPath, options)
        val newWidth = options.outWidth.takeIf { it > 0 } ?: srcInfo.width
        val newHeight = options.outHeight.takeIf { it > 0 } ?: srcInfo.height
        model.imageAiWidth = newWidth
        model.imageAiHeight = newHeight
        // Arguments are passed as path, height, width; altText and remoteUri are carried over from
        // the old info.
        singleData.srcImageInfo = SrcImageInfo(
            newPath,
            newHeight,
            newWidth,
            srcInfo.altText,
            srcInfo.remoteUri
        )

        // Reset edit/sticker/adjust derived state — each AI-edit round should start fresh.
        val editInfo = singleData.editImageInfo
        editInfo.tempSynthesisPath = null
        editInfo.tempSynthesisMiniPath = null
        editInfo.bitmapWidth = 0
        editInfo.bitmapHeight = 0
        editInfo.ratio = -1f
        editInfo.ratioMode = -1
        editInfo.initializeScaleValue = null
        editInfo.initializeScaleValueNLE = null
        editInfo.scaleAfterCrop = null
        editInfo.offsetX = null
        editInfo.offsetY = null
        editInfo.extraRotation = null
        editInfo.buttonRotation = null
        editInfo.canvasTransformParams = null
        editInfo.cropData = null
        // Left unchanged unless both sides are positive. For example, 1080x1920 passes 0.5625 to
        // shouldDownscale.
        if (newWidth > 0 && newHeight > 0) {
            editInfo.isFullScreen = ImageScaleConfig.shouldDownscale(newWidth.toFloat() / newHeight)
        }

        // Both sticker holders are replaced with empty containers, so no sticker from the previous
        // image survives.
        singleData.stickerInfo = ImageStickerInfo(ArrayList(), null)
        singleData.stickerInfoNewEngine = ImageStickerInfoNewEngine(
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            CopyOnWriteArrayList<TextStickerModel?>(),
            ArrayList(),
            ArrayList(),
            MutableLiveData<Boolean?>()
        )

        singleData.adjustInfo = null
        singleData.photoTemplateInfo = null

        // Turns off the composer and rendering and clears the filter id, label, bean and category,
        // so the new image starts with no filter.
        val filterInfo = singleData.filterInfo
        filterInfo.setComposer(false)
        filterInfo.filterId = ""
        filterInfo.filterLabel = null
        filterInfo.filterIntensityRatio = -1f
        filterInfo.setCompareKey(null)
        filterInfo.filterBean = null
        filterInfo.filterCategoryKey = ""
        filterInfo.isNeedRender = false

        // Each side is updated separately and only when positive.
        if (newWidth > 0) {
            model.imageOriginalPath?.width = newWidth
        }
        if (newHeight > 0) {
            model.imageOriginalPath?.height = newHeight
        }

        // Loading is hidden before the editor swap, which may return early and skip the preview
        // refresh.
        previewApi?.hideLoading()
        replaceMainTrackImage(newPath)
    }

}
