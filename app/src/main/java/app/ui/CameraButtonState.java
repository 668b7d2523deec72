/*
 * This is a marker type for camera button states, and the stateless ones are shared singletons.
 */
package app.ui;

public interface CameraButtonState {
}
