/*
 * Reads a boolean from SettingsManager under c2pa_enable_crash_recover_read, defaulting to false
 * when unset.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class C2paSettings {
    public static final boolean isCrashRecoverReadEnabled() {
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LIZ("c2pa_enable_crash_recover_read", false);
    }
}
