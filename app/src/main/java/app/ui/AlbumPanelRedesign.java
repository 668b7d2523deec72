/*
 * Reads the album panel redesign setting once, at class load, and keeps it as three fixed flags.
 */
package app.ui;

public final class AlbumPanelRedesign {
    public static final boolean isRedesignEnabled;
    public static final boolean isVariantOne;
    public static final boolean isVariantTwo;

    static {
        // A value of 0 clears all three flags; 2, for example, sets isRedesignEnabled and
        // isVariantTwo but not isVariantOne.
        int i = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "im_album_panel_redesign", true);
        isRedesignEnabled = i > 0;
        isVariantOne = i == 1;
        isVariantTwo = i == 2;
    }
}
