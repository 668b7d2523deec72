/*
 * Reads an integer privacy setting by key, returning the given default when the settings or the
 * stored value are null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class PrivacySettingsHelper {
    public static final int getIntSetting(PrivacyUserSettingsV2 privacyUserSettingsV2, String str, int i) {
        if (privacyUserSettingsV2 != null) {
            Integer value = privacyUserSettingsV2.LIZ(str);
            return value != null ? value.intValue() : i;
        }
        return i;
    }
}
