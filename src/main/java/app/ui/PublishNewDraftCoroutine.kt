/*
 * Builds a draft from the edit model. With auto-draft on, it saves that draft asynchronously under
 * a fresh random UUID. Otherwise it applies the draft info and loads a draft for editing. It
 * returns the resulting draft, or null.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.UUID

internal suspend fun publishNewDraft(
    model: VideoPublishEditModel,
    withAutoDraft: Boolean
): AwemeDraft? {
    val editModelFactory = EditModelFactory("publish on record")
    val newDraft = editModelFactory.buildDraft(model)
    var saveDraft: AwemeDraft? = null

    if (withAutoDraft) {
        saveDraft = ServiceLocator.get().publishDraftService().saveDraftAsync(
            videoPublishEditModel = model,
            newDraft = newDraft,
            newId = UUID.randomUUID().toString(),
            scene = "autoSaveDraftAfterPublished"
        )
    } else {
        // In this branch newDraft is not passed on; the returned draft comes from the load result.
        PublishEditHelper.applyDraftInfo(model.creativeModel.draftInfoModel)
        saveDraft = ServiceLocator.get().publishDraftService().draftService()
            .loadDraftForEdit(DraftSaveParams(
                videoPublishEditModel = model,
                extraInfo = DraftExtraInfo(
                    5, "VideoRecordNewActivity"
                ),
                isDraftMode = false
            ),
                callback = null).draft
    }
    return saveDraft
}
