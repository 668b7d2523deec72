/*
 * Callback contract: an implementation receives a CameraEvent through onEvent.
 */
package app.ui;

public interface CameraEventListener {
    void onEvent(CameraEvent cameraEvent);
}
