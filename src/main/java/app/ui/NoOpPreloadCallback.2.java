/*
 * Implements a preload callback that ignores both success results and errors.
 */
package app.ui;

public final class NoOpPreloadCallback implements PreloadCallback {
    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onError(Exception exc) {
    }
}
