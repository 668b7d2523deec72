/*
 * Callable singleton that returns a fresh, empty ConcurrentHashMap each time it is called, wrapped
 * in a named trace section. Nothing is cached on INSTANCE.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class DescHeightMapFactory<V> implements Callable {
    public static final DescHeightMapFactory INSTANCE = new DescHeightMapFactory<>();

    @Override
    public final Object call() {
        ConcurrentHashMap concurrentHashMap;
        TraceTest.beginSection("InteractAreaMobParamManager@d5cb.getDescHeightInternal$records$1");
        concurrentHashMap = new ConcurrentHashMap<>();
        TraceTest.endSection("InteractAreaMobParamManager@d5cb.getDescHeightInternal$records$1");
        return concurrentHashMap;
    }
}
