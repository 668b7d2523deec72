/*
 * Task callback that ignores both success and error.
 */
package app.ui;

public final class NoopCallback implements TaskCallback2 {
    @Override
    public final void onSuccess(final Object o) {
    }
    @Override
    public final void onError(final PitayaException ex) {
    }
}
