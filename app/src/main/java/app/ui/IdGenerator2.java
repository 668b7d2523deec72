/*
 * Holds one static AtomicLong counter, shared by all callers, that starts at zero.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator2 {
    public static final AtomicLong counter = new AtomicLong(0L);
}
