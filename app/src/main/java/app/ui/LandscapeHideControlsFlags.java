/*
 * Computed once at class load: landscape controls start hidden only when their setting is true and
 * layout optimization is off.
 */
package app.ui;

public final class LandscapeHideControlsFlags {
    public static final boolean HIDE_CONTROLS_DEFAULT;

    static {
        boolean enabledBefore = LandscapeHideControlsFlags.HIDE_CONTROLS_DEFAULT;
        HIDE_CONTROLS_DEFAULT = SettingsManager2.getInstance().getBoolean(31744, "landscape_video_hide_controls_default", true, false) && !LandscapeLayoutFlags.LAYOUT_OPTIMIZE_ENABLED;
    }
}
