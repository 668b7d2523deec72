/*
 * Looks up the workflow manager, starts a workflow for the given task id and collects its states
 * into a DraftTaskObserver bound to the view model. The call suspends for as long as collection
 * runs.
 */
package app.ui

import Y.DraftTaskObserver
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import app.ui.EmptyDraftSource

object EffectDraftObserveTaskStatus {
    suspend fun observe(model: EffectDraftDetailViewModel, workflowTaskId: String) {
        ALog.i(
            "EffectDraftDetailViewModel",
            "observeTaskStatusIfNeed, workflowTaskId: $workflowTaskId"
        )
        val manager: AIGCArchWorkflowManager? = pluggableSpi(AIGCArchWorkflowManager::class.java)
        // When no manager is registered, nothing is started or collected, and the call returns
        // right after logging.
        val workflowState = manager?.startWorkflow(workflowTaskId, EmptyDraftSource)
        workflowState?.collect(DraftTaskObserver(workflowTaskId, model, 0))
    }
}
