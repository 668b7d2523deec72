/*
 * Zero-argument function that returns a new empty ConcurrentHashMap. ExitCallbackRegistry uses it
 * to build its referenceMap lazily.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactoryA extends Lambda implements Function0 {
    public MapFactoryA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
