/*
 * Creates and owns a CameraGestureController and forwards network availability by writing its
 * connected flag directly, with the same effect as the controller's own callback.
 */
package app.ui;

public final class GestureControllerHolder implements NetStateCallback {

    public final CameraGestureController gestureController;

    public GestureControllerHolder(ActivityHost2 activity, CameraController5 cameraController5, CameraController4 cameraController4) {
        gestureController = new CameraGestureController(activity, cameraController5, cameraController4);
    }

    @Override
    public final void onNetStateChanged(boolean available) {
        gestureController.connected = available;
    }
}
