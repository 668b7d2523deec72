/*
 * Asks the camera's rotation controller to update when a display change brings a new rotation. It
 * does so only when the owner's enable provider and the global config adapter both return true.
 * Display addition and removal events are ignored.
 */
package app.ui;

import android.hardware.display.DisplayManager;

public final class CameraDisplayListener implements DisplayManager.DisplayListener {
    public final CameraDisplayCallbacks owner;

    public CameraDisplayListener(final CameraDisplayCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onDisplayAdded(final int n) {
    }

    @Override
    public void onDisplayChanged(final int n) {
        final int displayRotation = this.owner.getDisplayRotation();
        final CameraDisplayCallbacks owner = this.owner;
        if (displayRotation == owner.lastRotation) {
            return;
        }
        // This is stored before the enable checks, so a rotation seen while disabled is not acted
        // on later. For example, a change from 0 to 1 while disabled stores 1, and a later event
        // still at 1 returns at the equality check.
        owner.lastRotation = displayRotation;
        if (!owner.isEnabledProvider.invoke()) {
            return;
        }
        if (!ConfigHolder.get().adapter.invoke()) {
            return;
        }
        ((CameraRecordView) this.owner.cameraViewProvider.invoke()).getCameraFrame().getCameraController().getRotationController().updateRotation();
    }

    @Override
    public void onDisplayRemoved(final int n) {
    }
}
