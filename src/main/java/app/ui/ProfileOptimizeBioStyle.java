/*
 * True only if profile_optimize_bio_style reads exactly 1 via getIntValue, fixed at class load.
 */
package app.ui;

public final class ProfileOptimizeBioStyle {
    public static final boolean profileOptimizeBioStyle;

    static {
        profileOptimizeBioStyle =
                ExperimentManager.getInstance().getIntValue(31744, 0, "profile_optimize_bio_style", true) == 1;
    }
}
