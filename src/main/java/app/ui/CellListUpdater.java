/*
 * Rebuilds the adapter's map from cell index ranges to stubs, then asks the adapter to redraw the
 * whole list.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerAdapter;
import com.bytedance.ies.powerlist.PowerStub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CellListUpdater implements ItemsUpdater {
    public final PowerAdapter adapter;

    public CellListUpdater(PowerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void updateItems(List<? extends DiffItem2> items) {
        ((ConcurrentHashMap) adapter.stubMap).clear();
        int start = 0;
        for (PowerStub powerStub : (ArrayList<PowerStub>) (ArrayList) this.adapter.getStubs()) {
            // Ranges are half-open and contiguous: stubs with 3 and 2 cells map to [0,3) and
            // [3,5).
            int end = ((ArrayList) powerStub.cells).size() + start;
            ((ConcurrentHashMap) this.adapter.stubMap).put(new IndexRange2(start, end), powerStub);
            start = end;
        }

        // A full refresh rather than a diff, so every visible row is rebound.
        adapter.notifyDataSetChanged();
    }
}
