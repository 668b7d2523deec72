/*
 * Declares rd_tiktokec_mall_live_page_pdp_dur, filed on the business lane rather than rd, with
 * duration as its only parameter.
 */
package app.ui;

public final class MallLivePagePdpDurTrack extends BizTrackBase {
    public MallLivePagePdpDurTrack() {
        super("rd_tiktokec_mall_live_page_pdp_dur", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("duration"));
    }
}
