/*
 * Starts an editor text-to-image generation task as one suspending sequence. It gets or creates a
 * task handle from the handler's task manager and checks network and quota. It then submits the
 * public input, submits or launches the task, and starts polling its status on the handler's
 * scope. This class holds only the request parameters, while the current task id, the pending job
 * and the listener live on the handler. Every exit path closes the trace section opened at the
 * start.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class EditorProT2ITaskCoroutine(
    private val handler: EditorProT2IHandler,
    private val session: EditorSession,
    private val needQuotaCheck: Boolean,
    private val commonInput: CommonParentTaskInput,
    private val prompt: String,
    private val imagePath: String,
    private val width: Float,
    private val height: Float
) {

    suspend fun startI2VTask() {
        TraceSection.begin("EditorProT2IHandler@6ff3.startI2VTask\$1")

        // Without a task manager or a handle there is nothing to run, so the method closes the
        // trace and returns.
        val taskHandle = handler.getTaskManager()?.getOrCreateTaskHandle(TaskType5.EDITOR_PRO_AIGC_T2I)
            ?: run { TraceSection.end("EditorProT2IHandler@6ff3.startI2VTask\$1"); return }

        val currentTaskId: String = taskHandle.taskId
        val draftTask: DraftTask? = handler.getTaskManager()?.getDraftTask(taskHandle.taskId)

        // Network & quota check, only needed if no draft task exists
        val isNetworkReady: Boolean = if (draftTask == null) {
            // This bridges the callback-based quota check into the coroutine, and each branch
            // resumes exactly once: with the quota result, with true when no check is wanted, or
            // with false when offline.
            suspendCoroutine { continuation ->
                when (NetworkServiceHolder.isNetworkAvailable()) {
                    true -> {
                        when (needQuotaCheck) {
                            true -> handler.checkQuotaLimit(session, null, Source.EDITOR_PRO_AIGC_T2I) { hasQuota: Boolean ->
                                continuation.resume(hasQuota)
                            }
                            else -> continuation.resume(true)
                        }
                    }
                    else -> {
                        // The error carries the task id so the listener can tie it to this
                        // attempt, and resuming with false makes the guard below return.
                        handler.listener?.onError(GenerateResultError(-47364, currentTaskId, 0, "network unavailable"))
                        continuation.resume(false)
                    }
                }
            }
        } else true

        if (!isNetworkReady) { TraceSection.end("EditorProT2IHandler@6ff3.startI2VTask\$1"); return }

        // This is set only after the check passes, so a refused start leaves the handler's
        // previous id in place.
        handler.currentTaskId = currentTaskId

        val parentTaskInput = ParentTaskInput(handler.editModel.creativeModel.creativeInfo, commonInput)

        val cover = EditorProT2IHandler.generateCover(handler.editModel, prompt)

        handler.getTaskManager()?.submitPublicInput(
            taskHandle,
            PublicTaskInput(
                TaskInputExtra(0),
                Source.EDITOR_PRO_AIGC_T2I,
                AiTaskKind.AI_IMAGE.taskName,
                imagePath,
                PublicInputType.NORMAL,
                ChildTaskOutput(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null
                ),
                parentTaskInput
            )
        )

        when (isImageRemovePreprocessingLoading()) {
            // Float sizes are truncated rather than rounded, so 719.9 becomes 719. The
            // preprocessing state decides between submitting with default parameters and launching
            // directly.
            true -> handler.submitTask(currentTaskId, width.toInt(), height.toInt(), cover, commonInput, handler.defaultTaskParams())
            else -> handler.launchTask(currentTaskId, width.toInt(), height.toInt(), cover, commonInput)
        }

        // Polling starts only after the task has been handed off, and the job is stored on the
        // handler, replacing any earlier reference.
        handler.pendingJob = handler.scope.launch { handler.pollTaskStatus(currentTaskId) }

        handler.getTaskManager()?.let { mgr ->
            if (mgr.getCurrentTask() != null) {
                AsyncTaskReporter.reportStatus(handler.editModel.creationId, false)
            }
        }

        TraceSection.end("EditorProT2IHandler@6ff3.startI2VTask\$1")
    }
}
