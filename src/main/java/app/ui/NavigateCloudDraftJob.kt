/*
 * Opens a cloud draft once checkReadyOrNotify accepts its business key. It fetches the local draft
 * by business key and server task id, then picks one screen. Failed generations go to the failure
 * screen. Drafts that load as AwemeDraft go to the edit screen. All others go to the preview.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.NavigateServiceImpl
import com.ss.android.ugc.aweme.aikit.api.camera.ability.DraftService
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class NavigateCloudDraftJob(private val impl: NavigateServiceImpl, private val context: Context, private val draft: AIGCDraft) {
    suspend fun execute() {
        TraceLogger.begin("NavigateServiceImpl@832b.navigateCloudDraft\$1")
        val businessKey = draft.businessKey
        if (!this.impl.checkReadyOrNotify(this.context, businessKey)) {
            TraceLogger.end("NavigateServiceImpl@832b.navigateCloudDraft\$1")
            return
        }
        var draft2: DraftService = DraftServiceProvider.getDraftService()
        val businessKey2 = draft.businessKey
        val serverTaskId = draft.serverTaskId
        // For a failed draft both flags are true. For a successful draft only the second can be
        // true, and it follows a setting that defaults to true.
        var draftLoadOptions = DraftLoadOptions(!draft.success, SettingsManager.getPrimaryProvider().getBoolean(31744, "aikit_navigate_processing_draft", true, false) || !draft.success)
        val draft3 = draft2.fetchDraftById(businessKey2, serverTaskId, draftLoadOptions)
        var awemeDraft = draft3 as? AwemeDraft
        if (!draft.success) {
            impl.realNavigateGenerationFailure(context, draft, awemeDraft)
        } else if (awemeDraft != null) {
            impl.realNavigateCloudDraftEdit(context, draft, awemeDraft)
        } else {
            impl.realProcessCloudDraftPreview(context, draft)
        }
        TraceLogger.end("NavigateServiceImpl@832b.navigateCloudDraft\$1")
    }
}
