/*
 * Declares rd_page_params_check on the rd lane with five unconditioned parameters:
 * start_click_to_now, is_retry, preload_type, api_path and page_name.
 */
package app.ui;

public final class PageParamsCheckTrack extends BizTrackBase {
    public PageParamsCheckTrack() {
        super("rd_page_params_check", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("start_click_to_now"), new TrackParam("is_retry"), new TrackParam("preload_type"), new TrackParam("api_path"), new TrackParam("page_name"));
    }
}
