/*
 * Reads the boolean setting enable_insight_show_close_bottom_bar_fragment once, passing true;
 * getClass() throws NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class InsightCloseBottomBarFragmentFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("enable_insight_show_close_bottom_bar_fragment", true);
    }

    public static final boolean enabled;
}
