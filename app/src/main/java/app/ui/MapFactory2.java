/*
 * Zero-argument function returning a new empty ConcurrentHashMap per call; CardCache wraps it with
 * LazyFactory2.createLazy as its key-to-reference store.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactory2 extends Lambda implements Function0 {
    public MapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
