/*
 * Relays AIGC task events for one generation request to an AigcGenerationCallback. It uses the
 * owning EditorProAigcComponent to drop results of cancelled tasks and to clear the running task
 * id once a result is delivered. Errors are posted to the main dispatcher, while template results
 * are forwarded on the calling thread.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AigcTaskCallback2(
    val component: EditorProAigcComponent,
    val param: AIGCGenerationParam,
    val callback: AigcGenerationCallback
) : AigcTaskCallback {
    override fun onTemplateReady(generateResult: GenerateResult, payRefer: String?, model: EditorProAIGCTemplateModel?, coverPath: String?) {
        // A result is forwarded only when async is enabled or the result itself is async, and only
        // if its task id differs from cancelledTaskId. Otherwise it is dropped without any notice
        // to the caller.
        val isShouldCallback = if (component.asyncEnabled) {
            generateResult.asyncTaskId != component.cancelledTaskId
        } else if (generateResult.isAsync) {
            generateResult.asyncTaskId != component.cancelledTaskId
        } else {
            false
        }
        if (!isShouldCallback) {
            return
        }
        // Clearing taskId leaves cancel() nothing to cancel for a finished task. Any type other
        // than T2V clears the T2I component.
        when (param.mediaType) {
            AIGCGenerationParamType.T2V_TYPE -> {
                component.t2vComponent?.run {
                    taskId = null
                }
            }
            else -> {
                component.t2iComponent?.run {
                    taskId = null
                }
            }
        }
        callback.onTemplateGenerated(generateResult, payRefer, model, coverPath)
    }

    override fun onError(error: GenerateResultError?) {
        CoroutineScope(Dispatchers.Main).launch {
            val source = when (param.mediaType) {
                AIGCGenerationParamType.T2V_TYPE -> Source.EDITOR_PRO_AIGC_T2V
                AIGCGenerationParamType.T2I_TYPE -> Source.EDITOR_PRO_AIGC_T2I
                else -> null
            }
            callback.onGenerateFailed(error, source, null, "")
        }
    }

    override fun onStart() {
    }
}
