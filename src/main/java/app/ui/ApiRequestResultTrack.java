/*
 * Declares the rd_tiktokec_api_request_result event on the rd lane with four parameters, code,
 * path, message and scene, and no conditions on any of them.
 */
package app.ui;

public final class ApiRequestResultTrack extends BizTrackBase {
    public ApiRequestResultTrack() {
        super("rd_tiktokec_api_request_result", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("code"), new TrackParam("path"), new TrackParam("message"), new TrackParam("scene"));
    }
}
