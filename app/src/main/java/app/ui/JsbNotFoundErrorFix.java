/*
 * Reads the boolean setting try_fix_jsb_not_found_error through SettingsManager, returning false
 * when no value has been set.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class JsbNotFoundErrorFix {
    public static final boolean isJsbNotFoundErrorFixEnabled() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getBooleanValue("try_fix_jsb_not_found_error", false);
    }
}
