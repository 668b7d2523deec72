/*
 * Subscribes the anchor component to the result events of its immersive sheet view model, handing
 * each event to a FlowEmitter built around the component.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1.StoryHighlightsAnchorComponent
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM

class CollectSheetStateCoroutine(
    private val component: StoryHighlightsAnchorComponent,
) {
    suspend fun run() {
        TraceLogger.begin("StoryHighlightsAnchorComponent@9c2e.initObserver\$1\$1\$1")
        // If the view model is null or not of the sheet type, the trace span is closed and nothing
        // is collected. Otherwise the span stays open while collection runs.
        val resultEventFlow =
            (component.sheetViewModel.value as StoryHighlightsImmersiveSheetVM?)?.resultEventFlow ?: run {
                TraceLogger.end("StoryHighlightsAnchorComponent@9c2e.initObserver\$1\$1\$1")
                return
            }
        // Collecting never completes normally.
        resultEventFlow.collect(FlowEmitter(component, 28))
    }
}
