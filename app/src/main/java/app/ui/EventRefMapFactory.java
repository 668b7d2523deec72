/*
 * Lazy factory that builds an empty concurrent map from event name to an atomic counter;
 * GlobalMixEventCenter keeps it in refCountsLazy to count listeners per event name.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

public final class EventRefMapFactory extends Lambda<ConcurrentHashMap<String, AtomicInteger>> implements Function0<ConcurrentHashMap<String, AtomicInteger>> {
    public EventRefMapFactory() {
        super(0);
    }

    public final ConcurrentHashMap<String, AtomicInteger> invoke() {
        return new ConcurrentHashMap<>();
    }
}
