/*
 * Decides whether duet audio is on from an integer setting and a stored flag. Setting 0 forces
 * false. Otherwise the stored flag decides, defaulting to true only when the setting is 2; for
 * example, setting 1 with no stored flag gives false.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class DuetAudioStatus {
    public static final boolean isDuetAudioEnabled() {
        boolean defaultValue = false;
        if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_duet_audio_status_record_page", true) == 0) {
            return false;
        }
        Keva keva = DuetAudioStore.repo;
        if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_duet_audio_status_record_page", true) == 2) {
            defaultValue = true;
        }
        return keva.getBoolean("duet_audio_status", defaultValue);
    }
}
