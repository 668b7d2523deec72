package app.ui;

/**
 * Single-method callback that AVCameraReadyListener runs once the camera reports ready.
 */
public interface ScanCallback {
    void onReady();
}
