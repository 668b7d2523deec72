/*
 * Removes a draft's checkpoint copy only after the draft service query finds no managed draft with
 * the same id.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

suspend fun deleteUselessCheckPointFile(draftFile: AwemeDraft) {
    val managedDraft =
        DraftManagerServiceUtils.get().draftService().queryService().query(
            DraftQueryParams(
                draftId = draftFile.getDraftId()
            )
        )
    // Nothing is deleted while the draft can still be found
    if (managedDraft != null) return

    // Delete params carry a reason and source tag, plus the current studio exit-cleanup flag.
    DraftManagerServiceUtils.get().draftService().operationService().publishDraft(
        DraftDeleteParams(
            draftFile, DraftDeleteExtraInfo(
                "Cancel interrupt recovery",
                "deleteCheckPointDraft"
            ),
            StudioExitSceneCleanupHolder.isEnabled()
        )
    )
}
