/*
 * Lazy holder whose get computes the value once through create, using double-checked locking.
 */
package app.ui;

public class LazyValue<T> {
    public volatile boolean initialized;
    public volatile T value;

    public LazyValue() {
        initialized = false;
    }

    public T create() {
        // The base create has no value to produce and throws.
        throw new NullPointerException();
    }

    public final T get() {
        // Fast path: a non-null cached value, or a finished init that produced null, skips the
        // lock.
        if (value != null) {
            return value;
        } else if (initialized) {
            return value;
        } else {
            synchronized (this) {
                // Checked again under the lock so that concurrent first callers run create only
                // once.
                if (!initialized) {
                    value = this.create();
                    initialized = true;
                }
                return value;
            }
        }
    }
}
