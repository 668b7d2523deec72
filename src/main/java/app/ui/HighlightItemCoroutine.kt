/*
 * Runs inside a trace section, waits for a delay of 3000, then checks whether the item with the
 * given id is still highlighted. The shown items are checked first and the hidden group items
 * second. The view model is told to update the highlight for the first list in which the item is
 * found highlighted.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel

class HighlightItemCoroutine(
    private val model: GroupListViewModel,
    private val id: Long,
) {
    suspend fun invoke() {
        TraceLogger.begin("GroupListViewModel@5b8e.highlightItem\$1")
        DelayHelper2.delay(3000)
        val state = model.state as GroupAssemState
        val diffIndex = state.diffItems.list.filterIsInstance<GroupItem>().indexOfFirst { it.id == id }
        val groupIndex = state.groupItems.list.indexOfFirst { it.id == id }
        // If the item is missing from the shown list or not highlighted there, the hidden list is
        // checked; when it is highlighted in neither, nothing changes.
        if (diffIndex == -1 || !ListProtector.get(state.diffItems.list.filterIsInstance<GroupItem>(), diffIndex).highlighted) {
            if (groupIndex != -1 && ListProtector.get(state.groupItems.list, groupIndex).highlighted) {
                model.setItemHighlighted(groupIndex, false, false, state.groupItems.list)
            }
        } else {
            model.setItemHighlighted(diffIndex, true, false, state.diffItems.list.filterIsInstance<GroupItem>())
        }
        TraceLogger.end("GroupListViewModel@5b8e.highlightItem\$1")
    }
}
