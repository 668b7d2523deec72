/*
 * Reads the integer setting tt_im_load_images_no_cookies and returns true only when it equals 1.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ImImageSettings {
    public static final boolean shouldLoadImagesWithoutCookies() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getIntValue("tt_im_load_images_no_cookies", 0) == 1;
    }
}
