/*
 * Caches, once at class load, whether an integer setting read from SettingsManager2 is positive.
 */
package app.ui;

public final class FollowBackShareFlags {
    public static final boolean followBackOnSharePanel;

    static {
        followBackOnSharePanel = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "follow_back_on_share_panel_type", true) > 0;
    }
}
