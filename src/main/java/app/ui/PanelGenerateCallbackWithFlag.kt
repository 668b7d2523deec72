/*
 * Works like PanelGenerateCallback, except that the flag given at construction is passed to
 * saveParam in place of a fixed false. Success saves the result through the results panel when one
 * exists, then chains a generate call whose non-null result leads to a task id request. Failure
 * only reaches startTask.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam

class PanelGenerateCallbackWithFlag(
    val component: AigcPanelPresenter,
    val param: AIGCGenerationParam,
    val flag: Boolean
) : AigcGenerationCallback {
    override fun onTemplateGenerated(
        result: GenerateResult,
        model: String,
        info: EditorProAIGCTemplateModel,
        type: String
    ) {
        val resultsPanelApi = component.getResultsPanelApi()
        if (resultsPanelApi != null) {
            resultsPanelApi.saveParam(param, result, model, info, type, flag)
        }
        val aigcGenerator = component.getAigcGenerator()
        // Only the nullness of the callback value is checked. A null means getTaskId is not
        // called, so no task id is requested for this param.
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
            // Failure still passes false to startTask; flag affects only saveParam.
            resultsPanelApi.startTask(error, source, type, false, subType)
        }
    }
}
