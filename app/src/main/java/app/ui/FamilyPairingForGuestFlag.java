/*
 * Reads show_family_pairing_for_not_login_user from SettingsManager on every call, with a default
 * of false; any Exception is logged through ViewUtils5 and also yields false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FamilyPairingForGuestFlag {
    public static final boolean isFamilyPairingForGuestEnabled() {
        try {
            return SettingsManager.getInstance().getBooleanValue("show_family_pairing_for_not_login_user", false);
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return false;
        }
    }
}
