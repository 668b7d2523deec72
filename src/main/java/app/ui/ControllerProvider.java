/*
 * Supplies a LivePhotoPlayerObserver, and LivePhotoProgressListener skips forwarding when the
 * result is null.
 */
package app.ui;

public interface ControllerProvider {

    LivePhotoPlayerObserver getController();
}
