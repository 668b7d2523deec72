package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

// Holder for a shared flag
public final class Flags {
    /**
     * Atomic, so concurrent readers and writers see one consistent value without locking.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
