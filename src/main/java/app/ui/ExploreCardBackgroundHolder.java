/*
 * Reads the boolean "explore_card_background_color" once at class initialization into a constant.
 */
package app.ui;

public final class ExploreCardBackgroundHolder {
    public static final boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, "explore_card_background_color", true, true);
}
