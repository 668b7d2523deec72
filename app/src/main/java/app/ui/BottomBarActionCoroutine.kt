/*
 * Handles a bottom bar tap by picking one of three vm actions: create when not editing, update
 * when editing with stories selected, or set visibleState when editing with nothing selected.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import kotlinx.coroutines.CoroutineScope

/**
 * 底栏按钮点击逻辑。
 */
class BottomBarActionCoroutine(
    private val vm: StoryHighlightsCreationVM,
    private val context: Context,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("HighlightsCreationScreenKt@fa16.BottomBar\$1\$2\$1\$1")
        if (vm.isEditing) {
            // In edit mode an empty editingAwemeList never reaches updateHighlight, so setting
            // visibleState to true is the only effect then.
            if (vm.editingStateRef.value.editingAwemeList.isEmpty()) {
                visibleState.value = true
            } else {
                vm.updateHighlight(context)
            }
        } else {
            vm.createHighlight(context)
        }
        TraceLogger.end("HighlightsCreationScreenKt@fa16.BottomBar\$1\$2\$1\$1")
        return Unit
    }
}
