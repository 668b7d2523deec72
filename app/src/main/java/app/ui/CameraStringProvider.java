/*
 * Value holder whose starting string is "camera", set by the no-argument constructor.
 */
package app.ui;

public final class CameraStringProvider extends WritableValueHolder<String> {
    public CameraStringProvider() {
        super("camera");
    }
}
