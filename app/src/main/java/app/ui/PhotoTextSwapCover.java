/*
 * Exposes one static check that returns the "photo_text_swap_cover" boolean read from the primary
 * settings provider.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PhotoTextSwapCover {
    public static boolean isPhotoTextSwapCoverEnabled() {
        if (SettingsManager.getPrimaryProvider().getBoolean(31744, "photo_text_swap_cover", true, false)) {
            return true;
        }
        return false;
    }
}
