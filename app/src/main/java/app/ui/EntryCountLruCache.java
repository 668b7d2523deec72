/*
 * LRU cache bounded by number of entries rather than by their size.
 */
package app.ui;

import android.util.LruCache;

public final class EntryCountLruCache extends LruCache {
    public EntryCountLruCache() {
        super(100);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        // Every entry weighs 1, so the 100 passed to the constructor is an entry count: adding a
        // 101st entry evicts the least recently used one.
        return 1;
    }
}
