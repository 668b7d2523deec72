/*
 * Implements DisposableHandle with both methods throwing NullPointerException instead of
 * returning.
 */
package app.ui;

public final class NoOpDisposable implements DisposableHandle {
    @Override
    public final void dispose() {
        throw null;
    }

    @Override
    public final boolean isDisposed() {
        throw null;
    }
}
