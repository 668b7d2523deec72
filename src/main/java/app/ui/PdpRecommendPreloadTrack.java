/*
 * Declares rd_tiktokec_pdp_recommend_preload on the rd lane with three parameters; duration and
 * is_success have no conditions.
 */
package app.ui;

public final class PdpRecommendPreloadTrack extends BizTrackBase {
    public PdpRecommendPreloadTrack() {
        super("rd_tiktokec_pdp_recommend_preload", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams19 getParams() {
        // err_msg alone carries a ConditionGroup, which holds one rule on is_success with the
        // value "0".
        return new EventParams19(new TrackParam("duration"), new TrackParam("is_success"), new TrackParam("err_msg", new ConditionGroup(new ConditionRule("is_success", "0"))));
    }
}
