/*
 * Implements PreloadListener with empty handlers that ignore both outcomes.
 */
package app.ui;

public final class NoopPreloadCallback implements PreloadListener {
    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onSuccess() {
    }
}
