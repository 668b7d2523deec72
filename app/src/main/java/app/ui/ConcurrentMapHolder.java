/*
 * Wraps one ConcurrentHashMap in a final field so holders share the same map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder<K, V> {
    public final ConcurrentHashMap<K, V> map = new ConcurrentHashMap<>();
}
