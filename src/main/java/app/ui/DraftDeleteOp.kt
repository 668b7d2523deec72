/*
 * Removes the files and records tied to a creative draft. deleteCreativeDraftAsync runs
 * DeleteDraftBlock on the IO dispatcher with the params and a 15-character random key, and returns
 * its DraftUpdateError. deleteCreativeDraftFile passes the draft's edit directory, and by flag its
 * record and sandbox directories, to SamplerImpl.configSource, ignoring any exception.
 * deleteOldDraftFile walks the preview info, segments, recorded audio, pinned stickers, duet
 * assets, music, caches and background videos, deleting files as it goes, and then erases the
 * draft's primary key from the draft and preview APIs.
 */
package app.ui

import lambdas.DraftArgCallable
import lambdas.ObjectArgCallable

import android.text.TextUtils
import android.util.Log

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

object DraftDeleteOp {
    suspend fun deleteCreativeDraftAsync(params: DraftDeleteParams): DraftUpdateError {
        val key = ServiceLocator.monitorService.commonService().stringHelper().randomString(15)
        // The key and the null third argument go straight to DeleteDraftBlock; running on the IO
        // dispatcher keeps the caller's thread free while it suspends.
        return CoroutineBuilders.withContext(CoroutineDispatchers.io, DeleteDraftBlock(params, key, null))
    }

    fun deleteCreativeDraftFile(params: DraftDeleteParams) {
        ToolsLog.info(
            "DraftDeleteOp, deleteCreativeDraftFile creativeInfo : ${params.draft.creativeInfo()} , extraInfo : ${params.extraInfo}}"
        )
        val creativeInfo = params.draft.creativeInfo()
        val deleteEditFiles = params.deleteEditFiles
        val deleteTempFiles = params.deleteTempFiles
        // The RuntimeException is created only to capture the current stack trace, so each log
        // entry shows which caller asked for the deletion.
        DraftFileLogger.log("deleteFiles , creativeInfo : $creativeInfo trace : ${Log.getStackTraceString(RuntimeException())}")
        // 删除失败时忽略异常
        runCatching {
            // The edit directory comes from a copy of creativeInfo that keeps creationId and
            // sessionId but passes -1 as the middle argument. The two flags then decide whether
            // the record and sandbox directories follow.
            SamplerImpl.configSource(
                AppFile(
                    ServiceLocator.monitorService.storageService().pathService
                        .editDir(creativeInfo.copy(creativeInfo.creationId, -1, creativeInfo.sessionId))
                )
            )
            if (deleteEditFiles) {
                SamplerImpl.configSource(
                    AppFile(
                        ServiceLocator.monitorService.storageService().pathService.recordDir(creativeInfo)
                    )
                )
            }
            if (deleteTempFiles) {
                SamplerImpl.configSource(
                    AppFile(
                        ServiceLocator.monitorService.storageService().pathService.sandboxDir(creativeInfo)
                    )
                )
            }
        }
    }

    fun deleteOldDraftFile(
        params: DraftDeleteParams
    ) {
        ToolsLog.info(
            "DraftDeleteOp, deleteOldDraftFile creativeInfo : ${params.draft.creativeInfo()} , extraInfo : ${params.extraInfo}}"
        )
        val draft = params.draft

        // When skipPreviewCleanup is set, only the preview and segment cleanup below is skipped;
        // the audio, sticker, duet, music, cache and erase steps still run.
        if (!draft.skipPreviewCleanup) {
            val model = ServiceLocator.monitorService.draftService().toEditModel(
                draft,
                DraftExtraInfo(0, "removeRelatedFilesV1", null, false, 14)
            )
            // 非FastImport的previewInfo
            if (!model.isFastImport) {
                val persistentRoot = ServiceLocator.monitorService.storageService()
                    .pathService
                    .persistentRoot

                val videoList = model.previewInfo?.videoList
                if (videoList != null) {
                    for (videoSegment in videoList) {
                        val videoPath = videoSegment.videoPath
                        // Blank paths are skipped, and paths under persistentRoot are kept. The
                        // prefix check is case-sensitive because ignoreCase is false.
                        if (!videoPath.isNullOrBlank() && !videoSegment.videoPath.startsWith(persistentRoot, false)) {
                            FileUtils5.deleteFile(videoSegment.videoPath)
                            EditLogger.log("[removePreviewRelatedFiles] removeFile = ${videoSegment.videoPath}")
                        }
                        val audioPath = videoSegment.audioPath
                        if (!audioPath.isNullOrBlank()) {
                            // An audio path under persistentRoot moves straight on to the next
                            // segment with continue; that segment's video has already been handled
                            // above.
                            if (videoSegment.audioPath?.startsWith(persistentRoot, false) == true) {
                                continue
                            }
                            FileUtils5.deleteFile(videoSegment.audioPath)
                            EditLogger.log("[removePreviewRelatedFiles] removeFile = ${videoSegment.audioPath}")
                        }
                    }
                }
                ToolsLog.debug(
                    "[removePreviewRelatedFiles] removeDir = ${model.draftDir()}"
                )
                // Once the segment files are handled, the model's whole draft directory is removed
                // recursively.
                FileUtils5.deleteRecursive(AppFile(model.draftDir()))
            }
            // 删除fastPublish的draftDirectory
            val draftDir = model.previewInfo?.draftDir
            if (draftDir != null) {
                // If reading externalCacheDir throws or returns null, the path counts as not being
                // in the external cache.
                val isInExternalCache = try {
                    val externalCacheDir = ServiceLocator.application.externalCacheDir
                    if (externalCacheDir != null) {
                        draftDir.startsWith(externalCacheDir.absolutePath, false)
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    false
                }
                // Only a draftDir under the fast import root or the external cache is removed; one
                // anywhere else stays. This check also runs for fast-import models.
                if (draftDir.startsWith(AppPaths.fastImportRoot, false) || isInExternalCache) {
                    FileUtils5.deleteRecursive(AppFile(model.previewInfo?.draftDir))
                    EditLogger.log("[removePreviewRelatedFiles] removeDir fast import draftDir = ${model.previewInfo?.draftDir}")
                }
            }
            // Unlike the segment loop, these reverse and temp paths are deleted with no
            // persistentRoot check.
            model.previewInfo?.run {
                reverseVideoArray?.forEach { s1 ->
                    FileUtils5.deleteFile(s1)
                    EditLogger.log("[removeRelatedFiles] reverseVideoArray removeFile = ${s1}")
                }
                reverseAudioArray?.forEach { s1 ->
                    FileUtils5.deleteFile(s1)
                    EditLogger.log("[removeRelatedFiles] reverseAudioArray removeFile = ${s1}")
                }
                tempVideoArray?.forEach { s1 ->
                    FileUtils5.deleteFile(s1)
                    EditLogger.log("[removeRelatedFiles] tempVideoArray removeFile = ${s1}")
                }
            }
            // Segments read from the draft itself lose both their video and their audio file,
            // again with no root check.
            val videoSegmentList = CoverLoader2.getVideoSegments(draft)
            if (videoSegmentList != null && !videoSegmentList.isEmpty()) {
                for (videoSegment in videoSegmentList) {
                    FileUtils5.deleteFile(videoSegment.videoPath)
                    FileUtils5.deleteFile(videoSegment.audioPath)
                    EditLogger.log("[removeRelatedFiles]: segment.videoPath = ${videoSegment.videoPath}")
                }
            }
        }
        if (draft.editData.audioRecorderParam != null && !TextUtils.isEmpty(
                draft.editData.audioRecorderParam?.audioUrl
            )
        ) {
            FileUtils5.deleteFile(draft.editData.audioRecorderParam?.audioUrl)
            FileUtils5.deleteFile(draft.editData.audioRecorderParam?.audioUrl)
        }
        val infoStickerModel = draft.infoStickerModel()
        if (infoStickerModel != null && !CollectionUtils.isEmpty(infoStickerModel.stickers)) {
            for (stickerItemModel in infoStickerModel.stickers) {
                // Null stickers and unpinned stickers are skipped; for a pinned sticker only its
                // pin algorithm file is deleted.
                if (stickerItemModel != null && stickerItemModel.isPin) {
                    FileUtils5.deleteFile(stickerItemModel.pinAlgorithmFile)
                }
            }
        }
        // 双屏合拍视频还有视频文件需要单独删除
        if (!TextUtils.isEmpty(draft.duetId)) {
            FileUtils5.clearDirectory("${AppPaths.imageAssetDirectory}duet/${draft.primaryKey()}")
        }

        MusicServiceHolder.instance.musicService().draftMusicManager().removeDraftMusic(params.draft)

        // These tasks are queued on the task thread, so the method can return before they finish.
        TaskExecutor.onTaskThread(ObjectArgCallable(params.draft.creativeInfo(), 31))
        TaskExecutor.onTaskThread(ObjectArgCallable(params.draft, 30))
        val receiver = params.draft
        if (receiver != null && receiver.isMultiEdit()) {
            // 分段数据中已包含该视频时不再处理
            val isInSegments = receiver.editData.multiEditVideoData?.curMultiEditVideoRecordData?.segmentDataList?.any { segmentRecordData ->
                segmentRecordData.videoPath == receiver.videoPath()
            } == true
            // If any link in the segment chain is null, isInSegments is false and the task is
            // queued.
            if (!isInSegments) {
                TaskExecutor.onTaskThread(DraftArgCallable(receiver, 7))
            }
        }
        EditCacheCleaner.delete(EditCacheCleaner.cacheDir(params.draft.creativeInfo()))

        // A parsed time-speed model that is null or has no background video is skipped.
        for (timeSpeedModelExtension in CameraComponentModel.parseTimeSpeedModels(params.draft.timeSpeedData())) {
            timeSpeedModelExtension?.backgroundVideo?.apply {
                BackgroundVideoDeleter.delete(videoPath, audioPath)
            }
        }
        val awemeID = params.draft.primaryKey()
        // The primary key is erased from the draft and preview APIs only after the file cleanup
        // above.
        EditApiHolder.draftApi.value.erase(awemeID)
        EditApiHolder.previewApi.value.erase(awemeID)
        if (!TextUtils.isEmpty(params.draft.duetId)) {
            FileUtils5.clearDirectory("${AppPaths.imageAssetDirectory}duet/${params.draft.primaryKey()}")
        }
    }
}
