/*
 * Removes a poll option row when its remove control is tapped. It then renumbers the remaining
 * options from 1 and restores the add-option row if it is gone, notifying the adapter of each
 * change. It returns early when the adapter or its items are null.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector

class DraftItemRemoveClickListener(
    val holder: TopicTitleViewHolder,
    val item: PollItemType2,
) : View.OnClickListener {
    
    override fun onClick(v : View?) {
        val vm = holder.viewModel
        val items = vm.adapter?.items ?: return

        // i ends at the matched item's position, or at items.size when the item is absent, in
        // which case nothing is removed.
        var i = 0
        var j = 0
        while (j < items.size) {
            val item = items[j];
            if (item == this.item) {
                break
            } else {
                i++;
            }
            j++
        }
        if (i < items.size) {
            ListProtector.remove(items, i)
            vm.adapter?.notifyItemRemoved(i)
        }
        
        // Renumber the remaining poll options starting from 1
        items.filterIsInstance<PollItemType2>().forEachIndexed { position, pollItem ->
            pollItem.source.index = position + 1
            vm.adapter?.notifyItemChanged(items.indexOf(pollItem))
        }

        // Put the "add option" row back after the last option if it is missing
        if (items.findLast { it is SubPollAddItem } !is SubPollAddItem) {
            // indexOfLast gives -1 when no options are left, so the add row is then placed at
            // index 0.
            val index = items.indexOfLast { it is PollItemType2 } + 1
            ListProtector.add(items, index, SubPollAddItem())
            vm.adapter?.notifyItemInserted(index)
        }
        
        vm.setState(SetLoadingAction())
    }
}
