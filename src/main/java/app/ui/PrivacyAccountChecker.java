/*
 * Treats an account as private only when its private_account setting is present and equals 1.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class PrivacyAccountChecker {
    public static final boolean isPrivateAccount(PrivacyUserSettingsV2 settings) {
        Integer v = settings.getSetting("private_account");
        return v != null && v == 1;
    }
}
