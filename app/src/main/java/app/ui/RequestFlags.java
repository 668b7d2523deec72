/*
 * Two process-wide atomic booleans, both starting false, which callers can read or set across
 * threads without extra locking.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestFlags {
    public static final AtomicBoolean firstFlag;
    public static final AtomicBoolean secondFlag;

    static {
        Boolean bool = false;
        firstFlag = new AtomicBoolean(bool.booleanValue());
        secondFlag = new AtomicBoolean(bool.booleanValue());
    }
}
