/*
 * Defines a tracking event with three parameters: the origin feature, the page name and the
 * duration.
 */
package app.ui;

public final class CardPlayFinishTrackEvent extends BizTrackBase {

    public CardPlayFinishTrackEvent() {
        super("tiktokec_card_play_finish", "lib_track_builtin_lane_business");
        // Sets the inherited battleId flag after the base constructor has run.
        this.battleId = true;
    }

    @Override
    public final EventParams getParams() {
        return new EventParams(
            new TrackParam("EVENT_ORIGIN_FEATURE"),
            new TrackParam("page_name"),
            new TrackParam("duration")
        );
    }
}
