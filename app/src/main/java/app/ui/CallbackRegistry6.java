/*
 * Shared concurrent registry of pending callbacks keyed by string; DoneWrapper removes its entries
 * when done.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry6 {
    public static final ConcurrentHashMap<String, Object> pendingCallbacks = new ConcurrentHashMap<>();
}
