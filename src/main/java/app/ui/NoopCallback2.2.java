/*
 * Task callback that ignores both the error and the success value.
 */
package app.ui;

public final class NoopCallback2 implements TaskCallback2 {
    @Override
    public final void onError(PitayaException pitayaException) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
