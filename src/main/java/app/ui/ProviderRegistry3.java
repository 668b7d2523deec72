/*
 * Caches one JS bridge per container id, created lazily as a SafeJsBridge that wraps a monitor for
 * that id.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry3 {
    public static final ProviderRegistry3 INSTANCE = new ProviderRegistry3();
    public static final ConcurrentHashMap<String, JsBridge2> providers = new ConcurrentHashMap<>();

    public final JsBridge2 getOrCreateProvider(String containerId) {
        JsBridge2 provider = providers.get(containerId);
        if (provider == null) {
            // Double-checked creation: the second lookup under the lock keeps two threads from
            // creating separate bridges for the same id, and lookups that hit never take the lock.
            synchronized (this) {
                provider = providers.get(containerId);
                if (provider == null) {
                    final JsBridge2 jsBridge2 = new SafeJsBridge(new ContainerMonitorImpl(containerId));
                    providers.put(containerId, jsBridge2);
                    provider = jsBridge2;
                    return provider;
                }
                return provider;
            }
        } else {
            return provider;
        }
    }
}
