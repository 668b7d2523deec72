/*
 * Declares rd_tiktokec_dynamic_style_find_result on the rd lane with two unconditioned parameters,
 * key and error_code.
 */
package app.ui;

public final class DynamicStyleFindResultTrack extends BizTrackBase {
    public DynamicStyleFindResultTrack() {
        super("rd_tiktokec_dynamic_style_find_result", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("key"), new TrackParam("error_code"));
    }
}
