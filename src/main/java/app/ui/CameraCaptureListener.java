/*
 * Callback interface for the opening, closing and failure of a camera capture.
 */
package app.ui;

import com.ss.android.vesdk.VECameraCapture;

public interface CameraCaptureListener<T> {

    void onCaptureOpened(VECameraCapture capture);

    void onCaptureClosed(VECameraCapture capture);

    void onCaptureFailed(VECameraCapture capture);
}
