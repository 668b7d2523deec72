/*
 * Returns the boolean merge_mx_two_identities from the primary SettingsProvider, false by default.
 */
package app.ui;

public final class MergeMxTwoIdentities {
    public static boolean isMergeMxTwoIdentitiesEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "merge_mx_two_identities", true, false);
    }
}
