/*
 * Holds a process-wide volatile isInstalled flag, so each write is visible to other threads.
 */
package app.ui;

public final class PipoInstallState {
    public static volatile boolean isInstalled;
    public static final PipoInstallState INSTANCE;

    static {
        INSTANCE = new PipoInstallState();
    }
}
