/*
 * Callbacks for camera open, close, preview start, error and release events.
 */
package app.ui;

public interface CameraStateCallback2 {

    void onOpened();

    void onClosed();

    void onPreviewStarted();

    void onError(Exception exception);

    void onRelease();

}
