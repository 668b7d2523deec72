/*
 * Reads the sound upload config from the primary settings provider on every call, falling back to
 * a fixed default.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.C2PASoundUploadConfig;

public final class C2PASoundUploadSettings {
    public static final C2PASoundUploadConfig config = new C2PASoundUploadConfig(5000L, 5000L, 10000L);

    public static final C2PASoundUploadConfig getConfig() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        // Despite its name, fallback holds the looked-up value; the real default is config, used
        // when the lookup returns null.
        C2PASoundUploadConfig fallback = (C2PASoundUploadConfig) primaryProvider.getValue(C2PASoundUploadConfig.class, config, "c2pa_sound_upload_settings", true);
        Object value = fallback;
        if (fallback == null) {
            value = config;
        }
        return (C2PASoundUploadConfig) value;
    }
}
