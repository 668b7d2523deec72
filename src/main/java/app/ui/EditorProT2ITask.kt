/*
 * Runs one remote text-to-image job as a resumable task whose state lives in draftTask. runTask
 * saves the input into the draft, marks it started, creates the server task, then polls progress
 * until the draft leaves STARTED or times out. handleTaskDetail turns a server job detail into
 * progress updates, final outputs or an error. Errors in the polling path go through handleError,
 * which re-runs runTask while quota remains and otherwise reports a final failure. Each step
 * checks draftTask.step first, so a re-run skips steps that are already done.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.net.AlgoRaw
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.ExtraJson
import com.ss.android.ugc.aweme.aigc.asynctask.net.ImageInfo
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail
import kotlinx.coroutines.delay

/**
 * Editor-pro T2I server task: creates the remote AIGC task and polls its progress until it finishes.
 */
class EditorProT2ITask : AbstractChildUploadTask<TaskInput, I2VServerTaskOutput>() {

    private val typeName: String = CreationUploadType.EDITOR_PRO_T2I_SERVER.typeName
    private val sceneName: String = TaskType6.SERVER.type

    override val taskType: String get() = typeName
    override val scene: String get() = sceneName

    /**
     * Copied from the server detail when a job yields outputs, and reset to zero on final failure.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Can become null when statusMessage lacks the rephrase key or is not valid JSON, so the
     * output falls back with ?: "".
     */
    private var rephraseResponse: String? = ""
    
    /**
     * Stays empty unless a finished job (jobStatus 3) returns at least one result URL.
     */
    private var generatedOutputs: List<AIGCServerTaskOutput> = emptyList()
    
    // quota retries
    private var quota: Int = 3

    /**
     * Reached both for the first run and for retries, which pass a RetryTaskInput, so the real
     * input is always re-read from the draft.
     */
    override suspend fun runTask(params: TaskInput?): I2VServerTaskOutput {
        super.runTask(params)

        // Store the input as JSON in the draft so it can be restored on retry
        if (params is I2VServerTaskInput) {
            val paramJson = serializeToJson(params)
            updateDraft(draftTask.copy(param = paramJson ?: ""))
        }

        // Parsing draftTask.param rather than using params lets a retry, whose params carry no
        // fields, reuse the input stored on the first run.
        val input = parseFromJson(draftTask.param, I2VServerTaskInput::class.java)
        markStarted(input, params)
        // createTask must precede pollUntilDone, because polling only runs once the step is CREATE
        // or GET_STATUS.
        createTask(input)
        pollUntilDone(input)
        
        // Polling can stop with the draft still STARTED; in the GET_STATUS step this case is
        // recorded as FINISHED.
        if (checkStepOne("GET_STATUS") && draftTask.status == "STARTED") {
            updateDraft(draftTask.copy(status = "FINISHED"))
        }
        
        return I2VServerTaskOutput(
            status = draftTask.status,
            errorCode = draftTask.errorCode,
            errorMessage = draftTask.errorMsg,
            logExtra = draftTask.failReasonMsg,
            outputPath = "",
            serverTaskId = draftTask.serverTaskId,
            outputs = generatedOutputs,
            logId = draftTask.logExtra.generateLogId ?: "",
            startTime = startTime,
            endTime = endTime,
            failReason = rephraseResponse ?: ""
        )
    }

    /**
     * Returns the live quota, so the reported maximum drops as retries are used.
     */
    override fun getMaxRetries(): Int = quota

    /**
     * The fail reason is blanked unless FailReasonReporting is enabled.
     */
    private suspend fun handleError(errorCode: Int, errorMessage: String, failReason: String?) {
        val pureFailReason = if (FailReasonReporting.isEnabled()) failReason else ""
        
        if (quota > 0) {
            // Re-enters runTask, so the retry runs nested inside the current poll before this call
            // returns.
            retrySubmit()
            Logger6.log(LogTag4.TASK, "EditorProT2ITask", "retry left, quota: $quota, errorMessage: $errorMessage, errorCode: $errorCode")
        } else {
            // Task failed after retries
            startTime = 0L
            endTime = 0L
            Logger6.log(LogTag4.TASK, "EditorProT2ITask", "final set task fail, quota: $quota, errorMessage: $errorMessage, errorCode: $errorCode")
            reportError(errorCode, errorMessage, pureFailReason, null)
        }
    }

    private suspend fun retrySubmit() {
        // Quota is decremented before each run, so a quota of 3 gives three nested runs that log
        // 2, 1 and 0, and a nested handleError sees the smaller value.
        while (quota > 0) {
            quota--
            Logger6.log(LogTag4.TASK, "EditorProT2ITask", "submit to run retry: $quota")
            runTask(RetryTaskInput())
        }
    }

    private suspend fun pollUntilDone(input: I2VServerTaskInput?) {
        // Moving the step to GET_STATUS lets a resumed task skip creation and go straight to
        // polling.
        if (isStepIn(listOf("CREATE", "GET_STATUS"))) {
            updateDraft(draftTask.copy(asyncStatus = "ASYNC", step = "GET_STATUS"))
            
            var progress = 0
            while (true) {
                val status = draftTask.status
                
                // Leaves once another call, such as a finish or failure report, moves the draft
                // out of STARTED.
                if (status != "STARTED") break
                if (progress >= 100) {
                    // progress of exactly 100 is polled again without delay
                    if (progress != 100) break
                }
                
                requestProgress()
                
                // recheck after requestProgress
                progress = draftTask.progress
                // Below 100 the loop checks the timeout and then waits pollDelayMs; at 100 or more
                // it loops again at once, and the status check above usually ends it, because a
                // finished job sets FINISHED together with progress 100.
                if (progress < 100) {
                    if (isTimedOut(input)) {
                        break
                    }
                    delay(pollDelayMs)
                }
            }
        }
    }

    /**
     * With timeOutSecond 60 the limit is 60000 ms after draftTask.createdAt, which markStarted
     * resets on every run; a null or non-positive value means no limit.
     */
    private suspend fun isTimedOut(input: I2VServerTaskInput?): Boolean {
        val timeoutSeconds = input?.timeOutSecond
        if (timeoutSeconds != null && timeoutSeconds > 0) {
            val elapsedMills = System.currentTimeMillis() - draftTask.createdAt
            if (elapsedMills > 1000 * timeoutSeconds) {
                val timeoutMsg = "time out, limit=${timeoutSeconds} second"
                Logger6.log(LogTag4.TASK, "EditorProT2ITask", timeoutMsg)
                reportError(-47369, timeoutMsg, null, null)
                return true
            }
            return false
        }
        return false
    }

    private suspend fun requestProgress() {
        val serverTaskId = draftTask.serverTaskId
        logInfo("requestProgress request: $serverTaskId")
        
        // Queries only this task's server id; the detail in the response is handed to
        // EditorProT2IProgressCoroutine.
        val response = repository.getTaskDetail(listOf(serverTaskId), true)
        logInfo("requestProgress response: $response")
        
        if (response == null) {
            val errorMsg = "request progress response null"
            // A missing response goes through handleError, so it can trigger a retry, unlike a
            // failed create.
            handleError(-47366, errorMsg, null)
            return
        }

        val statusCode = response.statusCode ?: -1
        val statusMsg = response.statusMsg
        
        if (statusCode == 0) {
            EditorProT2IProgressCoroutine(response, this, serverTaskId).invoke()
        } else {
            handleError(statusCode, statusMsg ?: "", null)
        }
    }

    private suspend fun handleTaskDetail(detail: TaskDetail) {
        when (detail.jobStatus) {
            1 -> {
                updateDraft(draftTask.copy(progress = 0, serverTaskId = detail.taskId))
            }
            2 -> {
                // completePercentage is scaled by 0.9 so that 100 is only reached when finished
                val progress = (0 + detail.completePercentage * 0.9).toInt()
                updateDraft(draftTask.copy(progress = progress, waitingTime = detail.waitingTime))
            }
            3 -> {
                val jsonObj = try {
                    GsonHelper2.jsonParseGson.fromJson(detail.statusMessage, JsonObject::class.java)
                } catch (e: Throwable) {
                    null
                }
                // statusMessage is parsed as JSON only to pick out the rephrased prompt; a parse
                // failure leaves the value null.
                rephraseResponse = jsonObj?.get("ip_rephrase_prompt")?.asString
                
                val mappings = mutableListOf<AIGCServerTaskOutput>()
                detail.results.forEach { taskResult ->
                    taskResult.resultUrls?.forEach { resultUrl ->
                        val original = resultUrl.originalUrl ?: ""
                        val thumbnail = resultUrl.thumbnailUrl ?: ""
                        mappings.add(AIGCServerTaskOutput(original, thumbnail))
                    }
                }
                
                if (mappings.isNotEmpty()) {
                    startTime = detail.startTime
                    endTime = detail.endTime
                    
                    // skip the first outputs as configured by editor_pro_t2i_tns_fake
                    val sp = SettingsProvider.getPrimaryProvider()
                    val take = sp.getIntValue(31744, 0, "editor_pro_t2i_tns_fake", true)
                    // For example, with 4 URLs and a setting of 1, only the last 3 are kept; a
                    // setting at or above the count leaves an empty list that is still reported as
                    // finished.
                    val finalOutputs = if (take == 0) mappings else mappings.filterIndexed { index, _ -> index >= take }
                    generatedOutputs = finalOutputs
                    
                    reportFinish(true)
                    updateDraft(draftTask.copy(status = "FINISHED", progress = 100, waitingTime = 0L))
                } else {
                    val errMsg = "output url null, statusMessage=${detail.statusMessage}"
                    handleError(-47370, errMsg, null)
                }
            }
            else -> {
                // Any other job status becomes an offset error code, for example 4 becomes 30004;
                // jobStatus 8 gives 30008, which cancelRemoteTask treats specially.
                val errorCode = detail.jobStatus + 30000
                val errorMsg = detail.statusMessage
                val failReason = detail.failReasonMsg
                handleError(errorCode, errorMsg, failReason)
            }
        }
    }

    private suspend fun createTask(params: TaskInput?) {
        // Runs only from the DEFAULT step and returns quietly when the input is not an
        // I2VServerTaskInput.
        if (!checkStepOne("DEFAULT")) return
        val input = params as? I2VServerTaskInput ?: return
        updateDraft(draftTask.copy(step = "CREATE"))

        val reqK = input.reqKey
        val reqJ = input.reqJson
        val imgs = input.imageUrlList.map { ImageInfo(it, null, null, null, null) }
        val businessScene = input.businessScene
        val taskTp = input.taskType
        
        val request = CreateTaskBody(
            businessScene,
            taskTp,
            imgs,
            null,
            input.promptText,
            AlgoRaw(reqK, reqJ, ""),
            null,
            ExtraJson(creationId = input.creationId, callStyleType = 0, rewriteType = input.rewriteType).toJsonString()
        )
        
        logInfo("create aigc task request: $request")
        val response = repository.createTask(request)
        logInfo("create aigc task response: $response")
        
        if (response == null) {
            // Create failures are reported directly and never go through handleError's retry path.
            reportError(-47365, "", null, null)
            return
        }

        // The log id is stored before the status check, so a rejected create still carries it.
        draftTask.logExtra.generateLogId = response.logPb?.imprId
        val statusCode = response.statusCode ?: -1
        val statusMsg = response.statusMsg
        
        if (statusCode == 0) {
            EditorProT2ITaskStepRequest(response, this).invoke()
        } else {
            reportError(statusCode, statusMsg ?: "", null, null)
        }
    }

    private suspend fun markStarted(input: I2VServerTaskInput?, params: TaskInput?) {
        // Finished or canceled drafts are left as they are, and onTaskStarted is not called for
        // them.
        if (checkStep(listOf("FINISHED", "CANCELED"))) return

        // Fresh runs keep the current step; retries may change it, as the branch below shows.
        val retried = (params is RetryTaskInput) || (params is InputWrapper)
        if (!retried) {
             updateDraft(
                 draftTask.copy(
                     status = "STARTED",
                     source = input?.source ?: draftTask.source,
                     createdAt = System.currentTimeMillis(),
                     logExtra = draftTask.logExtra.copy(creationId = input?.creationId ?: "")
                 )
             )
        } else {
            // A retry restarts from DEFAULT when the image preprocessing flag is set and progress
            // is exactly 5; otherwise it resumes from the saved step.
            val step = if (Intrinsics0.isImageRemovePreprocessingLoading() && draftTask.progress == 5) "DEFAULT" else draftTask.step
            updateDraft(
                 draftTask.copy(
                     status = "STARTED",
                     step = step,
                     source = input?.source ?: draftTask.source,
                     createdAt = System.currentTimeMillis(),
                     logExtra = draftTask.logExtra.copy(creationId = input?.creationId ?: "")
                 )
            )
        }
        onTaskStarted()
    }

    override suspend fun pauseTask() {
        stopIfStarted()
    }

    override suspend fun cancelRemoteTask() {
        markTaskCanceled()
        val nowt = System.currentTimeMillis()
        // When the draft failed with 30008 the server cancel is skipped and counted as a success.
        val isSuccess = if (draftTask.errorCode != 30008) {
            repository.cancelTask(draftTask.serverTaskId)
        } else true
        val delta = System.currentTimeMillis() - nowt
        // The elapsed time is capped at Int.MAX_VALUE before conversion, so the conversion to Int
        // cannot overflow.
        reportCancelResult(delta.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(), isSuccess)
    }

    /**
     * These are shared by all instances, and pollDelayMs is read once when the class is
     * initialised.
     */
    companion object {
        private val repository = CreationRemoteRepository()
        private val pollDelayMs = TimeoutSecondsConfig.getSetting()
    }
}
