/*
 * Mutable map, also a JsonMapMarker, that yields a FrozenMap from build.
 */
package app.ui;

import java.util.Map;

public interface MapBuilder<K, V> extends Map<K,V>, JsonMapMarker {
    FrozenMap<K,V> build();
}
