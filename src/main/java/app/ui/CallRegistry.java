/*
 * Shared static concurrent map from Integer keys to WsConnection instances.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CallRegistry {
    public static final ConcurrentHashMap<Integer, WsConnection> callRegistry = new ConcurrentHashMap<>();


}
