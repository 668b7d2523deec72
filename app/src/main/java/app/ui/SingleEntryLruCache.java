package app.ui;

import android.util.LruCache;

public final class SingleEntryLruCache extends LruCache {
    public SingleEntryLruCache() {
        // Capacity is counted in sizeOf units; past it, the least recently used entries are
        // evicted.
        super(10);
    }

    // Every entry counts as 1, so the cache holds up to 10 entries
    @Override
    public final int sizeOf(Object key, Object value) {
        return 1;
    }
}
