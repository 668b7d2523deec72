/*
 * Zero-argument Kotlin function whose invoke builds a new, empty ConcurrentHashMap on every call,
 * so callers never share one map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentHashMapFactory extends Lambda implements Function0 {
    public ConcurrentHashMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
