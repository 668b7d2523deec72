/*
 * Deletes one poll option from the topic editor's adapter list, renumbers the remaining options,
 * and puts back the add-option row if it is gone. It notifies the adapter of each change and then
 * moves the view model to a custom-edit state.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector

class PollRemoveClickListener(
    private val host: TopicEditViewHolder,
    private val item: PollOptionItem2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = host.viewModel
        // With no adapter or no item list, the click does nothing.
        val adapter = viewModel.itemAdapter ?: return
        val items = adapter.items ?: return

        //remove self
        val selfIndex = items.indexOfFirst { it == item }
        if (selfIndex >= 0) {
            ListProtector.remove(items, selfIndex)
            viewModel.itemAdapter?.notifyItemRemoved(selfIndex)
        }

        //reindex poll items
        items.filterIsInstance<PollOptionItem2>().forEachIndexed { index, pollItem ->
            val option = pollItem.option
            // Numbering starts at 1 in list order, so removing the second of three options leaves
            // the others numbered 1 and 2.
            val newIndex = index + 1
            option.index = newIndex
            viewModel.itemAdapter?.notifyItemChanged(items.indexOf(pollItem))
        }

        //re-add a PollAddItem if none is left
        if (items.lastOrNull { it is PollAddItem } !is PollAddItem) {
            val lastPollIndex = items.indexOfLast { it is PollOptionItem2 }
            // With no options left, indexOfLast gives -1, so the add row goes in at position 0.
            val addIndex = lastPollIndex + 1
            ListProtector.add(items, addIndex, PollAddItem())
            viewModel.itemAdapter?.notifyItemInserted(addIndex)
        }

        viewModel.setState(ShowCustomEditReducer())
    }
}
