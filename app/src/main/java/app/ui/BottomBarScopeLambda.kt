/*
 * Picks one bottom-bar action from the view model's state and wraps it in a trace section. If
 * isEditing is true, it loads the selected cover. Otherwise, if isAddingStories is true, it starts
 * updateHighlight in a new coroutine on bottomBarScope. In every other case it loads the story
 * cover. Because the branches are checked in order, editing wins when both flags are true.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomBarScopeLambda(
    private val vm: StoryHighlightsCreationVM, 
    private val context: Context, 
    private val bottomBarScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope argument is unused, so the launch below goes to the injected bottomBarScope and
     * not to the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("HighlightsPreviewScreenKt@88bb.BottomBar$1$1$1")
        when {
            vm.isEditing -> {
                vm.emptyStateHelper.loadSelectedCover(context)
            }
            vm.isAddingStories -> {
                // Updating runs in its own coroutine on the bottom bar's scope
                bottomBarScope.launch {
                    // This inner trace pair runs inside the launched coroutine, separate from the
                    // outer pair.
                    TraceLogger.begin("HighlightsPreviewScreenKt@88bb.BottomBar$1$1$1$1")
                    vm.updateHighlight(context)
                    TraceLogger.end("HighlightsPreviewScreenKt@88bb.BottomBar$1$1$1$1")
                }
            }
            else -> {
                vm.emptyStateHelper.loadStoryCover(context)
            }
        }
        // Only the update branch runs asynchronously, so the outer trace section can close before
        // updateHighlight finishes.
        TraceLogger.end("HighlightsPreviewScreenKt@88bb.BottomBar$1$1$1")
    }
}
