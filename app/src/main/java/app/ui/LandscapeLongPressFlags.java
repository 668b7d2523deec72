/*
 * Computed once at class load: landscape long press is enabled only when its setting is true and
 * layout optimization is off.
 */
package app.ui;

public final class LandscapeLongPressFlags {
    public static final boolean LONG_PRESS_ENABLED;

    static {
        boolean enabledBefore = LandscapeLongPressFlags.LONG_PRESS_ENABLED;
        LONG_PRESS_ENABLED = SettingsManager2.getInstance().getBoolean(31744, "landscape_video_long_press_enable", true, false) && !LandscapeLayoutFlags.LAYOUT_OPTIMIZE_ENABLED;
    }
}
