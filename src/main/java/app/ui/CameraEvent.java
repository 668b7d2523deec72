/*
 * Base for camera events; each one carries the CameraEventType given at construction.
 */
package app.ui;

public abstract class CameraEvent {

    public final CameraEventType type;

    public CameraEvent(CameraEventType cameraEventType) {
        this.type = cameraEventType;
    }
}
