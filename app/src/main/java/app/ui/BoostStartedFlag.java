/*
 * Holds one process-wide flag, starting false, that any thread can read or set atomically.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BoostStartedFlag {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
