/*
 * Suspends in a loop while the parent status stays STARTED, copying the step index as progress
 * plus the computed delay and the parent info's async and server fields into the task info. It
 * stops once progress reaches 100.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

// Mirrors the child task's state into the parent task info once a second while the parent is running.
class LoopRefreshProgress(private val parent: AbstractWorkflowManagerParentTask<TaskInput, AbsTaskOutput>) {

    suspend fun invoke() {
        while (parent.taskInfo.status == "STARTED") {
            val progress = parent.resolveStepIndex()
            val delay = parent.resolveDelay(progress)

            val newProgress = progress
            parent.updateTaskInfoLocked(
                parent.taskInfo.copy(
                    asyncStatus = parent.parentTask?.parentInfo?.asyncStatus ?: "SYNC",
                    progress = newProgress,
                    serverTaskId = parent.taskInfo.serverTaskId.ifEmpty {
                        // An existing server task id is kept, and only an empty one is filled from
                        // the parent info.
                        parent.parentTask?.parentInfo?.serverTaskId ?: ""
                    },
                    delay = delay,
                    logExtra = parent.taskInfo.logExtra.copy(
                        serverTaskStatus = parent.parentTask?.parentInfo?.logExtra?.serverTaskStatus ?: 0,
                    ),
                )
            )
            // Progress is read after the update, so reaching 100 exits without another one-second
            // wait.
            if (parent.taskInfo.progress >= 100) break
            kotlinx.coroutines.delay(1000L)
        }
    }
}
