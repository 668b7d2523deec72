/*
 * Adapts the image-to-video server step to the shared task state. buildInputState gathers the
 * parent input fields, a request JSON, the persist flag and the uploaded image ids into the server
 * input. buildOutputState writes the server result back into the child outputs and returns a state
 * copy with a resolved task id. getTaskStep hands back the step given at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.net.EpAIGCRequestJson
import com.ss.android.ugc.aweme.aigc.asynctask.net.EpAIGCT2IRequestJson

/**
 * 图生视频服务端任务
 */
class I2VServerTask(override val task: CreationAsyncTask<I2VServerTaskInput, I2VServerTaskOutput>, private val config: TaskStep) :
    AbsAigcServerTask<I2VServerTaskInput, I2VServerTaskOutput>(task, config) {

    override fun buildInputState(
        state: CreationAsyncTaskInfo,
        aigcState: PublicTaskInput
    ): I2VServerTaskInput {
        // Each field read from a missing parent input falls back to an empty string or 0, so a
        // missing parent input still yields a complete server input.
        val parentInput = aigcState.parentTaskInput.commonParentTaskInput
        val aspectRatio = parentInput?.aspectRatio ?: ""
        val duration = parentInput?.duration ?: 0
        val effectId = parentInput?.effectId ?: ""
        val promptText = parentInput?.promptText ?: ""
        val algoReq = parentInput?.algoReq ?: ""
        // 序列化失败时记录日志并使用空字符串
        val requestJson = if (state.source == Source.EDITOR_PRO_AIGC_T2I) {
            try {
                GsonUtil.toJson(EpAIGCT2IRequestJson(aspectRatio, effectId))
            } catch (e: Exception) {
                AigcLog.e("RequestJson toJsonStr: $e -")
                ""
            }
        } else {
            try {
                GsonUtil.toJson(EpAIGCRequestJson(aspectRatio, effectId, duration))
            } catch (e: Exception) {
                AigcLog.e("RequestJson toJsonStr: $e -")
                ""
            }
        }
        // Only the exact text "true" turns the flag on; "TRUE", "1", a missing key or a missing
        // extras map all give false.
        val persistImage = aigcState.parentTaskInput.commonParentTaskInput?.bizExtras?.get("should_persist_image")?.toBooleanStrictOrNull() ?: false
        val source = state.source
        // With no upload output, the image list is empty rather than null.
        val imageList = aigcState.childTaskOutPut.imageUploadTaskOutput?.imageXIdList ?: emptyList()
        // timeoutTime is the timeout setting times 60, so a setting of 5 gives 300.
        return I2VServerTaskInput(
            source =  source,
            creationId = aigcState.parentTaskInput.creativeInfo?.creationId ?: "",
            effectId = effectId,
            algoReq = algoReq,
            requestJson = requestJson,
            imageList = imageList,
            businessScene = parentInput?.businessScene ?: "",
            jobType = parentInput?.jobType ?: "",
            promptText = promptText,
            timeoutTime = (I2VTimeoutSetting.value * 60).toLong(),
            commonParentTaskInput = aigcState.parentTaskInput.commonParentTaskInput,
            shouldPersistImage = persistImage
        )
    }

    override fun getTaskStep(): TaskStep {
        return config
    }

    override fun buildOutputState(
        state: CreationAsyncTaskInfo,
        aigcState: PublicTaskInput,
        output: AbsTaskOutput?
    ): CreationAsyncTaskInfo? {
        // The cast needs the output to be an I2VServerTaskOutput or null. Null returns null and
        // leaves the child outputs untouched. Otherwise status, error fields and task id come from
        // the state, while media, log and timing fields come from the server output.
        return (output as I2VServerTaskOutput?)?.let { out ->
            aigcState.childTaskOutPut.i2VServerTaskOutput = I2VServerTaskOutput(
                status = state.status,
                errorCode = state.errorCode,
                errorMsg = state.errorMsg,
                taskId = state.serverTaskId,
                videoUrlList = out.videoUrlList,
                logId = out.logId,
                serverCreateTime = out.serverCreateTime,
                serverEndTime = out.serverEndTime,
                uriMigrationMap = out.uriMigrationMap,
                ipRephrasedPrompt = out.ipRephrasedPrompt,
            )
            // The returned copy replaces taskId with the resolver's answer, or with an empty
            // string when it gives none.
            state.copy(taskId = InputResolver.resolve(aigcState) ?: "")
        }
    }
}
