/*
 * Reads the boolean setting feed_check_child_view_visibility_enable once, passing true; getClass()
 * throws NullPointerException only when getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FeedCheckChildViewVisibilityFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("feed_check_child_view_visibility_enable", true);
    }

    public static final boolean enabled;
}
