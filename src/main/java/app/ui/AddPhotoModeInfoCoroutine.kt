/*
 * Builds a photo-mode album from a list of image paths and fills in the creative model needed to
 * edit it. Each path becomes a MediaModel and then a SingleImageData, and the list is stored in
 * model.imageAlbumModel. It then creates an empty .mp4 in the workspace for the MV data and builds
 * a fixed-size preview. Finally it adjusts stickers and the album surface and passes the album to
 * DraftCopyHelper. TraceLogger marks the start and end of the run.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

suspend fun addPhotoModeNecessaryInfo(
    photoModePhotoList: List<String>, isForwardData: Boolean, bundle: Bundle,
    editModel: VideoPublishEditModel, imageDataWrapper: ForwardImageDataWrapper
) {
    TraceLogger.begin("PhotoModeEditModelBuildHelper@c31f.addPhotoModeNecessaryInfo\$2")
    val list = ArrayList<MediaModel>(photoModePhotoList.size)
    photoModePhotoList.forEachIndexed { index, s ->
        val mediaModel = MediaModel(index)
        val imageList = imageDataWrapper.aweme.photoModeImageInfo?.imageList
        // Path, AIGC info and size are set only when the forwarded post has a no-watermark image
        // at the same index; otherwise the MediaModel keeps only its index.
        imageList?.getOrNull(index)?.displayImageNoWatermark?.let { image ->
            mediaModel.imagePath = s
            val createdCreativeInfo = CreationIdUtils.createCreativeInfo(bundle)
            mediaModel.aigcInfo = AigcInfoHelper.generateAigcInfo(
                mediaModel, createdCreativeInfo,
                AigcInfoHelper.getTimeoutMs(), null
            )
            mediaModel.width = image.width
            mediaModel.height = image.height

        }
        list.add(mediaModel)
    }

    if (!isForwardData) {
        EditModelFactory("forward").applyBundle(bundle, editModel)
    }
    // model and editModel.creativeModel are the same object only when isForwardData is false. When
    // data is forwarded, later steps that touch editModel do not reach the bundle-built model.
    val model = if (isForwardData) {
        CreativeModelUtils.fromBundle(bundle)
    } else {
        editModel.creativeModel
    }
    val singleDataList = ArrayList<SingleImageData>(list.size)

    list.forEachIndexed { index, media ->
        val singleImageName = CanvasPhotoTransfer.buildSingleImageName(index)
        val srcImageInfo = SrcImageInfo(media.path, media.height, media.width, null, null)
        val editImageInfo =
            EditImageInfo(
                null, null, 0, 0, false, false, -1, -1.0f, null, null, null, null,
                null, null, null, null, false, HashMap<String, String>(), false, null, null
            ).apply {
                // The ratio is width over height; for example, a 1080x1920 image passes 0.5625 to
                // shouldUseFullRatio.
                setFullScreen(ImageSizeHelper.shouldUseFullRatio(media.width.toFloat() / media.height))
            }
        // Picks the first import entry whose originImportPath contains the media id as a
        // substring. The result is null when the list is null or nothing matches.
        val importVideoInfoMy = editModel.importInfoList?.find {
            it.originImportPath?.contains(media.id) == true
        }
        val singleImageData = SingleImageData(
            singleImageName,
            media.id,
            srcImageInfo,
            null,
            editImageInfo,
            ImageFilterInfo("", null, -1.0f, false, null, false, null, ""),
            null,
            ImageStickerInfo(ArrayList(), null),
            null, null, null, 0,
            media.aigcInfo,
            importVideoInfoMy,
            null, null, false, null, null, null, null, null,
        )
        singleDataList.add(singleImageData)
    }
    // A null switch from config defaults to enabled.
    val autoEnhanceSwitch = AutoEnhanceConfig.getAutoEnhanceSwitch() ?: true

    // Both sides take the same default size, so the album surface starts square.
    val screenWidth = ImageSizeHelper.getDefaultSize()
    val screenHeight = ImageSizeHelper.getDefaultSize()
    model.imageAlbumModel = ImageAlbumData(
        singleImageDataList = singleDataList,
        autoEnhanceSwitch = autoEnhanceSwitch,
        surfaceHeight = screenWidth, surfaceWidth = screenHeight,
        isEdited = false
    )
    //创作
    model.creationTypeModel.creationMode = 2
    //合成
    val videoPath = CacheCleaner2.toLocalPath(
        ServiceLocator.getService().getPathService().getPathAdapter()
            .getWorkspaceDir(editModel.creativeInfo, "")
    ) + ChooseSceneHelper.createTempPath(".mp4")
    // The file is created before its path is stored in MvCreateVideoData and used for the preview.
    CacheCleaner2.smartCreateNewFile(LocalFile(videoPath))
    val mvCreateVideoData = MvCreateVideoData().apply {
        contactVideoPath = videoPath
    }
    model.mvModel.mvCreateVideoData = mvCreateVideoData
    // The preview is always built at 1080x1920, whatever the image sizes are.
    val buildPreviewInfo =
        MvPreviewInfoBuilder(1080, 1920).buildPreviewInfo(mvCreateVideoData)
    model.editModel.editPreviewInfo = buildPreviewInfo

    OnThisDayStickerAdjuster.applyOnThisDayStickers(editModel, null)

    // Text stickers are cleared on editModel's creative model after the sticker adjustment above.
    editModel.creativeModel.stickerModel.textStickerModels.clear()
    editModel.imageAlbumData?.let {
        it.useTextNewEngineInMultiPhotoMode = true
        // Width is at least 720; with integer math, a width of 1080 gives a height of 1920, and
        // 720 gives 1280.
        it.surfaceData.surfaceViewWidth =
            maxOf(ScreenUtils.getScreenWidth(ViewUtils5.getContext(ServiceLocator)), 720)
        // Surface height follows a 9:16 portrait ratio
        it.surfaceData.surfaceViewHeight = it.surfaceData.surfaceViewWidth * 16 / 9
    }
    // Runs last, after the album surface sizes and stickers have been updated.
    DraftCopyHelper.copyImageAlbum(editModel, editModel.imageAlbumData)
    TraceLogger.end("PhotoModeEditModelBuildHelper@c31f.addPhotoModeNecessaryInfo\$2")
}
