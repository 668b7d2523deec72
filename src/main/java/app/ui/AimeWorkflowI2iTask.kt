/*
 * Defines the image-to-video parent workflow: it names its child steps, and when run it turns
 * videos already returned by the server step into a download list and marks the task finished.
 * Reading draft.param and writing the new draft both happen inside workflowLock, so they form one
 * locked step.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadListTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcArchSeparatePollingTaskFromServerTaskExperiment
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import kotlinx.coroutines.sync.withLock

class AimeWorkflowI2iTask : AbstractWorkflowManagerParentTask<PublicTaskInput, Any>() {

    override fun getTaskType(): String = ParentTaskType.AIME_WORKFLOW_I2I.typeName

    /**
     * Children come in order quota, server, then a progress step only when the experiment is
     * enabled, so the list holds two or three tasks.
     */
    override fun buildChildTasks(creationId: String): List<TypedTaskContract<out TaskInput, out AbsTaskOutput>> {
        return buildList {
            add(CommonAigcQuotaTask(QuotaTask(), TaskStep.QUOTA))
            add(I2VServerTaskHandler(GeneralI2VServerTask(), TaskStep.SERVER))
            if (AigcArchSeparatePollingTaskFromServerTaskExperiment.isEnabled()) {
                add(GeneralI2VProgressTaskHandler(GeneralI2VServerProgressTask(), TaskStep.PROGRESS))
            }
        }
    }

    override suspend fun runWorkflow() {
        trackTaskState()
        workflowLock.withLock {
            val typedInput = InputResolver.fromJson(draft.param, PublicTaskInput::class.java)
            val outputList = typedInput?.childTaskOutPut?.i2VServerTaskOutput?.videoUrlList
            // A null parse or a missing or empty video list skips the whole block, leaving the
            // draft unchanged and no finish reported.
            if (typedInput != null && outputList != null && outputList.isNotEmpty()) {
                // Turn the server's generated videos into a download list and finish the task
                val items = outputList.map {
                    // One item per video, kept in list order: originalUrl fills the first two
                    // fields, thumbnailUrl the next two, and the last is 0L.
                    DownloadItemResult(
                        it.originalUrl,
                        it.originalUrl,
                        it.thumbnailUrl,
                        it.thumbnailUrl,
                        0L
                    )
                }
                // The !! holds because the safe-call chain above already reached videoUrlList
                // through childTaskOutPut; status and error are copied from the draft as it stood
                // before the update below.
                typedInput.childTaskOutPut!!.creationDownloadListTaskOutput = CreationDownloadListTaskOutput(
                    status = draft.taskStatus,
                    errorCode = draft.errorCode,
                    errorMsg = draft.errorMsg,
                    sizeMap = null,
                    downloadList = items
                )
                // The draft's param is replaced by the serialized download list, or an empty
                // string when serialization gives null, and the workflow status text gets a suffix
                // appended.
                updateTaskInfoLocked(
                    draft.copy(
                        taskStatus = "FINISHED",
                        taskProgress = 100,
                        param = InputResolver.toJson(AigcArchDownloadListTaskOutput(items, "")).orEmpty(),
                        taskLogExtra = draft.taskLogExtra.copy(
                            aigcWorkflowStatus = "${draft.taskLogExtra.aigcWorkflowStatus}, convert to download list: finished"
                        )
                    )
                )
                reportFinish(true)
            }
        }
    }
}
