/*
 * Receives a list of cache entries to persist.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.List;

public interface CacheEntriesListener {
    void persist(List<? extends CacheEntry> list);
}
