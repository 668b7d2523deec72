/*
 * Holds the boolean setting editing_effect_enable_server_rendering_red_dot, read once during class
 * initialization and never re-read.
 */
package app.ui;

public final class EditingEffectServerRenderingRedDotFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "editing_effect_enable_server_rendering_red_dot", true, false);
    }
}
