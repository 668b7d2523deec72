/*
 * Marker API type with no methods of its own beyond ComponentMarker.
 */
package app.ui;

public interface PublishApiMarker extends ComponentMarker {
}
