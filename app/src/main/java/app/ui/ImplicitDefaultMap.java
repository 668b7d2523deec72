/*
 * Map that offers getOrImplicit, which getOrThrow calls in place of its missing-key check.
 */
package app.ui;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImplicitDefaultMap<K, V> extends Map<K, V>, KMappedMarker {
    V getOrImplicit(K key);
}
