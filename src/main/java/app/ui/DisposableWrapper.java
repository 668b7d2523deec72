/*
 * Adapts a Disposable to Subscription3 by forwarding isDisposed and dispose to it.
 */
package app.ui;

public final class DisposableWrapper implements Subscription3 {
    public final Disposable disposable;
    /**
     * This is a snapshot taken at construction, while isDisposed reads the live state, so the two
     * can differ once dispose is called.
     */
    public final boolean disposed;

    @Override
    public final boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    @Override
    public final void dispose() {
        this.disposable.dispose();
    }

    public DisposableWrapper(Disposable disposable) {
        this.disposable = disposable;
        this.disposed = disposable.isDisposed();
    }
}
