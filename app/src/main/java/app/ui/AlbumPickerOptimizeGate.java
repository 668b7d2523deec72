/*
 * Treats album picker optimization as on when its integer setting is above 0, read on every call.
 */
package app.ui;

public final class AlbumPickerOptimizeGate {
    public static boolean isAlbumPickerOptimized() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_enable_album_picker_optimize", true) > 0;
    }
}
