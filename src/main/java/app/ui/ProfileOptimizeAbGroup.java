/*
 * Stores the raw int for profile_optimize_ab_group, requested with 4, read once at class load.
 */
package app.ui;

public final class ProfileOptimizeAbGroup {
    public static final int profileOptimizeAbGroup;

    static {
        profileOptimizeAbGroup =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 4, "profile_optimize_ab_group", true);
    }
}
