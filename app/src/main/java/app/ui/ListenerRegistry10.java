/*
 * Holds one process-wide concurrent map from string keys to sets of play records, shared by static
 * access.
 */
package app.ui;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry10 {
    public static final Map<String, Set<PlayRecord>> listenersByKey = new ConcurrentHashMap<>();
}
