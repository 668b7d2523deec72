/*
 * Marker interface that adds nothing beyond extending BaseMarker.
 */
package app.ui;

public interface DerivedMarker extends BaseMarker {
}
