/*
 * Declares rd_tiktokec_price_difference on the business lane with four unconditioned parameters:
 * prepage_price, pdp_price, trackParams and is_diff.
 */
package app.ui;

public final class PriceDifferenceTrack extends BizTrackBase {
    public PriceDifferenceTrack() {
        super("rd_tiktokec_price_difference", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("prepage_price"), new TrackParam("pdp_price"), new TrackParam("trackParams"), new TrackParam("is_diff"));
    }
}
