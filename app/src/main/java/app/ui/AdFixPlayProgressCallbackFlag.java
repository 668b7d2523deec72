/*
 * Reads the boolean setting ad_fix_play_progress_callback once at class load, passing true;
 * getClass() throws NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AdFixPlayProgressCallbackFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("ad_fix_play_progress_callback", true);
    }

    public static final boolean enabled;
}
