/*
 * Deletes one search-history entry when its remove icon is clicked, with 300 ms debouncing. It
 * copies the stored list, removes the captured position, stores the copy, then has the holder
 * rebuild its tags; onItemRemoved reaches the adapter's listener only once the history is empty.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryRemoveClickListener extends DebouncedClickListener9 {
    public final int position;
    public final HistoryViewHolder holder;
    public final SearchHistoryAdapter adapter;

    public HistoryRemoveClickListener(int position, HistoryViewHolder holder, SearchHistoryAdapter adapter) {
        super(300L);
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v != null) {
            List<String> current = CohostPrefs.searchHistory.getValue();
            ArrayList updated = new ArrayList();
            if (current != null) {
                Iterator it = current.iterator();
                while (it.hasNext()) {
                    updated.add(it.next());
                }
            }
            ListProtector.remove(updated, this.position);
            CohostPrefs.searchHistory.setValue(updated);
            // Rebuilding recreates every tag with fresh indices, so positions captured before this
            // removal aren't used again.
            this.holder.refreshTags();
            if (((List) CohostPrefs.searchHistory.getValue()).size() == 0) {
                this.adapter.actionListener.onItemRemoved(this.position);
            }
        }
    }

}
