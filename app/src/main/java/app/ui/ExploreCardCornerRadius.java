/*
 * Reads explore_card_corner_radius once at class initialization, passing 2 beside the key; later
 * setting changes go unseen.
 */
package app.ui;

public final class ExploreCardCornerRadius {

    public static final int radius = SettingsManager2.getPrimaryProvider().getInt(31744, 2, "explore_card_corner_radius", true);
}
