package app.ui;

public final class MusicPanelEventHelper {
    public static final MusicPanelEventHelper INSTANCE = new MusicPanelEventHelper();

    /**
     * Logs close_music_panel. A null creation id or music id is sent as an empty string;
     * enter_from and close_method go as given.
     */
    public static void reportCloseMusicPanel(String str, String str2, String str3, String str4) {
        EventParamsBuilder buildEventParamsWithProps = new EventParamsBuilder();
        buildEventParamsWithProps.putSanitized("enter_from", str);
        if (str2 == null) {
            str2 = "";
        }
        buildEventParamsWithProps.putSanitized("creation_id", str2);
        buildEventParamsWithProps.putSanitized("close_method", str4);
        if (str3 == null) {
            str3 = "";
        }
        buildEventParamsWithProps.putSanitized("selected_music_id", str3);
        EventTracker43.trackEventAll("close_music_panel", buildEventParamsWithProps.params);
    }
}
