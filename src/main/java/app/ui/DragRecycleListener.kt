/*
 * Handles a state change to 2 by hiding the footer view and removing the footer's holder from the
 * wrapper. It finds that holder in wrapper.holders by comparing item views, takes it out of the
 * list and stops tracking its view type. It then marks the holder as not recyclable, queues its
 * view type on the recycled-types list and tells the adapter the item at that position was
 * removed.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal class DragRecycleListener(val wrapper: LoadMoreAdapterWrapper) : DefaultFooterFactory() {
    override fun onStateChanged(newState: Int) {
        super.onStateChanged(newState)
        if (newState == 2) {
            val footer = footerView
            // 8 is View.GONE, so the footer also stops taking up layout space.
            footer?.let { ViewHelpers.setVisibility(it, 8) }
            val adapter = wrapper
            val currentFooter = footerView
            var position = -1

            for (i in adapter.holders.indices) {
                val holder = adapter.holders[i]
                if (holder.itemView == currentFooter) {
                    position = i
                    break
                }
            }

            // If no holder owns the footer, position stays -1 and nothing is removed.
            if (position < 0 || position >= adapter.holders.size) {
                return
            }

            val inner = ListProtector.remove(adapter.holders, position) as FooterViewHolder6
            adapter.viewTypeTracker.untrack(inner.viewType)
            inner.setIsRecyclable(false)
            adapter.viewTypePool.recycledTypes.addLast(inner.viewType)
            adapter.notifyItemRemoved(position)
        }
    }
}
