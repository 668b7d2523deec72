package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide counter starting at 0; AtomicInteger allows updates from any thread.
 */
public final class IdGenerator {

    public static final AtomicInteger counter = new AtomicInteger(0);
}
