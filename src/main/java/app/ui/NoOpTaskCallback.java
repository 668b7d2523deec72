/*
 * ThumbnailCallback that ignores every event: start, end and failure all do nothing.
 */
package app.ui;

public final class NoOpTaskCallback implements ThumbnailCallback {
    @Override
    public final void onEnd() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
