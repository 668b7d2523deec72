package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide counter starting at 0; AtomicInteger allows updates from any thread.
 */
public final class IdGenerator {

    public static final AtomicInteger counter = new AtomicInteger(0);

    /** A new id, unique in the process and beyond it. */
    public static String nextFullId() {
        return java.util.UUID.randomUUID().toString();
    }
}
