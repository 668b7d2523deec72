/*
 * Supplies a CameraPlayer through getKryptonCamera to callers that need one.
 */
package app.ui;

public interface CameraProvider {
    CameraPlayer getKryptonCamera();
}
