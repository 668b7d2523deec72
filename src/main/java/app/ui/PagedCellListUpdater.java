/*
 * Updates a paged list by rebuilding the adapter's index-range-to-stub map, then dispatching a
 * diff of the old, new and incoming items to the list state callback. Nothing happens while the
 * list state is frozen.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerAdapter;
import com.bytedance.ies.powerlist.PowerStub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PagedCellListUpdater implements ItemsUpdater {
    public final DiffDispatchCallback listState;
    public final PowerAdapter adapter;

    public PagedCellListUpdater(DiffDispatchCallback listState, PowerAdapter adapter) {
        this.listState = listState;
        this.adapter = adapter;
    }

    @Override
    public void updateItems(List<? extends DiffItem2> items) {
        // While frozen, neither the map nor the items change, so incoming items are dropped.
        if (!listState.frozen) {
            ((ConcurrentHashMap) adapter.stubMap).clear();
            int start = 0;
            for (PowerStub powerStub : (ArrayList<PowerStub>) (ArrayList) this.adapter.getStubs()) {
                // Ranges are half-open; a stub of 4 cells after 2 earlier cells covers [2,6).
                int end = ((ArrayList) powerStub.cells).size() + start;
                ((ConcurrentHashMap) this.adapter.stubMap).put(new IndexRange2(start, end), powerStub);
                start = end;
            }

            PowerAdapter powerAdapter = this.adapter;
            // The map is rebuilt before dispatch, so range lookups match the stubs when the diff
            // is applied.
            powerAdapter.diffHelper.dispatch(powerAdapter.oldItems, powerAdapter.newItems, items, listState);
        }
    }
}
