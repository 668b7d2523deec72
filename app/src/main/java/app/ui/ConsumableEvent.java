/*
 * Wraps a payload with a mutable handled flag, so whoever receives it can mark that payload as
 * consumed and others can check the flag.
 */
package app.ui;

public final class ConsumableEvent<T> {
    public final T content;
    public boolean handled;

    public ConsumableEvent() {
        throw null;
    }

    public ConsumableEvent(Object obj) {
        this.content = (T) obj;
        this.handled = false;
    }
}
