/*
 * Holds feed_title_panel_desc_add_follow_and_translate as a boolean that is read once at class
 * initialization.
 */
package app.ui;

public final class FeedTitlePanelDescFollowTranslate {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "feed_title_panel_desc_add_follow_and_translate", true, false);
}
