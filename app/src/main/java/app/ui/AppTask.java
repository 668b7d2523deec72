/*
 * Marker interface for tasks that adds no members beyond ComponentMarker.
 */
package app.ui;

public interface AppTask extends ComponentMarker {
}
