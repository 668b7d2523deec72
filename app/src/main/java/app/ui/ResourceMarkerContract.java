/*
 * Marker interface that adds no members of its own beyond extending ComponentMarker.
 */
package app.ui;

public interface ResourceMarkerContract extends ComponentMarker {
}
