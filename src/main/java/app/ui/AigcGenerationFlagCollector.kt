/*
 * Passes each value of the view model's cancelableOnTouchOutside flow to a StateCollector built
 * with the component and 12, inside a trace section.
 */
package app.ui

import Y.StateCollector
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent

internal suspend fun AigcGenerationFlagCollector(component: AIGCGenerationComponent) {
    TraceSection.begin("AIGCGenerationComponent@e333.onCreate\$2\$3")
    val flow = component.viewModel.cancelableOnTouchOutside
    flow.collect(StateCollector(component, 12))
    TraceSection.end("AIGCGenerationComponent@e333.onCreate\$2\$3")
}
