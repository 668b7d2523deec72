/*
 * Marker interface over KMappedMarker; ListUtils14 checks it before iterator filtering.
 */
package app.ui;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ProtectedMutableList extends KMappedMarker {
}
