/*
 * Two static, process-wide collections: a concurrent map from integer keys to BridgeContextWrapper
 * instances, and a copy-on-write InitListener list whose iterators see a snapshot.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BridgeRegistry3 {
    public static final ConcurrentHashMap<Integer, BridgeContextWrapper> containers;
    public static final CopyOnWriteArrayList<InitListener> initListeners;

    static {
        Object previous = BridgeRegistry3.containers;
        containers = new ConcurrentHashMap<>();
        initListeners = new CopyOnWriteArrayList<>();
    }
}
