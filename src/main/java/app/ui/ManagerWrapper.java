/*
 * PreviewHook implementation that keeps a reference to a CameraManager3.
 */
package app.ui;

public final class ManagerWrapper implements PreviewHook {

    public final CameraManager3 delegate;

    public ManagerWrapper(CameraManager3 delegate) {
        this.delegate = delegate;
    }
}
