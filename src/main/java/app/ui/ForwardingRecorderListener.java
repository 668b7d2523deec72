/*
 * Rotation callback that passes each angle, and each rotation vector with its timestamp, straight
 * to the wrapped camera controller with no logic of its own.
 */
package app.ui;

public final class ForwardingRecorderListener implements RotationCallback2 {
    public final CameraController4 delegate;
    public ForwardingRecorderListener(CameraController4 controller) { this.delegate = controller; }
    @Override public final void onRotation(float angle) { delegate.handleRotation(angle); }
    @Override public final void onRotationVector(float[] vector, double timestamp) { delegate.handleRotationVector(vector, timestamp); }
}
