/*
 * A zero-argument Kotlin function object whose every invocation returns a new, empty
 * ConcurrentHashMap, so callers never share a map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReverseMappingMapInit extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ReverseMappingMapInit() {
        super(0);
    }
}
