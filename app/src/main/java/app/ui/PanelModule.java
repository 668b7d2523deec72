/*
 * Marker interface extending ComponentMarker without adding methods of its own.
 */
package app.ui;

public interface PanelModule extends ComponentMarker {
}
