/*
 * Runs an image-to-video generation job on a remote server as a child upload task that can be
 * resumed. run seeds taskInfo from a fresh input, or resets it for a retry, and then calls
 * startTask, createTask and pollUntilDone in that order. Each stage first checks the stored status
 * or step and returns early when it does not apply, so a resumed task skips the stages it has
 * already done. handleTaskDetail turns each polled server job status into progress, the output URL
 * or an error. Failures go through reportError, which fails the task and refreshes the quota
 * cache.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.net.AlgoRaw
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.ImageInfo
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import kotlinx.coroutines.delay
import java.util.Date

class EditI2VServerTask : AbstractChildUploadTask<TaskInput, I2VServerTaskOutput>() {
    val typeName: String = CreationUploadType.EDIT_I2V_SERVER.typeName

    val type: String = TaskExecuteType.SERVER.type

    /**
     * Set only by the success branch of handleTaskDetail; on every other path run returns it
     * empty.
     */
    private var outputUrl: String = ""

    /**
     * The scene reports the SERVER execute type, while taskType reports the EDIT_I2V_SERVER upload
     * type name.
     */
    override val scene: String
        get() = type

    override val taskType: String
        get() = typeName

    override suspend fun pauseTask() {
        stopIfStarted()
    }

    override suspend fun run(input: TaskInput): I2VServerTaskOutput {
        super.run(input)
        when (input) {
            is I2VServerTaskInput -> {
                updateTaskInfoLocked(
                    taskInfo = taskInfo.copy(prompt=input.resolvePrompt().orEmpty())
                )
            }
            is RetryTaskInput -> {
                // A retry starts the task over from scratch
                updateTaskInfoLocked(
                    taskInfo = taskInfo.copy(
                        status = "DEFAULT",
                        step = "DEFAULT",
                        progress = 0,
                        createdAt = Date().time,
                        serverTaskId = "",
                        waitingTime = -1L,
                        logExtra = taskInfo.logExtra.copy(
                            generateLogId = null,
                            taskLogId = null,
                            errorCode = 0,
                            errorMsg = null
                        )
                    )
                )
            }
        }
        // Parameters come from the stored taskInputJson, not from the input itself, so a
        // RetryTaskInput still gets the first request's parameters; the stages below all take a
        // nullable result.
        val params = parseTaskInput(taskInfo.taskInputJson, I2VServerTaskInput::class.java)
        startTask(params)
        createTask(params)
        pollUntilDone(params)
        // Polling that ended in the GET_STATUS step without a FAILED or STOPPED status is closed
        // out as FINISHED before the output is built.
        if (checkStepOne(step1 = "GET_STATUS") && taskInfo.status != "FAILED" && taskInfo.status != "STOPPED") {
            updateTaskInfoLocked(taskInfo.copy(status = "FINISHED"))
        }
        return I2VServerTaskOutput(
            status = taskInfo.status,
            errorCode = taskInfo.errorCode,
            errorMsg = taskInfo.errorMsg,
            outputUrl = outputUrl,
            serverTaskId = taskInfo.serverTaskId,
            generateLogId = taskInfo.logExtra.generateLogId.orEmpty(),
            failReasonMsg = taskInfo.failReasonMsg
        )
    }

    override suspend fun reportError(
        errorCode: Int,
        errorMsg: String,
        outputUrl: String?,
        failReasonMsg: String?
    ) {
        failTask(errorCode, errorMsg, outputUrl, failReasonMsg)

        // The quota cache is refreshed after each failure, keyed by the task source, or by an
        // empty string when the task has no source.
        pluggableSpi<IExternalService>()?.aigcQuotaService?.refreshQuotaCache(
            taskInfo.source?.source.orEmpty(),
            RefreshQuotaScene.TASK_STATUS_CHANGE
        )
    }

    override fun addExtraParams(params: LogParamsBuilder) {
        // Each id stays null until a create or poll response supplies its logPb impression id.
        params.add("generate_log_id", taskInfo.logExtra.generateLogId)
        params.add("task_log_id", taskInfo.logExtra.taskLogId)
    }

    override suspend fun cancelRemoteTask() {
        // The local task is cancelled first, then the server job is cancelled through the stored
        // serverTaskId.
        cancelTask()
        api.cancelTask(taskInfo.serverTaskId)
    }

    private suspend fun startTask(params: I2VServerTaskInput?) {
        // Only a DEFAULT or STOPPED task is started; a task in any other status keeps its state
        // and steps.
        if (!checkStatus(statusList = listOf("DEFAULT", "STOPPED"))) {
            return
        }
        // With no server task id, nothing was created yet, so the step goes back to DEFAULT and
        // createTask submits again; otherwise the step is kept and the task resumes polling.
        val step = if (taskInfo.serverTaskId.isEmpty()) "DEFAULT" else taskInfo.step
        updateTaskInfoLocked(taskInfo = taskInfo.copy(
            status = "STARTED",
            step = step,
            source = params?.source ?: taskInfo.source,
            logExtra = taskInfo.logExtra.copy(
                crossTabFrom = taskInfo.creationId.ifEmpty { params?.commonParentTaskInput?.creationId.orEmpty() }
            )
        ))
        super.startTask()
    }

    private suspend fun createTask(input: TaskInput?) {
        if (!checkStepOne(step1 = "DEFAULT")) {
            return
        }
        if (input !is I2VServerTaskInput) return
        // The step is set to CREATE before the request so that pollUntilDone's step check accepts
        // this task afterwards.
        updateTaskInfoLocked(taskInfo = taskInfo.copy(step = "CREATE"))

        val reqKey = input.reqKey
        val reqJson = input.reqJson
        val imageUrl = input.imageUrlList

        // parent_task_id is merged into the extra JSON; extra that fails to parse as JSON is sent
        // unchanged.
        input.extra = try {
            val extraObject = GsonProtectorUtils.parse(JsonParser(), input.extra).asJsonObject
            extraObject.addProperty("parent_task_id", taskInfo.parentTaskId)
            extraObject.toString()
        } catch (e: JsonParseException) {
            input.extra
        }

        // Only the first image URL is sent; an empty list sends a null URL.
        val resp = api.createAigcTask(
            body = CreateTaskBody(
                input.businessScene,
                input.taskType,
                listOf(
                    ImageInfo(imageUrl.firstOrNull(), null, null, null, null)
                ),
                null,
                null,
                AlgoRaw(reqKey, reqJson, input.algoParam),
                null,
                input.extra
            ).also {
                logInfo("create aigc task request: $it")
            }
        ).also {
            logInfo("create aigc task response: $it")
        }

        if (resp == null) {
            reportError(-47365, "generate response null", null, null)
            return
        }

        taskInfo.logExtra.generateLogId = resp.logPb?.imprId

        // A missing status code counts as -1, so it fails; only code 0 stores the server task id.
        reportStatus(
            resp.statusCode ?: -1,
            resp.statusMsg,
            resp.failReasonMsg
        ) {
            updateTaskInfoLocked(taskInfo.copy(serverTaskId = resp.taskId))
        }
    }

    private suspend fun pollUntilDone(input: I2VServerTaskInput?) {
        if (!checkStep(stepList = listOf("CREATE", "GET_STATUS"))) {
            return
        }

        // The step becomes GET_STATUS before the status check, so a task that is not STARTED here
        // will still poll on a later resume.
        updateTaskInfoLocked(taskInfo.copy(requestMode = "ASYNC", step = "GET_STATUS"))

        if (taskInfo.status != "STARTED") {
            return
        }

        // One request is made at once, so a job that is already done returns without waiting.
        requestProgress(input)

        var progress = taskInfo.progress
        if (progress >= 100) {
            return
        }

        var interrupted = taskInfo.status == "FAILED"
        if (!interrupted) {
            var timeouted = isTimeouted(input)
            while (!timeouted) {
                // The interval setting is in seconds: the default 5.0 gives a delay of 5000 ms.
                delay(
                    (SettingsManager.getInstance().getFloatValue(
                        31744, "studio_story_ai_live_photo_update_progress_interval", true, 5.0f
                    ) * 1000).toLong()
                )

                // This exits if the status left STARTED during the delay, so no further requests
                // are made.
                if (progress >= 100 || taskInfo.status != "STARTED") {
                    return
                }

                requestProgress(input)

                progress = taskInfo.progress
                if (progress >= 100) {
                    return
                }

                // A failure recorded by requestProgress breaks out of the loop, so that it is
                // reported below with the stored code and message.
                if (taskInfo.status == "FAILED") {
                    interrupted = true
                    break
                }

                timeouted = isTimeouted(input)
            }
        }

        if (interrupted) {
            reportError(taskInfo.errorCode, taskInfo.errorMsg, null, taskInfo.failReasonMsg)
            return
        }

        // Reaching this line means the timeout passed, so the server job is cancelled before the
        // task fails with -47369.
        api.cancelTask(taskInfo.serverTaskId)

        // A missing or non-positive limit prints as 0; timeOutSecond 120 gives "time out,
        // limit=120 second".
        val limit = input?.timeOutSecond?.takeIf { it > 0L } ?: 0L
        val sb = StringBuilder()
            .append(
                "time out, limit=" + limit + " second"
            )

        reportError(-47369, sb.toString(), null, null)
    }

    private suspend fun requestProgress(input: I2VServerTaskInput?) {
        val taskId = taskInfo.serverTaskId
        logInfo("requestProgress request: $taskId")
        val resp = api.getTaskDetail(
            taskIds = listOf(taskId),
            needResult = true
        )
        logInfo("requestProgress response: $resp")
        if (resp == null) {
            reportError(-47366, "task response null", null, null)
            return
        }

        // Retrying is allowed only when the setting is on and the server returns a non-zero code
        // that it marks as retryable.
        if (SettingsManager.getInstance().getBooleanValue(31744, "studio_story_ai_live_photo_tasks_retry", true, false)
            && resp.statusCode != 0
            && resp.enableRetry == true) {
            // A retryable failure is only reported once the task has timed out
            if (!isTimeouted(input)) {
                return
            }
            api.cancelTask(taskInfo.serverTaskId)
            reportError(resp.statusCode ?: -47372, resp.statusMsg ?: "", null, null)
        }

        taskInfo.logExtra.taskLogId = resp.logPb?.imprId
        // The detail is matched by the server task id; on status 0 the block asserts that the
        // match exists.
        val taskDetail = resp.taskStatuses.firstOrNull { it.taskId == taskId }
        reportStatus(
            resp.statusCode ?: -1,
            resp.statusMsg,
            taskDetail?.failReasonMsg
        ) {
            handleTaskDetail(taskDetail!!)
        }
    }

    private suspend fun handleTaskDetail(taskDetail: TaskDetail) {
        // Server job status: 1 = accepted, 2 = running, 3 = succeeded, anything else failed
        when (taskDetail.jobStatus) {
            // Accepted job: progress 10, and the server's task id is adopted.
            1 -> {
                updateTaskInfoLocked(
                    taskInfo.copy(
                        progress = 10,
                        serverTaskId = taskDetail.taskId
                    )
                )
            }
            2 -> {
                // Running progress is mapped to the range 9 to 99, so that only success reaches
                // 100: completePercentage 50 gives 0.9*50+10 = 55, minus 1 = 54.
                updateTaskInfoLocked(
                    taskInfo.copy(
                        progress = (0.9 * taskDetail.completePercentage + 10).toInt() - 1,
                        waitingTime = taskDetail.waitingTime
                    )
                )
            }
            3 -> {
                // The output is the original URL of the first result URL of the first result, or
                // empty when any link is missing.
                outputUrl = taskDetail.results.getOrNull(0)
                    ?.resultUrls?.getOrNull(0)
                    ?.originalUrl.orEmpty()

                // A succeeded job with no URL is still reported as error -47370.
                if (outputUrl.isEmpty()) {
                    val sb = StringBuilder()
                        .append("output url null")
                        .append(", statusMessage=")
                        .append(taskDetail.statusMessage)
                    reportError(-47370, sb.toString(), null, taskDetail.failReasonMsg)
                    return
                }
                reportFinish(true)
                updateTaskInfoLocked(taskInfo.copy(status = "FINISHED", progress = 100, waitingTime = 0L))
            }
            else -> {
                // Unknown job statuses are reported with an offset of 30000, for example status 4
                // becomes error 30004.
                reportError(
                    taskDetail.jobStatus + 30000,
                    taskDetail.statusMessage,
                    null,
                    taskDetail.failReasonMsg
                )
            }
        }
    }

    // Runs the block on success (status code 0), otherwise reports the failure
    private suspend fun reportStatus(
        statusCode: Int,
        statusMsg: String?,
        failReasonMsg: String?,
        block: suspend () -> Unit
    ) {
        if (statusCode == 0) {
            block()
            return
        }
        // A null reason is passed on as an empty string.
        reportError(statusCode, statusMsg ?: "", null, failReasonMsg ?: "")
    }

    private fun isTimeouted(input: I2VServerTaskInput?): Boolean {
        val limit = input?.timeOutSecond
        // Time runs from createdAt, which a retry resets; with limit 60, a task created 61 s ago
        // has timed out, and a null or non-positive limit never times out.
        return (limit != null && limit > 0
                && (System.currentTimeMillis() - taskInfo.createdAt) > limit * 1000)
    }

    companion object {
        /**
         * One repository instance is shared by every task of this class.
         */
        private val api = CreationRemoteRepository()
    }

}
