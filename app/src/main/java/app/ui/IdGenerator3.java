/*
 * Holds one process-wide counter, starting at zero, that any code can read or advance atomically.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator3 {
    public static AtomicInteger nextId = new AtomicInteger(0);
}
