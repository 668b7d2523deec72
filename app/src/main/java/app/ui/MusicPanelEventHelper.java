/*
 * Builds and sends the analytics event fired when the music panel closes. It puts the entry
 * source, creation id, close method and selected music id into one parameter map, turning null ids
 * into empty strings first.
 */
package app.ui;

public final class MusicPanelEventHelper {
    public static final MusicPanelEventHelper INSTANCE = new MusicPanelEventHelper();

    public static void reportCloseMusicPanel(String enterFrom, String creationId, String musicId, String closeMethod) {
        EventParamsBuilder buildEventParamsWithProps = new EventParamsBuilder();
        buildEventParamsWithProps.putSanitized("enter_from", enterFrom);
        // A null id is sent as an empty string, so the key is still added rather than carrying
        // null.
        if (creationId == null) {
            creationId = "";
        }
        buildEventParamsWithProps.putSanitized("creation_id", creationId);
        buildEventParamsWithProps.putSanitized("close_method", closeMethod);
        if (musicId == null) {
            musicId = "";
        }
        buildEventParamsWithProps.putSanitized("selected_music_id", musicId);
        EventTracker43.trackEventAll("close_music_panel", buildEventParamsWithProps.params);
    }
}
