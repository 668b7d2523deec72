/*
 * True only when getIntValue, called with 1, returns exactly 1 for profile_optimize_cta_hide;
 * other values give false.
 */
package app.ui;

public final class ProfileOptimizeCtaHide {
    public static final boolean profileOptimizeCtaHide;

    static {
        profileOptimizeCtaHide =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 1, "profile_optimize_cta_hide", true) == 1;
    }
}
