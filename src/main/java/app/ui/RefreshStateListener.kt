/*
 * Turns a diff dispatch into a queued adapter update: reset events rebuild the list with a
 * CellListUpdater, and other events queue a PagedCellListUpdater that carries the event.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerAdapter

class RefreshStateListener(val adapter: PowerAdapter) :
    Function1<DiffDispatchCallback, Unit> {
    override fun invoke(event: DiffDispatchCallback) {
        if (event.isReset) {
            adapter.listConfig?.also {
                // A delayed config defers the update until the RecyclerView is not computing
                // layout; the return prevents a second, immediate enqueue.
                if (it.isDelayed) {
                    ViewDelayer.runWhenNotComputingLayout(adapter.recyclerView) {
                        adapter.enqueueUpdate(CellListUpdater(adapter))
                    }
                    return
                }
            }
            adapter.enqueueUpdate(CellListUpdater(adapter))
        } else {
            adapter.listConfig?.also { config ->
                if (config.isDelayed) {
                    ViewDelayer.runWhenNotComputingLayout(adapter.recyclerView) {
                        adapter.enqueueUpdate(PagedCellListUpdater(event, adapter))
                    }
                    return
                }
            }
            adapter.enqueueUpdate(PagedCellListUpdater(event, adapter))
        }
    }
}
