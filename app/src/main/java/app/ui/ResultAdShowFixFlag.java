/*
 * Reads the boolean setting result_ad_show_fix_in_refactor_exp once, passing true; getClass()
 * throws NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ResultAdShowFixFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("result_ad_show_fix_in_refactor_exp", true);
    }

    public static final boolean enabled;
}
