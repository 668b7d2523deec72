/*
 * Runs one kind of AI live photo post-processing task against a single editor. It reports the
 * start and end of each task and stores progress on the edit model as the task starts, loads,
 * succeeds, fails or stops. It also rebuilds the editor's main track to match. On success,
 * applyTaskData relies on canApplyTask to place the origin slot and a generated slot, with the
 * generated slot repeated up to a threshold from settings. On failure, onCreativeUpdated records
 * the failed progress and removes the task id from the slot. bindTrackSlot brings back the
 * original slot from values saved in its extras and restores cut timings on other tracks. The
 * duration field is shared state: onPromptApplied stamps the clock into it, and
 * onPublishStateChanged later sends it as startTime.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLEStyClip
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.math.ceil
import kotlin.math.min

/**
 * Holds one NLEEditor for its whole life, and every editing method reads or changes that editor's
 * model.
 */
class AILivePhotoDataManager(val editor: NLEEditor) : AILiveTaskHost {
    companion object

    override val tag: String = "BaseAILiveDataManager"
    override val taskType: String
        get() = "PostProcess"
    override val source: String
        get() = Source.EDIT_AI_LIVE_PHOTO.source

    /**
     * Despite its name, this holds the time a task started, as set by onPromptApplied; it stays -1
     * until onDurationChanged runs, so an end report sent before any start carries -1.
     */
    private var duration: Long = -1L

    override val startTime: Long
        get() = duration

    override fun onDurationChanged(newDuration: Long) {
        duration = newDuration
    }

    override fun onPublishStateChanged(
        success: Boolean,
        error: String?,
        extra: String,
        isFinal: Boolean
    ) {
        // A success sends a null code; a failure sends -49000 with the error text, and both add
        // extra and isFinal to the report params.
        AigcTaskReporter.reportEnd(
            source,
            taskType,
            success,
            startTime,
            if (success) null else -49000,
            error
        ) { params ->
            params["extra"] = extra
            params["is_final"] = isFinal
        }
        if (!success) {
            // A null error is logged as an empty string.
            AILiveLog.logDebug(tag, error ?: "")
        }
    }

    override fun onPromptApplied(prompt: String, isPreview: Boolean) {
        // Stamps the wall-clock millis first, so the next end report measures from this start.
        onDurationChanged(System.currentTimeMillis())
        AigcTaskReporter.reportStart(
            source,
            taskType
        ) { params ->
            params["prompt"] = prompt
            params["is_preview"] = isPreview
        }
    }

    override fun applyPrompt(model: VideoPublishEditModel, promptModel: PromptModel, taskId: String, taskType: Long) {
        // Moves progress to LOADING with the new prompt, task id and task type, and carries
        // bindMixMaterial over from the current progress.
        model.aILivePhotoModel.progressModel = ProgressModel(
            UsageStatus.LOADING,
            promptModel,
            taskId,
            null,
            "STARTED",
            "",
            0,
            0,
            null,
            "",
            0L,
            model.aILivePhotoModel.currentProgress().bindMixMaterial,
            taskType,
            0
        )
        val last = model.aILivePhotoModel.lastStatus
        // A stale fail reason is cleared only when the previous status was a successful apply.
        if (last?.status == UsageStatus.SUCCESS_APPLY && model.aILivePhotoModel.mobParam.lastFailReason != null) {
            model.aILivePhotoModel.updateMobParam { it.lastFailReason = null }
        }
        AILiveLog.logInfo(tag, "updateStart")
    }

    override fun applyTaskData(model: VideoPublishEditModel, taskInfo: CreationAsyncTaskInfo, callback: ApplyMaterialCallback?) {
        // Starts a report using the tag as the prompt with isPreview false; this resets the start
        // time even though applyTaskData ends the task itself.
        onPromptApplied(tag, false)

        // The failure record is cleared, progress is set to SUCCESS_APPLY and lastStatus is
        // cleared before the timeline is touched. If canApplyTask then fails, onCreativeUpdated
        // sets progress to FAIL unless an earlier success can be promoted.
        model.creativeModel.aiLivePhotoModel.lastFailProgressModel = null
        model.aILivePhotoModel.progressModel = AiLiveProgressHelper.buildProgressModel(model.aILivePhotoModel, UsageStatus.SUCCESS_APPLY, taskInfo)
        model.aILivePhotoModel.lastStatus = null

        if (!canApplyTask(model.creativeModel, taskInfo)) {
            onCreativeUpdated(model.creativeModel, taskInfo)
            callback?.onFail()
            onPublishStateChanged(false, "updateNLEIfFinish fail", tag, false)
            return
        }
        AiLiveEditHelper.syncEditModelOnFinish(editor, model)
        AiLiveEditHelper.syncStickerTimes(editor, model.creativeModel)
        // The duration is divided by 1000 after toInt, so 8,000,000 becomes a videoLength of 8000;
        // with no main track, videoLength stays as it was.
        val duration = editor.LJIIIIZZ().mainTrack?.LJIIL()
        if (duration != null) {
            model.videoLength = (duration.toInt() / 1000)
        }

        AILiveLog.logInfo(tag, "updateFinish")
        callback?.onSuccess()
        onPublishStateChanged(true, null, tag, false)
    }

    override fun updateTrackSlot(model: VideoPublishEditModel, slot: NLETrackSlot) {
        // Restores the origin slot and track timings first, then lets the helper restore the edit
        // model from that state.
        bindTrackSlot(slot, model.creativeModel)

        AiLiveEditHelper.restoreEditModelOnRemove(editor, model)

        AILiveLog.logInfo(tag, "updateCancel")
    }

    override fun saveDraftWithTag(model: VideoPublishEditModel, draftTag: String) {
        // Removes the task id from the slot found for draftTag and refreshes. If no earlier
        // success can be promoted, progress falls back to NOT_APPLY with task type -1.
        findTaskSlot(draftTag)?.removeExtraWithKey("creation_async_task_id")
        EditorCommitHelper.refreshEditor(editor)
        if (!model.aILivePhotoModel.promoteLastSuccessStatus()) {
            model.aILivePhotoModel.progressModel = ProgressModel(
                UsageStatus.NOT_APPLY,
                model.aILivePhotoModel.canRetryMobParam(),
                null,
                null,
                "",
                "",
                0,
                0,
                null,
                "",
                0L,
                model.aILivePhotoModel.currentProgress().bindMixMaterial,
                -1L,
                0
            )
        }
        AILiveLog.logInfo(tag, "updateStop")
    }

    override fun onCreativeUpdated(model: CreativeModel, taskInfo: CreationAsyncTaskInfo) {
        // Every failure is recorded in lastFailProgressModel, but progressModel shows FAIL only
        // when promoteLastSuccessStatus returns false.
        model.aiLivePhotoModel.lastFailProgressModel = AiLiveProgressHelper.buildProgressModel(model.aiLivePhotoModel, UsageStatus.FAIL, taskInfo)
        if (!model.aiLivePhotoModel.promoteLastSuccessStatus()) {
            model.aiLivePhotoModel.progressModel = AiLiveProgressHelper.buildProgressModel(model.aiLivePhotoModel, UsageStatus.FAIL, taskInfo)
        }

        val slot = findTaskSlot(taskInfo.taskId)
        slot?.removeExtraWithKey("creation_async_task_id")
        EditorCommitHelper.refreshEditor(editor)
        AILiveLog.logInfo(tag, "updateFail")
    }

    override fun onTaskResultReady(model: CreativeModel, taskInfo: CreationAsyncTaskInfo) {
        // Only marks progress LOADING with the task info; the timeline is not touched here.
        model.aiLivePhotoModel.progressModel = AiLiveProgressHelper.buildProgressModel(model.aiLivePhotoModel, UsageStatus.LOADING, taskInfo)
    }

    override fun canApplyTask(model: CreativeModel, taskInfo: CreationAsyncTaskInfo): Boolean {
        val mainTrack = editor.LJIIIIZZ()?.mainTrack ?: return false
        // The end time is captured before any edit so that clampTracksToMainEnd below can compare
        // against the old length.
        val oldMainDuration = mainTrack.measuredEndTime

        // prepareGenerateSlot changes the main track before the origin slot is searched for, so a
        // false return here still follows those changes.
        val slot = prepareGenerateSlot(model, editor, taskInfo) ?: return false
        val originSlot: NLETrackSlot = run {
            editor.LJIIIIZZ().mainTrack.LJIILLIIL().firstOrNull {
                AiLiveSlotUtils.isAiLivePhotoSlot(it)
            } ?: run {
                AILiveLog.logDebug(tag, "updateNLEIfFinish fail, originSlot is null")
                return false
            }
        }

        // The generated slot takes its settings from the origin slot before the transition is
        // applied to the origin.
        AiLiveEditHelper.copyFromOriginSlot(originSlot, slot)

        AiLiveEditHelper.applyTransition(
            model.aiLivePhotoModel.transitionModel,
            editor.LJIIIIZZ(),
            originSlot
        )

        // repeat the generated clip up to the duration threshold, bounded by the first slot of the limit track
        val mainDuration = editor.LJIIIIZZ()?.mainTrack?.LJIIL()
        // The float setting is truncated to whole units before it is scaled, so 8.5 becomes
        // 8,000,000. With a main duration of 3,000,000, ceil(8e6/3e6) gives 3. If the limit
        // track's first slot lasts 7,000,000, then 9e6 is more than 7e6, so count becomes min(3,
        // 2) = 2. With no slot on that track, ts is 0 and count becomes 0. With no main track, one
        // copy is used.
        val duplicateCount = if (mainDuration == null) {
            1
        } else {
            val limit = SettingsManager.getInstance()
                .getFloatValue(31744, "studio_story_ai_live_photo_duration_threshold", true, 8.0F)
                .toLong() * 1000 * 1000
            var count = ceil(limit.toFloat() / mainDuration).toInt()

            TrackFinder.findLimitTrack(editor.LJIIIIZZ())?.let { duration ->
                val firstSlot = duration.LJIIZILJ().getOrNull(0)
                val ts = firstSlot?.LJIJJLI()?.LIZIZ()?.duration ?: 0L
                if (count * mainDuration > ts) {
                    count = min(count, (ts / mainDuration).toInt())
                }
            }

            count
        }

        AiLiveEditHelper.duplicateSlot(editor, slot, duplicateCount)

        // Other tracks are clamped against the end time the main track had before these edits.
        TimelineClamp.clampTracksToMainEnd(oldMainDuration, editor)

        EditorCommitHelper.refreshEditor(editor)

        return true
    }

    override fun bindTrackSlot(inputSlot: NLETrackSlot, model: CreativeModel) {
        // With no saved origin path, a new origin slot is built from the model, and the input slot
        // is kept if building fails. Otherwise each clip and resource field is restored from its
        // saved extra, keeping the current value when the extra is missing or cannot be parsed.
        val mainTrack = editor.LJIIIIZZ().mainTrack ?: return
        var slot = inputSlot
        val path = slot.getExtra("slot_extra_origin_resource_file")
        if (path.isNullOrEmpty()) {
            AILiveLog.logDebug(tag, "updateNLEIfRemove, origin slot path null, regenerate new slot")
            slot = AiLiveEditHelper.buildOriginSlot(editor.LJIIIIZZ(), model) ?: slot
        } else {
            // The duration falls back to end minus start when the saved value is missing or not a
            // number.
            slot.duration = (slot.getExtra("slot_extra_origin_duration")
                ?.toLongOrNull())
                ?: (slot.endTime - slot.startTime)

            NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { segmentVideo ->
                // 1. segment origin record
                segmentVideo.LJJIIJ(
                    segmentVideo.getExtra("slot_extra_origin_clip_start_time")
                        ?.toLongOrNull()
                        ?: segmentVideo.LJIJ()
                )
                segmentVideo.LJJIII(
                    segmentVideo.getExtra("slot_extra_origin_clip_end_time")
                        ?.toLongOrNull()
                        ?: segmentVideo.LJIIZILJ()
                )

                slot.rotation =
                    (segmentVideo.getExtra("slot_extra_origin_clip_rotation")?.toFloatOrNull())
                        ?: slot.rotation

                // 2. resource origin record
                val resource = segmentVideo.LIZIZ()

                resource.LJIIIIZZ(
                    resource.getExtra("slot_extra_origin_resource_file") ?: resource.LIZJ()
                )
                // The resource id is resolved from the file path restored just above, so this line
                // must stay after it.
                resource.LJIIL(ChooseSceneHelper.resolveResourceId(resource.LIZJ()))
                resource.LJIILIIL(
                    resource.getExtra("slot_extra_origin_resource_width")?.toLongOrNull()
                        ?: resource.LJI()
                )
                resource.LJII(
                    resource.getExtra("slot_extra_origin_resource_height")?.toLongOrNull()
                        ?: resource.LIZIZ()
                )
            }
            // Removing the task id means findTaskSlot will no longer match this slot.
            slot.removeExtraWithKey("creation_async_task_id")
        }

        // The canvas is applied before the slot goes onto the main track.
        applyCanvasData(slot, model)
        slot.LJJIL(null)

        mainTrack.LJFF()
        mainTrack.LIZIZ(slot)

        // update tracks end time
        val nleModel = editor.LJIIIIZZ()
        // Tracks where LJIIJJI() is true are skipped. On a filter track, only the first node is
        // moved to the main end. Nodes that already span from 0 to the main end are left as they
        // are. Nodes flagged has_aigc_cut get back their saved start and end.
        val mainDuration = nleModel.mainTrack?.measuredEndTime
        if (mainDuration != null) {
            nleModel.tracks.filterNot {
                it.LJIIJJI()
            }.forEach { track ->
                for (node in track.LJIIZILJ()) {
                    if (track.LJIJ() == TrackType.FILTER) {
                        node.endTime = mainDuration
                        break
                    }

                    if (node.startTime == 0L && node.endTime == mainDuration) {
                        node.endTime = mainDuration
                    } else if (node.getExtra("has_aigc_cut").toBoolean()) {
                        if (node.hasExtra("starttime_before_aigc_cut")) {
                            // A value that cannot be parsed leaves both the node time and its
                            // extra in place, but the has_aigc_cut flag is still removed below.
                            val startTime: Long? = try {
                                CastLongProtector.parseLong(node.getExtra("starttime_before_aigc_cut"))
                            } catch (e: NumberFormatException) {
                                null
                            }
                            if (startTime != null) {
                                node.startTime = startTime
                                node.removeExtraWithKey("starttime_before_aigc_cut")
                            }
                        }

                        if (node.hasExtra("endtime_before_aigc_cut")) {
                            val endTime: Long? = try {
                                CastLongProtector.parseLong(node.getExtra("endtime_before_aigc_cut"))
                            } catch (e: NumberFormatException) {
                                null
                            }
                            if (endTime != null) {
                                node.endTime = endTime
                                node.removeExtraWithKey("endtime_before_aigc_cut")
                            }
                        }

                        node.removeExtraWithKey("has_aigc_cut")
                    }
                }
            }
        }

        // A single refresh sends all the slot and track changes above to the editor.
        EditorCommitHelper.refreshEditor(editor)
    }

    private fun applyCanvasData(slot: NLETrackSlot, model: CreativeModel) {
        // Without saved canvas data, the slot keeps its current canvas.
        val canvasVideoData = model.aiLivePhotoModel.originCanvasVideoData ?: return

        TrackUtils2.prepareSlotCanvas(slot)

        val segment = NLESegmentVideo.LJJIIZ(
            slot.LJIJJLI()
        )
        val canvas = NLEStyCanvas()
        // The canvas setup depends on whether the saved data has any external tracks.
        TrackUtils2.configureCanvas(canvas, canvasVideoData.externalTracks.isNullOrEmpty())
        CanvasFilterUtils.applyBackground(canvasVideoData.background, canvas)
        segment?.LJJIJL(canvas)

        canvasVideoData.transformList?.let { transformList ->
            val canvasFilter = ListProtector.get(transformList, 0) ?: return@let
            for (filterParam in CanvasChecker.toFilterParams(canvasFilter)) {
                CanvasFilterUtils.applyFilterParam(slot, canvas, filterParam)
            }
        }

        (canvasVideoData.nleClip as? NLEStyClip).let {
            segment?.LJJIJLIJ(it)
        }

        // cropData on the model is cleared once it has been applied.
        canvasVideoData.cropData = null
    }

    fun prepareGenerateSlot(
        model: CreativeModel,
        editor: NLEEditor,
        taskInfo: CreationAsyncTaskInfo
    ): NLETrackSlot? {
        // Returns null if the origin slot cannot be built or there is no main track or video
        // segment. The origin slot is reset to no offset, scale 1 and no rotation.
        val slot = AiLiveEditHelper.buildOriginSlot(editor.LJIIIIZZ(), model) ?: return null
        val mainTrack = editor.LJIIIIZZ().mainTrack ?: return null
        mainTrack.LJFF()
        mainTrack.LIZIZ(slot)

        slot.transformX = 0F
        slot.transformY = 0F
        slot.scale = 1F
        slot.rotation = 0F

        // A fixed 2,000,000 in the same time units as the threshold in canApplyTask. The slot and
        // its clip window both run from 0 to this value.
        val duration = 2000 * 1000L
        slot.duration = duration
        slot.startTime = 0
        slot.endTime = slot.startTime + duration

        val segmentVideo = NLESegmentVideo.LJJIIZ(
            slot.LJIJJLI()
        ) ?: return null

        segmentVideo.LIZIZ()?.let { resourceVideo ->
            if (resourceVideo.LJI() == 0L || resourceVideo.LIZIZ() == 0L) {
                val mediaInfo: MediaInfo =
                    MediaInfoProvider.getMediaInfo(segmentVideo.LIZIZ().LIZJ())
                if (mediaInfo.rotation != 90 && mediaInfo.rotation != 270) {
                    resourceVideo.LJII(mediaInfo.height)
                    resourceVideo.LJIILIIL(mediaInfo.width)
                } else {
                    resourceVideo.LJII(mediaInfo.width)
                    resourceVideo.LJIILIIL(mediaInfo.height)
                }
            }
        }

        // The segment canvas is cleared; canvas data is applied only on the restore path.
        segmentVideo.LJJIJL(null)

        segmentVideo.LJJIIJ(0L)
        segmentVideo.LJJIII(duration)

        slot.removeExtraWithKey("creation_async_task_id")

        val generateSlot = NLETrackSlot().apply {
            // The generated slot starts with an empty video segment and resource, placed at the
            // main track's measured end so it follows the origin slot. Its task params come from
            // taskInfo.
            LJJIZ(
                NLESegmentVideo().apply {
                    LJIJJ(
                        NLEResourceAV()
                    )
                }
            )
            startTime = mainTrack.measuredEndTime
            mainTrack.LIZIZ(this)
        }

        AIGCSlotUtils.bindTaskParams(generateSlot, taskInfo.param)
        return generateSlot
    }

    fun findTaskSlot(taskId: String?): NLETrackSlot? {
        // A slot found by task id is returned only if it is an AI live photo slot, so other AIGC
        // slots give null.
        val slot = AIGCSlotUtils.findSlotByTaskId(editor.LJIIIIZZ(), taskId)
        return if (slot != null && AiLiveSlotUtils.isAiLivePhotoSlot(slot)) slot else null
    }
}
