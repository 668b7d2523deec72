/*
 * Marker interface that extends ComponentMarker and declares no members of its own.
 */
package app.ui;

public interface TabHostMarker extends ComponentMarker {
}
