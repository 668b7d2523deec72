/*
 * Callback that ignores both outcomes; CaptureState installs it on release so that later observer
 * events do nothing.
 */
package app.ui;

public final class NoOpCallback11 implements InferenceCallback2 {
    public NoOpCallback11() {
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
