/*
 * Reads the boolean setting fix_iab_scroll_percent once, passing true; getClass() throws
 * NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FixIabScrollPercentFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("fix_iab_scroll_percent", true);
    }

    public static final boolean enabled;
}
