/*
 * Zero-argument function that returns a new empty ConcurrentHashMap. ExitCallbackRegistry uses it
 * to build its callbackMap lazily.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactoryB extends Lambda implements Function0 {
    public MapFactoryB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
