/*
 * Calls onReachBottom when a downward scroll settles with the last item fully visible.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BottomReachedScrollListener(private val onReachBottom: () -> Unit) : ScrollListenerBase() {

    private var scrolledDown = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Needs a LinearLayoutManager. With 20 items, the callback fires only if item 19 is
        // completely visible and the last scroll delta was downward.
        val shouldTriggerCallback = newState == RecyclerView.SCROLL_STATE_IDLE
                && scrolledDown
                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        if (shouldTriggerCallback) {
            onReachBottom()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolledDown = dy > 0
    }
}
