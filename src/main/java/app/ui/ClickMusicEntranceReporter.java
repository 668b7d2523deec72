/*
 * Copies the five ClickMusicParams values into the event parameters under fixed keys, then sends a
 * click_music_entrance event through one of two trackers.
 */
package app.ui;

public final class ClickMusicEntranceReporter {

    public static final ClickMusicEntranceReporter INSTANCE = new ClickMusicEntranceReporter();

    /**
     * Changes the passed eventParams in place, so the caller's object holds the five extra keys
     * afterwards.
     */
    public static void reportClickMusicEntrance(ClickMusicParams clickMusicParams, EventParams7 eventParams) {
        eventParams.putString("creation_id", clickMusicParams.creationId);
        eventParams.putString("shoot_way", clickMusicParams.shootWay);
        eventParams.putString("enter_from", clickMusicParams.enterFrom);
        eventParams.putString("content_source", clickMusicParams.contentSource);
        eventParams.putString("content_type", clickMusicParams.contentType);
        // The feature gate picks the tracker: when it is enabled the event goes to
        // MusicEventTracker, otherwise to EventTracker43, with the same params either way.
        if (ToastFeatureGate.isEnabled()) {
            MusicEventTracker.reportEvent("click_music_entrance", eventParams.params);
        } else {
            EventTracker43.trackEventAll("click_music_entrance", eventParams.params);
        }
    }
}
