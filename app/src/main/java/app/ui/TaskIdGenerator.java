/*
 * Holds one process-wide atomic counter, starting at zero.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public final class TaskIdGenerator {
    public static final AtomicLong idCounter = new AtomicLong(0L);
}
