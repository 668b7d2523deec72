/*
 * Defines the auto-cut parent task. It registers a frame-upload first task, a server step, NLE
 * restore and draft-update steps, and composition, video upload, draft query and frame-wait child
 * steps. One CompletableDeferred is passed to both the frame-upload task and the frame-wait child,
 * so the two share a single signal within this parent. On retry, resolveRetryState picks the
 * earliest stage whose saved output is missing, clears that output and every later one, and
 * returns task info reset to resume at that stage.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import kotlinx.coroutines.CompletableDeferred

internal class AutoCutParentTask : AbstractParentTask<PublicTaskInput, Any?>() {

    override fun getTypeName(): String = TaskType.AUTO_CUT_AGENT.typeName

    /**
     * Created once per parent and handed to both AutoPickFrameUploadChildTask and
     * WaitFrameUploadTask, so whatever one of them completes or awaits is the same object the
     * other sees.
     */
    private val dispatcher = CompletableDeferred<Nothing?>()

    /**
     * Goes into tasks rather than steps, unlike every other registration in this class.
     */
    override fun addFirstStep() {
        tasks.add(
            AutoPickFrameUploadChildTask(
                uploadTasks = AutoPickFrameUploadTask(),
                dispatcher = dispatcher
            )
        )
    }

    override fun addServerStep() {
        steps.add(
            AutoCutServerChildTask(
                autoCutServerTask = AutoCutServerTask(),
                step = TaskStep.SERVER
            )
        )
    }

    override fun addNleSteps() {
        addNleStep(
            NleRestoreChildTask(
                nleRestoreTask = NleRestoreTask(),
                step = TaskStep.NLE_RESTORE
            )
        )
        addNleStep(
            UpdateDraftChildTask(
                updateDraftTask = UpdateDraftTask(),
                step = TaskStep.UPDATE_DRAFT
            )
        )
    }

    override fun addChildSteps() {
        addChildStep(
            childTask = SummaryCompositionChildTask(
                summaryCompositionTask = SummaryCompositionTask(),
                step = TaskStep.COMPOSITION
            )
        )
        addChildStep(
            childTask = VideoUploadTosTask(
                videoUploadTask = VideoUploadTask(),
                step = TaskStep.VIDEO_UPLOAD
            )
        )
        addChildStep(
            childTask = NormalChildTaskDraftQuery(
                draftQueryInput = DraftQueryInput(),
                step = TaskStep.DRAFT_QUERY
            )
        )
        addChildStep(
            childTask = WaitFrameUploadTask(
                dispatcher = dispatcher
            )
        )
    }

    override fun resolveRetryState(taskInfo: CreationAsyncTaskInfo, input: PublicTaskInput?): CreationAsyncTaskInfo {
        val batchState = input?.childTaskOutPut
        val compositionPath = batchState?.compositionTaskOutput
        // Checks run in pipeline order and the first match wins. For example, with composition
        // output and vid present, a draft query output, a non-blank nleDraft, a blank nleModelJson
        // and a current child that is not the auto-cut server, the result is NLE_RESTORE.
        val stage = when {
            batchState == null || compositionPath == null ||
                compositionPath.outputPath.isBlank() || compositionPath.segmentsJson.isBlank() -> AutoCutStage.COMPOSITION
            batchState.videoUploadTaskOutput?.vid.isNullOrBlank() -> AutoCutStage.VIDEO_UPLOAD
            batchState.draftQueryTaskOutput == null -> AutoCutStage.DRAFT_QUERY
            batchState.autoCutServerTaskOutput?.nleDraft.isNullOrBlank() -> AutoCutStage.SERVER
            // Even when an nleDraft is already saved, a parent whose current child type is the
            // auto-cut server reruns the server stage.
            wrapper?.getParentInfo()?.taskType == ChildTaskType.AUTOCUT_SERVER.typeName -> AutoCutStage.SERVER
            batchState.nleRestoreTaskOutput?.nleModelJson.isNullOrBlank() -> AutoCutStage.NLE_RESTORE
            else -> AutoCutStage.UPDATE_DRAFT
        }
        val outputs = input?.childTaskOutPut
        if (outputs != null) {
            // Each stage nulls its own output and all later ones, so results from the failed run
            // are not reused downstream. UPDATE_DRAFT keeps everything.
            when (stage) {
                AutoCutStage.COMPOSITION -> {
                    outputs.compositionTaskOutput = null
                    outputs.videoUploadTaskOutput = null
                    outputs.draftQueryTaskOutput = null
                    outputs.autoCutServerTaskOutput = null
                    outputs.nleRestoreTaskOutput = null
                }

                AutoCutStage.VIDEO_UPLOAD -> {
                    outputs.videoUploadTaskOutput = null
                    outputs.draftQueryTaskOutput = null
                    outputs.autoCutServerTaskOutput = null
                    outputs.nleRestoreTaskOutput = null
                }

                AutoCutStage.DRAFT_QUERY -> {
                    outputs.draftQueryTaskOutput = null
                    outputs.autoCutServerTaskOutput = null
                    outputs.nleRestoreTaskOutput = null
                }

                AutoCutStage.SERVER -> {
                    outputs.autoCutServerTaskOutput = null
                    outputs.nleRestoreTaskOutput = null
                }

                AutoCutStage.NLE_RESTORE -> {
                    outputs.nleRestoreTaskOutput = null
                }

                AutoCutStage.UPDATE_DRAFT -> {}
            }
        }
        logInfo(
            buildString {
                append("AutoCut retry resolved stage=").append(stage)
                append(", gateStep=").append(stage.gateStep)
                append(", currentChildTaskType=").append(wrapper?.getParentInfo()?.taskType)
            }
        )
        // Server-side results are only kept when the retry resumes at or after the server stage
        val keepServerState = stage == AutoCutStage.SERVER || stage == AutoCutStage.NLE_RESTORE || stage == AutoCutStage.UPDATE_DRAFT
        // Clears status and error fields, sets step to the stage's gate step, and sets
        // durationMillis to -1.
        return taskInfo.copy(
            status = "DEFAULT",
            asyncStatus = "SYNC",
            step = stage.gateStep,
            serverResult = if (keepServerState) taskInfo.serverResult else "",
            errorCode = 0,
            errorMessage = "",
            errorExtra = "",
            serverTaskId = if (keepServerState) taskInfo.serverTaskId else "",
            durationMillis = -1L
        )
    }
}
