/*
 * Holds one process-wide AtomicInteger, starting at zero, that threads can update without locking.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class NodeIdCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
