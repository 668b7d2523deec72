/*
 * Converts workflow outcomes (running, failed, finished) into CreateState values and mirrors each
 * outcome into a writable generation model when one is supplied. resetModel clears results, error
 * fields and duration before each outcome writes its own fields. restoreState first rejects
 * results for a different client task and results whose terminal status is already stored.
 * Otherwise it applies the outcome through updateGenerationModel, and it backfills results for a
 * finished task that has inputs but no outputs.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.CreateState
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus

/**
 * The Running state is built from step, progress and taskId no matter what; the model, if given,
 * is set to LOADING with the same values plus the estimated duration.
 */
fun toRunningState(runningState: WorkflowRunningState, model: WritableAIGCGenerationModel?): CreateState.Running {
    val Running = CreateState.Running(runningState.step, runningState.progress, runningState.taskId)
    if (model != null) {
        model.setStatus(UsageStatus.LOADING)
        model.setStep(runningState.step.toString())
        model.setProgress(runningState.progress)
        model.setEstimatedDuration(runningState.duration)
        model.setTaskId(runningState.taskId)
        // Only the first known estimate is kept as the initial one.
        if (runningState.duration > 0 && model.getInitialEstimatedDuration() < 0) {
            model.setInitialEstimatedDuration(runningState.duration)
        }
        // The reset runs after the running fields are set and touches none of them. It clears
        // results, error fields and duration that an earlier attempt may have left.
        resetModel(model)
    }
    return Running
}

fun toFailedState(arch: AIGCArchWorkflowFailed, model: WritableAIGCGenerationModel?): CreateState.Failed {
    val ex = arch.exception
    // Any exception other than TaskStepException gives a Failed state with empty strings and -1
    // codes, and the model is left untouched.
    if (ex !is TaskStepException) return CreateState.Failed("", -1, "", null, "", -1)

    val failed = CreateState.Failed(ex.step, ex.errorCode, ex.errorMsg, ex.errorSource, ex.failReasonMsg, arch.timing.duration)
    // A model already marked failed is not rewritten, so repeated failure events keep the first
    // recorded error.
    if (model == null || model.isFailed()) return failed

    // The reset must come before the error setters, because it would otherwise overwrite
    // errorCode, errorMsg, errorSource and duration with their cleared values.
    resetModel(model)
    model.setTaskId(arch.serverTaskId)
    model.setStep(ex.step)
    model.setStatus(UsageStatus.FAIL)
    model.setErrorCode(ex.errorCode)
    model.setErrorMsg(ex.errorMsg)
    model.setErrorSource(ex.errorSource)
    model.setFailReasonMsg(ex.failReasonMsg)
    model.setDuration(arch.timing.duration)
    return failed
}

fun toFinishedState(
    finishedResult: AIGCArchWorkflowFinished,
    model: WritableAIGCGenerationModel?
): CreateState.Finished {
    val finished = CreateState.Finished((finishedResult).timing.duration)
    // A model that already succeeded keeps its stored results and task id.
    if (model == null || model.isSucceeded()) return finished

    resetModel(model)
    model.setTaskId(finishedResult.result.taskId)
    model.setStatus(UsageStatus.SUCCESS_APPLY)
    model.setResults(finishedResult.result.results)
    model.setDuration(finishedResult.timing.duration)
    return finished
}

/**
 * -1 and "" serve as the cleared values here. Callers reset first and then write their own fields.
 */
fun resetModel(model: WritableAIGCGenerationModel) {
    model.setResults(emptyList())
    model.setErrorCode(-1)
    model.setErrorMsg("")
    model.setErrorSource("")
    model.setDuration(-1)
}

suspend fun restoreState(
    workflowResult: AIGCArchWorkflowResult,
    clientTaskId: String?,
    writableModel: AIGCCreationModel,
): CreateState? {
    if (clientTaskId != writableModel.getGenerationModel()?.clientTaskId) return CreateState.NullState

    val readModel = writableModel.getGenerationModel()
    // Each workflow outcome is matched only against its own stored status, so a finished result
    // over a failed model still goes on to update.
    if (workflowResult is AIGCArchWorkflowFinished && readModel.isSucceeded() ||
        workflowResult is AIGCArchWorkflowFailed && readModel.isFailed() ||
        workflowResult is AIGCArchWorkflowCanceled && readModel.status == UsageStatus.CANCEL
    ) {
        return CreateState.Duplicate
    }

    val readModel2 = writableModel.getGenerationModel()
    // The lambda's return value becomes the restored CreateState.
    val createState = writableModel.updateGenerationModel { model -> workflowResult.toCreateState(model) }
    // A finished task without outputs gets them from the async task record.
    if (createState is CreateState.Finished && readModel2.getInputs().isNotEmpty() && readModel2.getOutputs().isNullOrEmpty()) {
        // Without a client task id or an async task manager, the finished state is returned
        // without backfilling results.
        val modelTaskId = readModel2.clientTaskId ?: return createState
        val asyncTaskManager = AsyncTaskManagerProvider.getManager()
            ?: return createState
        val infoMaybe = asyncTaskManager.getTaskInfo(modelTaskId)
        if (infoMaybe != null) {
            writableModel.updateGenerationModel { model ->
                model.setResults(infoMaybe.results)
                // The null the lambda returns is not used, since only the results write matters
                // here.
                null
            }
        }
    }
    return createState
}
