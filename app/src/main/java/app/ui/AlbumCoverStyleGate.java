/*
 * Reads the album cover style as an integer from the primary settings provider on each call.
 */
package app.ui;

public final class AlbumCoverStyleGate {
    static {
        new AlbumCoverStyleGate();
    }

    public static int getAlbumCoverStyle() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "creative_tools_album_cover_style", true);
    }
}
