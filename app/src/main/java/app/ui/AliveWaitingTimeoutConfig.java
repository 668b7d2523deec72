/*
 * Reads the alive-waiting timeout setting, which is stored in seconds, and reports whether it is
 * enabled and how long it is in milliseconds.
 */
package app.ui;

public final class AliveWaitingTimeoutConfig {
    /**
     * A stored value of zero or below, such as -1L, counts as disabled.
     */
    public static final boolean isAliveWaitingEnabled() {
        return SettingsManager2.getPrimaryProvider().getLong(31744, -1L, "studio_ai_alive_waiting_timeout_time", true) > 0L;
    }

    // the setting is stored in seconds
    public static final long aliveWaitingTimeoutMillis() {
        // For example, 30 gives 30000; -1 gives -1000.
        return SettingsManager2.getPrimaryProvider().getLong(31744, -1L, "studio_ai_alive_waiting_timeout_time", true) * 1000;
    }
}
