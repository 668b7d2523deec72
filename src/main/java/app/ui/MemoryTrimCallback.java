/*
 * Empties the whole TypedValueCache on each system callback it gets: configuration change, low
 * memory or any trim level. Each clear holds the cache object's own lock, so other code using
 * values must lock the same cache.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
    public final TypedValueCache cache;

    public MemoryTrimCallback(TypedValueCache typedValueCache) {
        this.cache = typedValueCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        TypedValueCache typedValueCache = this.cache;
        synchronized (typedValueCache) {
            typedValueCache.values.clear();
        }
    }

    @Override
    @DeprecatedApi
    public final void onLowMemory() {
        TypedValueCache typedValueCache = this.cache;
        synchronized (typedValueCache) {
            typedValueCache.values.clear();
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        // Every trim level, however mild, empties the cache.
        TypedValueCache typedValueCache = this.cache;
        synchronized (typedValueCache) {
            typedValueCache.values.clear();
        }
    }
}
