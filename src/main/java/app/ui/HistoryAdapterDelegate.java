/*
 * Lets history rows find and remove entries in a TrendingWordsAdapter's item list. Removal also
 * deletes the entry from LiveSearchHistory and notifies the adapter.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class HistoryAdapterDelegate implements SugPositionHandler {
    public final TrendingWordsAdapter adapter;

    public HistoryAdapterDelegate(TrendingWordsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int indexOfEntity(LiveSearchSugEntity entity) {
        int i = -1;
        if (entity != null) {
            i = ((ArrayList) this.adapter.items).indexOf(entity);
        }

        return i;
    }

    @Override
    public final void removeSug(int position, String sessionId) {
        // Out-of-range positions are ignored and nothing is removed.
        if (position >= 0 && position < ((ArrayList) this.adapter.items).size()) {
            // Read before removal so the old last position is still known.
            int count = this.adapter.getItemCount();
            ListProtector.remove(this.adapter.items, position);
            LiveSearchHistory.removeHistory(sessionId);
            // Example: 5 items, remove position 2, size becomes 4, so removals are notified for
            // count-1 and then for 2.
            if (((ArrayList) this.adapter.items).size() != 4) {
                this.adapter.notifyItemRemoved(position);
            } else {
                this.adapter.notifyItemRemoved(count - 1);
                this.adapter.notifyItemRemoved(position);
            }
        }
    }
}
