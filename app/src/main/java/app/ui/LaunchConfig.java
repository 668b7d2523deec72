/*
 * Immutable holder for five launch settings: an enabled flag, a timeout in milliseconds,
 * foreground and cached flags, and an integer priority.
 */
package app.ui;

public final class LaunchConfig {
    public final int priority;
    public final long timeoutMillis;
    public final boolean enabled;
    public final boolean foreground;
    public final boolean cached;

    /**
     * The constructor takes priority last, not first as the fields are ordered.
     */
    public LaunchConfig(boolean enabled, long timeoutMillis, boolean foreground, boolean cached, int priority) {
        this.priority = priority;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.foreground = foreground;
        this.cached = cached;
    }
}
