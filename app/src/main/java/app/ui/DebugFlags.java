package app.ui;

/** Whether the debug tools (layout and rate caches, stage logs) run; off unless a debug build sets it. */
public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
