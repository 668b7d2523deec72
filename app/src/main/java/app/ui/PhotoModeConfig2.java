/*
 * Reads the downgrade type setting once, when the class loads; any nonzero value turns downgrading
 * on.
 */
package app.ui;

public final class PhotoModeConfig2 {

    public static final int downgradeType = SettingsManager2.getPrimaryProvider()
            .getInt(31744, 0, "search_photo_mode_result_downgrade_type", true);

    // Pre-computed flag
    public static final boolean isDowngradeEnabled = downgradeType != 0;

}
