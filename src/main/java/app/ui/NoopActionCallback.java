/*
 * Permission callback that does nothing on error, on failure or on run.
 */
package app.ui;

public final class NoopActionCallback implements PermissionCallback5 {
    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onFailed(int i) {
    }

    @Override
    public void run() {
    }
}
