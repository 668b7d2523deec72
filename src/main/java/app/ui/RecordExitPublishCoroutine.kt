/*
 * Publishes directly from the record-exit flow. It sets privacy, saves a draft on the IO
 * dispatcher and rebuilds an edit model from that draft with the caption, title and stickers
 * cleared. It then opens the publish page and hands the model to DraftPublisher. Finally it
 * dismisses the loading dialog and either shows a toast and clears the exit component, or reports
 * a follow-up.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.recorder.exit.ExitConfirmComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

suspend fun publishRecordExit(
    apcnGroup: VideoPublishEditModel,
    defaultValue: Int?,
    draftQualityVo: ExitConfirmComponent,
    creativeLoadingDialog: CreativeLoadingDialog,
    draftDetail: Boolean,
) {
    MethodTracer.begin("RecordExitComponent@10c9.publish\$1\$1\$1")
    // Only 2 stays 2; null, 0, 1 or any other value becomes 1, so defaultValue 3 gives isPrivate
    // 1.
    val r = if (defaultValue == 2) 2 else 1
    apcnGroup.isPrivate = r
    // The draft save runs on the IO dispatcher, and execution then resumes on the caller's
    // dispatcher.
    val recordingDetail: AwemeDraft? = withContext(DispatcherProvider.io) {
        RecordDraftSaveTask(apcnGroup, draftDetail).invoke()
    }
    // A null draft ends the flow early, but the dialog is still dismissed and the trace section
    // closed before returning.
    if (recordingDetail == null) {
        creativeLoadingDialog.dismiss()
        MethodTracer.end("RecordExitComponent@10c9.publish\$1\$1\$1")
        return
    }
    val editModel = EditModelFactory("publish on record").fromDraft(recordingDetail, false)
    // Both the captionModel and postPageModel markup fields are reset so no caption text from the
    // draft reaches the publish.
    editModel.creativeModel.postPageModel.captionModel.markupExtra = emptyList()
    editModel.creativeModel.postPageModel.captionModel.markupText = null
    editModel.creativeModel.postPageModel.markupCaption = null
    editModel.creativeModel.postPageModel.markupExtra = emptyList()
    editModel.title = null
    clearAllStickers(editModel.creativeModel.stickerModel)

    AIGCEligibilityChecker.sync(editModel, false)
    ServiceLocator.instance().publishService.publishRouter()
        .openPublish(
            draftQualityVo.hostActivity,
            editModel,
            editModel.ttStoryUploadModel != null,
            false,
            {},
            null,
            "video_edit_page"
        )

    DraftPublisher.publish(editModel, {
        AwemeDraftUtils.backToRecord(draftQualityVo, editModel, it)
    }, null)
    creativeLoadingDialog.dismiss()
    // The same draftDetail flag also controlled how RecordDraftSaveTask saved the draft.
    if (draftDetail) {
        val toast = ToastBuilder(draftQualityVo.hostActivity)
        toast.setText(R.string.ye7)
        toast.show()
        draftQualityVo.clear()
    } else {
        FollowUpPublisher.reportFollowUp()
    }
    MethodTracer.end("RecordExitComponent@10c9.publish\$1\$1\$1")
}
