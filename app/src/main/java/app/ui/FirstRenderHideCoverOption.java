/*
 * Reads first_render_hide_cover_option once at class initialization, with 0 passed beside the key.
 */
package app.ui;

public final class FirstRenderHideCoverOption {

    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "first_render_hide_cover_option", true);
}
