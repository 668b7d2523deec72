/*
 * Callback whose onComplete does nothing; BillInfoFetcher returns it from execute.
 */
package app.ui;

public final class NoOpCancellable implements PreloadCallback {
    @Override
    public final void onComplete() {
    }
}
