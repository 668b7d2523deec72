/*
 * Zero-argument function that returns a new, empty ConcurrentHashMap on every invoke; MixDataStore
 * hands it to LazyValues to build its backing map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactory extends Lambda implements Function0 {
    public MapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
