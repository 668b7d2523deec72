/*
 * Starts a capture for a detection request, reporting its results to a listener.
 */
package app.ui;

public interface CameraCaptureDispatcher {
    void captureWithCallback(DetectionRequestInfo requestInfo, FaceDetectionListener callback);
}
