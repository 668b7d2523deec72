/*
 * Deletes one cover preview and then reports a panel click named "delete_video", inside a trace
 * section. The scope argument is unused, and both calls run in order in the caller's coroutine.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import kotlinx.coroutines.CoroutineScope

class CoverCellDeleteLambda(
    private val vm: StoryHighlightsCreationVM, 
    private val context: Context, 
    private val preview: StoryHighlightAwemePreview
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("HighlightsCreationScreenKt@fa16.CoverCell$1$3$1$1")
        vm.removeAwemePreview(context, preview)
        // Because this follows the removal, an exception from removeAwemePreview skips the report
        // and the closing trace call.
        vm.reportPanelClick("delete_video")
        TraceLogger.end("HighlightsCreationScreenKt@fa16.CoverCell$1$3$1$1")
    }
}
