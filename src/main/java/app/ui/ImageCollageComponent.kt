/*
 * Turns the isolated clip player's current frame into a collage image, crops it to a fixed 3:4
 * shape, saves it as a JPEG and attaches it to a SingleImageData. tryReplaceImage changes an
 * existing SingleImageData, and createSingleImageData builds a new one. Both record which draft id
 * belongs to each image id in the publish model and load that project into the isolate clip API.
 * restoreState takes a snapshot of the player's NLE model, the single image data and the draft id.
 * release later puts that model back on the player, so restoreState must run first for the
 * model-dependent steps to do anything.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInfo
import com.ss.android.ugc.aweme.image.base.ImageIsolateClipEditApi
import com.ss.android.ugc.aweme.image.preview.ImageEditPreviewApi
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo

class ImageCollageComponent(
    override val diContainer: DiContainer,
) : ApiComponentOwner, CollageImageSource {

    private val model: VideoPublishEditModel by diContainer.inject()
    private val editPreviewApi: ImageEditPreviewApi by diContainer.inject()
    private val isolateClipEditApi: ImageIsolateClipEditApi by diContainer.inject()
    /**
     * Resolved on first use and may be null. Every use is null-safe, so a null player means no
     * bitmap and a null draft id.
     */
    private val player: DraftSession? by lazy { isolateClipEditApi.getPlayer() }

    /**
     * These three fields are written only by restoreState and stay null until it runs.
     */
    private var nleModel: NLEModel? = null
    private var singleImageData: SingleImageData? = null
    private var draftId: String? = null

    override fun getNleModel() = nleModel

    /**
     * Returns false when there is no int param or the bitmap save fails, and then the given data
     * is left untouched. On success its collage, source and AIGC fields are overwritten before the
     * player is touched.
     */
    override fun tryReplaceImage(singleImageData: SingleImageData, collageOutput: CollageOutput): Boolean {
        val collageIntParam = collageOutput.collageIntParam ?: return false
        val collageBitmapInfo = saveCollageBitmap() ?: return false
        val postionIndex = editPreviewApi.getCurrentPosition()
        val name = CanvasPhotoTransfer.buildSingleImageName(postionIndex) + "_collage"
        val collageInfo = CollageInfo(name, collageBitmapInfo, collageIntParam, collageOutput.collageImages)
        singleImageData.collageInfo = collageInfo
        singleImageData.srcImageInfo = collageBitmapInfo
        singleImageData.aigcInfo = combineAigcInfo(collageInfo)
        val playerDraftId = player?.draftId
        updateCollageMapping(player?.let { EditorResolver.resolveModel(it) }, collageInfo.id, playerDraftId)
        // 更新主轨第一个片段的时长，并把model设回播放器
        nleModel?.getMainTrack()?.LJIILLIIL()?.firstOrNull()?.let { slot ->
            NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { segment ->
                segment.LJIJJ(singleImageData.srcImageInfo.durationUs(10000 * 1000L))
                // This runs only when the main track's first slot resolves to a video segment. The
                // duration change is pushed to the player by reattaching the model, and the
                // mapping is then refreshed under the image's own id rather than the collage id.
                nleModel?.let {
                    player?.attachModel(it)
                    val currentDraftId = player?.draftId
                    val currentModel = player?.let { session -> EditorResolver.resolveModel(session) }
                    singleImageData.id?.let { id -> updateCollageMapping(currentModel, id, currentDraftId) }
                }
            }
        }
        return true
    }

    /**
     * Returns null under the same failures as tryReplaceImage. The id is the position name without
     * the "_collage" suffix, which only the collage name carries.
     */
    override fun createSingleImageData(collageOutput: CollageOutput): SingleImageData? {
        val collageIntParam = collageOutput.collageIntParam ?: return null
        val collageBitmapInfo = saveCollageBitmap() ?: return null
        val postionIndex = editPreviewApi.getCurrentPosition()
        val name = CanvasPhotoTransfer.buildSingleImageName(postionIndex) + "_collage"
        val collageInfo = CollageInfo(name, collageBitmapInfo, collageIntParam, collageOutput.collageImages)
        // The video info is set only when some collage image carries a node id, and the first
        // non-null one is used.
        val aiChatGenNodeId = collageInfo.collageImageList.firstNotNullOfOrNull { it.aiChatGenNodeId }
        val res = SingleImageData(
            id = CanvasPhotoTransfer.buildSingleImageName(postionIndex),
            srcImageInfo = collageBitmapInfo,
            editImageInfo = EditImageInfo().apply {
                fullScreen = ImageSizeHelper.isFullScreenRatio(collageBitmapInfo.width.toFloat() / collageBitmapInfo.height)
            },
            imageFilterInfo = ImageFilterInfo(),
            imageStickerInfo = ImageStickerInfo(ArrayList()),
            videoInfo = aiChatGenNodeId?.let { ImageVideoSharedModel(aiChatGenNodeId) },
            collageInfo = collageInfo,
            aigcInfo = combineAigcInfo(collageInfo)
        )
        // The mapping uses the collage id, not the new data's id.
        val playerDraftId = player?.draftId
        updateCollageMapping(player?.let { EditorResolver.resolveModel(it) }, collageInfo.id, playerDraftId)
        return res
    }

    /**
     * Takes a snapshot of the player's current model and draft id. It re-registers the mapping
     * only when the single image data has an id.
     */
    override fun restoreState() {
        nleModel = player?.let { EditorResolver.resolveModel(it) }
        singleImageData = isolateClipEditApi.getSingleImageData()
        draftId = player?.let { it.draftId }
        singleImageData?.id?.let {
            updateCollageMapping(
                nleModel,
                it,
                draftId
            )
        }
    }

    /**
     * Reattaches the model that restoreState saved. Playback resumes only when there is single
     * image data.
     */
    override fun release() {
        // 把之前保存的model设回播放器，为空则不处理
        nleModel?.let { player?.attachModel(it) }
        // 恢复状态后，如果是实况就继续播放
        val singleImageData = singleImageData ?: return
        // A null live info yields a null mode, which is not in the list, so playback is not
        // resumed.
        val canPlay = listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP).contains(singleImageData.srcLiveInfo?.livePhotoPreviewMode)
        if (canPlay) player?.let { EditorResolver.resolveHolder(it)?.playerHolder?.playbackController?.play() }
    }

    fun saveCollageBitmap(): SrcImageInfo? {
        player?.getBitmap(ImageSizeHelper.bitmapSize)?.let { collageBitmap ->
            Logger4.logMessage("ImageCollageComponent", "onSave bitmap ${collageBitmap.width} ${collageBitmap.height} ${collageBitmap.width * 1f / collageBitmap.height}")
            val crtImageRatio = 0.75f
            // 按固定比例居中裁剪
            val editBitmap: Bitmap = if (crtImageRatio > 0) {
                val targetBitmap: Bitmap
                val bitmapWidth = collageBitmap.width
                val bitmapHeight = collageBitmap.height
                val editBitmapWidth: Int
                val editBitmapHeight: Int
                // The bitmap is centre-cropped to width/height 0.75. For example, 1080x1920 has a
                // ratio of 0.5625, so it keeps width 1080 and height 1440 and cuts 240 rows at the
                // top and at the bottom. 1200x1200 has a ratio of 1, so it keeps 900x1200 and cuts
                // 150 columns on each side.
                if (bitmapWidth * 1.0f / bitmapHeight > crtImageRatio) {
                    editBitmapWidth = (crtImageRatio * bitmapHeight).toInt()
                    editBitmapHeight = bitmapHeight
                } else {
                    editBitmapWidth = bitmapWidth
                    editBitmapHeight = (bitmapWidth / crtImageRatio).toInt()
                }
                targetBitmap = Bitmap.createBitmap(
                    collageBitmap,
                    (bitmapWidth - editBitmapWidth) / 2,
                    (bitmapHeight - editBitmapHeight) / 2,
                    editBitmapWidth,
                    editBitmapHeight
                )
                targetBitmap
            } else {
                collageBitmap
            }
            // Bitmap.createBitmap can return the source itself when the crop covers the whole
            // bitmap. The identity check keeps the bitmap that is about to be saved from being
            // recycled.
            if (editBitmap !== collageBitmap && !collageBitmap.isRecycled()) {
                collageBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(collageBitmap)
            }
            val creativeFile = CreativeFileResolver.resolveCreativeFile(model.creativeInfo)
            val imageFile = LocalFile(creativeFile, "${System.currentTimeMillis()}_collage.jpeg")
            val saveResult = AspectHelper.compressBitmap(Bitmap.CompressFormat.JPEG, editBitmap, imageFile)
            Logger4.logMessage("ImageCollageComponent", "onSave saveResult ${imageFile.path} $saveResult")
            // A negative compress result counts as failure, and the method then returns null. On
            // success, height is passed before width.
            val imageInfo = if (saveResult >= 0) {
                SrcImageInfo(imageFile.path, editBitmap.height, editBitmap.width)
            } else {
                null
            }

            // The cropped bitmap is freed whether or not saving worked, so only the file path
            // outlives this call.
            if (!editBitmap.isRecycled()) {
                editBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(editBitmap)
            }
            return imageInfo
        }
        return null
    }

    /**
     * A null or empty draft id removes the image's entry instead of storing a blank one. The
     * project is loaded either way, even with a null model.
     */
    private fun updateCollageMapping(targetModel: NLEModel?, imageId: String, draftId: String?) {
        if (draftId.isNullOrEmpty()) {
            model.creativeModel.imageEditModel.map.remove(imageId)
        } else {
            model.creativeModel.imageEditModel.map[imageId] = draftId
        }
        isolateClipEditApi.loadProject(imageId, targetModel)
    }

    companion object {
        /**
         * Returns null when no collage image has AIGC info. Otherwise it merges every non-null
         * entry, in list order, into one freshly created AIGCInfo, leaving the per-image objects
         * unchanged unless mergeInto alters its source.
         */
        private fun combineAigcInfo(info: CollageInfo): AIGCInfo? {
            var combinedAigcInfo: AIGCInfo? = null
            for (image in info.collageImageList) {
                ToolsLog.info(AlbumAiCategory.logTag, "ImageCollageComponent", "combineAIGCInfo ${image.aigcInfo}")
                val aigcInfo = image.aigcInfo
                if (aigcInfo != null) {
                    combinedAigcInfo = combinedAigcInfo ?: AIGCInfo()
                    AigcInfoUtils.mergeInto(combinedAigcInfo, aigcInfo)
                }
            }
            return combinedAigcInfo
        }
    }
}
