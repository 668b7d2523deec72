/*
 * Starts a trace and collects the view model's search flow into a dispatcher bound to the given
 * selection state.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

internal suspend fun CoverAndTitleCollectJob(
    vm: StoryHighlightsCreationVM,
    highlightState: ContactSelectState
) {
    TraceLogger.startTrace("HighlightsCreationScreenKt@fa16.CoverAndTitle\$1\$1")
    vm.searchFlow.collect(CollectorDispatcher(highlightState, 56))
    // Reached only if collection ends, so the function never returns normally.
    throw AsyncTaskException()
}
