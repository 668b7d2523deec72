/*
 * Builds the Intent that opens the creation flow for a chat shoot from an IMCreativeEditModel.
 * createShootIntent first stores a default creative model in a new Intent. It then reads that
 * model back through CreativeModelUtils.getCreativeModel for every later write, filling its
 * camera, media, effect and sticker parts. The media model's type chooses a branch: type 3 handles
 * originUri as a video and builds multi-edit record data, while any other type handles it as an
 * image, which it may copy, and prepares an empty concat file. Both branches call
 * buildImportVideoInfoList on their chosen path, and both end with the same shared extras.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object ChatShootIntentBuilder {

    /**
     * Probes the file at path with VEUtils.getVideoFileInfo into a ten-slot array and wraps
     * selected slots in one ImportVideoInfo. Any non-zero return gives an empty list rather than
     * an exception, so callers always get a list with zero or one entry.
     */
    @JvmStatic
    fun buildImportVideoInfoList(path: String): java.util.ArrayList<com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo> {
        val originVideoArray = IntArray(10)
        val ret = com.ss.android.vesdk.VEUtils.getVideoFileInfo(path, originVideoArray)
        if (ret != 0) {
            return java.util.ArrayList()
        }

        val importVideoInfoList = java.util.ArrayList<com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo>()
        // Slot 3 is passed twice, once for each Long argument, and path is passed three times; the
        // remaining arguments are fixed literals.
        importVideoInfoList.add(
            com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo(
                originVideoArray[0],
                originVideoArray[1],
                originVideoArray[6],
                originVideoArray[8],
                path,
                originVideoArray[3].toLong(),
                originVideoArray[3].toLong(),
                null,
                null,
                originVideoArray[7],
                1.0f,
                path,
                path,
                false,
                null,
                null,
                0L,
            )
        )
        return importVideoInfoList
    }

    /**
     * Fills a new Intent for the chat shoot flow. A null model.originUri throws
     * IllegalArgumentException after the creative model and the first extras are already set, so
     * no Intent is returned. Only the image branch, when it copies the source, runs inside a
     * suspend block.
     */
    suspend fun createShootIntent(activity: HostActivity, model: IMCreativeEditModel): Intent {
        val transferIntent = Intent()

        // The default model must be in the Intent before any getCreativeModel call below, because
        // every later write goes through the model read back from this Intent.
        val defaultCreativeModel = CreativeModelUtils.createDefaultCreativeModel()
        CreativeModelUtils.putCreativeModelIntoIntent(transferIntent, defaultCreativeModel)

        // Without a camera mirror, a DMCameraModel built from literal defaults is used, so the
        // photo swap and quote mode writes below always have a camera model to write to.
        CreativeModelUtils.getCreativeModel(transferIntent).initialModel =
            com.ss.android.ugc.aweme.creative.model.CreativeInitialModel(
                com.ss.android.ugc.aweme.creative.model.ProfileParametersModel(""),
                model.dmCameraModelMirror?.toDMCameraModel() ?: com.ss.android.ugc.aweme.creative.model.DMCameraModel(
                    false, null, "", false, false, false, "", null, -1, false, 0, "",
                    -1, "", false, false, null, false, null, null, null, null, null, null, false, false,
                    false, null, null, null, false, null, true, false, "", null, null, null, null,
                ),
                null, null, null, null, null, null,
                com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel(),
                null, null, null, null, null, null, null, null, null, null, null, null,
                com.ss.android.ugc.aweme.creative.model.CollectMusicModel(null, false, false, false, false, null),
            )
        // The type of this media model is read back at the branch below and decides between the
        // video path and the image path.
        CreativeModelUtils.getCreativeModel(transferIntent).dmMediaModel = model.dmMediaModelMirror?.toDMMediaModel()
            ?: com.ss.android.ugc.aweme.creative.model.DMMediaModel(0, "", "", "", false, false, false, null)

        // stickerID is assigned even when effectModel is null, which sets it to null.
        CreativeModelUtils.getCreativeModel(transferIntent).recordEffectModel.stickerID = model.effectModel?.stickerID
        // A photo swap model turns on the camera flag and copies its scene and paired message id.
        // Without one, these fields keep the values already set.
        model.photoSwapEditModel?.let { photoSwapEditModel ->
            CreativeModelUtils.getCreativeModel(transferIntent).initialModel.dmCameraModel.enablePhotoSwap = true
            CreativeModelUtils.getCreativeModel(transferIntent).initialModel.dmCameraModel.photoSwapScene = photoSwapEditModel.photoSwapScene
            CreativeModelUtils.getCreativeModel(transferIntent).initialModel.dmCameraModel.photoSwapPairedMsgId = photoSwapEditModel.photoSwapPairedMsgId
        }
        model.commonModel?.quoteMode?.let { quoteMode ->
            CreativeModelUtils.getCreativeModel(transferIntent).initialModel.dmCameraModel.quoteMode = quoteMode
        }
        // The safe call skips the assignment when stickerModel is null. Otherwise the list holds
        // one text sticker built from fontData, or is empty.
        CreativeModelUtils.getCreativeModel(transferIntent).stickerModel?.textStickerModels = model.fontData?.let {
            mutableListOf(it.toTextStickerModel())
        } ?: ArrayList()

        transferIntent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
        transferIntent.putExtra("upload_next_method", "normal")
        // The creation id is taken from the creativeInfo of the default model placed in the Intent
        // above.
        transferIntent.putExtra("creation_id", CreativeModelUtils.getCreativeModel(transferIntent).creativeInfo.creationId)

        val originUri = model.originUri ?: throw IllegalArgumentException("null file path")

        // Only type 3 takes the video branch; any other value, including a null media model, goes
        // to the image branch.
        if (CreativeModelUtils.getCreativeModel(transferIntent).dmMediaModel?.type == 3) {
            // file:// URIs are used by their path, any other URI as a whole
            val movePath =
                if (originUri.scheme?.lowercase(Locale.ROOT) == "file") {
                    originUri.path ?: ""
                } else {
                    originUri.toString()
                }
            // Both path arguments of the segment are movePath. The preview is built at the current
            // video's width and height.
            val videoFileInfo = EditPreviewHelper.probeVideoFileInfo(movePath)
            val importedSegment = com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment(movePath, movePath, videoFileInfo)
            val editPreviewInfo =
                EditPreviewBuilder(ServiceLocator30.get().getCurrentVideoInfo().videoWidth, ServiceLocator30.get().getCurrentVideoInfo().videoHeight, 0x0c).build(importedSegment)
            val editVideoSegmentList = java.util.Collections.singletonList(importedSegment)
            // createRecordData may return null, and in that case no status record data is stored
            // in the edit model.
            val multiEditVideoRecordData = MultiEditConverter.createRecordData(editPreviewInfo.videoList)

            val multiEditVideoStatusRecordData =
                if (multiEditVideoRecordData == null) null
                else {
                    com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData().also { multiEditVideoStatusRecordData ->
                        multiEditVideoRecordData.endTime =
                            editVideoSegmentList.fold(0L) { acc, editVideoSegment -> acc + editVideoSegment.videoFileInfo.duration }
                                .coerceAtMost(MaxDurationProvider.getMaxDuration())
                        // When no current record exists yet, the record is marked single if it has
                        // exactly one segment. An independent clone is then kept as the origin
                        // before the live record becomes current.
                        if (multiEditVideoStatusRecordData.curMultiEditVideoRecordData == null) {
                            multiEditVideoRecordData.isSingleVideo = multiEditVideoRecordData.segmentDataList.size == 1
                            multiEditVideoStatusRecordData.originMultiEditRecordData = multiEditVideoRecordData.cloneData()
                        }
                        multiEditVideoStatusRecordData.curMultiEditVideoRecordData = multiEditVideoRecordData
                    }
                }

            val importVideoInfoList = buildImportVideoInfoList(movePath)
            CreativeModelUtils.getCreativeModel(transferIntent).editModel.multiEditVideoStatusRecordData = multiEditVideoStatusRecordData
            CreativeModelUtils.getCreativeModel(transferIntent).editModel.editPreviewInfo = editPreviewInfo
            CreativeModelUtils.getCreativeModel(transferIntent).albumModel.importInfoList = importVideoInfoList
            transferIntent.putExtra("extra_dm_media_type", 3)
            // The canvas holds the single video path with sourceType 1; the image branch uses
            // sourceType 0.
            CreativeModelUtils.getCreativeModel(transferIntent).canvasVideoData =
                com.ss.android.ugc.aweme.canvas.CanvasVideoData(mutableListOf(movePath), sourceType = 1)
        } else {
            // The experiment flag, read with true as its default, chooses between using the URI's
            // own location and copying the image first.
            val avoidCopy =
                ExperimentSettings.get().getBooleanValue(
                    0x7c00,
                    "im_new_camera_enable_others_avoid_copy",
                    true,
                    true,
                )
            val imagePath =
                if (avoidCopy) {
                    if (originUri.scheme?.lowercase(Locale.ROOT) == "file") {
                        originUri.path ?: ""
                    } else {
                        originUri.toString()
                    }
                } else {
                    // Copy the picture into the creation's own photo directory
                    val photoCreativeInfo = CreativeModelUtils.getCreativeModel(transferIntent).creativeInfo
                    // The copy resumes with the new path, or resumes with the IOException, which
                    // then propagates out of createShootIntent. If openStream returns null, no
                    // bytes are written but the new path is still returned.
                    val copiedPath = suspendCancellableCoroutine<String?> { continuation ->
                        try {
                            // A random UUID gives each call a distinct .jpeg name inside the
                            // creation's photo directory.
                            val photoPath =
                                ServiceLocator30.get().getPathHost().getPathService().createPhotoPath(photoCreativeInfo, PathScene.PHOTO, "${UUID.randomUUID()}.jpeg", false).path
                            val localFile = LocalFile(photoPath)
                            activity.contentResolver.openStream(originUri)?.use { input ->
                                LocalFileOutputStream(localFile).use { output -> input.copyTo(output) }
                            }
                            continuation.resume(photoPath)
                        } catch (e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    }
                    copiedPath ?: throw IllegalArgumentException("null file path")
                }
            val imagePaths = mutableListOf(imagePath)

            CreativeModelUtils.getCreativeModel(transferIntent).canvasVideoData =
                com.ss.android.ugc.aweme.canvas.CanvasVideoData(imagePaths, sourceType = 0)
            val creativeInfo = CreativeModelUtils.getCreativeModel(transferIntent).creativeInfo
            // This branch builds its preview on a 0 by 0 canvas, unlike the video branch, which
            // uses the current video's size.
            val videoCanvasSize = 0 to 0
            val photoSwapEditModel = model.photoSwapEditModel
            // With a photo swap model, its target resolution replaces the size resolved from the
            // image; otherwise the resolved width and height are used.
            val resolution = BitmapColorResult.resolve(null, imagePath, photoSwapEditModel != null)
            val targetSize =
                if (photoSwapEditModel != null) {
                    intArrayOf(photoSwapEditModel.targetResolution.width, photoSwapEditModel.targetResolution.height)
                } else {
                    intArrayOf(resolution.width, resolution.height)
                }

            val editVideoSize = CompileConfigResolution(
                targetSize[0],
                targetSize[1],
                null,
                null,
            )
            // The image path is probed as a video file; if that probe fails, the import list is
            // empty.
            val importVideoInfoList = buildImportVideoInfoList(imagePath)
            val fps = 30
            // The segment describes the output at the target size, with duration 0 and a frame
            // rate of 30.
            val videoFileInfo = VideoFileInfo(editVideoSize.width, editVideoSize.height, 0L, fps, 0, -1, -1, -1, 30)
            // The concat path plus an .mp4 extension is created as an empty file before the
            // segment points at it; the segment is given no second path.
            val videoPath =
                "${ServiceLocator30.get().getPathHost().getPathService().createConcatPath(creativeInfo, PathScene.CONCAT, "", true)}${AppPaths.withExtension(".mp4")}"
            LocalFile(videoPath).smartCreateNewFile()
            val importedSegment = com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment(videoPath, null, videoFileInfo)
            val editPreviewInfo =
                EditPreviewBuilder(videoCanvasSize.first, videoCanvasSize.second, 0x0c).build(importedSegment)
            CreativeModelUtils.getCreativeModel(transferIntent).editModel.editPreviewInfo = editPreviewInfo
            CreativeModelUtils.getCreativeModel(transferIntent).albumModel.importInfoList = importVideoInfoList
            transferIntent.putExtra("extra_dm_media_type", 2)
        }

        // These writes run after both branches. origin is 0 when the media comes from the album
        // and 1 otherwise.
        CreativeModelUtils.getCreativeModel(transferIntent).eventData.enterFrom = model.commonModel?.enterFrom
        transferIntent.putExtra("origin", if (model.isFromAlbum) 0 else 1)
        transferIntent.putExtra("shoot_way", "chat_shoot")
        return transferIntent
    }
}
