/*
 * Marker interface that extends ComponentMarker and adds no members.
 */
package app.ui;

public interface CameraBarApiComponent extends ComponentMarker {
}
