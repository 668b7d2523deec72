/*
 * Wraps an AtomicLong so that a long, such as a last-run timestamp, can be read and replaced
 * atomically across threads.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter {
    public final AtomicLong value;

    public LongCounter(long initialValue) {
        this.value = new AtomicLong(initialValue);
    }

    public final long getValue() {
        return this.value.get();
    }

    public final void setValue(long newValue) {
        this.value.set(newValue);
    }
}
