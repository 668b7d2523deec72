/*
 * Marker sub-interface of ComponentMarker that adds no methods of its own.
 */
package app.ui;

public interface SilentComponentMarker extends ComponentMarker {
}
