/*
 * Marker interface extending DerivedMarker, so it is also a BaseMarker.
 */
package app.ui;

public interface LeafMarker extends DerivedMarker {
}
