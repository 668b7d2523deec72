/*
 * Keeps a concurrent map of named AtomicInteger counters; getGlobalCount reads the counter under
 * "_global", returning 0 when no counter exists for that key.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlobalCounter {

    public static final ConcurrentHashMap<String, AtomicInteger> counters =
            new ConcurrentHashMap<>();

    public static int getGlobalCount() {
        AtomicInteger counter = counters.get("_global");
        return counter != null ? counter.get() : 0;
    }
}
