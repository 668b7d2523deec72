/*
 * Decides whether startup is ready: the flag latches true once DelayedExecutor has started or more
 * than 8000 ms have passed since this class loaded, and stays true afterwards.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupReadyGate {

    public static final long START_TIME = System.currentTimeMillis();

    public static final AtomicBoolean ready = new AtomicBoolean(false);

    public static boolean isReady() {
        if (!ready.get()) {
            ready.set(DelayedExecutor.hasStarted() || System.currentTimeMillis() - START_TIME > 8000);
            if (!ready.get()) {
                return false;
            }
        }
        return true;
    }
}
