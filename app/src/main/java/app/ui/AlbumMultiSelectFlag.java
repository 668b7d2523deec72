/*
 * Returns the album_force_enable_multi_select boolean from the primary settings provider on each
 * call; the static block just constructs and discards an instance.
 */
package app.ui;

public final class AlbumMultiSelectFlag {
    static {
        new AlbumMultiSelectFlag();
    }

    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "album_force_enable_multi_select", true, false);
    }
}
