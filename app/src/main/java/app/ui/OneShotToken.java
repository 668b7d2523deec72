/*
 * Holds a value that consume atomically clears, returning true only for the first caller while it
 * is non-null.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class OneShotToken<T> {
    public final AtomicReference<T> state;

    public OneShotToken(T t) {
        this.state = new AtomicReference<>(t);
    }

    public final boolean consume() {
        return this.state.getAndSet(null) != null;
    }
}
