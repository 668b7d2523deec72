package app.ui;

import java.util.Map;

/**
 * Lets getOrThrow take the value for a missing key from the map itself.
 */
public interface ImplicitDefaultMap<K, V> extends Map<K, V>, ChildIterable {
    V getOrImplicit(K key);
}
