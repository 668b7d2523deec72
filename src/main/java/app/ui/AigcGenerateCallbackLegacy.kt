/*
 * Passes generation callbacks on to an AigcResultPanel2. A generated template is saved through the
 * panel's aigcApi. Then generation is started on the panel's taskApi with the same media type and
 * sub-type, and the result goes back to the panel. A failure goes to startTask on the same
 * aigcApi.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam

internal class AigcGenerateCallbackLegacy(
    private val taskListener: AigcResultPanel2,
    private val generationParam: AIGCGenerationParam,
) : AigcGenerationCallback {

    override fun onTemplateGenerated(
        result: GenerateResult,
        taskId: String?,
        model: EditorProAIGCTemplateModel?,
        extra: String?,
    ) {
        // When aigcApi is null nothing is saved, yet generation below still starts.
        taskListener.aigcApi?.saveParam(generationParam, result, taskId, model, extra, false)
        taskListener.taskApi.generate(
            generationParam.mediaType,
            generationParam.subGenerateType,
            { r -> taskListener.onLegacyPanelResultReceived(generationParam, r) }
        )
    }

    override fun onTaskFailed(
        error: GenerateResultError,
        source: Source,
        taskId: String?,
        extra: String?,
    ) {
        taskListener.aigcApi?.startTask(error, source, taskId, false, extra)
    }
}
