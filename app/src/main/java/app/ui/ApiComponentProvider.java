/*
 * Marker interface that extends ComponentMarker and adds no members of its own.
 */
package app.ui;

public interface ApiComponentProvider extends ComponentMarker {
}
