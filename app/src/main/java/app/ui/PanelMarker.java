/*
 * Marker interface for panels that declares no members of its own.
 */
package app.ui;

public interface PanelMarker extends ComponentMarker {
}
