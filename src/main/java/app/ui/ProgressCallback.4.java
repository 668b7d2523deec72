/*
 * Empty releaser implementation: onStart ignores its value and release does nothing.
 */
package app.ui;

public final class ProgressCallback implements CountDownReleaser {
    @Override // app.ui.CountDownReleaser
    public final void onStart(int value) {
    }

    @Override // app.ui.CountDownReleaser
    public final void release() {
    }
}
