/*
 * Runs one server-side generation job through a stored draft-task record. runTask writes the
 * incoming input into the draft, reads the stored parameters back, marks the task started, sends a
 * create request to the remote repository, and then marks the task finished. Each stage reads the
 * draft's step and status and returns early when they don't match, so the call order in runTask
 * matters. All state lives in the inherited draftTask, which is replaced through updateTask after
 * each copy.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AICreationGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.net.AlgoRaw
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskBody
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskResponse
import com.ss.android.ugc.aweme.aigc.asynctask.net.ImageInfo
import com.ss.android.ugc.aweme.aigc.asynctask.net.InputInfo
import com.ss.android.ugc.aweme.aigc.asynctask.net.StyleConfig
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * The declared input is the general TaskInput, but handleInput only acts on I2VServerTaskInput and
 * RetryTaskInput; any other input leaves the draft as it was.
 */
class AICreationServerTask : AigcTask<TaskInput, I2VServerTaskOutput>() {

    companion object {
        /**
         * One repository instance is held in the companion object, so every task instance shares
         * it for both the create and cancel calls.
         */
        private val taskNetwork: CreationRemoteRepository = CreationRemoteRepository()
    }

    val typeName: String = CreationUploadType.AI_CREATION_SERVER.typeName
    val type: String = TaskType.SERVER.type
    /**
     * taskId, resultType, outputs and extraInfo are vals set here and passed unchanged into every
     * returned output.
     */
    val taskId: String = ""
    val resultType: AIGCResultType = AIGCResultType.VIDEO
    val outputs: List<AIGCServerTaskOutput> = ArrayList()
    val extraInfo: String = ""

    override suspend fun runTask(rawInput: TaskInput): I2VServerTaskOutput? {
        super.runTask(rawInput)
        handleInput(rawInput)
        // The task input is restored from the parameters stored on the draft task
        val input = draftTask.param.resolveInput(I2VServerTaskInput::class.java)
        logTaskStart(input)
        // createRemoteTask moves the step to CREATE, and finishTask only acts on that step, so
        // these two calls must stay in this order.
        createRemoteTask(input)
        finishTask()
        // The result mirrors draftTask as it stands after finishTask, so a failed create comes
        // back with whatever status and error fields were stored during the request.
        return I2VServerTaskOutput(
            draftTask.status,
            draftTask.errorCode,
            draftTask.errorMsg,
            draftTask.logExtra.errorSource,
            draftTask.failReasonMsg,
            taskId,
            resultType,
            draftTask.serverTaskId,
            outputs,
            draftTask.logExtra.generateLogId ?: "",
            extraInfo = extraInfo
        )
    }

    override suspend fun pauseTask() {
        // The final status is reported first, then the remote task is cancelled using the server
        // task id stored on the draft.
        reportFinalStatus(this)
        taskNetwork.cancelTask(draftTask.serverTaskId)
    }

    override fun getScene(): String = type
    override fun getTaskType(): String = typeName
    override fun buildLogParams(): TaskBaseInfo {
        // Keeps every base log field and only replaces scene with "generate".
        return super.buildLogParams().run {
            copy(
                scene = "generate"
            )
        }
    }

    override fun getExtraParams(): TaskReport {
        return LogParamsImpl(
            serverTaskId = draftTask.serverTaskId,
            serverLogId = draftTask.logExtra.generateLogId
        )
    }

    private suspend fun handleInput(inputParam: TaskInput) {
        when (inputParam) {
            is I2VServerTaskInput -> {
                val param = inputParam.toParamJson()
                // Resetting status and step to DEFAULT lets the later stages run again from the
                // start. A null parameter JSON is stored as an empty string.
                val newDraftTask = draftTask.copy(
                    status = "DEFAULT",
                    step = "DEFAULT",
                    param = param ?: ""
                )
                updateTask(newDraftTask)
                logInfo("AICreationServerTask $inputParam")
            }
            is RetryTaskInput -> {
                logInfo("AICreationServerTask RetryTaskInput")
                // The earlier server task is cancelled before the reset, so the retry creates a
                // new remote task instead of reusing the old one.
                taskNetwork.cancelTask(draftTask.serverTaskId)
                val newDraftTask = draftTask.copy(
                    status = "DEFAULT",
                    step = "DEFAULT",
                )
                updateTask(newDraftTask)
            }
        }
    }

    private suspend fun logTaskStart(input: I2VServerTaskInput?) {
        // Returns early when checkStatus matches FINISHED or CANCELED; in that case the draft is
        // not updated and no start report is sent.
        if (checkStatus(listOf("FINISHED", "CANCELED"))) return

        // createTime is in epoch milliseconds. Missing input fields become empty strings through
        // orEmpty, while source stays null.
        val newTask = draftTask.copy(
            status = "STARTED",
            step = "DEFAULT",
            source = input?.source,
            resourceId = input?.commonParentTaskInput?.resourceId.orEmpty(),
            createTime = Date().getTime(),
            logExtra = draftTask.logExtra.copy(
                creationId = input?.creationId.orEmpty(),
                entranceScene = input?.commonParentTaskInput?.entranceScene.orEmpty()
            )
        )

        updateTask(newTask)
        this.parentInput = input?.commonParentTaskInput
        reportStartAsync()
    }

    private suspend fun finishTask() {
        // The task is only finished from the CREATE step and only when the status is not FAILED.
        if (!checkStepOne("CREATE")) return
        if (draftTask.status == "FAILED") return
        updateTask(draftTask.copy(status = "FINISHED"))
        reportMobResult(this, true)
    }

    private suspend fun createRemoteTask(param: TaskInput?) {
        if (!checkStepOne("DEFAULT")) return
        if (param !is I2VServerTaskInput) return

        // The step moves to CREATE before any network call. It stays CREATE even when the
        // null-response branch below returns early.
        updateTask(draftTask.copy(step = "CREATE"))
        val images = arrayListOf<ImageInfo>()
        val inputInfos = arrayListOf<InputInfo>()

        param.commonParentTaskInput?.run {
            // The index pairs each input item with imageUrlList. getOrNull yields a null URL when
            // the list is shorter than inputItems.
            inputItems?.forEachIndexed { index, inputItem ->
                if (inputItem.type == 2 || inputItem.type == null) {
                    // reqJson is parsed again for each item. A parse failure or a missing key
                    // gives gender 0f, skin color "" and image type 1; for example, reqJson "{}"
                    // yields 0.0, "" and 1.
                    val dataGender = try {
                        JSONObject(param.reqJson).optDouble("img_gender", 0.0).toFloat()
                    } catch (e: Exception) {
                        logError("Fail parseDataGender $e")
                        e.printStackTrace()
                        null
                    } ?: 0f
                    val dataSkinColor = try {
                        JSONObject(param.reqJson).optString("img_skincolor", "")
                    } catch (e: Exception) {
                        logError("Fail parseDataSkinColor $e")
                        e.printStackTrace()
                        null
                    } ?: ""
                    val imgType = try {
                        JSONObject(param.reqJson).optInt("img_imgtype", 1)
                    } catch (e: Exception) {
                        logError("Fail parseDataImageType $e")
                        e.printStackTrace()
                        null
                    } ?: 1
                    images.add(
                        ImageInfo(
                            img = param.imageUrlList.getOrNull(index),
                            dataGender = dataGender,
                            dataSkinColor = dataSkinColor,
                            extra = inputItem.extra,
                            imgType = imgType,
                        )
                    )
                }
                // Every item adds an InputInfo, but only items of type 2 or null also add an
                // ImageInfo. A null type is sent as 2. For example, an item of type 3 at index 1
                // sends imageUrlList[1], while type 7 sends its own value.
                val type = inputItem.type ?: 2
                val value = if (inputItem.type == null || inputItem.type in 2..5) {
                    param.imageUrlList.getOrNull(index)
                } else {
                    inputItem.value
                }
                inputInfos.add(
                    InputInfo(
                        type = type,
                        value = value,
                        extra = inputItem.extra,
                    )
                )
            }
        }

        val createTask = CreateTaskBody(
            businessScene = param.businessScene,
            prompt = param.promptText,
            taskType = param.taskType,
            refImages = images,
            algoRaw = AlgoRaw(param.reqKey, param.reqJson, ""),
            styleConfig = param.effectId.takeIf { it.isNotEmpty() }?.let {
                // A style config is built only for a non-empty effectId. A non-numeric id gives
                // templateId 0, and a missing outputCount gives rate 0.
                StyleConfig(
                    templateId = param.effectId.toLongOrNull() ?: 0L,
                    rate = param.commonParentTaskInput?.outputCount ?: 0
                )
            },
            extra = runCatching {
                // Invalid extra JSON starts from an empty object, and runCatching turns any other
                // failure into a null extra field.
                try {
                    JSONObject(param.extra)
                } catch (e: JSONException) {
                    JSONObject()
                }.apply {
                    put("client_task_id", draftTask.parentTaskId)
                    put("effect_id", param.effectId)
                    put("resource_id", draftTask.resourceId)
                    // Only items whose type is exactly 2 make this true. When there is no parent
                    // input or item list, the value is null, and org.json's put then drops the
                    // key.
                    put("is_ref_image", param.commonParentTaskInput?.inputItems?.any {
                                     it.type == 2
                                 })
                    // generateExtra entries are written last, so they overwrite any keys of the
                    // same name set above.
                    param.commonParentTaskInput?.generateExtra?.forEach { (s, value) ->
                        put(s, value)
                    }
                }.serializeParams()
            }.getOrNull(),
            inputList = inputInfos
        )
        logInfo("create aigc task request: $createTask")
        val response: CreateTaskResponse? = taskNetwork.createTask(createTask)
        logInfo("create aigc task response: $response")
        // A null response is reported as an error and returns, leaving the step at CREATE without
        // a status change made here.
        if (null == response) {
            reportError(
                -47365,
                "response null",
                ClientType.CLIENT_SDK_TTNET.value,
                null,
            )
            return
        }
        // The log id is written directly onto logExtra before any branching, so both the output
        // and getExtraParams carry it.
        draftTask.logExtra.generateLogId = response.logPb?.imprId

        // When the experiment's forceTasksSuccess flag is set, the response's task id and status
        // are ignored. A generated server task id based on the current time is stored together
        // with progress 10.
        if (AICreationGenerateConfigExp.getGenerateConfig().forceTasksSuccess) {
            updateTask(
                draftTask.copy(
                    progress = 10,
                    serverTaskId = "ai_theater_mock_" + System.currentTimeMillis() + "_Singapore-Central"
                )
            )
        } else if (null == response.taskId) {
            failTask(
                -47373,
                "generate server task id null",
                ClientType.SERVER_BUSINESS.value,
                response.failReasonMsg
            )
        } else {
            val onComplete = AICreationRequestServerLambda(response, this)
            // A missing status code becomes -1 and is treated as a failure. Only 0 runs
            // AICreationRequestServerLambda.
            val statusCode = response.statusCode ?: -1
            val msg = response.statusMsg ?: ""
            val source = response.errorSource
            val reason = response.failReasonMsg

            if (statusCode == 0) {
                onComplete()
            } else {
                failTask(
                    code = statusCode,
                    msg = msg,
                    source = if (source.isNullOrEmpty()) {
                        statusCode.toErrorSource()
                    } else {
                        source
                    },
                    failReason = reason
                )
            }
        }
    }
}
