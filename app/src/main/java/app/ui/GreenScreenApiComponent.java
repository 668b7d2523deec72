/*
 * Marker interface that extends ComponentMarker and adds no members.
 */
package app.ui;

public interface GreenScreenApiComponent extends ComponentMarker {
}
