/*
 * Keeps a video-publish edit model and an NLE timeline in step when an AI live edit is finished or
 * removed, and builds, clones, crops and links the main-track slots that edit uses. On finish,
 * canvas, multi-edit and live-photo data are moved into the AI live photo restore data, then
 * rebuildImportList turns the main track into a multi-edit record, preview info and import list.
 * On removal, restoreEditModelOnRemove moves that stashed data back, rebuilds the import list from
 * the path findSourcePath picks, and copies slot times onto stickers and effects through
 * syncStickerTimes. createSourceSlot and createMediaSlot build a new slot from that same source
 * path, while duplicateSlot, applyCrop and applyTransition change slots already placed. The object
 * has no fields of its own, so all state lives in the editor, models and slots passed in.
 */
package app.ui

import android.graphics.RectF

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyClip
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.AIAliveRestoreData
import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel
import com.ss.android.ugc.aweme.creative.model.ailive.TransitionModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.vesdk.VEUtils

import java.util.ArrayList

import kotlin.Pair

object AiLiveEditHelper {

    // ================================================================
    // clone — 克隆轨道槽位
    // ================================================================

    /**
     * 克隆轨道槽位：复制 [slot]，复制体起始时间 = 主轨道当前结束时间，时长 = 片段时长，
     * 将复制体添加到轨道末尾。
     * @param nleEditor NLE 编辑器
     * @param slot 原槽位
     * @param count 克隆数量（含原槽位，1=不克隆）
     */
    @JvmStatic
    fun duplicateSlot(nleEditor: NLEEditor, slot: NLETrackSlot, count: Int) {
        // With count 3 the loop runs for i = 1 and 2 and appends two clones, while a count of 1 or
        // below leaves the track untouched.
        if (count <= 1) return
        // Without a model or a main track there is nowhere to append, so the call does nothing.
        val nleModel = nleEditor.LJIIIIZZ() ?: return
        val mainTrack = nleModel.mainTrack ?: return
        for (i in 1 until count) {
            // Each pass deep-clones the original slot, not the previous clone, so every copy
            // carries the original's settings.
            val clonedRaw = slot.deepClone(true)
            // If the clone cannot be wrapped as an NLETrackSlot the method returns at once, so
            // clones already appended stay on the track but the closing LJJIII call is skipped.
            val clonedSlot = NLETrackSlot.LJIIL(clonedRaw) ?: return
            val clonedSegment = clonedSlot.LJIJJLI()
            // A clone without a segment keeps the timing copied from slot; otherwise it starts at
            // the track's measuredEndTime, read anew on each pass, and lasts exactly its segment
            // duration.
            if (clonedSegment != null) {
                clonedSlot.setStartTime(mainTrack.measuredEndTime)
                clonedSlot.setEndTime(clonedSlot.startTime + clonedSegment.duration)
            }
            mainTrack.LIZIZ(clonedSlot)
        }
        // Runs once after all clones are appended; applyTransition makes the same call on the main
        // track after attaching a transition.
        mainTrack.LJJIII()
    }

    // ================================================================
    // syncEditModelOnFinish — 编辑完成时同步 EditModel
    // ================================================================

    /**
     * 编辑完成时 → 同步模型
     * 1. Canvas 分支: originCanvasVideoData = canvasVideoData, canvasVideoData = null
     * 2. Multi-edit 分支: 将 multiEditVideoRecordData 保存到 restoreData.recordData
     * 3. Live-photo 分支: 将 livePhotoModel 保存到 restoreData, creativeModel.livePhotoModel = null
     * 4. importModel.isFastImport = true, contentType = "video", creationMode = 1
     * 5. rebuildImportList()，并把 aigcInfo 写回首个视频片段
     */
    @JvmStatic
    fun syncEditModelOnFinish(nleEditor: NLEEditor, model: VideoPublishEditModel) {
        // Captured before any branch runs; the stash checks below read this object, while the
        // writes go through model.aiLivePhotoModel.restoreData.
        val restoreData: AIAliveRestoreData =
            model.aiLivePhotoModel.restoreData

        // 1. 获取 aigcInfo
        var aigcInfo: AIGCInfo? = null

        // The AIGC info is read here, before rebuildImportList replaces the import data, and is
        // written back onto the first preview video at the end.
        if (model.canvasVideoData != null) {
            // Canvas 分支
            aigcInfo = model.canvasVideoData?.aigcInfo
            // Moving the canvas data aside instead of dropping it is what lets
            // restoreEditModelOnRemove put the canvas back later.
            model.aiLivePhotoModel.originCanvasVideoData =
                model.canvasVideoData
            model.canvasVideoData = null
            AILiveLog.info("AILiveDataHelper", "updateEditModelIfFinish: is canvas")
        } else {
            // 获取普通 AIGC 信息
            val previewInfo = model.previewInfo
            if (previewInfo != null) {
                // Only the first preview video is consulted, and an empty or null list leaves
                // aigcInfo null.
                val segment = previewInfo.videoList?.let { ListUtils17.firstOrNull(it) }
                aigcInfo = segment?.aigcInfo
            }
        }

        // 2. Multi-edit 分支
        if (restoreData.recordData == null && model.multiEditVideoRecordData != null) {
            // Stashes only when nothing is stashed yet, so a second finish does not overwrite the
            // first saved multi-edit record; the log shows the segment video paths being saved.
            val segmentList = model.multiEditVideoRecordData
                ?.curMultiEditVideoRecordData
                ?.segmentDataList
                ?.map { it.videoPath }
            AILiveLog.info("AILiveDataHelper", "updateEditModelIfFinish: $segmentList")
            model.aiLivePhotoModel.restoreData.recordData =
                model.multiEditVideoRecordData
            model.multiEditVideoRecordData = null
        }

        // 3. Live-photo 分支
        if (restoreData.livePhotoModel == null && model.isLivePhotoEdit) {
            // As with the record, an existing stash wins, and the live photo model is then cleared
            // from the creative model.
            model.aiLivePhotoModel.restoreData.livePhotoModel =
                model.creativeModel.livePhotoModel
            model.creativeModel.livePhotoModel = null
        }

        // 4. importModel.isFastImport = true
        model.creativeModel.importModel.isFastImport = true

        // 5. avetParameter.contentType = "video"
        model.avetParameter.setContentType("video")

        // 6. creationMode = 1
        model.setCreationMode(1)

        // 7. rebuildImportList(keepEffect=true)
        rebuildImportList(nleEditor, model.creativeModel, true)

        // 8. 设置 aigcInfo
        model.previewInfo.videoList?.let { ListUtils17.firstOrNull(it) }
            ?.aigcInfo = aigcInfo

        // 9. 更新原声设置
        if (StudioAiAliveFixOriginSoundSlider.isEnabled()) {
            // Applies only behind the StudioAiAliveFixOriginSoundSlider switch and only when an
            // audio recorder param exists; the flag comes from realHasOriginalSound after the
            // rebuild above.
            model.veAudioRecorderParam?.setHasOriginalSound(model.realHasOriginalSound())
        }
    }

    // ================================================================
    // restoreEditModelOnRemove — 删除时恢复 EditModel
    // ================================================================

    /**
     * 删除时 → 恢复模型
     * 1. progressModel = SUCCESS_CANCEL, lastStatus = null
     * 2. originCanvasVideoData != null → 恢复 canvas: canvasVideoData, contentType="photo_canvas", multiEditVideoRecordData = null
     * 3. restoreData.recordData != null → 恢复 multi-edit: record, contentType="video"
     * 4. restoreData.livePhotoModel != null → 恢复 livePhotoModel
     * 5. 重建 importInfoList，同步贴纸/特效时间，更新视频时长
     */
    @JvmStatic
    fun restoreEditModelOnRemove(nleEditor: NLEEditor, model: VideoPublishEditModel) {
        // 1. 重置进度
        model.aiLivePhotoModel.progressModel =
            ProgressModel.copy(
                model.aiLivePhotoModel.currentProgress(),
                UsageStatus.SUCCESS_CANCEL,
                0,
                0L,
                16382
            )
        // Cleared together with the SUCCESS_CANCEL progress that was copied from currentProgress()
        // above.
        model.aiLivePhotoModel.lastStatus = null

        val restoreData = model.aiLivePhotoModel.restoreData

        // 2. Canvas 恢复
        val originCanvasData = model.aiLivePhotoModel.originCanvasVideoData
        // syncEditModelOnFinish fills originCanvasVideoData; restoring it sets the content type
        // back to photo_canvas and drops any multi-edit record, though step 3 below may set one
        // again.
        if (originCanvasData != null) {
            AILiveLog.info("AILiveDataHelper", "updateEditModelIfRemove: originCanvasData != null")
            model.canvasVideoData = originCanvasData
            model.aiLivePhotoModel.originCanvasVideoData = null
            model.avetParameter.setContentType("photo_canvas")
            model.multiEditVideoRecordData = null

            val canvasData = model.canvasVideoData
            if (canvasData != null) {
                // Only the first canvas source path is used; with none, previewInfo is left as it
                // was.
                val ps = canvasData.sourceInfo?.let { ListUtils17.getOrNull(0, it) } as String?
                if (ps != null) {
                    var videoFileInfo = EditPreviewHelper.probeVideoFileInfo(ps)
                    // When probing gives a non-positive width or height, the current preview width
                    // and height replace them and the other probed fields are kept, e.g. a 0x0
                    // probe on a 720x1280 preview becomes 720x1280.
                    if (videoFileInfo.width <= 0 || videoFileInfo.height <= 0) {
                        videoFileInfo = videoFileInfo.copy(
                            model.previewInfo.previewWidth,
                            model.previewInfo.previewHeight,
                            videoFileInfo.duration,
                            videoFileInfo.fps,
                            videoFileInfo.bitrate,
                            videoFileInfo.codecType,
                            videoFileInfo.keyFrameCount,
                            videoFileInfo.gop,
                            videoFileInfo.fpsFloat
                        )
                    }
                    // The preview info is rebuilt from one segment for that path, sized by the
                    // model's video canvas width and height.
                    model.previewInfo = EditPreviewBuilder(
                        model.videoCanvasWidth,
                        model.videoCanvasHeight
                    ).build(EditVideoSegment(ps, null, videoFileInfo))
                }
            }
        }

        // 3. Multi-edit 恢复
        if (restoreData.recordData != null) {
            // The log lists the video paths of the multi-edit data on the model right before the
            // stashed record replaces it.
            val multiEditVideoRecordData = model.multiEditVideoRecordData

            val curRecord = multiEditVideoRecordData?.curMultiEditVideoRecordData
            val segmentList = curRecord?.segmentDataList?.map { it.videoPath }
            AILiveLog.info("AILiveDataHelper", "updateEditModelIfRemove: $segmentList")

            model.avetParameter.setContentType("video")
            // If a canvas was also restored above, this assignment replaces the null it set, so
            // the content type ends as video.
            model.multiEditVideoRecordData = restoreData.recordData

            // editPreviewInfo keeps its previous width, height and reverse arrays, with 0 sizes
            // when none existed, and only its segments come from the restored record.
            model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.let { record ->
                val editPreviewInfo = model.editPreviewInfo
                model.editPreviewInfo =
                    MultiEditPreviewConverter(
                        editPreviewInfo?.previewWidth ?: 0,
                        editPreviewInfo?.previewHeight ?: 0,
                        true,
                        editPreviewInfo?.reverseAudioArray,
                        editPreviewInfo?.reverseVideoArray
                    ).convert(record)
            }

            // Clearing the stash lets a later finish stash afresh instead of skipping the
            // multi-edit branch.
            restoreData.recordData = null
        }

        // 4. Live-photo 恢复
        restoreData.livePhotoModel?.let {
            model.creativeModel.livePhotoModel = it
            // Cleared after the restore for the same reason as the record stash.
            restoreData.livePhotoModel = null
        }

        // 5. 导入列表重建
        val videoPath = getSourcePath(model, nleEditor.LJIIIIZZ())
        model.creativeModel.albumModel.importInfoList =
            ForwardIntentFactory.createImportInfoList(videoPath)
        model.setCreationMode(1)

        // 6. 同步贴纸和特效时间
        syncStickerTimes(nleEditor, model.creativeModel)

        // 7. 更新视频时长
        val mainTrack = nleEditor.LJIIIIZZ().mainTrack ?: return
        // LJIIL() on the main track is truncated to Int and divided by 1000, e.g. 15,000,000
        // becomes 15000; with no main track the method returns before this and skips the sound
        // update too.
        model.setVideoLength(mainTrack.LJIIL().toInt() / 1000)
        if (StudioAiAliveFixOriginSoundSlider.isEnabled()) {
            // Fast import is turned off here under the same switch, while syncEditModelOnFinish
            // sets importModel.isFastImport to true.
            model.setFastImport(false)
            model.veAudioRecorderParam?.setHasOriginalSound(
                model.realHasOriginalSound()
            )
        }
    }

    // ================================================================
    // applyCrop — 裁剪对齐
    // ================================================================

    /**
     * 计算裁剪区域对齐画布
     * 比较模板(template) 与源(slot) 的宽高比，
     * 以模板宽高比为基准居中裁剪源资源，实现等比例填充
     */
    @JvmStatic
    fun applyCrop(nleSlot: NLETrackSlot, nleTemplate: NLETrackSlot) {
        // Returns unchanged if either slot lacks a segment or its LIZIZ() node; for both nodes
        // LJI() is read as width and LIZIZ() as height.
        val templateNode = nleTemplate.LJIJJLI()?.LIZIZ() ?: return
        val templateRatio = templateNode.LJI().toFloat() / templateNode.LIZIZ().toFloat()

        val slotNode = nleSlot.LJIJJLI()?.LIZIZ() ?: return
        val slotWidth = slotNode.LJI().toFloat()
        val slotHeight = slotNode.LIZIZ().toFloat()

        // RectF(left, top, right, bottom) = (0, 0, width, height)
        val cropRect = RectF(0f, 0f, slotWidth, slotHeight)

        val centerX = (cropRect.left + cropRect.right) / 2f
        val centerY = (cropRect.top + cropRect.bottom) / 2f

        val targetWidth: Float
        val targetHeight: Float

        // Worked case: a 9:16 template gives ratio 0.5625, and a 1920x1080 slot (1.78) is wider,
        // so the crop keeps height 1080 and width 0.5625*1080 = 607.5, centred at x 960, giving
        // left 656.25 and right 1263.75.
        if (slotWidth / slotHeight > templateRatio) {
            // 源比目标更宽，缩窄宽度
            targetHeight = slotHeight
            targetWidth = templateRatio * slotHeight
        } else {
            // 源比目标更窄，缩短高度
            targetWidth = slotWidth
            // Worked case: a 1080x1920 slot against a 1:1 template keeps width 1080 and gets
            // height 1080, centred at y 960, giving top 420 and bottom 1500.
            targetHeight = slotWidth / templateRatio
        }

        val paddedLeft = centerX - targetWidth / 2f
        val paddedTop = centerY - targetHeight / 2f
        val paddedRight = centerX + targetWidth / 2f
        // Dividing by the slot size turns the first case into left 0.342, right 0.658, top 0,
        // bottom 1, and the second into top 0.219, bottom 0.781; the crop always spans the whole
        // slot on one axis.
        val paddedBottom = centerY + targetHeight / 2f

        // 归一化到 [0, 1]
        val normalizedRect = RectF(
            paddedLeft / slotWidth,
            paddedTop / slotHeight,
            paddedRight / slotWidth,
            paddedBottom / slotHeight
        )

        // The slot's segment must convert to NLESegmentVideo, otherwise no crop is applied.
        val videoSegment = NLESegmentVideo.LJJIIZ(nleSlot.LJIJJLI()) ?: return
        val editClip = NLEStyClip()

        // 左上角
        editClip.LIZIZ()?.LIZLLL(CoordinateConverter.convertX(normalizedRect.left.coerceIn(0.0f, 1.0f)))
        editClip.LIZIZ()?.LJ(CoordinateConverter.convertY(normalizedRect.top.coerceIn(0.0f, 1.0f)))

        // 左下角
        editClip.LIZ()?.LIZLLL(CoordinateConverter.convertX(normalizedRect.left.coerceIn(0.0f, 1.0f)))
        editClip.LIZ()?.LJ(CoordinateConverter.convertY(normalizedRect.bottom.coerceIn(0.0f, 1.0f)))

        // 右上角
        editClip.LIZLLL()?.LIZLLL(CoordinateConverter.convertX(normalizedRect.right.coerceIn(0.0f, 1.0f)))
        editClip.LIZLLL()?.LJ(CoordinateConverter.convertY(normalizedRect.top.coerceIn(0.0f, 1.0f)))

        // 右下角
        editClip.LIZJ()?.LIZLLL(CoordinateConverter.convertX(normalizedRect.right.coerceIn(0.0f, 1.0f)))
        editClip.LIZJ()?.LJ(CoordinateConverter.convertY(normalizedRect.bottom.coerceIn(0.0f, 1.0f)))

        // The clip is attached only after all four corners are set, and LJJJ() is then called on
        // the same segment.
        videoSegment.LJJIJLIJ(editClip)
        videoSegment.LJJJ()
    }

    // ================================================================
    // syncStickerTimes — 同步贴纸/特效时间
    // ================================================================
    @JvmStatic
    fun syncStickerTimes(nleEditor: NLEEditor, creativeModel: CreativeModel) {
        // Slot times are divided by 1000 for the sticker and effect models, e.g. a slot starting
        // at 3,200,000 gives 3200; a model whose slot is not found keeps its times.
        val stickers: ArrayList<StickerModel> = StickerListHelper.getAllStickers(creativeModel.stickerModel)

        for (sticker in stickers) {
            // Only text, info and meme-song text stickers supply a uuid; any other sticker type
            // looks up a null uuid.
            val uuid = when (sticker) {
                is TextStickerModel -> sticker.uuid
                is InfoStickerModel -> sticker.uuid
                is MemeSongTextStickerModel -> sticker.uuid
                else -> null
            }

            val node = NleSlotUtils.findSlotByUuid(nleEditor.LJIIIIZZ(), uuid)
            if (node != null) {
                // Stored and UI times are set from the same slot values, so they match after the
                // sync.
                sticker.baseModel.setStartTime(node.startTime / 1000)
                sticker.baseModel.setEndTime(node.endTime / 1000)
                sticker.baseModel.setUiStartTime(node.startTime / 1000)
                sticker.baseModel.setUiEndTime(node.endTime / 1000)
            }
        }

        // 信息贴纸同步
        val infoStickerModel = creativeModel.infoStickerModel
        if (infoStickerModel != null) {
            val stickerItems = infoStickerModel.stickers
            if (stickerItems != null) {
                for (item in stickerItems) {
                    val node = NleSlotUtils.findSlotByUuid(nleEditor.LJIIIIZZ(), item.uuid)
                    if (node != null) {
                        // Here the divided Long is truncated to Int, and the UI times copy the
                        // values just stored.
                        item.startTime = (node.startTime / 1000).toInt()
                        item.endTime = (node.endTime / 1000).toInt()
                        item.uiStartTime = item.startTime
                        item.uiEndTime = item.endTime
                    }
                }
            }
        }

        // 滤镜/特效同步
        for (filterModel in creativeModel.editEffectModel.effectList) {
            // Effects are matched by uuid in the same way, and their UI points copy the start and
            // end points just set.
            val node = NleSlotUtils.findSlotByUuid(nleEditor.LJIIIIZZ(), filterModel.uuid)
            if (node != null) {
                filterModel.setStartPoint((node.startTime / 1000).toInt())
                filterModel.setEndPoint((node.endTime / 1000).toInt())
                filterModel.setUiStartPoint(filterModel.startPoint)
                filterModel.setUiEndPoint(filterModel.endPoint)
            }
        }
    }

    // ================================================================
    // rebuildImportList — 重建导入列表
    // ================================================================
    @JvmStatic
    fun rebuildImportList(
        nleEditor: NLEEditor,
        creativeModel: CreativeModel,
        keepEffect: Boolean
    ) {
        val nleModel: NLEModel = nleEditor.LJIIIIZZ()
        // Without a main track nothing is rebuilt and every model field stays as it was.
        val mainTrack: NLETrack = nleModel.mainTrack ?: return

        // 1. 构建片段数据与时间特效模型
        val segmentRecords = MultiEditRecordConverter.buildSegmentDataList(mainTrack, nleModel, false)
        // The time-speed models and the record below both come from these segment records, so they
        // describe the same segments in the same order.
        val timeSpeedModels: ArrayList<TimeSpeedModelExtension> =
            RetakeManager.buildTimeSpeedModels(mainTrack, segmentRecords)

        // 2. 保持特效：复制当前拍摄特效信息
        if (keepEffect) {
            // With keepEffect, every time-speed model takes the sticker id, sticker info and
            // effect info of the current recordEffectModel; syncEditModelOnFinish passes true.
            for (extension in timeSpeedModels) {
                extension.setStickerId(creativeModel.recordEffectModel.stickerID)
                extension.setStickerInfo(creativeModel.recordEffectModel.stickerInfo)
                extension.setEffectInfo(creativeModel.recordEffectModel.effectInfo)
            }
        }

        // 3. 创建 multi-edit record
        val record = MultiEditRecordConverter.buildRecordData(segmentRecords, false, null, nleModel)
        // buildRecordData may return null, and the record is then neither synced nor used for
        // preview or import data.
        if (record != null) {
            RetakeManager.syncRecordData(record, nleModel, false)
        }

        // 4. 更新 editModel
        val editModel = creativeModel.editModel
        // The status data is created on demand, so the assignments below always have a target.
        if (editModel.multiEditVideoStatusRecordData == null) {
            editModel.multiEditVideoStatusRecordData = MultiEditVideoStatusRecordData()
        }
        // The record is stored even when it is null, and editSegments and editCutSegments receive
        // the same list instance.
        editModel.multiEditVideoStatusRecordData?.curMultiEditVideoRecordData = record
        editModel.multiEditVideoStatusRecordData?.editSegments = timeSpeedModels
        editModel.multiEditVideoStatusRecordData?.editCutSegments = timeSpeedModels

        // 5. 重新构建 editPreviewInfo 与导入列表
        var importVideoInfos: ArrayList<ImportVideoInfo>? = null

        if (record != null) {
            val editPreviewInfo = editModel.editPreviewInfo
            // Preview size and reverse arrays carry over from the old editPreviewInfo, with 0
            // sizes when there was none.
            editModel.editPreviewInfo = MultiEditPreviewConverter(
                editPreviewInfo?.previewWidth ?: 0,
                editPreviewInfo?.previewHeight ?: 0,
                true,
                editPreviewInfo?.reverseAudioArray,
                editPreviewInfo?.reverseVideoArray
            ).convert(record)

            val segments = record.segmentDataList
            if (segments != null) {
                val importList = ArrayList<ImportVideoInfo>(segments.size)
                // Each segment yields one import entry: its index as a string ("0", "1", …),
                // endTime minus startTime (e.g. 1000 to 4000 gives 3000), its videoLength,
                // videoPath passed twice and its AIGC info.
                for ((index, segData) in segments.withIndex()) {
                    importList.add(
                        ImportVideoInfo(
                            segData.width,
                            segData.height,
                            0,
                            0,
                            index.toString(),
                            segData.getEndTime() - segData.getStartTime(),
                            segData.videoLength,
                            null,
                            null,
                            0,
                            1.0F,
                            segData.videoPath,
                            segData.videoPath,
                            false,
                            null,
                            segData.aigcInfo,
                            0L
                        )
                    )
                }
                importVideoInfos = importList
            }
        }

        // 6. 更新 albumModel
        if (importVideoInfos != null) {
            // The old import list is kept when no record or no segment list was built.
            creativeModel.albumModel.importInfoList = importVideoInfos
        }
    }

    // ================================================================
    // 辅助函数
    // ================================================================
    @JvmStatic
    fun getSourcePath(model: VideoPublishEditModel, nleModel: NLEModel): String {
        val creativeModel = model.creativeModel
        val pair = findSourcePath(nleModel, creativeModel)
        // Returns an empty string when findSourcePath finds nothing or the path it finds is null.
        return pair?.first ?: ""
    }

    /**
     * 从源素材创建主轨道槽位，起始时间为 0
     */
    @JvmStatic
    fun createSourceSlot(nleModel: NLEModel?, creativeModel: CreativeModel): NLETrackSlot? {
        // Null when no source or no path is found; the slot starts at 0 and carries the source's
        // AIGC info.
        val pair = findSourcePath(nleModel, creativeModel) ?: return null
        val path = pair.first ?: return null
        return createMediaSlot(path, 0L, pair.second)
    }

    /**
     * Sources are tried in a fixed order: image mode, multi-edit record, canvas, import list, then
     * the first main-track slot. From the multi-edit step on, a kind that is present but has no
     * usable path returns null without trying the later ones.
     */
    @JvmStatic
    fun findSourcePath(
        nleModel: NLEModel?,
        creativeModel: CreativeModel
    ): Pair<String?, AIGCInfo?>? {
        // 1. studio_ai_alive_fix_image_mode_path → creationMode == 2
        if (ABManager.getInstance().getBooleanValue(31744, "studio_ai_alive_fix_image_mode_path", true, true)
            && creativeModel.creationTypeModel.creationMode == 2
        ) {
            // Image mode needs both the remote flag and creationMode 2; an empty image list falls
            // through to the later sources.
            val imageData = creativeModel.imageAlbumModel?.imageList?.let {
                ListUtils17.firstOrNull(it)
            }
            if (imageData != null) {
                return Pair(
                    imageData.srcImageInfo.path,
                    imageData.aigcInfo
                )
            }
        }

        // 2. multi-edit
        val multiStatus = creativeModel.editModel.multiEditVideoStatusRecordData
        val multiRecord = multiStatus?.curMultiEditVideoRecordData
        val segmentDataList = multiRecord?.segmentDataList
        if (segmentDataList != null && segmentDataList.isNotEmpty()) {
            // The first segment with a non-null path is chosen, e.g. segments with paths [null,
            // a.mp4] give a.mp4.
            val videoData = segmentDataList.firstOrNull { it.videoPath != null } ?: return null
            return Pair(
                videoData.videoPath,
                videoData.aigcInfo
            )
        }

        // 3. canvas
        val canvasData = creativeModel.canvasVideoData
        if (canvasData != null) {
            val srcPaths = canvasData.sourceInfo
            if (srcPaths != null) {
                val path = ListUtils17.getOrNull(0, srcPaths) as? String
                if (path != null) {
                    return Pair(path, canvasData.aigcInfo)
                }
            }
            return null
        }

        // 4. importInfoList
        val importInfoList = creativeModel.albumModel.importInfoList
        if (importInfoList != null && importInfoList.isNotEmpty()) {
            val importVideo = ListUtils17.firstOrNull(importInfoList)
            if (importVideo != null) {
                val realImportPath = importVideo.realImportPath ?: return null
                return Pair(realImportPath, importVideo.aigcInfo)
            }
            return null
        }

        // 5. NLE model fallback
        if (nleModel != null) {
            val mainTrack = nleModel.mainTrack
            if (mainTrack != null) {
                // This last step carries no AIGC info and reads the path through LIZJ() of the
                // first main-track slot's video resource.
                val slot = ListUtils17.firstOrNull(mainTrack.LJIIZILJ())
                if (slot != null) {
                    val nleSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                    if (nleSegment != null) {
                        val nleResource = nleSegment.LIZIZ()
                        if (nleResource != null) {
                            val path = nleResource.LIZJ()
                            if (path != null) {
                                return Pair(path, null)
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    // ================================================================
    // createMediaSlot — 创建视频/图片槽位
    // ================================================================
    @JvmStatic
    fun createMediaSlot(
        path: String,
        startTime: Long,
        aigcInfo: AIGCInfo?
    ): NLETrackSlot {
        val mediaInfo = MediaInfoProvider.getMediaInfo(path)
        val resourceType = MediaTypeHelper.getResourceType(path)

        // 图片固定 10 秒，视频取媒体时长（毫秒 → 微秒）
        val duration = if (resourceType == ResourceType3.IMAGE) {
            // Images get a fixed 10,000,000, and videos multiply the probed duration by 1000, e.g.
            // 5000 gives 5,000,000.
            10 * 1000 * 1000L
        } else {
            mediaInfo.duration * 1000L
        }

        val nleTrackSlot = NLETrackSlot()
        val videoSegment = NLESegmentVideo()

        val resourceAV = NLEResourceAV()
        resourceAV.LJIIIIZZ(path)
        resourceAV.LJIIL(resourceType)
        resourceAV.setDuration(duration)
        // Images never report audio; a video reports audio only when VEUtils returns at least one
        // audio track info.
        resourceAV.LJIJ( // 是否有音轨
            resourceType != ResourceType3.IMAGE && VEUtils.getAudioFileInfoForAllTracks(path).isNotEmpty()
        )

        // 旋转 90/270 度时交换宽高
        val rotation = mediaInfo.rotation
        // Rotated media pass width and height to LJII and LJIILIIL in the opposite order from the
        // unrotated branch.
        if (rotation == 90 || rotation == 270) {
            resourceAV.LJII(mediaInfo.width)
            resourceAV.LJIILIIL(mediaInfo.height)
        } else {
            resourceAV.LJII(mediaInfo.height)
            resourceAV.LJIILIIL(mediaInfo.width)
        }

        // The segment covers the whole resource: LJJIIJ gets 0, LJJIII gets the full duration, and
        // speed is 1.0.
        videoSegment.LJIJJ(resourceAV)
        videoSegment.LJJIIJ(0L)
        videoSegment.LJJIII(duration)
        videoSegment.setSpeed(1.0f)

        nleTrackSlot.LJJIZ(videoSegment)
        nleTrackSlot.setStartTime(startTime)
        // End time is the start plus the slot's duration as read after the segment is attached.
        nleTrackSlot.setEndTime(nleTrackSlot.startTime + nleTrackSlot.duration)

        if (aigcInfo != null) {
            // AIGC info travels on the slot as a JSON string under the aigc_info extra key.
            nleTrackSlot.setExtra("aigc_info", AIGCInfoSerializer.toJson(aigcInfo))
        }

        return nleTrackSlot
    }

    // ================================================================
    // applyTransition — 应用过渡效果
    // ================================================================
    @JvmStatic
    fun applyTransition(
        transitionModel: TransitionModel?,
        nleModel: NLEModel?,
        trackSlot: NLETrackSlot
    ) {
        // A null model or a null or empty path leaves the slot without a transition.
        if (transitionModel == null) return
        val path = transitionModel.path
        if (path == null || path.isEmpty()) return

        val segmentTransition = NLESegmentTransition()
        // LJII receives a fixed 1_000_000 rather than a value from transitionModel.
        segmentTransition.LJII(1_000_000L)

        val resourceNode = NLEResourceNode()
        resourceNode.LJIIIIZZ(transitionModel.path)
        segmentTransition.LJFF(resourceNode)
        // Only the path and the overlap flag come from transitionModel.
        segmentTransition.LJI(transitionModel.isOverlap)

        // The transition is attached to the given slot, and the main track's LJJIII runs
        // afterwards only when nleModel and its main track are present.
        trackSlot.LJJIL(segmentTransition)

        val mainTrack = nleModel?.mainTrack
        if (mainTrack != null) {
            mainTrack.LJJIII()
        }
    }
}
