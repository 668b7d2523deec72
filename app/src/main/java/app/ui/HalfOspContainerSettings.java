/*
 * Reads the boolean setting ec_half_osp_container_height_85 from the primary settings provider.
 */
package app.ui;

public final class HalfOspContainerSettings {
    public static boolean isHalfOspContainerHeight85() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "ec_half_osp_container_height_85", true, false);
    }
}
