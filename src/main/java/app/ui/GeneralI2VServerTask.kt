/*
 * Runs an image-to-video job on a server as a child upload task. It stores or resets the input,
 * marks the task started, and builds a create request from the image URLs and input items. It then
 * polls progress until done, except for effect-sourced tasks under the separate-polling
 * experiment. Progress lives in the shared `task` record, replaced through updateTask. Its step
 * moves DEFAULT → CREATE → GET_STATUS, and each phase checks the step first, so a rerun skips
 * phases already done.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcArchSeparatePollingTaskFromServerTaskExperiment
import com.ss.android.ugc.aweme.aigc.asynctask.net.AlgoRaw
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.ImageInfo
import com.ss.android.ugc.aweme.aigc.asynctask.net.InputInfo
import com.ss.android.ugc.aweme.aigc.asynctask.net.StyleConfig
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class GeneralI2VServerTask : AbstractChildUploadTask<TaskInput, I2VServerTaskOutput>() {
    companion object {
        /**
         * Held in the companion, so every instance of this task uses the same repository object.
         */
        val repository = CreationRemoteRepository()
    }

    override val taskType: String = CreationUploadType.GENERAL_I2V_SERVER.getTypeName()
    override val scene: String = TaskExecuteType.SERVER.getType()
    /**
     * runTask returns these fields as they stand, so the defaults (empty text, VIDEO, empty list,
     * empty URL) go out if nothing assigns them.
     */
    var _resultText: String = ""
    var _resultType: AIGCResultType = AIGCResultType.VIDEO
    val _outputs = mutableListOf<AIGCServerTaskOutput>()
    var _resultUrl: String = ""

    /**
     * handleInput must run before the param is read back below, because it is what writes a new
     * input into task.param.
     */
    override suspend fun runTask(taskInput: TaskInput): I2VServerTaskOutput {
        super.runTask(taskInput)

        handleInput(taskInput)

        // The input is decoded from task.param, not from taskInput, so a RetryTaskInput run reuses
        // the parameters saved by an earlier run.
        val input = InputResolver.fromJson(task.param, I2VServerTaskInput::class.java)

        markStarted(input)

        createTask(input)

        val isAigcArch = (task.source == Source.EFFECT_AIGC) && AigcArchSeparatePollingTaskFromServerTaskExperiment.isEnabled()
        if (!isAigcArch) {
            pollTaskStatus(input)
        }

        // pollTaskStatus moves the step to GET_STATUS, so this FINISHED update applies to runs
        // whose step is still CREATE, for example when polling was skipped above.
        if (checkStepOne("CREATE")) {
            updateTask(task.copy(status = "FINISHED"))
        }

        // generateId falls back to "" when the create response carried no log id.
        return I2VServerTaskOutput(
            status = task.status,
            errorCode = task.errorCode,
            errorMsg = task.errorMsg,
            resultText = _resultText,
            resultType = _resultType,
            serverTaskId = task.serverTaskId,
            outputs = _outputs,
            generateId = task.logExtra.generateLogId ?: "",
            resultUrl = _resultUrl,
            quotaResult = task.quotaResult,
        )
    }

    /**
     * Cancels locally first, then asks the server to cancel the job with the stored server task
     * id.
     */
    override suspend fun pauseTask() {
        cancelTask()
        repository.cancelTask(task.serverTaskId)
    }

    suspend fun markStarted(input: I2VServerTaskInput?) {
        // Returns early for terminal states, so a rerun does not overwrite createdAt, which
        // isTimedOut measures from.
        if (isStatusIn(listOf("FINISHED", "CANCELED"))) return
        updateTask(
            task.copy(
                status = "STARTED",
                source = input?.source,
                resourceId = input?.commonParentTaskInput?.resourceId ?: "",
                createdAt = Date().time,
                logExtra = task.logExtra.copy(creationId = input?.creationId ?: "")
            )
        )
        startTask()
    }

    suspend fun isTimedOut(input: I2VServerTaskInput?, defaultTimeoutSecond: Long): Boolean {
        // While the app is in the background or offline, the task is never reported as timed out,
        // though time since createdAt keeps counting.
        if (AppStateUtil.isAppInBackground() || !NetworkUtil.isNetworkAvailable()) return false
        // A missing or non-positive input timeout uses the default. For example, timeOutSecond 0
        // falls back to the 1800 seconds passed in by pollTaskStatus.
        val timeOutSecond = input?.timeOutSecond?.takeIf { it > 0 } ?: defaultTimeoutSecond
        // The limit is compared in milliseconds: 1800 seconds allows up to 1,800,000 ms since
        // createdAt.
        if (System.currentTimeMillis() - task.createdAt <= 1000 * timeOutSecond) {
            return false
        }
        LogUtils.e(
            UploadLogger.getTag(),
            "GeneralI2VServerTask",
            "time out, limit=$timeOutSecond second"
        )
        reportError(-47369, "time out, limit=$timeOutSecond second")
        return true
    }

    /**
     * Any other input type leaves the task unchanged.
     */
    suspend fun handleInput(taskInput: TaskInput) {
        if (taskInput is I2VServerTaskInput) {
            updateTask(task.copy(param = InputResolver.toJson(taskInput) ?: ""))
            logInfo("I2VServerTaskInput $taskInput")
        } else if (taskInput is RetryTaskInput) {
            // A retry acts only on a FAILED task. It cancels the old server job and resets status
            // and step to DEFAULT, which createTask's guard requires before it builds a new job.
            if (task.status == "FAILED") {
                logInfo("RetryTaskInput")
                repository.cancelTask(task.serverTaskId)
                updateTask(task.copy(status = "DEFAULT", step = "DEFAULT"))
            }
        }
    }

    /**
     * Only status 0 runs the success block. Callers pass -1 for a missing code, so an absent code
     * is treated as an error.
     */
    suspend fun dispatchStatus(statusCode: Int, statusMsg: String, function: suspend () -> Unit) {
        if (statusCode == 0) {
            function()
        } else {
            reportError(
                statusCode,
                statusMsg
            )
        }
    }

    /**
     * A missing key yields the default 0.0. Malformed JSON yields null, and callers map that to
     * the same 0.0f.
     */
    fun parseDataGender(dataStr: String): Float? {
        return try {
            JSONObject(dataStr).optDouble("img_gender", 0.0).toFloat()
        } catch (e: Exception) {
            logError("Fail parseDataGender $e")
            ExceptionUtils.logException(e)
            null
        }
    }

    fun parseDataImageType(dataStr: String): Int? {
        return try {
            JSONObject(dataStr).optInt("img_imgtype", 1)
        } catch (e: Exception) {
            logError("Fail parseDataImageType $e")
            ExceptionUtils.logException(e)
            null
        }
    }

    fun parseDataSkinColor(dataStr: String): String? {
        return try {
            JSONObject(dataStr).optString("img_skincolor", "")
        } catch (e: Exception) {
            logError("Fail parseDataSkinColor $e")
            ExceptionUtils.logException(e)
            null
        }
    }

    /**
     * Fetches the current state of the single server job and hands a successful reply to
     * ProgressStatusHandler.
     */
    suspend fun requestProgress() {
        val serverTaskId = task.serverTaskId
        logInfo("requestProgress request: $serverTaskId")
        if (AppStateUtil.isAppInBackground() || !NetworkUtil.isNetworkAvailable()) return
        val taskDetailResponse = repository.getTaskDetail(
            taskIdList = listOf(serverTaskId),
            isImmediately = true
        )
        logInfo("requestProgress response: $taskDetailResponse")
        // A null response leaves the task as it was; the next poll tries again.
        if (taskDetailResponse == null) return
        dispatchStatus(taskDetailResponse.statusCode ?: -1, taskDetailResponse.statusMsg ?: "") {
            ProgressStatusHandler(taskDetailResponse, this@GeneralI2VServerTask, serverTaskId)()
        }
    }

    suspend fun pollTaskStatus(input: I2VServerTaskInput?) {
        // Accepting GET_STATUS as well as CREATE lets a rerun resume polling after an interrupted
        // one.
        if (!checkStep(listOf("CREATE", "GET_STATUS"))) return
        updateTask(task.copy(asyncStatus = "ASYNC", step = "GET_STATUS"))
        // The setting is read as seconds and converted to milliseconds; 5 becomes 5000 ms between
        // requests.
        val delay = TimeUnit.SECONDS.toMillis(
            SettingsManager.LIZLLL().LJ("aigc_offline_process_polling_interval_seconds", 5).toLong()
        )
        val TIME_OUT_SEC = TimeUnit.MINUTES.toSeconds(30)
        // Only a task still STARTED polls. The loop below also stops as soon as the status changes
        // or progress reaches 100.
        if (task.status != "STARTED") return
        requestProgress()
        while (task.progress < 100) {
            // The timeout check runs only when the killswitch setting reads false.
            if (!SettingsManager.LIZLLL().LIZ("aigc_offline_process_polling_killswitch", false)) {
                if (isTimedOut(input, TIME_OUT_SEC)) {
                    pauseTask()
                    reportError(-47369, "")
                    return
                }
            }
            DelayHelper.delay(delay)
            // Progress is checked again after the wait, so a task that finished in the meantime
            // sends no further request.
            if (task.progress >= 100) return
            if (task.status == "STARTED") {
                requestProgress()
            } else {
                return
            }
        }
    }

    suspend fun createTask(taskInput: TaskInput?) {
        // Creation runs only from the DEFAULT step, so a task already past CREATE is not submitted
        // twice.
        if (!checkStepOne("DEFAULT")) return
        if (taskInput !is I2VServerTaskInput) return
        updateTask(task.copy(step = "CREATE"))
        val imageInfoList = mutableListOf<ImageInfo>()
        val inputInfoList = mutableListOf<InputInfo>()

        // Items of type 2 or null become ImageInfo entries that take the URL at the same index. If
        // there are fewer URLs than items, getOrNull gives a null URL.
        taskInput.commonParentTaskInput?.inputItems?.forEachIndexed { index, it ->
            if (it.type == 2 || null == it.type) {
                imageInfoList.add(
                    ImageInfo(
                        image_url = taskInput.imageUrlList.getOrNull(index),
                        img_gender = parseDataGender(taskInput.reqJson) ?: 0.0f,
                        skin_color = parseDataSkinColor(taskInput.reqJson) ?: "",
                        extra = it.extra,
                        img_imgtype = parseDataImageType(taskInput.reqJson) ?: 1,
                    )
                )
            }

            // Every item is added here. Types 2–5 or null take the indexed URL, other types keep
            // their own value, and a null type is sent as 2. For example, items [2, 1] with URLs
            // [u0] give [2:u0, 1:value].
            inputInfoList.add(
                InputInfo(
                    type = it.type ?: 2,
                    value = if (it.type == 2 || it.type == 3 || it.type == 4 || it.type == 5 || it.type == null) {
                        taskInput.imageUrlList.getOrNull(index)
                    } else {
                        it.value
                    },
                    extra = it.extra
                )
            )
        }

        // When no item was image-typed, for example all type 1 or no items at all, each URL
        // becomes an ImageInfo with no extra.
        if (imageInfoList.isEmpty()) {
            taskInput.imageUrlList.forEachIndexed { _, url ->
                imageInfoList.add(
                    ImageInfo(
                        image_url = url,
                        img_gender = parseDataGender(taskInput.reqJson) ?: 0.0f,
                        skin_color = parseDataSkinColor(taskInput.reqJson) ?: "",
                        extra = null,
                        img_imgtype = parseDataImageType(taskInput.reqJson) ?: 1,
                    )
                )
            }
        }

        // style_config is sent only when effectId is non-empty. Any throwable while building
        // aweme_extra sends that field as null.
        val createBody = CreateTaskBody(
            business_scene = taskInput.businessScene,
            prompt_text = taskInput.promptText,
            task_type = taskInput.taskType,
            algo_raw = AlgoRaw(
                req_key = taskInput.reqKey,
                req_json = taskInput.reqJson,
                task_sign = "",
            ),
            image_info_list = imageInfoList,
            input_info_list = inputInfoList,
            style_config = if (taskInput.effectId.isNotEmpty()) StyleConfig(
                effect_id = CastLongProtector.parseLong(taskInput.effectId),
                input_use_count = taskInput.commonParentTaskInput?.outputCount ?: 0,
            ) else null,
            aweme_extra = try {
                // Fall back to an empty object when the input's extra is not valid JSON
                (try {
                    JSONObject(taskInput.extra)
                } catch (e: JSONException) {
                    JSONObject()
                }).apply {
                    put("client_task_id", task.parentTaskId)
                    put("effect_id", taskInput.effectId)
                    put("resource_id", task.resourceId)
                    // These entries are put after the fixed keys, so a matching key replaces
                    // client_task_id, effect_id or resource_id.
                    taskInput.commonParentTaskInput?.generateExtra?.forEach {
                        put(it.key, it.value)
                    }
                }.toJsonString()
            } catch (t: Throwable) {
                null
            }
        )

        logInfo("create aigc task request: $createBody")

        val response = repository.createAigcTask(createBody)

        logInfo("create aigc task response: $response")

        // A null response reports error code -47365 and stops before the log id or quota is
        // recorded.
        if (response == null) {
            reportError(
                -47365,
                ""
            )
            return
        }
        // The log id is set on logExtra directly; runTask later returns it as generateId.
        task.logExtra.generateLogId =
            response.logPb?.imprId
        // Only the first quota entry is kept.
        response.remainQuotas?.firstOrNull()?.let {
            val remainQuotas = QuotaResult(
                it.quotaRemain, it.quota, null, "", null
            )
            updateTask(task.copy(quotaResult = remainQuotas))
        }
        // On status 0, the response is handed to GeneralI2VRequestServerLambda with this task.
        dispatchStatus(response.statusCode ?: -1, response.statusMsg ?: "") {
            GeneralI2VRequestServerLambda(this@GeneralI2VServerTask, response)()
        }
    }
}
