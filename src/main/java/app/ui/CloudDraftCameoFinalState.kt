/*
 * Starts a workflow for the task on the scene's workflow manager and suspends until the first
 * matching state arrives. It returns null when the manager or the flow is null.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene
import app.ui.CameoPostStateTask
import app.ui.CameoPreviewStateObserver
import app.ui.EmptyDraftSource
import app.ui.FlowUtils
import common.InvalidStateCheck

object CloudDraftCameoFinalState {
    suspend fun finalState(
        scene: CloudDraftCameoPreviewScene,
        taskId: String,
        isInvalid: () -> Boolean
    ): Any? {
        val manager: AIGCArchWorkflowManager? = scene.previewConfig.value
        val flow = manager?.startWorkflow(taskId, EmptyDraftSource)
        // isInvalid is passed into the task through InvalidStateCheck. The result of firstMatching
        // is returned unchanged.
        return if (flow != null) FlowUtils.firstMatching(
            CameoPostStateTask(InvalidStateCheck(isInvalid, null), flow),
            CameoPreviewStateObserver(scene, null)
        ) else null
    }
}
