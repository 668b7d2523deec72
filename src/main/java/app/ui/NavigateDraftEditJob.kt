/*
 * Opens the cloud draft edit screen without a preloaded local draft, but only if
 * checkReadyOrNotify accepts the draft's business key. Each branch ends the trace itself.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.NavigateServiceImpl
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft

class NavigateDraftEditJob(private val impl: NavigateServiceImpl, private val context: Context, private val draft: AIGCDraft) {
    suspend fun execute() {
        TraceLogger.begin("NavigateServiceImpl@832b.navigateCloudDraftEdit\$1")
        val businessKey = draft.businessKey
        if (!this.impl.checkReadyOrNotify(this.context, businessKey)) {
            TraceLogger.end("NavigateServiceImpl@832b.navigateCloudDraftEdit\$1")
        } else {
            this.impl.realNavigateCloudDraftEdit(this.context, this.draft, null)
            TraceLogger.end("NavigateServiceImpl@832b.navigateCloudDraftEdit\$1")
        }
    }
}
