/*
 * Runs a server-side image-to-video job as a resumable child upload task, keeping its state in
 * draftTask through saveTask. It records the incoming input, marks the task started, submits a
 * create request and then polls the status every five seconds. Each phase checks the saved status
 * or step before it runs, so a re-entered task skips the work already done. createAigcTask must
 * run first because it moves the step from DEFAULT to CREATE, and pollUntilDone requires that
 * step. The output is built from draftTask fields plus a result URL held only in memory.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.InputContent
import com.ss.android.ugc.aweme.aigc.asynctask.TaskDetail
import com.ss.android.ugc.aweme.aigc.asynctask.net.AlgoRaw
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateAIGCTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.StyleConfig

import org.json.JSONObject

class I2VServerTaskRunner : AbstractChildUploadTask<TaskInput, I2VServerTaskOutput>() {

    /**
     * Not stored in draftTask; it stays empty until a status-3 detail supplies a URL.
     */
    private var resultUrl: String = ""

    companion object {
        /**
         * One repository instance shared by every runner through the companion object.
         */
        private val apiService = QuotaRepository()
    }

    val typeName: String = CreationUploadType.I2V_SERVER.typeName
    val sourceType: String = TaskType6.SERVER.type

    override suspend fun run(input: TaskInput): I2VServerTaskOutput {
        super.run(input)
        updateTaskState(input)

        // Parameters come from draftTask.param rather than from input, so retries and resumes
        // reuse the stored request; a null result is tolerated by startTask and skipped by
        // createAigcTask.
        val i2vInput = InputResolver.resolveInput(draftTask.param, I2VServerTaskInput::class.java)
        startTask(i2vInput)
        createAigcTask(i2vInput)
        pollUntilDone()
        // FINISHED is written only when polling was the last step and no FAILED or STOPPED status
        // was recorded meanwhile.
        if (checkStepOne("GET_STATUS") && draftTask.status != "FAILED" && draftTask.status != "STOPPED") {
            saveTask(draftTask.copy(status = "FINISHED"))
        }
        return I2VServerTaskOutput(
            status = draftTask.status,
            errorCode = draftTask.errorCode,
            errorMsg = draftTask.errorMsg,
            failReasonMsg = draftTask.failReasonMsg,
            resultUrl = resultUrl,
            serverTaskId = draftTask.serverTaskId
        )
    }

    override suspend fun cancelRequest() {
        cancelTask()
        // Cancels locally first, then asks the server to cancel the job by its stored server id.
        apiService.cancelTasks(listOf(draftTask.serverTaskId))
    }

    override fun getTaskType() = typeName
    override fun getScene() = sourceType

    private suspend fun startTask(input: I2VServerTaskInput?) {
        // A task that is already FINISHED or CANCELED is not restarted.
        if (checkStatus(listOf("FINISHED", "CANCELED"))) return
        saveTask(
            draftTask.copy(
                status = "STARTED",
                source = input?.source,
                logExtra = draftTask.logExtra.copy(
                    creationId = input?.creationId ?: ""
                )
            )
        )
        // Runs the inherited no-argument start only after the STARTED status has been saved.
        startTask()
    }

    private suspend fun updateTaskState(input: TaskInput) {
        when (input) {
            is I2VServerTaskInput -> {
                saveTask(draftTask.copy(creationId = input.getId() ?: ""))
            }

            is RetryTaskInput -> {
                // Only a failed task is reset: the old server job is cancelled, and status and
                // step rewind to DEFAULT so createAigcTask submits again.
                if (draftTask.status != "FAILED") return
                logInfo("RetryTaskInput")
                apiService.cancelTasks(listOf(draftTask.serverTaskId))
                saveTask(
                    draftTask.copy(
                        status = "DEFAULT",
                        step = "DEFAULT"
                    )
                )
            }
        }
    }

    private suspend fun handleResult(
        code: Int,
        msg: String?,
        data: TaskDetail?,
        block: suspend () -> Unit
    ) {
        // Code 0 runs the success block; otherwise the error prefers the detail's own code and
        // message over the response-level ones.
        if (code == 0) {
            block()
        } else {
            reportError(data?.statusCode ?: code, data?.message ?: msg, null, null)
        }
    }

    private suspend fun applyTaskDetail(data: TaskDetail) {
        when (data.statusCode) {
            // 已创建
            1 -> {
                saveTask(draftTask.copy(progress = 10, taskId = data.taskId))
            }

            // 进行中
            2 -> {
                // Maps server completion into the 10 to 100 range, e.g. completePercentage 50
                // gives 10 + 45 = 55.
                saveTask(
                    draftTask.copy(
                        progress = (10 + data.completePercentage * 0.9).toInt(),
                        waitingTime = data.waitingTime
                    )
                )
            }

            // 已完成
            3 -> {
                // Takes the first URL of the first content item, or an empty string if either list
                // is empty.
                resultUrl = data.content.getOrNull(0)?.urlList?.getOrNull(0) ?: ""
                trackTaskResult(true)
                saveTask(
                    draftTask.copy(progress = 100, waitingTime = 0L)
                )
            }

            else -> {
                reportError(data.statusCode, data.message, null, null)
            }
        }
    }

    private suspend fun requestProgress() {
        val id = draftTask.serverTaskId
        logInfo("requestProgress request: $id")
        val response = apiService.getTaskStatus(listOf(id))
        logInfo("requestProgress response: $response")
        if (response == null) {
            // A missing response is reported with the same fixed code and empty message as in
            // createAigcTask.
            reportError(-47365, "", null, null)
            return
        }
        val code = response.statusCode
        val msg = response.message

        // Passing null detail makes failures use the response-level code and message.
        handleResult(code, msg, null) {
            val detail = response.data
            applyTaskDetail(detail)
        }
    }

    private suspend fun pollUntilDone() {
        // Saving step GET_STATUS lets a re-entered task resume here without creating a new job.
        if (!checkStep(listOf("CREATE", "GET_STATUS"))) return
        saveTask(draftTask.copy(asyncStatus = "ASYNC", step = "GET_STATUS"))
        while (true) {
            // The loop ends as soon as anything moves the status away from STARTED.
            if (draftTask.status != "STARTED") return
            requestProgress()
            // Even if creation already reached 100, one status request is made before this check
            // ends the loop.
            if (draftTask.progress >= 100) return
            delayMillis(5000)          // 进度留给 requestProgress 里自己更新
        }
    }

    private suspend fun createAigcTask(input: TaskInput?) {
        if (!checkStepOne("DEFAULT")) return
        if (input !is I2VServerTaskInput) return
        // The step is saved as CREATE before the network call, so polling can follow even if
        // creation is interrupted.
        saveTask(draftTask.copy(step = "CREATE"))

        val (creationId, effectId, templateId, reqKey, reqJson, _, imageUrlList, imageUrls) = input
        // A non-empty templateId selects style 18 and the template id; otherwise style 31 with
        // effectId is used.
        val styleType = if (templateId.isEmpty()) 31 else 18
        val id = templateId.ifEmpty { effectId }     // 优先使用 templateId
        // Without imageUrls, one content item is built from the first imageUrlList entry or an
        // empty string; otherwise each URL carries its position, e.g. {"index":0}.
        val inputContents = if (imageUrls.isEmpty())
            listOf(InputContent(1, imageUrlList.firstOrNull() ?: "", ""))
        else imageUrls.mapIndexed { i, uri ->
            InputContent(1, uri, traceInfo = JSONObject().put("index", i).json())
        }
        val request = CreateAIGCTaskBody(
            styleType,
            id,
            inputContents,
            algoRaw = AlgoRaw(reqKey, reqJson, ""),
            styleConfig = StyleConfig(
                if (input.templateId.isNotNullOrEmpty()) input.templateId.toLongOrNull() ?: 0L else if (input.effectId.isNotNullOrEmpty()) input.effectId.toLongOrNull()
                    ?: 0L else 0L,
                0
            ),
            creationId = creationId
        )

        logInfo("create aigc task request: $request")
        val response = apiService.createTask(request)
        logInfo("create aigc task response: $response")
        if (response == null) {
            reportError(-47365, "", null, null)
            return
        }
        val code = response.statusCode
        val msg = response.message

        handleResult(code, msg, response.data) {
            val res = response.data
            val progress: Int
            // Status 1 saves the taskId at 10% for polling; status 3 means the job finished in one
            // call and jumps straight to 100%.
            when (res.statusCode) {
                1 -> {
                    progress = 10
                    //保存信息用于轮询
                    saveTask(
                        draftTask.copy(
                            progress = progress,
                            taskId = res.taskId,
                            asyncStatus = "ASYNC"
                        )
                    )
                }

                3 -> {
                    progress = 100
                    //也有可能一次接口直接返回
                    resultUrl = res.content.getOrNull(0)?.urlList?.getOrNull(0) ?: ""
                    trackTaskResult(true)
                    saveTask(
                        draftTask.copy(
                            progress = progress,
                            taskId = res.taskId,
                            asyncStatus = "ASYNC"
                        )
                    )
                }

                else -> {
                    reportError(res.statusCode, res.message, null, null)
                }
            }
        }
    }
}
