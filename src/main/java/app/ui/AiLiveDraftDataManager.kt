/*
 * Finishes an AI live photo task against a saved draft rather than an open edit screen.
 * finishUpdate calls onPromptApplied and canApplyTask, then rewrites the draft's creative model
 * and extras so the result is stored as a successfully applied fast-import draft rebuilt through
 * the editor, and finally reports publish success. updateProgress separately folds each progress
 * report into the model's progress and stops the remaining-time estimate from growing.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo

class AiLiveDraftDataManager(
    private val editor: NLEEditor,
    private val draft: AwemeDraft
) : AILivePhotoDataManager(editor) {

    private val tag = "AILiveDataManagerForDraft"

    /**
     * Order matters here. Failure and last-status data are cleared and a SUCCESS_APPLY progress
     * model is built first. The aigcInfo is read before rebuildImportList and written back onto
     * the first preview video after it. When the editor has no main track this returns false,
     * skipping the preview length and the extras copy, but the changes already made to the draft
     * stay in place.
     */
    private fun restoreDraftState(taskInfo: CreationAsyncTaskInfo): Boolean {
        var aigcInfo: AIGCInfo? = null
        draft.creativeModel.aiLivePhotoModel.lastFailProgressModel = null
        val aiLivePhotoModel = draft.creativeModel.aiLivePhotoModel
        draft.creativeModel.aiLivePhotoModel.progressModel =
            AiLiveProgressHelper.buildProgressModel(aiLivePhotoModel, UsageStatus.SUCCESS_APPLY, taskInfo)
        draft.creativeModel.aiLivePhotoModel.lastStatus = null

        // When the extras hold canvas video data, it moves into originCanvasVideoData and is
        // cleared from both the creative model and the extras; otherwise the aigcInfo comes from
        // the first preview video.
        draft.draftExtras.canvasVideoData?.let { videoData ->
            aigcInfo = videoData.aigcInfo
            draft.creativeModel.aiLivePhotoModel.originCanvasVideoData = draft.draftExtras.canvasVideoData
            draft.creativeModel.canvasVideoData = null
            draft.draftExtras.canvasVideoData = null
        } ?: run {
            aigcInfo = draft.creativeModel.editModel.editPreviewInfo?.videoList?.firstOrNull()?.aigcInfo
        }

        if (draft.creativeModel.livePhotoModel != null) {
            val restoreLivePhoto = { restoreData: Any? ->
                AILiveLog.logInfo(tag, "restoreData=$restoreData")
            }
            restoreLivePhoto(draft.creativeModel.aiLivePhotoModel.restoreData)
            draft.creativeModel.livePhotoModel = null
        }

        draft.creativeModel.importModel.isFastImport = true
        draft.draftExtras.isFastImport = true
        draft.draftExtras.creationMode = 1

        AiLiveEditHelper.rebuildImportList(editor, draft.creativeModel, isDraft = true)
        draft.creativeModel.editModel.editPreviewInfo?.videoList?.firstOrNull()?.aigcInfo = aigcInfo

        AiLiveEditHelper.syncStickerTimes(editor, draft.creativeModel)
        val mainTrack = editor.LJIIIIZZ().mainTrack ?: return false
        // Preview length is the main track's LJIIL value converted to Int and divided by 1000,
        // with integer truncation.
        draft.creativeModel.editModel.editPreviewInfo?.setPreviewVideoLength(
            (mainTrack.LJIIL().toInt() / 1000)
        )

        draft.draftExtras.previewInfo = draft.creativeModel.editModel.editPreviewInfo
        draft.draftExtras.multiEditVideoData =
            draft.creativeModel.editModel.multiEditVideoStatusRecordData
        return true
    }

    fun finishUpdate(taskInfo: CreationAsyncTaskInfo) {
        onPromptApplied(tag, false)
        canApplyTask(draft.creativeModel, taskInfo)
        restoreDraftState(taskInfo)
        AILiveLog.logInfo(tag, "updateFinish")
        onPublishStateChanged(
            true,
            null,
            tag,
            false
        )
    }

    fun updateProgress(creativeModel: CreativeModel, taskInfo: CreationAsyncTaskInfo) {
        val currentCheckModel = creativeModel.aiLivePhotoModel
        val oldRemainTime = currentCheckModel.currentProgress().remainTime
        val newRemainTime = taskInfo.remainTime
        val newProgress = taskInfo.progress
        val calcedRemainTime = AiLiveProgressHelper.calcRemainTime(
            newProgress,
            newRemainTime,
            "STARTED"
        )
        // Example: an old value of 30 with a calculated 40 keeps 30; a calculated 20 gives 20; a
        // calculated 0 keeps the old value. An old value of 0 accepts any positive calculation, so
        // 0 followed by 50 gives 50. Progress itself is always taken from taskInfo.
        val needUpdateRemainTime = if (calcedRemainTime <= 0 ||
            (oldRemainTime != 0L && oldRemainTime < calcedRemainTime)
        ) {
            //计算出来的时间异常，或者新的剩余时间比之前的大
            oldRemainTime
        } else {
            calcedRemainTime
        }
        currentCheckModel.progressModel =
            currentCheckModel.currentProgress().copy(
                progress = newProgress,
                remainTime = needUpdateRemainTime
            )
    }

    override fun getTag(): String {
        return tag
    }
}
