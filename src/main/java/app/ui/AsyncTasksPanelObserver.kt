/*
 * Collects the view model's task flow. For each emission, it diffs the adapter's current list
 * against a copy of the new list, installs that copy in the adapter, and then dispatches the diff
 * through a wrapper.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel

class AsyncTasksPanelObserver(private val fragment: AsyncTasksPanelFragment) {
    suspend fun observe() {
        val viewModel = fragment.viewModel as AsyncTasksPanelViewModel
        viewModel.taskFlow.collect { (adapter, taskList) ->
            val copy = ArrayList(taskList)
            // An empty list dismisses the panel, but the diff and adapter update still run
            // afterward.
            if (copy.isEmpty()) {
                fragment.dismiss()
            }
            val callback = AsyncTaskDiffCallback(adapter, copy)
            val diffResult = DiffUtil.calculateDiff(callback)
            adapter.updateAdapterList(copy)
            val wrapper = AsyncTaskAdapterWrapper(adapter)
            diffResult.dispatchUpdatesTo(wrapper)
        }
    }
}
