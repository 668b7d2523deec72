/*
 * Zero-argument function that returns a new empty ConcurrentHashMap on each call. CacheHolder5
 * uses it to build the fallback cache.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimaryCacheFactory extends Lambda<Object> implements Function0<Object> {
    public PrimaryCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
