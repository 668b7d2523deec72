/*
 * An LRU cache capped at five entries, since sizeOf counts each entry as one.
 */
package app.ui;

import android.util.LruCache;

public final class LyricEffectSmallCache extends LruCache {

    public LyricEffectSmallCache() {
        super(5);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return 1;
    }
}
