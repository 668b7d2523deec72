/*
 * Callable singleton that creates a new empty ConcurrentHashMap per call inside its trace section.
 * Each caller gets its own map, and INSTANCE keeps nothing between calls.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class DescAreaMapFactory<V> implements Callable {
    public static final DescAreaMapFactory INSTANCE = new DescAreaMapFactory<>();

    @Override
    public final Object call() {
        ConcurrentHashMap concurrentHashMap;
        TraceTest.beginSection("InteractAreaMobParamManager@d5cb.getDescAreaInternal$records$1");
        concurrentHashMap = new ConcurrentHashMap<>();
        TraceTest.endSection("InteractAreaMobParamManager@d5cb.getDescAreaInternal$records$1");
        return concurrentHashMap;
    }
}
