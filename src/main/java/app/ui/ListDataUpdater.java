/*
 * Replaces the adapter's items with a new list and refreshes the display.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListDataUpdater implements DataListener {
    public final ItemAdapter adapter;

    public ListDataUpdater(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    @Override
    public final void onDataChanged(List list) {
        ItemAdapter itemAdapter = this.adapter;
        // A null or empty list leaves the current items and the display unchanged instead of
        // clearing them.
        if (list != null && !list.isEmpty()) {
            ((ArrayList) itemAdapter.items).clear();
            ((ArrayList) itemAdapter.items).addAll(list);
            itemAdapter.notifyDataSetChanged();
        }
    }
}
