/*
 * Runs one image-to-video job's server-progress step and keeps its state in draftTask, which is
 * updated through dispatchChild. runTask first stores the input, then reads it back from the draft
 * and marks the draft STARTED. If the draft is STARTED, it polls the server at an interval set in
 * settings. Polling ends when progress reaches 100 or the status is no longer STARTED after a
 * wait. Successful responses go to GeneralI2VProgressCoroutine, and the output is built from the
 * draft's status and error fields.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VServerProgressTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VServerProgressTaskOutput
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType
import java.util.Date
import java.util.concurrent.TimeUnit

/** Polls the server for the progress of a general image-to-video task. */
class GeneralI2VServerProgressTask :
    AbstractChildUploadTask<TaskInput, GeneralI2VServerProgressTaskOutput>() {

    private val taskApi = CreationRemoteRepository()

    private var resultUrl: String = ""

    private val pollingType = TaskScene.POLLING.type

    private var resultType: AIGCResultType = AIGCResultType.VIDEO

    private val outputs = mutableListOf<AIGCServerTaskOutput>()
    private var errorMessage: String = ""

    override val taskType: String
        get() = "GeneralI2VServerProgressTask"

    override fun getScene(): String = pollingType

    /**
     * Cancels locally first, then asks the server to cancel the job with the serverTaskId stored
     * in the draft.
     */
    override suspend fun pauseTask() {
        cancelTask()
        taskApi.cancelTask(draftTask.serverTaskId)
    }

    override suspend fun runTask(input: TaskInput): GeneralI2VServerProgressTaskOutput {
        super.runTask(input)
        saveInput(input)
        // Reads the input back from draftTask.param, so fresh and restored inputs take the same
        // path; in_ can be null, which leads to an empty serverTaskId.
        val in_ = InputResolver.fromJson(draftTask.param, GeneralI2VServerProgressTaskInput::class.java)
        markStarted(in_)

        // With the default setting of 5, this is 5 × 1000 = 5000 ms between polls.
        val delay = TimeUnit.SECONDS.toMillis(
            SettingsManager.getInstance().getIntValue("aigc_offline_process_polling_interval_seconds", 5).toLong()
        )
        // The default limit is 30 × 60 = 1800 seconds; isTimedOut uses a positive timeOutSecond
        // from the input instead.
        val timeOutSecond = TimeUnit.MINUTES.toSeconds(30)
        // markStarted returns early for a FINISHED or CANCELED draft, so polling runs only when
        // the status is STARTED.
        if (draftTask.status == "STARTED") {
            requestProgress(in_?.serverTaskId.orEmpty())
            while (true) {
                // Progress as read before waiting; the check after the delay uses this value.
                val progress = draftTask.progress
                if (progress >= 100) break
                val killSwitch = SettingsManager.getInstance()
                    .getBooleanValue("aigc_offline_process_polling_killswitch", false)
                // If the kill switch is true, the timeout check is skipped. After a timeout the
                // loop does not break here; it can only leave through the status check after the
                // delay.
                if (!killSwitch && isTimedOut(in_, timeOutSecond)) {
                    pauseTask()
                    reportError(
                        errorCode = -47369,
                        errorMsg = "",
                    )
                }
                DelayHelper.delay(delay)
                if (progress >= 100 || draftTask.status != "STARTED") break
                requestProgress(in_?.serverTaskId.orEmpty())
            }
        }
        return GeneralI2VServerProgressTaskOutput(
            status = draftTask.status,
            errorCode = draftTask.errorCode,
            errorMsg = draftTask.errorMsg,
            resultUrl = resultUrl,
            resultType = resultType,
            outputs = outputs,
            errorMessage = errorMessage
        )
    }

    /**
     * Does nothing for FINISHED or CANCELED drafts. Otherwise it copies the draft with the input's
     * ids and sets createdAt to now, which is where isTimedOut starts measuring.
     */
    suspend fun markStarted(input: GeneralI2VServerProgressTaskInput?) {
        if (checkStatus(listOf("FINISHED", "CANCELED"))) return
        val source = input?.source
        val serverTaskId = input?.serverTaskId.orEmpty()
        val creationId = input?.commonParentTaskInput?.resourceId.orEmpty()
        val childDraftTask = draftTask.copy(
            status = "STARTED",
            asyncStatus = "ASYNC",
            step = "GET_STATUS",
            source = source,
            creationId = creationId,
            serverTaskId = serverTaskId,
            createdAt = Date().time
        )
        dispatchChild(childDraftTask)
        startTask()
    }

    /**
     * A new input is saved as JSON into param, or an empty string if serialization gives null. An
     * InputWrapper means a restore, so param is left unchanged.
     */
    suspend fun saveInput(input: TaskInput) {
        if (input is GeneralI2VServerProgressTaskInput) {
            val jsonParam = InputResolver.toJson(input) ?: ""
            val childDraftTask = draftTask.copy(
                param = jsonParam
            )
            dispatchChild(childDraftTask)
            logInfo("GeneralI2VServerProgressTaskInput $input")
        } else if (input is InputWrapper) {
            InputResolver.fromJson(draftTask.param, GeneralI2VServerProgressTaskInput::class.java)
            logInfo("RestoreTaskInput $input")
        }
    }

    /**
     * Returns false while the app is in the background or offline, but time since createdAt keeps
     * counting. For example, with timeOutSecond 600, it fires once more than 600000 ms have
     * passed. It reports the error itself before returning.
     */
    suspend fun isTimedOut(input: GeneralI2VServerProgressTaskInput?, timeLimit: Long): Boolean {
        if (ActivityStack.isBackground() || !NetworkServiceHolder.isNetworkAvailable()) return false
        var timeOutSecond = timeLimit
        val inputTimeout = input?.timeOutSecond
        if (inputTimeout != null && inputTimeout > 0L) {
            timeOutSecond = inputTimeout
        }
        val now = System.currentTimeMillis() - draftTask.createdAt > timeOutSecond * 1000

        if (now) {
            val msg = "time out, limit=${timeOutSecond} second"
            Logger.warn(UploadLogger.channel, "ProgressTask", msg)
            reportError(errorCode = -47369, errorMsg = msg)
        }
        return now
    }

    /**
     * Skips the request while in the background or offline and ignores a null response. A missing
     * statusCode becomes -1 and is reported as an error, and only 0 is treated as success.
     */
    suspend fun requestProgress(serverTaskId: String) {
        logInfo("requestProgress request: $serverTaskId")
        if (ActivityStack.isBackground() || !NetworkServiceHolder.isNetworkAvailable()) return
        val wrapper = taskApi.getTaskDetail(list = listOf(serverTaskId), true)
        logInfo("requestProgress response: $wrapper")
        val response = wrapper ?: return
        val errorCode = response.statusCode ?: -1
        val errorMsg = response.statusMsg.orEmpty()
        if (errorCode == 0) {
            GeneralI2VProgressCoroutine(response, serverTaskId).invoke()
        } else {
            reportError(
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        }
    }

}
