/*
 * Zero-argument Kotlin function whose invoke builds a new, empty ConcurrentHashMap on every call;
 * PerformanceSampleGate wraps it for its cacheMap.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapProvider extends Lambda implements Function0 {
    public ConcurrentMapProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
