/*
 * Opens a preview for a draft once checkReadyOrNotify accepts its business key. Otherwise it only
 * ends the trace.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.NavigateServiceImpl
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft

class NavigateDraftPreviewJob(private val impl: NavigateServiceImpl, private val context: Context, private val draft: AIGCDraft) {
    suspend fun execute() {
        TraceLogger.begin("NavigateServiceImpl@832b.navigateCloudDraftPreview\$1")
        val businessKey = draft.businessKey
        if (!this.impl.checkReadyOrNotify(this.context, businessKey)) {
            TraceLogger.end("NavigateServiceImpl@832b.navigateCloudDraftPreview\$1")
        } else {
            // Only a draft with no server task id that carries a cameo draft goes to the cameo
            // preview. Any other mix, such as a task id together with a cameo, takes the cloud
            // preview path.
            if (draft.serverTaskId.length == 0 && draft.cameoDraft != null) {
                this.impl.navigateToCameoPreview(this.context, this.draft, checkNotNull(draft.cameoDraft))
            } else {
                this.impl.realProcessCloudDraftPreview(this.context, this.draft)
            }
            TraceLogger.end("NavigateServiceImpl@832b.navigateCloudDraftPreview\$1")
        }
    }
}
