/*
 * Runs vm.fetchAvailableAwemes inside a trace section; the scope argument is ignored, and invoke
 * returns only after the fetch call itself returns.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import kotlinx.coroutines.CoroutineScope

class HighlightsPreviewLambda(
    private val vm: StoryHighlightsCreationVM
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("HighlightsPreviewScreenKt@88bb.HighlightsPreviewScreen$2$3$1$1$1")
        vm.fetchAvailableAwemes()
        TraceLogger.end("HighlightsPreviewScreenKt@88bb.HighlightsPreviewScreen$2$3$1$1$1")
    }
}
