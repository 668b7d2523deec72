/*
 * Runs the cameo permission check as one workflow step, skipping it when a stored earlier result
 * already reads FINISHED. After a run, it records the result in the shared child outputs and tags
 * the task info with this step.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CheckCameoPermissionTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput

class CheckCameoPermissionTask(
    childTask: CheckCameoPermissionTask2,
    private val step: TaskStep
) : AbstractAigcTask(childTask, step) {

    @Suppress("UNCHECKED_CAST")
    private val task =
        childTask as AbstractChildUploadTask<CheckCameoPermissionTaskInput, CheckCameoPermissionTaskOutput>

    override fun getStep(): TaskStep = step

    override fun getTask(): AbstractChildUploadTask<CheckCameoPermissionTaskInput, CheckCameoPermissionTaskOutput> = task

    override fun createInput(info: CreationAsyncTaskInfo, input: PublicTaskInput): TaskInput? {
        val output = input.childTaskOutPut.checkCameoPermissionTaskOutput
        // Returning null tells the caller to skip this step; any other status, including a missing
        // output, runs the check again.
        return if (output?.status == "FINISHED") {
            AigcLogger.log("skip ${step.stepName}, success")
            null
        } else {
            CheckCameoPermissionTaskInput(
                input.source,
                input.parentTaskInput.commonParentTaskInput
            )
        }
    }

    override fun buildTaskState(
        info: CreationAsyncTaskInfo,
        input: PublicTaskInput,
        output: AbsTaskOutput?
    ): CreationAsyncTaskInfo? {
        // A null output returns null here and leaves the stored child output unchanged.
        val out = output as CheckCameoPermissionTaskOutput? ?: return null
        // Status and error fields come from the task info, and only the error source comes from
        // the run's output.
        input.childTaskOutPut.checkCameoPermissionTaskOutput = CheckCameoPermissionTaskOutput(
            status = info.status,
            errorCode = info.errorCode,
            errorMsg = info.errorMsg,
            errorSource = out.errorSource
        )
        // A missing task id or creation id becomes an empty string, and this step's finished note
        // is appended to the existing workflow status.
        return info.copy(
            currentStep = "CHECK_CAMEO_PERMISSION",
            taskId = InputResolver.resolveTaskId(input) ?: "",
            logExtra = info.logExtra.copy(
                creationId = input.parentTaskInput.creativeInfo?.creationId ?: "",
                aigcWorkflowStatus = "${info.logExtra.aigcWorkflowStatus}CHECK_CAMEO_PERMISSION: finished"
            )
        )
    }
}
