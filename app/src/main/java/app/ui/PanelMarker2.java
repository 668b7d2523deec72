/*
 * Marker interface that adds no members to ComponentMarker.
 */
package app.ui;

public interface PanelMarker2 extends ComponentMarker {
}
