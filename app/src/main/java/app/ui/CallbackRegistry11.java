/*
 * Gives each registered FrameCallback7 a fresh numeric id and keeps it in a shared,
 * insertion-ordered map until it is unregistered by that id. Both methods lock the registry before
 * they touch the counter or the map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CallbackRegistry11 {
    public static final CallbackRegistry11 INSTANCE = new CallbackRegistry11();
    public static final Map<Long, FrameCallback7> callbacks = new LinkedHashMap<>();
    /**
     * Starts at 100 and is incremented before use, so the first id returned is 101, the next 102.
     */
    public static final AtomicLong idCounter = new AtomicLong(100);

    public final long register(FrameCallback7 frameCallback) {
        long incrementAndGet;
        // The id bump and the map insert happen under one lock, so each id pairs with exactly one
        // stored callback.
        synchronized (this) {
            incrementAndGet = idCounter.incrementAndGet();
            Map<Long, FrameCallback7> map = callbacks;
            Long valueOf = incrementAndGet;
            map.put(valueOf, frameCallback);
        }
        return incrementAndGet;
    }

    public final void unregister(long id) {
        synchronized (this) {
            // An unknown or already removed id is ignored, so calling unregister twice is
            // harmless.
            if (callbacks.get(Long.valueOf(id)) != null) {
                callbacks.remove(Long.valueOf(id));
            }
        }
    }
}
