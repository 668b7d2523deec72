/*
 * Runs an asynchronous step that restores an NLE draft into a scene for one creation and returns
 * the outcome as an NleRestoreTaskOutput. runTask first records the input, or resets state on a
 * retry, then resolves the real input and marks the task started through reportStartAndWait before
 * any work. It then either collects restoreDraftFlow, copying each progress event into the task
 * record and reporting it, or, when the draft equals a mock sentinel, reads the stored model JSON
 * of a local draft. Every exit reports an error or finish and returns FAILED or FINISHED with an
 * error code.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

class NleRestoreTask : CreationAsyncTask<TaskInput, NleRestoreTaskOutput>() {

    private val scene = AsyncTaskType.NLE_RESTORE.type
    override fun getTaskType() = "NLE_RESTORE"
    override fun getScene() = scene

    override suspend fun runTask(input: TaskInput): NleRestoreTaskOutput {
        super.runTask(input)
        // A fresh input stores its id on the task record, using an empty id when inputId returns
        // null.
        if (input is NleRestoreTaskInput) {
            updateTaskInfoLocked(
                draftTask.copy(
                    inputId = inputId(input) ?: ""
                )
            )
        } else if (input is RetryTaskInput) {
            // A retry resets status, sub-status and progress to their defaults and flags the log
            // extra as a retry, so the run starts again from zero.
            updateTaskInfoLocked(
                draftTask.copy(
                    status = "DEFAULT",
                    subStatus = "DEFAULT",
                    progress = 0,
                    updateTime = System.currentTimeMillis(),
                    logExtra = draftTask.logExtra.copy(isRetry = true)
                )
            )
        }

        logInfo("input: $input")
        // Any other input, including a retry, is rebuilt by parsing the stored task param. The
        // result may be null, and every later access uses safe calls.
        val taskInput = if (input is NleRestoreTaskInput) input
        else parseInput(draftTask.param, NleRestoreTaskInput::class.java)
        reportStartAndWait(taskInput)

        val creationId = taskInput?.creationId
        val creationVersion = taskInput?.creationVersion
        val isAutoCutPostMock = taskInput?.commonParentTaskInput?.taskType == ParentTaskType.AUTO_CUT_AGENT_POST_MOCK.typeName
        // For the auto-cut post-mock parent, a non-blank template URL replaces the input draft
        // with a resolved path. A blank or null resolved path becomes null and then fails the
        // parameter check below.
        val nleDraft = if (isAutoCutPostMock) {
            val templateUrl = taskInput?.commonParentTaskInput?.bizExtras?.get("autocut_post_mock_template_url").orEmpty()
            if (templateUrl.isNotBlank()) {
                NleTemplateLocator.resolveTemplatePath(templateUrl)?.ifBlank { null }
            } else {
                taskInput?.nleDraft
            }
        } else {
            taskInput?.nleDraft
        }

        // The sentinel draft value skips the real restore and goes to the local-draft lookup after
        // this block.
        if (nleDraft != "__AUTOCUT_POST_MOCK_NLE_DRAFT__") {
            // Version 0 is accepted. Only a negative or missing version, a missing creation id or
            // an empty draft fails, with code 7010.
            if (nleDraft.isNullOrEmpty() || creationId.isNullOrEmpty() || creationVersion == null || creationVersion < 0) {
                val error =
                    "task param error: nleDraft.isNullOrEmpty=${nleDraft.isNullOrEmpty()}, creationId=${creationId}, creationVersion=${creationVersion}"
                logError(error)
                reportError(7010, error)
                return NleRestoreTaskOutput(
                    status = DSTaskStatus.FAILED,
                    errorCode = 7010,
                    errorMsg = error,
                    scene = null
                )
            }

            val source = this.draftTask.source?.source.orEmpty()
            val compositionMediaItems = taskInput?.commonParentTaskInput?.compositionMediaItems
            // Keeps the last non-progress value the flow emits, so a later result overwrites an
            // earlier one. If none arrives it stays null, and the run fails below.
            val taskResult = ValueBox<NleRestoreResult>()
            restoreDraftFlow(
                nleDraft!!,
                compositionMediaItems
            ).collect {
                if (it is TaskProgress) {
                    // update progress
                    updateTaskInfoLocked(
                        draftTask.copy(
                            progress = it.progress
                        )
                    )
                    reportProgress(it.progress)
                } else {
                    taskResult.element = it as NleRestoreResult
                }
            }

            val status = taskResult.element?.downloadStatus
            val newNleDraft = taskResult.element?.scene
            if (status == DownloadStatus.ON_FAIL || newNleDraft.isNullOrEmpty()) {
                // Falls back to 7009 when the result or its error code is null.
                val errorCode = taskResult.element?.errorCode ?: 7009
                val errorMessage =
                    "${taskResult.element?.errorMessage ?: "nle restore fail"}, creationId=${creationId}, creationVersion=${creationVersion}"
                reportError(errorCode, errorMessage)
                archiveLog(null, draftTask.taskId, draftTask.parentTaskId, DSTaskStatus.FAILED, errorCode, errorMessage, newNleDraft)
                return NleRestoreTaskOutput(status = DSTaskStatus.FAILED, errorCode = errorCode, errorMsg = errorMessage, scene = null)
            }

            updateTaskInfoLocked(draftTask.copy(status = DSTaskStatus.FINISHED))
            reportFinish(true)
            archiveLog(null, draftTask.taskId, draftTask.parentTaskId, DSTaskStatus.FINISHED, 0, "", newNleDraft)
            return NleRestoreTaskOutput(status = DSTaskStatus.FINISHED, errorCode = 0, errorMsg = "", scene = newNleDraft)
        }

        // Looks up the local draft by creation id, with version 0 in the CreativeInfo. A blank id
        // skips the query and leaves draft null.
        val draft = creationId?.takeIf { it.isNotBlank() }?.let {
            DraftServiceLocator.get().getDraftService().draftRepository.queryDraft(
                DraftQueryParams(creativeInfo = CreativeInfo(it, 0, null))
            )
        }
        val mockNleModelJson = draft?.nleModelJson
        if (creationId.isNullOrBlank() || draft == null || mockNleModelJson.isNullOrEmpty()) {
            val error = "mock nle restore fail: nleModelJson empty, creationId=${creationId}"
            reportError(7010, error)
            return NleRestoreTaskOutput(
                status = DSTaskStatus.FAILED,
                errorCode = 7010,
                errorMsg = error,
                scene = null
            )
        }
        // Unlike the restore path, the mock path also sets progress to 100 on finish.
        updateTaskInfoLocked(draftTask.copy(status = DSTaskStatus.FINISHED, progress = 100))
        reportFinish(true)
        return NleRestoreTaskOutput(
            status = DSTaskStatus.FINISHED, errorCode = 0, errorMsg = "",
            scene = mockNleModelJson
        )
    }

    private suspend fun reportStartAndWait(input: NleRestoreTaskInput?) {
        val inputSource = input?.source
        val serverTaskId = input?.commonParentTaskInput?.serverTaskId.orEmpty()
        val resourceId = input?.commonParentTaskInput?.resourceId.orEmpty()
        val now = System.currentTimeMillis()
        val logExtra = draftTask.logExtra
        // Prefers the creation id already on the task and uses the parent input's id only when
        // that one is empty.
        val creationId = if (draftTask.creationId.isEmpty()) {
            input?.commonParentTaskInput?.creationId.orEmpty()
        } else {
            draftTask.creationId
        }
        // Marks the task STARTED in ASYNC mode, with empty server task and resource ids when the
        // input lacks them, before startTask runs.
        updateTaskInfoLocked(
            draftTask.copy(
                status = DSTaskStatus.STARTED, mode = DSTaskMode.ASYNC,
                source = inputSource,
                serverTaskId = serverTaskId, resourceId = resourceId,
                updateTime = now,
                logExtra = logExtra.copy(
                    creationId = creationId
                )
            )
        )
        startTask()
    }
}
