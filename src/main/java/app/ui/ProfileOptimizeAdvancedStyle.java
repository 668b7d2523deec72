/*
 * True only when getIntValue returns exactly 1 for profile_optimize_advanced_style; other ints,
 * including 2, give false.
 */
package app.ui;

public final class ProfileOptimizeAdvancedStyle {
    public static final boolean profileOptimizeAdvancedStyle;

    static {
        profileOptimizeAdvancedStyle =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "profile_optimize_advanced_style", true) == 1;
    }
}
