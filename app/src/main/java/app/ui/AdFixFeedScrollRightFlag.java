/*
 * Reads the boolean setting ad_fix_feed_scroll_right once at class load, passing false; getClass()
 * throws NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AdFixFeedScrollRightFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("ad_fix_feed_scroll_right", false);
    }

    public static final boolean enabled;
}
