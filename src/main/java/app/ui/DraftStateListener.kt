/*
 * Turns draft events into page events for the repo. Every deletion is sent as DRAFT_DELETED, while
 * an update is sent as DRAFT_SAVED only if it passes the filters in onUpdated.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3
import com.ss.android.ugc.aweme.services.draft.DraftListenerAdapter
import com.ss.android.ugc.aweme.services.draft.IDraftListener

class DraftStateListener(val repo: SearchCSIProfileBannerRepoV3) : DraftListenerAdapter() {
    override fun onDeleted(draft: AwemeDraft) {
        super.onDeleted(draft)
        repo.handleDraftEvent(PageEvent.DRAFT_DELETED)
    }

    override fun onUpdated(param: IDraftListener.UpdateParams) {
        super.onUpdated(param)
        val draft = param.draft
        // Checkpoint drafts, and drafts that fail isDraftValid, send no event.
        if (draft.getDraftType() == "CHECK_POINT" || !BitmapDecoder2.isDraftValid(draft)) {
            return
        }
        val saveDraftScene = draft.editModel.draftInfoModel.saveDraftScene
        // Updates saved in the "silence" or "autoSaveDraftAfterPublished" scene are skipped.
        // Publish updates are skipped too unless isFromCreateTemplate is true, so isPublish true
        // with isFromCreateTemplate false returns here.
        if ((saveDraftScene == "silence" || saveDraftScene == "autoSaveDraftAfterPublished") || (param.isPublish && !draft.editModel.pugcTemplateData.isFromCreateTemplate)) {
            return
        }
        repo.handleDraftEvent(PageEvent.DRAFT_SAVED)
    }

}
