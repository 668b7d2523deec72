/*
 * Reorders profile links by drag. When a draggable row is picked up, onSelectedChanged marks it
 * and refreshes the model's order. Each onMove swaps entries in the list state and tells the
 * adapter. When the drag ends, clearView rebuilds the model's ids from the list. If those ids
 * differ from currentOrder, it sends them to the server, reports StartUpdateOrder and then
 * FinishUpdateOrder, and stores them on the user.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.profile.business.profile.edit.list.ProfileLinksOrderViewModel
import java.util.Collections

class ProfileLinksDragCallback(private val powerList: PowerList, private val model: ProfileLinksOrderViewModel) : DragCallbackBase() {
    /**
     * Long press never starts a drag here, so drags must be started explicitly elsewhere.
     */
    override fun isLongPressDragEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder !is LinkViewHolder) {
            return 0
        }
        if (!viewHolder.isDraggable()) {
            return 0
        }
        // Drag up and down, no swipe
        return makeMovementFlags(3, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // RecyclerView reports -1 for a holder without a current adapter position, and such a move
        // is refused.
        if (toPosition < 0 || fromPosition < 0) {
            return false
        }
        if (recyclerView is PowerList) {
            // The items are copied, swapped and assigned back, so state receives a new list. For
            // example, moving 0 to 1 turns [a, b, c] into [b, a, c].
            val items = ArrayList<Item>()
            items.addAll(powerList.state.items)

            Collections.swap(items, fromPosition, toPosition)

            powerList.state.items = items

            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        }

        return true
    }

    override fun onDragFinished() {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is LinkViewHolder) {
            viewHolder.clearDragState()
            // Every item must be a ProfileLinkDiffItem, or the cast below throws.
            model.orderIds.clear()
            model.orderIds.addAll(powerList.state.items.map { (it as ProfileLinkDiffItem).linkId })

            // Only a changed order triggers a request, so a drag that returns a row to its place
            // sends nothing.
            if (model.currentOrder != model.orderIds) {
                // A list printed as "[7, 3, 9]" becomes "[7,3,9]".
                val idsStr = model.orderIds.toString().replace(" ", "")
                // Clears any earlier order request before adding the new one.
                model.disposables?.clear()
                model.disposables?.add(
                    ProfileLinksOrderApiHolder
                        .api
                        .value
                        .updateProfileLinksOrder(idsStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { model.setState { copy(orderUpdateStatus = FinishUpdateOrder(true)) } },
                            { model.setState { copy(orderUpdateStatus = FinishUpdateOrder(false)) } }
                        )
                )

                // When clearView runs on the main thread, the results posted through the
                // main-thread scheduler land after this, so StartUpdateOrder precedes
                // FinishUpdateOrder.
                model.setState { copy(orderUpdateStatus = StartUpdateOrder) }

                // The user's order is updated at once, before the server replies and whether or
                // not the request succeeds.
                model.ability?.getUser()?.run { profileLinkOrderList = model.orderIds }
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 0 is the idle action state
        if (actionState == 0) {
            return
        }
        if (viewHolder !is LinkViewHolder) {
            return
        }
        // Non-draggable rows are neither marked nor used to refresh the order.
        if (viewHolder.isDraggable()) {
            viewHolder.markSelected()
            model.refreshOrder(powerList)
        }
    }
}
