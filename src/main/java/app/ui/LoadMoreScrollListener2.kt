/*
 * Reports scroll progress for LinearLayoutManager lists by watching the last visible item
 * position. Top and load-more callbacks fire only when that position changes, and the position is
 * kept in the shared lastVisible holder. A single-item adapter is handled separately.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener2(
    val onMoreItemsVisible: () -> Unit,
    val onReachedTop: () -> Unit,
    val lastVisible: IntHolder
) : ScrollListenerBase() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Zero-delta callbacks, such as those that follow a layout, are ignored.
        if (dx == 0 && dy == 0) {
            return
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.findLastVisibleItemPosition().let {
                val onLoadMore = onMoreItemsVisible
                val onReachTop = onReachedTop
                val adapter = recyclerView.adapter
                // A null adapter also takes this position-tracking path.
                if (adapter == null || adapter.itemCount != 1) {
                    if (it <= 0) {
                        // Position 0, or -1 when nothing is visible, counts as the top. Example:
                        // moving from 3 to 0 fires once, and staying at 0 fires nothing more.
                        if(it != lastVisible.element) onReachTop()
                    } else {
                        if (it != lastVisible.element) {
                            onLoadMore()
                        }
                    }
                    lastVisible.element = it
                } else if (!recyclerView.canScrollVertically(-1)) {
                    onReachTop()
                } else {
                    onLoadMore()
                }
            }
        }
    }
}
