/*
 * Builds an image-to-video AIGC workflow task, submits it through the view model's async task
 * manager, then starts a coroutine that observes that task's state. Control runs from the trace
 * begin, through an early exit when the view model has no manager, to task creation, input
 * assembly (defaults, then CommonParentTaskInput wrapped in ParentTaskInput and PublicTaskInput),
 * submission, and finally the observer launch, whose job is stored on the view model. Both exit
 * paths close the trace section opened at the start.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

suspend fun startGenerationJob(
    model: AIGCOfflineProcessingViewModel,
    creationId: String?,
    taskContextId: String?,
    asyncTask: Boolean,
    creativeInfo: CreativeInfo,
    aigcInnerPrompt: String?,
    aigcModelName: String?,
    aigcInputUrl: String?,
    aigcVoice: String?,
    aigcSubType: String?,
    aigcAntTaskType: String?,
    aigcInputVideoDuration: Int?,
    aigcWorkflowName: String?,
    aigcInputItemList: List<AIGCInputItem>?,
    needQueue: Boolean
) {
    // Each return path must call TraceLogger.end with this same label, so the early exit below
    // closes the section itself before returning.
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.startGenerationJob$2")
    val asyncTaskManager = model.asyncTaskManager
    if (asyncTaskManager == null) {
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.startGenerationJob$2")
        return
    } else {
        // The caller's Boolean asyncTask flag is passed here, and the local val then shadows it
        // with the created task. A null task skips submission and observation, but control still
        // reaches the trace end at the bottom.
        val asyncTask = asyncTaskManager.createTaskWithParams(
            TaskType6.AIGC_WORKFLOW_I2V,
            creationId,
            asyncTask
        )
        if (asyncTask != null) {
            // Each null input gets a default, mostly the empty string. The sub type and workflow
            // name default to "image2video" and the duration to 0, so a null aigcSubType is sent
            // as "image2video".
            val aigcInnerPrompt = aigcInnerPrompt ?: ""
            val aigcModelName = aigcModelName ?: ""
            val aigcInputUrl = aigcInputUrl ?: ""
            val aigcVoice = aigcVoice ?: ""
            val aigcSubType = aigcSubType ?: "image2video"
            val aigcAntTaskType = aigcAntTaskType ?: ""
            val aigcInputVideoDuration = aigcInputVideoDuration ?: 0
            val aigcWorkflowName = aigcWorkflowName ?: "image2video"
            val mNeedQueue = needQueue
            val mExtraParams = emptyMap<String, String>()
            // The arguments are positional, so their order must match the constructor. A null
            // taskContextId is sent as "", and the slots this job does not fill get empty strings,
            // 0 or null.
            val multiInput = CommonParentTaskInput(
                aigcInputUrl, aigcInputItemList,
                "", "", 0,
                0, "", aigcModelName,
                "effect_aigc", aigcSubType,
                "", aigcInnerPrompt,
                "", "", aigcVoice, aigcInputVideoDuration,
                taskContextId ?: "", aigcAntTaskType, aigcWorkflowName, mExtraParams,
                mNeedQueue, 0, null, null
            )
            val parentInput = ParentTaskInput(creativeInfo, multiInput)
            val source = Source.EFFECT_AIGC
            val inputType = TaskCategory.OFFLINE_PROCESSING.taskName
            // The public input string comes from the item list, not from aigcInputUrl, and is ""
            // when that lookup returns null.
            val inputString = AigcInputUtils.getInputUrl(aigcInputItemList) ?: ""
            val ctx = PublicTaskInputContext(0)
            val inputType2 = PublicInputType.NORMAL
            val outputContext = ChildTaskOutput(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            // The task must be submitted before its taskId is read and the observer is launched,
            // so the observer watches the same task that was just submitted.
            asyncTaskManager.submitPublicTask(
                asyncTask,
                PublicTaskInput(
                    ctx,
                    source,
                    inputType,
                    inputString,
                    inputType2,
                    outputContext,
                    parentInput
                )
            )
            val taskId = asyncTask.taskId
            // The new job replaces whatever model.generationJob held before.
            // AIGCObserveGenerationState receives the view model and the submitted taskId.
            model.generationJob = launch(
                model.viewModelScope,
                null,
                null,
                AIGCObserveGenerationState(
                    model,
                    taskId,
                    null
                ),
                3
            )
        }
    }
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.startGenerationJob$2")
}
