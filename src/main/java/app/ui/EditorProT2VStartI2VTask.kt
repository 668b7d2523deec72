/*
 * Starts an editor text-to-video generation task, first trying to reuse the task behind the edit
 * model's live photo when async tasks are enabled. Otherwise it gets or creates a fresh handle and
 * checks network and quota. It then follows the same submit, launch and poll path as the image
 * flow, passing the caller's source and subtype through. A task whose draft is already FINISHED is
 * not submitted again. The caller's listener gets onStart only once submission and polling have
 * begun, and every exit closes the trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class EditorProT2VStartI2VTask(
    private val request: I2VRequest,
    private val handler: EditorProT2VHandler,
    private val session: EditorSession,
    private val subType: AIGCGenerationSubType,
    private val source: Source,
    private val needQuotaCheck: Boolean,
    private val commonInput: CommonParentTaskInput,
    private val prompt: String,
    private val imagePath: String,
    private val width: Float,
    private val height: Float,
    private val listener: Listener,
    private val draftPrompt: String
) {

    suspend fun startI2VTask() {
        TraceSection.begin("EditorProT2VHandler@1dcf.startI2VTask\$1")

        var taskHandle: TaskHandle? = null

        // Reuse the live photo's task when it was made from the same prompt and was not canceled
        if (request.asyncTaskEnabled) {
            // A missing live-photo task id still goes through the lookup, with an empty id.
            taskHandle = handler.getTaskManager()?.let { mgr ->
                val draftTask: DraftTask? = mgr.getDraftTask(
                    handler.editModel.aiLivePhotoModel.taskId ?: ""
                )
                // Reuse needs all three conditions: a draft exists, its prompt equals draftPrompt
                // exactly, and its status is not CANCELED. Any other status, FINISHED included,
                // qualifies.
                if (draftTask != null && draftTask.prompt == draftPrompt && draftTask.status != "CANCELED") {
                    handler.getTaskManager()?.getTaskHandle(draftTask.taskId)
                } else {
                    null
                }
            }
        }

        // The fallback order is the reused handle, then a new or existing T2V handle. If the
        // manager yields neither, the method closes the trace and returns.
        val finalTaskHandle: TaskHandle = taskHandle
            ?: handler.getTaskManager()?.getOrCreateTaskHandle(TaskType5.EDITOR_PRO_AIGC_T2V)
            ?: run { TraceSection.end("EditorProT2VHandler@1dcf.startI2VTask\$1"); return }

        val currentTaskId: String = finalTaskHandle.taskId
        val draftTaskState: DraftTask? = handler.getTaskManager()?.getDraftTask(finalTaskHandle.taskId)

        // Network & quota check, only needed if no draft task exists
        val isNetworkReady: Boolean = if (draftTaskState == null) {
            // Unlike the image flow, the quota check here also receives subType and source. Each
            // branch resumes the continuation exactly once.
            suspendCoroutine { continuation ->
                when (NetworkServiceHolder.isNetworkAvailable()) {
                    true -> {
                        when (needQuotaCheck) {
                            true -> handler.checkQuotaLimit(session, subType, source) { hasQuota: Boolean ->
                                continuation.resume(hasQuota)
                            }
                            else -> continuation.resume(true)
                        }
                    }
                    else -> {
                        // The error names the task id of this attempt, and resuming with false
                        // sends the method to the early return below.
                        handler.listener?.onError(GenerateResultError(-47364, currentTaskId, 0, "network unavailable"))
                        continuation.resume(false)
                    }
                }
            }
        } else true

        if (!isNetworkReady) { TraceSection.end("EditorProT2VHandler@1dcf.startI2VTask\$1"); return }

        // This is recorded before the FINISHED check, so a finished reused task still becomes the
        // handler's current task.
        handler.currentTaskId = currentTaskId

        // Check if already FINISHED
        if (draftTaskState?.status == "FINISHED") {
            // Returning here skips the public input, the submit or launch, polling and
            // listener.onStart.
            TraceSection.end("EditorProT2VHandler@1dcf.startI2VTask\$1")
            return
        }

        val parentTaskInput = ParentTaskInput(handler.editModel.creativeModel.creativeInfo, commonInput)

        val cover = EditorProT2IHandler.generateCover(handler.editModel, prompt)

        handler.getTaskManager()?.let { mgr ->
            mgr.submitPublicInput(
                finalTaskHandle,
                PublicTaskInput(
                    TaskInputExtra(0),
                    source,
                    AiTaskKind.AI_VIDEO.taskName,
                    imagePath,
                    PublicInputType.NORMAL,
                    ChildTaskOutput(
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null
                    ),
                    parentTaskInput
                )
            )
        }

        when (isVideoRemovePreprocessingLoading()) {
            // Float sizes are truncated, so 1080.6 becomes 1080. The preprocessing state decides
            // between submitting with default parameters and launching directly.
            true -> handler.submitTask(currentTaskId, width.toInt(), height.toInt(), cover, commonInput, handler.defaultTaskParams())
            else -> handler.launchTask(currentTaskId, width.toInt(), height.toInt(), cover, commonInput)
        }

        // The polling job is stored on the handler, replacing any earlier reference.
        handler.pendingJob = handler.scope.launch { handler.pollTaskStatus(currentTaskId) }

        handler.getTaskManager()?.let { mgr ->
            if (mgr.getCurrentTask() != null) {
                AsyncTaskReporter.reportStatus(handler.editModel.creationId, false)
            }
        }

        // This is called last, so the listener hears of a start only after the task is submitted
        // and polling is running.
        listener.onStart()
        TraceSection.end("EditorProT2VHandler@1dcf.startI2VTask\$1")
    }
}
