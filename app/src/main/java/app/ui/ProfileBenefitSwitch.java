/*
 * Reads an integer setting under the profile benefit key from the primary settings provider and
 * reports whether its value is 0.
 */
package app.ui;

public final class ProfileBenefitSwitch {

    public static int getProfileBenefitGroup() {
        return SettingsManager2
                .getPrimaryProvider()
                .getInt(31744, 0, "ec_pdp_sea_profile_benefit", true);
    }

    public static boolean isDefaultGroup() {
        return getProfileBenefitGroup() == 0;
    }
}
