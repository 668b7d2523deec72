/*
 * Marker interface that adds nothing to ComponentMarker beyond tagging its implementers.
 */
package app.ui;

public interface BaseUiMarker extends ComponentMarker {
}
