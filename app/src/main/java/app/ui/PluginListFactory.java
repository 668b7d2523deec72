/*
 * A zero-argument function whose invoke returns a new, empty ConcurrentHashMap on every call.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PluginListFactory extends Lambda implements Function0 {
    public PluginListFactory() {
        // Zero is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
