/*
 * Returns the boolean close_event_track_of_client_show from the primary SettingsProvider, false by
 * default.
 */
package app.ui;

public final class ClientShowEventTrack {
    public static final boolean isClientShowEventTrackClosed() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "close_event_track_of_client_show", true, false);
    }
}
