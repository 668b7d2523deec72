/*
 * Orders cache entries for display; null entries compare equal to anything.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.Comparator;

public final class CacheEntryComparator implements Comparator<Object> {
    // Entries flagged isTop go after the others; otherwise descending by sortKey.
    @Override
    public final int compare(Object obj, Object obj2) {
        CacheEntry cacheEntry = (CacheEntry) obj;
        CacheEntry cacheEntry2 = (CacheEntry) obj2;
        if (cacheEntry == null || cacheEntry2 == null) {
            return 0;
        }
        if (cacheEntry.isTop != cacheEntry2.isTop) {
            return cacheEntry.isTop ? 1 : -1;
        }
        // The sortKey difference gives descending order: sortKeys 5 and 9 return 9 - 5 = 4, so the
        // entry with 9 sorts first.
        return (int) (cacheEntry2.sortKey - cacheEntry.sortKey);
    }
}
