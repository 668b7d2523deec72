/*
 * Adapts a Disposable to Releasable5: release calls dispose only while isDisposed still reports
 * false, so repeated releases skip the call.
 */
package app.ui;

public final class DisposableRelease implements Releasable5 {
    public final Disposable disposable;

    public DisposableRelease(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void release() {
        if (!this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }
}
