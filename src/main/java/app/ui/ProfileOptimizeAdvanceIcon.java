/*
 * Becomes true only when profile_optimize_advance_icon reads exactly 1 from getIntValue; every
 * other value gives false.
 */
package app.ui;

public final class ProfileOptimizeAdvanceIcon {
    public static final boolean profileOptimizeAdvanceIcon;

    static {
        profileOptimizeAdvanceIcon =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "profile_optimize_advance_icon", true) == 1;
    }
}
