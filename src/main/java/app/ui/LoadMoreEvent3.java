/*
 * Tracking event tiktokec_load_more on the built-in business lane with stay time enabled, sending
 * the origin feature and page name parameters.
 */
package app.ui;

public final class LoadMoreEvent3 extends BizTrackBase {
    public LoadMoreEvent3() {
        super("tiktokec_load_more", "lib_track_builtin_lane_business");
        this.enableStayTime = true;
    }

    @Override
    public final EventParams19 buildParams() {
        EventParams19 params = new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"));
        return params;
    }
}
