/*
 * Stores the task id on the component, starts that task's workflow and collects its states. The
 * collector receives the component, the id and a fresh progress holder.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import app.ui.EmptyDraftSource
import common.ProfileRecordRecordControlComponent
import common.ProgressRef
import common.WorkflowStateCollector

object ProfileRecordHandleWorkflowState {
    suspend fun handleWorkflowState(component: ProfileRecordRecordControlComponent, viewData: String) {
        // The id is set before the manager check, so it is stored even when the manager is null
        // and nothing is collected.
        component.workflowTaskId = viewData
        // A new ProgressRef is created on each call, so progress state is not shared between
        // calls.
        val hasProgress = ProgressRef()
        val workflowManager: AIGCArchWorkflowManager? = component.workflowManager
        val workflowState = workflowManager?.startWorkflow(viewData, EmptyDraftSource)
        workflowState?.collect(WorkflowStateCollector(component, viewData, viewData, hasProgress))
    }
}
