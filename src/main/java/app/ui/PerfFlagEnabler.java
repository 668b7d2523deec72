/*
 * Shared listener that raises LiveTabPermissionManager.livePodcastAllowed when a switch turns on.
 */
package app.ui;

/**
 * 开关打开时置位 LiveTabPermissionManager 的标志
 */
public final class PerfFlagEnabler implements BooleanListener5 {

    public static final PerfFlagEnabler INSTANCE = new PerfFlagEnabler();

    @Override
    public final void onEnabledChanged(boolean enabled) {
        // A false value is ignored, so this listener never clears the flag.
        if (enabled) {
            LiveTabPermissionManager.livePodcastAllowed = true;
        }
    }
}
