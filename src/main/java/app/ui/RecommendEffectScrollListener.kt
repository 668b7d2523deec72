/*
 * Turns the end of a scroll into a selection. When the RecyclerView goes idle, the snapped child
 * becomes the manager's selectedView, and its position becomes the manager's selectedPosition. If
 * the fragment's state disagrees with that position or item, the fragment held by selectedListener
 * is told through onItemSelected; if both already match, only onTimeChanged is called.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.gamora.editor.recommendeffect.RecommendEffectLayoutManager

class RecommendEffectScrollListener(val manager: RecommendEffectLayoutManager) : ScrollListenerBase() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
        // Only react once scrolling has come to rest
        if (i == 0) {
            val snapView = manager.snapHelper.findSnapView(recyclerView.layoutManager)
            if (snapView != null) {
                val position: Int? = recyclerView.layoutManager?.getPosition(snapView)
                val current = manager.selectedPosition
                // If the position cannot be read, the view is still marked selected, but
                // selectedPosition keeps its old value.
                if (position == null || position != current) {
                    manager.selectedView = snapView
                    snapView.isSelected = true
                    if (position != null) {
                        manager.selectedPosition = position
                    }
                }
                val listener = manager.selectedListener
                if (listener != null) {
                    val childViewHolder = recyclerView.getChildViewHolder(snapView)
                    val selected = manager.selectedPosition
                    val item = (childViewHolder as RecommendEffectViewHolder).item
                    val statePosition = listener.fragment.stateFlow().state.selectedPosition
                    // The item is re-selected if the state has no position, holds a different one,
                    // or the item's id differs from currentEffectId; otherwise only onTimeChanged
                    // is called, with 10000.
                    if (statePosition == null || selected != statePosition || item?.id != listener.fragment.callbacks().currentEffectId.invoke()) {
                        val fragment = listener.fragment
                        fragment.onItemSelected(item, selected, fragment.currentUrl)
                        return
                    }
                    listener.fragment.callbacks().onTimeChanged.invoke(false, 10000L)
                }
            }
        }
    }
}
