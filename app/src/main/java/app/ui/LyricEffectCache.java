/*
 * An LRU cache that holds at most ten entries, because sizeOf counts every entry as one.
 */
package app.ui;

import android.util.LruCache;

public final class LyricEffectCache extends LruCache {

    public LyricEffectCache() {
        super(10);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return 1;
    }
}
