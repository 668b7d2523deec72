/*
 * Reads once at class load whether landscape layout optimization is on, from AppConfigHolder5's
 * config; both other landscape flags depend on it.
 */
package app.ui;

public final class LandscapeLayoutFlags {
    public static final boolean LAYOUT_OPTIMIZE_ENABLED;

    static {
        boolean enabledBefore = LandscapeLayoutFlags.LAYOUT_OPTIMIZE_ENABLED;
        LAYOUT_OPTIMIZE_ENABLED = AppConfigHolder5.INSTANCE.getConfig().isEnabled();
        SettingsManager2.getInstance().getInt(31744, 0, "landscape_video_layout_optimize", true);
    }
}
