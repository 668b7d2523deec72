/*
 * Tracking event tiktokec_card_play_duration on the built-in business lane with stay time enabled,
 * sending the origin feature, page name and duration parameters.
 */
package app.ui;

public final class CardPlayDurationEvent extends BizTrackBase {
    public CardPlayDurationEvent() {
        super("tiktokec_card_play_duration", "lib_track_builtin_lane_business");
        this.enableStayTime = true;
    }

    @Override
    public final EventParams19 buildParams() {
        EventParams19 params = new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"), new TrackParam("duration"));
        return params;
    }
}
