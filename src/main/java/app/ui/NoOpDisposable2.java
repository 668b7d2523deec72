/*
 * Disposable5 implementation whose dispose does nothing, for cases where no cleanup is needed.
 */
package app.ui;

public final class NoOpDisposable2 implements Disposable5 {
    @Override
    public final void dispose() {
    }
}
