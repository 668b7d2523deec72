package app.ui

import androidx.lifecycle.MutableLiveData

/**
 * A list's state as a list view or a view state holds it: its items (each change published on
 * [liveData]), whether more can be loaded, where the next page starts and how the last load went
 * ([status], the loads in progress, [isEmpty]).
 */
class ListState<T> @JvmOverloads constructor(
    items: List<T>? = null,
    @JvmField var hasMore: Boolean = false,
    @JvmField var cursor: Any? = null,
    @JvmField var refresh: Any? = null,
    @JvmField var loadMore: Any? = null,
    @JvmField var payload: Any? = null,
    @JvmField var isLoading: Boolean = false,
    @JvmField var isEmpty: Boolean = true,
    @JvmField var isRefreshing: Boolean = false,
    @JvmField var isLoadingMore: Boolean = false,
) {
    @JvmField
    var status: Int = 0

    private val list = ArrayList<T>(items ?: emptyList())

    /** The items, published after each change. */
    val liveData = MutableLiveData<List<T>>(ArrayList(list))

    fun getItems(): List<T> = ArrayList(list)

    fun items(): List<T> = getItems()

    fun getItemCount(): Int = list.size

    fun size(): Int = list.size

    /** The item at [position], or null outside the list. */
    fun getItem(position: Int): T? = list.getOrNull(position)

    operator fun get(position: Int): T = list[position]

    /** The item's place, or null when the list doesn't hold it. */
    fun indexOf(item: T): Int? = list.indexOf(item).takeIf { it >= 0 }

    /** Puts [items] in place of the list; [done] runs once they are published. */
    fun setItems(items: List<T>?, done: Runnable?) {
        list.clear()
        if (items != null) list.addAll(items)
        publish()
        done?.run()
    }

    fun replaceAt(index: Int, item: T) {
        list[index] = item
        publish()
    }

    private fun publish() {
        isEmpty = list.isEmpty()
        liveData.postValue(ArrayList(list))
    }

    companion object {
        @JvmStatic
        fun <T> removeItem(state: ListState<T>, item: T) {
            if (state.list.remove(item)) state.publish()
        }

        @JvmStatic
        fun <T> insertItem(state: ListState<T>, index: Int, item: T) {
            state.list.add(index, item)
            state.publish()
        }

        /** An empty list state whose last load ended with [status]. */
        @JvmStatic
        fun <T> create(status: Int): ListState<T> = ListState<T>().also { it.status = status }
    }
}
