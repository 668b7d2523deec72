/*
 * Compares the running SDK level with a minimum taken from the enable_media_uri setting on every
 * call; for example, with a minimum of 24, SDK 23 is unsupported and 24 is supported.
 */
package app.ui;

import android.os.Build;

import com.bytedance.ies.abmock.SettingsManager;

public final class MediaUriSupportCheck {

    public static final boolean isSupported() {
        int i = Build.VERSION.SDK_INT;
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        return i >= settingsManager.LJ("enable_media_uri", 24);
    }
}
