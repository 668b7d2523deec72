/*
 * Reads the integer "photo_mode_max_bitmap_size", passing 2048 with the key, once at class
 * initialization into a constant.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PhotoModeMaxBitmapHolder {
    public static final int maxBitmapSize;

    static {
        SettingsManager.LIZLLL().getClass();
        maxBitmapSize = SettingsManager.LJ("photo_mode_max_bitmap_size", 2048);
    }
}
