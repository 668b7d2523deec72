/*
 * Zero-argument function that builds a new SizedLruCache from the owning TimedLruCache's maxSize.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class LruCacheFactory5 extends _0mlQ implements Function0 {
    public final TimedLruCache owner;

    public LruCacheFactory5(TimedLruCache timedLruCache) {
        super(0);
        this.owner = timedLruCache;
    }

    @Override
    public final Object invoke() {
        // maxSize is read each time invoke runs, not when the factory is built.
        return new SizedLruCache(this.owner.maxSize);
    }
}
