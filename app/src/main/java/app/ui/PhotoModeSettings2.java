/*
 * Reads the photomode_detail_event_opt boolean setting, which defaults to true when unset, and
 * yields false if the settings lookup throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PhotoModeSettings2 {
    public static final boolean isPhotoModeEventOptEnabled() {
        try {
            return SettingsManager.getInstance().getBooleanValue("photomode_detail_event_opt", true);
        } catch (Throwable t) {
            return false;
        }
    }
}
