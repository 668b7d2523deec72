/*
 * Reads navi_creation_profile_entry_point with both trailing flags false, keeping the resulting
 * boolean fixed from class load on.
 */
package app.ui;

public final class NaviCreationProfileEntryPoint {
    public static final boolean naviCreationProfileEntryPoint;

    static {
        naviCreationProfileEntryPoint =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "navi_creation_profile_entry_point", false, false);
    }
}
