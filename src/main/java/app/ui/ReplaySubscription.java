/*
 * Per-subscriber replay state: the downstream observer, its offset into the buffer and a disposed
 * flag. The inherited integer counts the pending drain requests that ReplayBuffer.drain serialises
 * on.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReplaySubscription<T> extends AtomicInteger implements Disposable {

    public static final long serialVersionUID = 466549804534799122L;

    public final RxObserver<? super T> downstream;

    public final ReplaySubject<T> parent;

    public Object index;

    public volatile boolean disposed;

    public ReplaySubscription(RxObserver<? super T> actual, ReplaySubject<T> parent) {
        this.downstream = actual;
        this.parent = parent;
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        // Only the first dispose removes the subscription from its parent; later calls do nothing.
        if (!disposed) {
            disposed = true;
            parent.remove(this);
        }
    }
}
