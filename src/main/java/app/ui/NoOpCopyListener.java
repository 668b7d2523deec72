/*
 * CopyCallback2 whose progress, error and completion callbacks all do nothing.
 */
package app.ui;

public final class NoOpCopyListener implements CopyCallback2 {
    @Override
    public final void onProgress(long progress, long total) {
    }

    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public final void onCopyComplete(boolean result, int copyType, String message) {
    }
}
