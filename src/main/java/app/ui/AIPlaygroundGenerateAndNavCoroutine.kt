/*
 * Runs AIGC generation through the component's logic API inside trace markers, and hands the same
 * component, parameters and auto-navigate flag to GenerateStartCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam

class AIPlaygroundGenerateAndNavCoroutine(private val component: AIPlaygroundGenerateComponent, private val param: AIGCGenerationParam, private val autoNavigate: Boolean) {
    suspend operator fun invoke() {
        TraceLogger.begin("AIPlaygroundGenerateComponent@1d45.generateAndNavToLoadingPage$1")
        component.getLogicApi().generateAigc(param, autoNavigate, GenerateStartCallback(component, param, autoNavigate))
        TraceLogger.end("AIPlaygroundGenerateComponent@1d45.generateAndNavToLoadingPage$1")
    }
}
