/*
 * Permission request listener that ignores both permission results and cancellation, doing
 * nothing.
 */
package app.ui;

public final class NoOpListener6 implements RequestListener2 {
    @Override
    public final void onPermissionResult(PermissionResult2... permissionResults) {
    }

    @Override
    public final void onCanceled() {
    }
}
