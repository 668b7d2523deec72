package app.ui;

import kotlin.jvm.internal.Lambda;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;

/** Creates an LRU cache holding up to 20 entries. */
public final class LruCacheFactory3 extends Lambda implements Function0 {

    public LruCacheFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a separate cache. Adding a 21st entry evicts the least recently used
        // one.
        return new LruCache<Object, Object>(20);
    }
}
