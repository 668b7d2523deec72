/*
 * Counts how often each RecyclerView item view type is shown in the fragment's list, in a shared
 * ConcurrentHashMap keyed by view type, and records when each type was last shown; hiding is
 * ignored.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

import java.util.concurrent.ConcurrentHashMap;

public final class FeedItemExposureListener implements ChildAttachListener5 {
    public final SearchJediMixFeedFragment fragment;

    public FeedItemExposureListener(SearchJediMixFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemShown(View child) {
        int type = this.fragment.getRecyclerView().getChildViewHolder(child).getItemViewType();
        ConcurrentHashMap<Integer, TypeStats> map = TypeStatsRegistry.jediTypeStats;
        Integer key = type;
        TypeStats stats = map.get(key);
        if (stats == null) {
            TypeStats newStats = new TypeStats(0);
            // putIfAbsent makes concurrent first sightings of a type share one TypeStats instead
            // of each storing its own.
            TypeStats existing = map.putIfAbsent(key, newStats);
            stats = existing != null ? existing : newStats;
        }
        stats.exposed++;
        // uptimeMillis counts time since boot excluding deep sleep, so it compares only with other
        // uptime values.
        stats.lastSeen = SystemClock.uptimeMillis();
    }

    @Override
    public final void onItemHidden(View child) {
    }
}
