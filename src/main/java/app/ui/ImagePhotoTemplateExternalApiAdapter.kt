/*
 * Connects a photo-template editor to image-editing services resolved from a DI container:
 * preview, isolate-clip editing, thumbnails, filters and global stickers. Applying a template
 * posts one main-thread task for each track that passes the filter. Adding or replacing an image
 * records its edited file path in the publish model and reloads its project, then refreshes the
 * preview, thumbnail label and sticker editability. Canvas params stored by setModelListener are
 * reused by every later applyEditRect call. setEditorEnabled hides text stickers by stashing
 * copies and clearing the canvas, and restores them on enable; textStickersStashed stops a second
 * disable from overwriting the stash.
 */
package app.ui

import android.util.Size
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import kotlin.jvm.internal.AwS3S0502000_8
import kotlin.jvm.internal.AwS535S0100000_8

/**
 * Implements PhotoTemplateEditView on top of the injected services; the adapter itself keeps only
 * the text-sticker lists, the stash flag and the last canvas params.
 */
class ImagePhotoTemplateExternalApiAdapter(
    @JvmField val hostContext: SceneHost,
    @JvmField val diContainer: DiContainer
) : PhotoTemplateEditView, DiContainerOwner {
    /**
     * Services resolved with provide are typed non-null, while those from provideDelegate are
     * nullable and are only reached through safe calls below, so a missing thumbnail, filter or
     * global sticker service just skips that step.
     */
    val model: VideoPublishEditModel
            by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: ImageEditPreviewApi
            by DiProvider.provide(diContainer, ImageEditPreviewApi::class.java, null)
    private val imageEditThumbnailApi: ImageEditThumbnailApi?
            by DiProvider.provideDelegate(diContainer, ImageEditThumbnailApi::class.java, null)
    val isolateClipEditApi: ImageIsolateClipEditApi
            by DiProvider.provide(diContainer, ImageIsolateClipEditApi::class.java, null)
    private val filterApi: EditFilterApi?
            by DiProvider.provideDelegate(diContainer, EditFilterApi::class.java, null)
    val imageGlobalStickerApi: GlobalEditStickerNewEngineApi?
            by DiProvider.provideDelegate(diContainer, GlobalEditStickerNewEngineApi::class.java, null)
    /**
     * Built once on the first getPreviewSize call and cached by lazy after that.
     */
    @JvmField
    val previewSizeLazy: Lazy<Size> = lazy(AwS535S0100000_8(this, 927))

    // Set while the text stickers are stashed in stashedTextStickers and removed from the canvas
    @JvmField
    var textStickersStashed: Boolean = false
    /**
     * Copies of the canvas text stickers taken on the first disable and replayed on enable; each
     * copy has two positional base-model arguments forced to 0 and its text template rebuilt
     * through copyWithText.
     */
    @JvmField
    var stashedTextStickers: List<TextStickerModel> = emptyList()
    /**
     * Refilled on every disable with alternate set and replayed on every enable with alternate
     * set; no flag guards it, so it stays filled after being restored.
     */
    @JvmField
    var alternateTextStickers: List<TextStickerModel> = emptyList()
    /**
     * Last params given to setModelListener, null until its first call; applyEditRect reads it so
     * that a new edit rect gets the same scale and offset again.
     */
    @JvmField
    var canvasSettingsParams: CanvasSettingsParams? = null

    override fun setControlsVisible(visible: Boolean, animate: Boolean) {
        if (visible) {
            editPreviewApi.setControlsState(false, true, false, false)
            editPreviewApi.getStateLiveData().setValue(CollageStateFactory.getExpandedState())
        } else {
            // Hiding clears the page under edit to -1 before the controls state changes and the
            // collapsed state is posted.
            isolateClipEditApi.getPageConfig().editIndex = -1
            editPreviewApi.setControlsState(true, true, true, true)
            editPreviewApi.getStateLiveData().setValue(CollageStateFactory.getCollapsedState())
        }
    }

    override fun applyTemplate(
        model: NLEModel,
        template: NLETemplateModel,
        callback: OrderSubmitCallback
    ) {
        // Tracks for which LJIIJJI() returns true are dropped, and the count is that of the kept
        // tracks. With 3 tracks of which one is dropped, two tasks are posted with indices 0 and
        // 1, and each receives count 2.
        val activeTrackCount = template.getTracks().filter { !it.LJIIJJI() }.size
        val validTracks = template.getTracks().filter { !it.LJIIJJI() }

        // Each kept track gets its own task, which carries the adapter, both models, the track,
        // callback, index, count and the constant 1.
        validTracks.forEachIndexed { index, track ->
            MainThreadUtils.runOnMainDelayed(0L, AwS3S0502000_8(
                this@ImagePhotoTemplateExternalApiAdapter,
                model,
                track,
                template,
                callback,
                index,
                activeTrackCount,
                1
            ))
        }
    }

    fun applyEditRect(imageRatio: Float) {
        // While the layout is blocked for this publish model, neither the edit rect nor the canvas
        // params are touched.
        if (MusicLayoutUtils.isLayoutBlocked(model)) {
            return
        }
        // The crop rect is computed from the given width-to-height ratio, so callers choose
        // between the current image ratio and the original one.
        isolateClipEditApi.getPageConfig().setEditRect(isolateClipEditApi.computeCropRect(false, imageRatio))

        // Apply image edit params
        val params = canvasSettingsParams
        if (params != null) {
            val scale = params.scale ?: 1.0f
            val screenHeight = ImageSizeHelper.screenHeight.toFloat()
            val translateY = params.translateY ?: 0.0f
            // translateY is scaled by the screen height and negated. With a screen height of 2400
            // and translateY 0.1, the offset is -240; a null scale becomes 1.0 and a null
            // translateY gives an offset of 0.
            val stickerTranslateY = -(screenHeight * translateY)
            isolateClipEditApi.getPageConfig().setScaleAndTranslate(scale, stickerTranslateY)
        }
    }

    override fun getPageCount(): Int {
        return editPreviewApi.getCurrentPosition()
    }

    override fun getCreativeInfo(): CreativeInfo {
        return model.creativeInfo
    }

    override fun getSelectedIndex(): Int {
        return model.imageAlbumData?.getImageList()?.size ?: 1
    }

    override fun getCanvasSize(): Size {
        return Size(
            ImageSizeHelper.screenWidth,
            ImageSizeHelper.screenHeight
        )
    }

    override fun getTextStickers(): List<TextStickerModel> {
        // Returns an empty list when the isolate-clip API provides no StickerComponent.
        return getStickerComponent()?.let {
            getTextStickers(it)
        } ?: emptyList()
    }

    fun getStickerComponent(): StickerComponent? {
        return isolateClipEditApi.getService(StickerComponent::class.java)
    }

    /**
     * Order: check the id, record the path and load the project, turn the filter panel on,
     * deactivate the image filter controller, then update the preview page, thumbnail label and
     * sticker editability.
     */
    override fun replaceImage(index: Int, imageInfo: SingleImageData, filePath: String?, model: NLEModel) {
        val imageId = imageInfo.id
        DisposableUtils.validateId(imageId)
        updateModel(model, imageId, filePath)

        filterApi?.setEnabled(true)

        val imageFilterController = isolateClipEditApi.getService(ImageFilterController::class.java)
        imageFilterController?.let {
            it.active = false
        }

        editPreviewApi.updateImage(index, imageInfo)

        // The thumbnail label uses the source image path, not filePath.
        imageEditThumbnailApi?.updateItemLabel(index, imageInfo.getSrcImageInfo().getPath())

        imageGlobalStickerApi?.setEditable(true)
    }

    override fun getSceneModel(): EditorState? {
        return editPreviewApi.getSceneModelLiveData().getValue() as EditorState?
    }

    override fun getSingleImageData(): SingleImageData {
        return isolateClipEditApi.getSingleImageData()
    }

    /**
     * Same steps as replaceImage, except the image is inserted at index and the filter state is
     * left unchanged.
     */
    override fun addImage(index: Int, imageInfo: SingleImageData, filePath: String?, model: NLEModel) {
        val imageId = imageInfo.id
        DisposableUtils.validateId(imageId)
        updateModel(model, imageId, filePath)

        editPreviewApi.insertImage(index, imageInfo)
        imageEditThumbnailApi?.addItemLabel(index, imageInfo.getSrcImageInfo().getPath())

        imageGlobalStickerApi?.setEditable(true)
    }

    override fun setModelListener(params: CanvasSettingsParams) {
        // Params are stored before the blocked check, so a later applyEditRect still sees them
        // even when only the layout transform was applied here.
        canvasSettingsParams = params
        if (MusicLayoutUtils.isLayoutBlocked(model)) {
            editPreviewApi.setLayoutTransformParams(params)
            return
        }
        editPreviewApi.setTransformParams(params, false)
        val scale = params.scale ?: 1.0f

        val screenHeight = ImageSizeHelper.screenHeight.toFloat()
        val translateY = params.translateY ?: 0.0f
        val stickerTranslateY = -(screenHeight * translateY)
        // The same scale and offset go to the page config and to the preview, keeping the two in
        // step; the offset is computed as in applyEditRect.
        isolateClipEditApi.getPageConfig().setScaleAndTranslate(scale, stickerTranslateY)
        isolateClipEditApi.setPreviewScale(scale, stickerTranslateY)
    }

    override fun isImageEdited(): Boolean {
        // The second argument is true only when crop carry is disabled.
        return getSingleImageData().isEdited(true, !CropCarryFlags.cropCarryEnabled)
    }

    override fun updateModel(model: NLEModel, imageId: String, filePath: String?) {
        // A null or empty path removes the image's entry, so the publish model keeps no stale path
        // for that id.
        if (filePath != null && filePath.length > 0) {
            this.model.creativeModel.imageEditModel.map.put(imageId, filePath)
        } else {
            this.model.creativeModel.imageEditModel.map.remove(imageId)
        }
        // Here model is the parameter; this.model is the injected publish model whose map was just
        // updated.
        isolateClipEditApi.loadProject(imageId, model)
    }

    override fun init(): Boolean {
        // Only the flag is reset, so stashedTextStickers keeps its old contents until the next
        // disable overwrites it.
        textStickersStashed = false
        // confirm with false, callback null
        isolateClipEditApi.confirmExit(false, null)
        return true
    }

    override fun isAnimating(): Boolean = false

    override fun getPreviewSize(): Size {
        return previewSizeLazy.value
    }

    override fun setEditorEnabled(enabled: Boolean, alternate: Boolean) {
        // Logs enabled, the stash flag and alternate before any sticker state changes.
        LogHelper.logVerbose(
            "ImagePhotoTemplateExternalApiAdapter",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("updateStickers ")
                    .append(enabled)
                    .append(", ")
                    .append(textStickersStashed)
                    .append(' ')
                    .append(alternate)
            )
        )

        // Global stickers follow enabled directly; the text stickers are handled by the branches
        // below.
        imageGlobalStickerApi?.setEditable(enabled)

        if (enabled) {
            // Enabling with alternate set always replaces the canvas text stickers with the
            // alternate list, whatever the stash flag is, and leaves the flag as it is.
            if (alternate) {
                getStickerComponent()?.let {
                    clearTextStickers(it)
                }
                // The component is fetched again for each sticker, so nothing is copied if it is
                // missing.
                alternateTextStickers.forEach { getStickerComponent()?.copySticker(it) }
            } else if (textStickersStashed) {
                getStickerComponent()?.let {
                    clearTextStickers(it)
                }
                stashedTextStickers.forEach { getStickerComponent()?.copySticker(it) }
                // Resetting the flag lets the next disable take a fresh snapshot instead of
                // keeping this one.
                textStickersStashed = false
            }

            // Enabling always uses the current image ratio, while disabling without crop carry may
            // use the original image's ratio.
            val editVM = getSingleImageData()
            applyEditRect(editVM.imageRatio)
            return
        }

        // With alternate set, the alternate list is taken from the current canvas before the stash
        // step below clears it, so both lists can hold the same stickers.
        if (alternate) {
            alternateTextStickers = getStickerComponent()?.let { component ->
                getTextStickers(component).map { ts ->
                    val base: BaseStickerModel = ts.baseStickerModel
                    // The copy keeps every base field except two positional arguments that are
                    // passed as 0.
                    val baseModel = base.copy(base.id, base.zIndex,
                        base.type, base.left, base.top,
                        base.centerX, base.centerY, 0, 0, base.containerLeft,
                        base.containerTop, base.containerWidth,
                        base.containerHeight, base.mediaWidth, base.mediaHeight,
                        base.isEmbed, base.compilePath, base.centerXInVideo,
                        base.centerYInVideo, base.widthInVideo,
                        base.heightInVideo, base.translateX, base.translateY,
                        base.scale, base.rotation, base.startTime,
                        base.endTime, base.isManuallyClipped, base.uiStartTime,
                        base.uiEndTime, base.visible, base.alpha,
                        base.highlightState, base.stickerSource, base.keyframes,
                        base.enableNLEChange)
                    // The template is rebuilt with copyWithText, and the second argument of
                    // ts.copy is passed as null.
                    val textTemplate = TextTemplateModel.copyWithText(ts.textTemplateModel, "")
                    ts.copy(baseModel, null, ts.richContent, ts.textStr, ts.textStrWithLineBreak,
                        ts.mode, ts.color, ts.align, ts.lineSpacingExtra, ts.fontModel,
                        ts.editable, ts.clickable, ts.enableGesture, ts.visible, ts.enable,
                        ts.ttsModel, ts.textStickerInfo, ts.captionModel, ts.guideType, ts.mobModel,
                        ts.hint, ts.words, ts.filterTag, ts.filterSelected, ts.cacheWords,
                        ts.clipStart, ts.clipEnd, ts.sourceType, ts.textMotionModel, textTemplate,
                        ts.isManualEdited, ts.mentionList, ts.hashtagList, ts.isDMTextSticker,
                        ts.wasGuide, ts.captionTemplateModel, ts.textStyle, ts.textEventTracking,
                        ts.editViewUIState, ts.businessSource, ts.streakTextStyleModel,
                        ts.autoLineBreak, ts.forceEffectRender, ts.canvasWHFixed, ts.autoAdaptCanvas,
                        ts.autoAdaptDpi, ts.fixedFontSize, ts.compatModel)
                }
            } ?: emptyList()
        }

        // After the first disable the canvas text stickers are already cleared, so a second
        // snapshot would find none; the flag keeps the first stash.
        if (!textStickersStashed) {
            stashedTextStickers = getStickerComponent()?.let { component ->
                getTextStickers(component).map { ts ->
                    val base: BaseStickerModel = ts.baseStickerModel
                    val baseModel = base.copy(base.id, base.zIndex,
                        base.type, base.left, base.top,
                        base.centerX, base.centerY, 0, 0, base.containerLeft,
                        base.containerTop, base.containerWidth,
                        base.containerHeight, base.mediaWidth, base.mediaHeight,
                        base.isEmbed, base.compilePath, base.centerXInVideo,
                        base.centerYInVideo, base.widthInVideo,
                        base.heightInVideo, base.translateX, base.translateY,
                        base.scale, base.rotation, base.startTime,
                        base.endTime, base.isManuallyClipped, base.uiStartTime,
                        base.uiEndTime, base.visible, base.alpha,
                        base.highlightState, base.stickerSource, base.keyframes,
                        base.enableNLEChange)
                    val textTemplate = TextTemplateModel.copyWithText(ts.textTemplateModel, "")
                    ts.copy(baseModel, null, ts.richContent, ts.textStr, ts.textStrWithLineBreak,
                        ts.mode, ts.color, ts.align, ts.lineSpacingExtra, ts.fontModel,
                        ts.editable, ts.clickable, ts.enableGesture, ts.visible, ts.enable,
                        ts.ttsModel, ts.textStickerInfo, ts.captionModel, ts.guideType, ts.mobModel,
                        ts.hint, ts.words, ts.filterTag, ts.filterSelected, ts.cacheWords,
                        ts.clipStart, ts.clipEnd, ts.sourceType, ts.textMotionModel, textTemplate,
                        ts.isManualEdited, ts.mentionList, ts.hashtagList, ts.isDMTextSticker,
                        ts.wasGuide, ts.captionTemplateModel, ts.textStyle, ts.textEventTracking,
                        ts.editViewUIState, ts.businessSource, ts.streakTextStyleModel,
                        ts.autoLineBreak, ts.forceEffectRender, ts.canvasWHFixed, ts.autoAdaptCanvas,
                        ts.autoAdaptDpi, ts.fixedFontSize, ts.compatModel)
                }
            } ?: emptyList()
            // The snapshot must come before clearing, since clearing deletes the very stickers
            // being copied.
            getStickerComponent()?.let { clearTextStickers(it) }
            textStickersStashed = true
        } else {
            getStickerComponent()?.let { clearTextStickers(it) }
        }

        // With crop carry on, the current image ratio is used; otherwise the photo template's
        // original image is preferred, falling back to the source image info.
        if (CropCarryFlags.cropCarryEnabled) {
            val editVM = getSingleImageData()
            applyEditRect(editVM.imageRatio)
        } else {
            val editVM = getSingleImageData()
            val srcInfo = editVM.getPhotoTemplateInfo()?.getOriginalImage() ?: editVM.getSrcImageInfo()
            val imageRatio = srcInfo.imageRatio
            applyEditRect(imageRatio)
        }
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun isTouchEnabled(): Boolean {
        val imageInfo = model.imageAlbumData
        val imageList = imageInfo?.getImageList()
        // Touch is enabled only for more than one image; a missing album or list gives false.
        return imageList != null && imageList.size > 1
    }

    override fun getMarginParams(): ViewGroup.MarginLayoutParams {
        return editPreviewApi.getMarginParams()
    }

    override fun setPageIndex(index: Int) {
        // Selects the preview page, removes the thumbnail item at the same index, then makes
        // global stickers editable.
        editPreviewApi.selectPage(index)

        val imageEditView = imageEditThumbnailApi
        imageEditView?.removeItemAt(index)

        imageGlobalStickerApi?.setEditable(true)
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getTextStickers(component: StickerComponent): List<TextStickerModel> {
            // Takes the TEXT-type stickers into a new ArrayList and casts it unchecked, so it
            // relies on every TEXT sticker being a TextStickerModel.
            val stickers: List<StickerModel> = component.getStickers(StickerType.TEXT).map { it }
            return stickers.toCollection(ArrayList()) as List<TextStickerModel>
        }

        @JvmStatic
        fun clearTextStickers(component: StickerComponent) {
            // Iterates a fresh list rather than the component's own, so deleting by id during the
            // loop does not change the list being walked.
            getTextStickers(component).forEach { textSticker ->
                component.deleteStickerAt(textSticker.id)
            }
        }
    }
}
