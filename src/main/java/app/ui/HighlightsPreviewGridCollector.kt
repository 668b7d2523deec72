/*
 * Builds a derived flow from the drag state and preview UI state and collects it with a dispatcher
 * bound to the highlights creation view model.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import kotlin.jvm.internal.AwS395S0200000_1
import Y.CollectorDispatcher

class HighlightsPreviewGridCollector(
    private val dragState: DragState,
    private val uiState: ValueHolder<StoryHighlightsPreviewUIState>,
    private val viewModel: StoryHighlightsCreationVM,
) {
    suspend fun run() {
        // Trace sections are closed across suspension points
        MethodTrace.begin(TRACE_SECTION)
        val flow = StateFactory.derivedFlow(AwS395S0200000_1(dragState, uiState, 40))
        val collector = CollectorDispatcher(viewModel, 57)
        MethodTrace.end(TRACE_SECTION)

        // Suspends here while the flow emits; the closing trace pair runs only after collection
        // ends.
        flow.collect(collector)

        MethodTrace.begin(TRACE_SECTION)
        MethodTrace.end(TRACE_SECTION)
    }

    companion object {
        private const val TRACE_SECTION = "HighlightsPreviewScreenKt@88bb.PreviewGrid$1$1"
    }
}
