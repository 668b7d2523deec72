/*
 * Each invoke builds a new empty ConcurrentHashMap; SamplingUtils3 passes this factory to
 * LazyFactory2.lazy for its sampling cache.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class SamplingCacheMapFactory extends Lambda implements Function0 {
    public SamplingCacheMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
