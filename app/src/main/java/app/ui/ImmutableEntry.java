/*
 * Read-only key/value pair: both fields are final and setValue always throws
 * UnsupportedOperationException. KMappedMarker marks it for Kotlin as a read-only Map.Entry.
 */
package app.ui;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ImmutableEntry<K, V> implements Map.Entry<K, V>, KMappedMarker {
    public final K key;
    public final V value;

    public ImmutableEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
