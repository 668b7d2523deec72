/*
 * Creates a task draft for an auth task, then reports the outcome through the callback. A lone
 * loading state completes the task, and every other state list maps to a numbered failure. Errors
 * thrown inside the try block are reported as failures rather than rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.AITaskService
import common.AIGCAuthTask
import common.PostGenerationState
import common.TaskCallback

object AIGCAuthTaskExecute {
    suspend fun execute(service: AITaskService, task: AIGCAuthTask, cancelSession: TaskCallback) {
        try {
            val result = service.createTaskDraft(
                task.creativeHolder.creativeModel,
                task.needsAuth
            )
            val states: List<PostGenerationState> = result.states
            // Only a list holding nothing but LoadingState counts as success. LoadingState mixed
            // with any other state falls through to the failure checks below.
            if (states.size == 1 && states.contains(PostGenerationState.LoadingState)) {
                cancelSession.complete(null, false)
            } else if (states.any { it -> it == PostGenerationState.IdleState || it == PostGenerationState.CancelledState }) {
                cancelSession.fail(
                    706712,
                    RuntimeException("content unavailable")
                )
            } else if (states.any { it -> it is PostGenerationState.SuccessResult }) {
                cancelSession.fail(
                    706711,
                    RuntimeException("cameo unavailable")
                )
            } else {
                cancelSession.fail(
                    706710,
                    RuntimeException("auth error")
                )
            }
        } catch (e: Throwable) {
            // Any throwable from the draft call or the callbacks above is reported with code 13
            // instead of propagating.
            cancelSession.fail(13, e)
        }
    }
}
