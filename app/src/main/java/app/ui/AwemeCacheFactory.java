/*
 * Zero-argument function that returns a new, empty ConcurrentHashMap on every call, so it can
 * serve as a lazy initializer.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AwemeCacheFactory extends Lambda<Object> implements Function0<Object> {
    public AwemeCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
