package app.ui;

/** The Kotlin runtime's mark of a read-only collection type, kotlin.jvm.internal.markers.KMappedMarker. */
public interface ChildIterable extends kotlin.jvm.internal.markers.KMappedMarker {
}
