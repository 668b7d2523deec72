/*
 * Sorts a list of cache entries in place using CacheEntryComparator.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.Collections;
import java.util.List;

public final class CacheEntrySorter implements CacheEntriesListener {
    @Override
    public final void process(List<? extends CacheEntry> list) {
        // Collections.sort changes the given list itself, so it must be modifiable.
        Collections.sort(list, new CacheEntryComparator());
    }
}
