/*
 * Static helpers for image-post editing, with no state of their own: they turn file paths into
 * bitmaps, turn a picked `MediaModel` into the `SingleImageData` and `ImportVideoInfo` the editor
 * works on, resolve a saved filter to a `FilterBean`, and write a local copy of an image. Screen
 * and default sizes are read from `ImageSizeHelper` each time they are used. `isTooLarge` decides
 * whether `cacheImageFile` downscales an image or copies it byte for byte. Background work is
 * handed to `TaskExecutor`, and each such method returns before that work runs.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.tasks.BackgroundCallable
import app.tasks.BitmapLoadCallable
import com.ss.android.ttve.nativePort.TEImageInterface
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.a0

object ImageLoader6 {

    /**
     * Returns a new bitmap filled by `TEImageInterface.convertBitmapWithRgba` only when
     * `PathChecker` accepts the path and the conversion returns true; in every other case the
     * result is null and any allocated bitmap is dropped. `Bitmap.createBitmap` throws for a width
     * or height of zero or less, so callers must pass positive sizes.
     */
    @JvmStatic
    fun loadRgbaBitmap(path: String, width: Int, height: Int): Bitmap? {
        if (PathChecker.isValidPath(path)) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (TEImageInterface.convertBitmapWithRgba(bitmap, path, 1)) {
                return bitmap
            }
        }
        return null
    }

    /**
     * Packs the arguments into a `BackgroundCallable` and submits it, returning at once. When
     * `callback` runs depends on that callable, not on this method.
     */
    @JvmStatic
    fun runInBackground(
        creativeInfo: CreativeInfo?,
        creativeModel: CreativeModel?,
        cameraReportParams: ImageAlbumData,
        resultHandled: Map<*, *>?,
        callback: () -> Unit
    ) {
        TaskExecutor.execute(BackgroundCallable(creativeInfo, resultHandled, cameraReportParams, creativeModel, callback, 1))
    }

    /**
     * Copies the media size and path into an `ImportVideoInfo`, with `index` stored as its string
     * form. The trimmed span is passed next to the full duration, so a clip with start 1000 and
     * end 4000 gives 3000 beside its `duration`. `filePath` fills two path slots.
     */
    @JvmStatic
    fun sourceTypeForPath(mediaModel: MediaModel, index: Int): ImportVideoInfo =
        ImportVideoInfo(
            mediaModel.width,
            mediaModel.height,
            0,
            0,
            index.toString(),
            mediaModel.endTime - mediaModel.startTime,
            mediaModel.duration,
            null,
            null,
            0,
            1.0f,
            mediaModel.filePath,
            mediaModel.filePath,
            false,
            null,
            mediaModel.aigcInfo,
            mediaModel.date
        )

    /**
     * Copies the screen size only when both sides are positive. Otherwise the surface keeps its
     * old values and only a warning is logged.
     */
    @JvmStatic
    fun refreshSurfaceData(imageSurfaceData: ImageSurfaceData) {
        if (ImageSizeHelper.screenWidth > 0 && ImageSizeHelper.screenHeight > 0) {
            imageSurfaceData.surfaceViewHeight = ImageSizeHelper.screenHeight
            imageSurfaceData.surfaceViewWidth = ImageSizeHelper.screenWidth
        } else {
            ToolsLog.warn("refreshing invalid surface data")
        }
    }

    /**
     * Builds the edit state for one picked image at `position`: source info, an optional
     * live-photo video, edit info, an empty filter, and empty sticker containers. `params` is
     * passed only to the crop check at the end, which can also change the shared `imageEditModel`.
     */
    @JvmStatic
    fun buildSingleImageData(
        mediaModel: MediaModel,
        nleInfoModel: VideoPublishEditModel,
        position: Int,
        params: Boolean
    ): SingleImageData {
        var sourceVideoInfo: SrcLiveVideoInfo? = null
        val absolutePath = mediaModel.filePath
        // A live-photo video is attached only when `AutoCutFlag` is on, an embedded video exists
        // for this media id, and that video has a path. Otherwise `sourceVideoInfo` stays null.
        if (AutoCutFlag.isEnabled()) {
            val livePhotoModel = nleInfoModel.creativeModel.livePhotoModel
            val embeddedVideo = livePhotoModel?.embeddedVideoMap?.get(mediaModel.id)
            if (embeddedVideo != null) {
                val liveBackupVideoPath = embeddedVideo.filePath
                if (liveBackupVideoPath != null) {
                    val liveBackupVideoModeMap = nleInfoModel.creativeModel.livePhotoModel
                    // The most recently imported entry for this media decides the live photo state
                    val livePhotoInfo: LivePhotoInfo? = liveBackupVideoModeMap?.importedLivePhotoList
                        ?.lastOrNull { it.id == mediaModel.id }
                        ?.livePhotoInfo
                    // Defaults to false when no imported entry matches this media id.
                    val isSelected = livePhotoInfo?.hasUserClickedIcon ?: false
                    val livePhotoPreviewMode: LivePhotoPreviewMode =
                        LivePhotoPreviewModeResolver.resolve(liveBackupVideoModeMap, livePhotoInfo)
                    // Height is passed before width, the same order used for `SrcImageInfo` below.
                    sourceVideoInfo = SrcLiveVideoInfo(
                        liveBackupVideoPath,
                        embeddedVideo.height,
                        embeddedVideo.width,
                        null,
                        0,
                        0,
                        livePhotoPreviewMode,
                        isSelected
                    )
                }
            }
        }
        val imageName = CanvasPhotoTransfer.buildSingleImageName(position)
        val mediaModelId = mediaModel.id
        val srcImageInfo = SrcImageInfo(
            absolutePath,
            mediaModel.height,
            mediaModel.width,
            null,
            null
        )
        val extraParams = HashMap<String, String>()
        val editImageInfo = EditImageInfo(null, null, 0, 0, false, false, -1, -1.0f, null, null, null, null, null, null, null, null, false, extraParams, false, null, null)
        // The full-screen choice comes from the width/height float ratio, e.g. 1080×1920 gives
        // 0.5625. A zero height gives Infinity, or NaN for 0×0, instead of throwing.
        editImageInfo.setFullScreen(ImageSizeHelper.shouldUseFullRatio(mediaModel.width.toFloat() / mediaModel.height.toFloat()))
        if (FeatureGate.isEnabled()) {
            val photoInfo = MediaSizeCache.cachedPhotoInfo(mediaModel.filePath)
            val size = photoInfo?.sizePair
            // The scale is computed only for story-only entries. The params object is set when at
            // least one of size or scale is known, and a missing part is passed as null.
            val scale = if (VideoEditPageUtils.isStoryOnlyEntry(nleInfoModel)) {
                CanvasAspectUtils.computeScaleForAspect(mediaModel.width, mediaModel.height)
            } else {
                null
            }
            if (size != null || scale != null) {
                editImageInfo.setStoryMultiImageParams(StoryMultiImageParams(size?.first, size?.second, scale))
            }
        }
        // Keeps the first import entry for which `a0.LJJIIJZLJL(originImportPath, mediaModel.id,
        // false)` holds. It stays null when the list is null or nothing matches.
        var selectedImportInfo: ImportVideoInfo? = null
        val importInfoList = nleInfoModel.importInfoList
        if (importInfoList != null) {
            for (item in importInfoList) {
                val originImportPath = item.originImportPath
                if (originImportPath != null && a0.LJJIIJZLJL(originImportPath, mediaModel.id, false)) {
                    selectedImportInfo = item
                    break
                }
            }
        }
        // Every sticker container starts empty. Text stickers use a `CopyOnWriteArrayList`, whose
        // iterators work on a snapshot and do not fail when the list changes during iteration.
        val globalHashTagStickerModels = ArrayList<GlobalHashTagStickerModel>()
        val singleHashTagStickerModels = ArrayList<SingleHashTagStickerModel>()
        val embedHashTagStickerModels = ArrayList<EmbedHashTagStickerModel>()
        val addYoursStickerModels = ArrayList<AddYoursStickerModel>()
        val musicStickerModels = ArrayList<MusicStickerModel>()
        val textStickerModels = CopyOnWriteArrayList<TextStickerModel>()
        val mentionStickerModels = ArrayList<MentionStickerModel>()
        val articleStickerModels = ArrayList<ArticleStickerModel>()
        val count = MutableLiveData<Boolean>()
        val stickerInfoNewEngine = ImageStickerInfoNewEngine(
            globalHashTagStickerModels,
            singleHashTagStickerModels,
            embedHashTagStickerModels,
            addYoursStickerModels,
            musicStickerModels,
            textStickerModels,
            mentionStickerModels,
            articleStickerModels,
            count
        )
        val aigcInfo = mediaModel.aigcInfo
        val imageFilterInfo = ImageFilterInfo("", null, -1.0f, false, null, false, null, "")
        val imageStickerInfo = ImageStickerInfo(ArrayList<StickerItemModel>(), null)
        val singleImageData = SingleImageData(imageName, mediaModelId, srcImageInfo, null, editImageInfo, imageFilterInfo, null, imageStickerInfo, stickerInfoNewEngine, null, null, 0, aigcInfo, selectedImportInfo, null, null, false, sourceVideoInfo, null, null, null, null)
        // When the source ratio is below 0.75 (3:4) and cropping is allowed, the image is set to a
        // 3:4 ratio with `ratioMode` 1. This also clears `isAutoCropTo3v4` on the model shared by
        // every image, and it asks for an NLE compile only when `MusicLayoutUtils` is enabled.
        if (singleImageData.getSrcImageInfo().getImageRatio() < 0.75f && ImageCropHelper.isCropFeatureAllowed(nleInfoModel, params)) {
            nleInfoModel.creativeModel.imageEditModel.isAutoCropTo3v4 = false
            singleImageData.getEditImageInfo().ratio = 0.75f
            singleImageData.getEditImageInfo().ratioMode = 1
            if (MusicLayoutUtils.isEnabled()) {
                singleImageData.getEditImageInfo().needCompileNle = true
            }
        }
        return singleImageData
    }

    /**
     * Returns null when `filterId` is empty. Otherwise it looks up the filter by id across all
     * effects, then by the template bean's `resId`, then converts the template bean itself, and
     * returns null if all three fail.
     */
    @JvmStatic
    fun resolveFilterBean(imageFilterInfo: ImageFilterInfo): FilterBean? {
        if (!StringParser.isNotEmpty(imageFilterInfo.filterId)) {
            return null
        }
        val editorConfig = ServiceLocator.get().editorService().config()
        var filterBean: FilterBean? = FilterLookup.findFilterByIdFromAll(editorConfig.effectResponse(), imageFilterInfo.filterId)
        if (filterBean == null) {
            val resId = imageFilterInfo.filterBean?.resId
            if (resId != null) {
                filterBean = FilterLookup.findFilterByResId(editorConfig.effectResponse(), resId)
            }
            if (filterBean == null) {
                // Fall back to the bean carried by the template itself
                filterBean = imageFilterInfo.filterBean?.convertToFilterBean() ?: return null
            }
        }
        // A bean with no folder takes the template's folder, or "" if that is missing, and its
        // file path is set to the same value. The returned bean is changed in place.
        if (filterBean.filterFolder.isNullOrEmpty()) {
            filterBean.setFilterFolder(imageFilterInfo.filterBean?.filterFolder ?: "")
            filterBean.setFilterFilePath(filterBean.getFilterFolder())
        }
        return filterBean
    }

    /**
     * The returned `AsyncBitmapResult` owns the cancel token handed to the IO executor, so the
     * caller can cancel the load through it. The bitmap is sized to a `defaultSize()` square in
     * ARGB_8888 unless told otherwise.
     */
    @JvmStatic
    fun loadBitmapAsync(
        string: String,
        width: Int = ImageSizeHelper.defaultSize(),
        height: Int = ImageSizeHelper.defaultSize(),
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        callback: ((Bitmap) -> Unit)
    ): AsyncBitmapResult {
        val bitmapResult = AsyncBitmapResult()
        val loadTask = BitmapLoadCallable(string, width, height, bitmapConfig, callback, 0)
        TaskExecutor.executeWithCancel(
            loadTask,
            TaskExecutor.ioExecutor,
            bitmapResult.token
        )
        return bitmapResult
    }

    /**
     * Returns true at once if the target file already exists, without rewriting it.
     */
    @JvmStatic
    fun cacheImageFile(mediaModel: MediaModel, path: String): Boolean {
        val imageFile = LocalFile(path)
        if (imageFile.exists()) {
            return true
        }
        // An oversized image is decoded within twice `defaultSize()` as RGB_565 and saved as JPEG
        // at quality 70. For example, if `defaultSize()` were 1000, a 4000-wide image would exceed
        // 3000 and be decoded within 2000. The result is the outcome of that compression; if
        // decoding returns null, the method falls back to a plain copy.
        if (isTooLarge(mediaModel)) {
            ToolsLog.info(EditLogTag.imageUploadTag, "image_upload_crop hit too large resize ab resize image")
            val bitmap = BitmapDecoder.decodeScaledBitmap(
                mediaModel.filePath,
                ImageSizeHelper.defaultSize() * 2,
                ImageSizeHelper.defaultSize() * 2,
                Bitmap.Config.RGB_565
            )
            if (bitmap != null) {
                val bitmapCompressed =
                    BitmapCodec.compressToFile(70, Bitmap.CompressFormat.JPEG, bitmap, imageFile)
                if (FeatureFlags.isEnabled()) {
                    ResizedCopyWriter.write(mediaModel.filePath, path)
                }
                return bitmapCompressed
            }
        }
        return UriUtils.copyFile(mediaModel.filePath, path)
    }

    /**
     * Either side must be strictly over three times `defaultSize()`, so a side exactly equal to
     * that limit does not count as too large.
     */
    @JvmStatic
    fun isTooLarge(mediaModel: MediaModel): Boolean =
        mediaModel.width > ImageSizeHelper.defaultSize() * 3 || mediaModel.height > ImageSizeHelper.defaultSize() * 3
}
