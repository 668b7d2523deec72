/*
 * Subscription handle that ties an observer to a PointerDelta relay; its own AtomicBoolean value
 * serves as the disposed flag.
 */
package app.ui;

import relay.PointerDelta;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RelayDisposable<T> extends AtomicBoolean implements Disposable {
    public static final long serialVersionUID = 3562861878281475070L;
    public final RxObserver<? super T> observer;
    public final PointerDelta<T> relay;

    public RelayDisposable(RxObserver<? super T> rxObserver, PointerDelta<T> pointerDelta) {
        this.observer = rxObserver;
        this.relay = pointerDelta;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets exactly one of several concurrent dispose calls remove this handle
        // from the relay.
        if (compareAndSet(false, true)) {
            this.relay.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
