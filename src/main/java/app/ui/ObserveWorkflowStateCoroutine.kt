/*
 * Each time the presenter's lifecycle reaches STARTED, this resubmits the task and collects its
 * workflow states; the collection is cancelled whenever the lifecycle drops below STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel

suspend fun AigcCreationPresenter.observeWorkflowState(
    clientTaskId: String,
    model: AIGCCreationModel
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    getAiCreateService()
        ?.submitAigcCreation(
            clientTaskId,
            model,
            AutoLifecycleConfig(ThreadHandlers.GLOBAL_ASYNC_HANDLER)
        )
        ?.collect(WorkflowStateEmitter(this@observeWorkflowState, clientTaskId))
}
