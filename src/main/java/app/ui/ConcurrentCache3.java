/*
 * Pairs a concurrent map of pending values per key with a suspending mutex created at
 * construction.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache3<K, V> {
    public final ConcurrentHashMap<K, PendingValue<V>> entries = new ConcurrentHashMap<>();
    public final SuspendMutex mutex = MutexFactory.createMutex();
}
