/*
 * Sends each atEmoteList value from the component's view model to a StateCollector built with the
 * component and 11, after opening a trace section.
 */
package app.ui

import Y.StateCollector
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent

internal suspend fun AigcGenerationOnCreateCollector(component: AIGCGenerationComponent) {
    TraceSection.begin("AIGCGenerationComponent@e333.onCreate\$2\$2")
    val flow = component.viewModel.atEmoteList
    // Collecting this shared flow never completes
    flow.collect(StateCollector(component, 11))
}
