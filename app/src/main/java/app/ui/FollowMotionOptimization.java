/*
 * Reads one integer setting once, when the class loads, and derives three final flags from it. The
 * flags then stay fixed for the life of the process.
 */
package app.ui;

public final class FollowMotionOptimization {
    public static final boolean enabled;
    public static final boolean fastPath;
    public static final boolean motionOptimized;

    static {
        boolean _anim = FollowMotionOptimization.motionOptimized;
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "follow_motion_optimization", true);
        // Example: value 2 sets all three flags, value 4 sets enabled and fastPath only, and 0
        // leaves all three false.
        motionOptimized = value == 1 || value == 2;
        fastPath = value == 2 || value == 4;
        enabled = value != 0;
    }
}
