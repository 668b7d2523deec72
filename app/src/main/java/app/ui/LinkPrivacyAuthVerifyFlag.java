/*
 * Passes 1 with the key, and reports enabled only when the link privacy auth verify integer equals
 * 1.
 */
package app.ui;

public final class LinkPrivacyAuthVerifyFlag {
    public static boolean isLinkPrivacyAuthVerifyEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                1,
                "link_privacy_auth_verify",
                true
        ) == 1;
    }
}
