/*
 * Wraps a downstream collector. Each emitted value is cast to AIGCArchWorkflowResult, which throws
 * if it has any other type, and is then turned into a CreateState for the given job type and
 * model. The state is logged and passed on. A Failed state first raises a creation alert and is
 * logged as an error. Duplicate and NullState are logged as errors with no alert, and any other
 * state is logged as a plain message.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.CreateState
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import kotlinx.coroutines.flow.FlowCollector

class AIGCWorkflowStateCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val jobType: String,
    private val creationModel: AIGCCreationModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state: CreateState? =
            AigcGenerationStates.restoreState(
                value as AIGCArchWorkflowResult,
                jobType,
                creationModel,
            )
        if (state is CreateState.Failed) {
            AIKitServiceLocator.getAlertService()?.onCreationAlert(creationModel)
            AIKitLog.logWithError(
                "AICreateService",
                "observeWorkflowState: $state",
                null,
            )
        } else if (state is CreateState.Duplicate ||
            state == CreateState.NullState
        ) {
            AIKitLog.logWithError(
                "AICreateService",
                "observeWorkflowState: $state",
                null,
            )
        } else {
            AIKitLog.logMessage(
                "AICreateService",
                "observeWorkflowState: $state",
            )
        }
        // Reached in every branch, so downstream also receives a null returned by restoreState.
        downstream.emit(state)
    }
}
