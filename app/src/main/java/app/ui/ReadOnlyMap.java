package app.ui;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Map that is also a KMappedMarker; declares nothing else.
 */
public interface ReadOnlyMap<K,V>  extends Map<K,V>, KMappedMarker {
}
