/*
 * RecyclerView adapter base that keeps its items in an AsyncDiffer and shifts every adapter
 * position by headerCount. submitList sets a first list or clears the list on the calling thread
 * and notifies at once, but diffs two non-null lists on a background executor that all adapters
 * share. In the synchronous paths the callback runs after the notify; otherwise it is handed to
 * calculateDiff. getItem and getItemCount both convert between adapter positions and list indexes
 * through headerCount.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector

abstract class GuestBaseAdapter<VH : RecyclerView.ViewHolder, T>(
    diffCallback: Any?
) : BaseListAdapter3<T>(useHeaderFooter = false) {

    /**
     * The update callback gets headerCount as a lambda rather than a value, because this
     * initializer runs before a subclass's override of the open headerCount is initialized;
     * reading it later sees the override.
     */
    val differ: AsyncDiffer<T> = createDiffer()

    init {
        mShowFooter = false
    }

    open val headerCount: Int = 0

    private fun createDiffer(): AsyncDiffer<T> {
        val callbackHolder = DiffCallbackHolder<T>()
        val executorHolder = DiffExecutorHolder(callbackHolder)
        // The shared executor is created once under DiffExecutorHolder.lock. The null check is
        // repeated inside the lock so two adapters built at the same time cannot both create one.
        if (executorHolder.executor == null) {
            synchronized(DiffExecutorHolder.lock) {
                if (DiffExecutorHolder.sharedExecutor == null) {
                    DiffExecutorHolder.sharedExecutor = ViewUtils5.createExecutor(2)
                }
            }
            executorHolder.executor = DiffExecutorHolder.sharedExecutor
        }
        val config = DiffConfig2(callbackHolder, executorHolder.executor, null)
        return AsyncDiffer(AdapterUpdateCallback(this) { headerCount }, config)
    }

    fun submitList(newList: List<T>?, function: () -> Unit) {
        // Every call bumps maxScheduledGeneration, even when the same list instance is passed
        // again, and the background diff receives the value taken here.
        val generation = ++differ.maxScheduledGeneration
        val oldList = differ.currentList
        if (newList !== oldList) {
            if (newList != null) {
                if (oldList == null) {
                    differ.currentList = newList
                    differ.updateCallback.notifyInserted(0, newList.size)
                    function()
                    return
                }
                // The diff between both lists is computed on the background executor
                differ.config.executor.execute {
                    differ.calculateDiff(function, oldList, generation, newList)
                }
                return
            }
            // Reached only when newList is null and oldList is not, because the two differ by
            // identity. Example: an old list of 5 items gives notifyRemoved(0, 5).
            val size = oldList!!.size
            differ.currentList = null
            differ.updateCallback.notifyRemoved(0, size)
        }
        // Runs for an identical list instance or after clearing, so the callback fires in every
        // non-background path.
        function()
    }

    fun getCurrentList(): List<T> {
        return differ.currentList ?: emptyList()
    }

    override fun getItemCount(): Int {
        return headerCount + (differ.currentList?.size ?: 0)
    }

    fun getItem(position: Int): T? {
        // Example: with headerCount 1 and 3 items, itemCount is 4; position 0 gives null, and
        // position 2 maps to list index 1.
        if (position < headerCount || position >= itemCount) return null
        val listPos = position - headerCount
        return differ.currentList?.let { list ->
            if (listPos < list.size && listPos >= 0) ListProtector.get(list, listPos) else null
        }
    }

    /**
     * Swaps the list with no diff and no generation bump, then asks for a full rebind.
     */
    fun replaceList(newList: List<T>?) {
        differ.currentList = newList
        differ.updateCallback.notifyDataSetChanged()
    }
}
