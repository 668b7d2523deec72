/*
 * Handles the outcome of one AIGC generation request for the panel presenter. On success it saves
 * the parameters and result through the results panel, if the presenter has one. It then starts a
 * further generate call for the same media type and sub type, and requests a task id only when
 * that call reports a non-null value. On failure it only forwards the error to the results panel's
 * startTask.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam

class PanelGenerateCallback(
    val component: AigcPanelPresenter,
    val param: AIGCGenerationParam
) : AigcGenerationCallback {
    override fun onTemplateGenerated(
        result: GenerateResult,
        model: String,
        info: EditorProAIGCTemplateModel,
        type: String
    ) {
        val resultsPanelApi = component.getResultsPanelApi()
        if (resultsPanelApi != null) {
            // The last argument is fixed to false here; PanelGenerateCallbackWithFlag passes a
            // value chosen by its caller instead.
            resultsPanelApi.saveParam(param, result, model, info, type, false)
        }
        val aigcGenerator = component.getAigcGenerator()
        aigcGenerator.generate(param.mediaType, param.subGenerateType) {
            if (it != null) {
                component.getTaskId(param)
            }
        }
    }

    override fun onGenerateFailed(
        error: GenerateResultError,
        source: Source,
        type: String,
        subType: String
    ) {
        val resultsPanelApi = component.getResultsPanelApi()
        if (resultsPanelApi != null) {
            // A missing results panel drops the failure silently.
            resultsPanelApi.startTask(error, source, type, false, subType)
        }
    }
}
