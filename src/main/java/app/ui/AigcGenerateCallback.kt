/*
 * Passes generation callbacks on to an AiTransitionTabFragment. When a template is generated, it
 * saves the parameter, result, task id, model and extra through the fragment's repository. It then
 * asks the fragment's task API to generate for the same media type and sub-type, and the result
 * goes back to onLegacyPanelResultReceived. On failure it hands the error and source to the
 * repository's startTask.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam

internal class AigcGenerateCallback(
    private val taskListener: AiTransitionTabFragment,
    private val generationParam: AIGCGenerationParam,
) : AigcGenerationCallback {

    override fun onTemplateGenerated(
        result: GenerateResult,
        taskId: String?,
        model: EditorProAIGCTemplateModel?,
        extra: String?,
    ) {
        // When the repository is null the save is skipped, but the generate call below still runs.
        taskListener.getAigcRepository()?.saveParam(generationParam, result, taskId, model, extra, false)
        // This local delegate reads the fragment's lazy value, so its initializer runs only on
        // first use.
        val taskApi by taskListener.taskApiLazy
        taskApi.generate(
            generationParam.mediaType,
            generationParam.subGenerateType,
            { r -> taskListener.onLegacyPanelResultReceived(generationParam, r) },
        )
    }

    override fun onTaskFailed(
        error: GenerateResultError,
        source: Source,
        taskId: String?,
        extra: String?,
    ) {
        taskListener.getAigcRepository()?.startTask(error, source, taskId, false, extra)
    }
}
