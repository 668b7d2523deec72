/*
 * Zero-argument function that builds a separate empty ConcurrentHashMap on each call. CacheHolder5
 * uses it for its page cache.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageCacheFactory extends Lambda<Object> implements Function0<Object> {
    public PageCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
