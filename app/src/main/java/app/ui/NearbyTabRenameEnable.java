/*
 * Reads nearby_tab_rename_enable once. Its third argument is false, where the other getBoolean
 * reads here pass true.
 */
package app.ui;

public final class NearbyTabRenameEnable {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "nearby_tab_rename_enable", false, false);
}
