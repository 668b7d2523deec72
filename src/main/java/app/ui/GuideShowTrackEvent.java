/*
 * Tracking event definition. The super call sets the event name and the lane string, and getParams
 * lists seven parameter keys as TrackParam entries inside an EventParams19.
 */
package app.ui;

public final class GuideShowTrackEvent extends BizTrackBase {
    public GuideShowTrackEvent() {
        super("tiktokec_guide_show", "lib_track_builtin_lane_business");
    }

    @Override
    public EventParams19 getParams() {
        return new EventParams19(
                new TrackParam("EVENT_ORIGIN_FEATURE"),
                new TrackParam("page_name"),
                new TrackParam("previous_page"),
                new TrackParam("entrance_info"),
                new TrackParam("entrance_info"),
                new TrackParam("product_id"),
                new TrackParam("guide_name")
        );
    }
}
