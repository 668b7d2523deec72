/*
 * Adapts a disposable to a cancel call: cancel disposes the wrapped instance each time it is
 * invoked.
 */
package app.ui;

public final class DisposableCanceller implements Disposable6 {
    public final Disposable disposable;

    public DisposableCanceller(Disposable8 disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void cancel() {
        this.disposable.dispose();
    }
}
