/*
 * Reads the boolean "explore_feed_render_opt" once at class initialization into a constant.
 */
package app.ui;

public final class ExploreFeedRenderHolder {
    public static final boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, "explore_feed_render_opt", true, false);
}
