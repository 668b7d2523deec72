/*
 * Declares tiktokec_coupon_cancel on the business lane with thirteen unconditioned parameters,
 * passed to EventParams19 in the listed order. The list starts with EVENT_ORIGIN_FEATURE, the key
 * BizTrackBase.setDefaultOriginFeature fills when it is absent.
 */
package app.ui;

public final class CouponCancelTrack extends BizTrackBase {
    public CouponCancelTrack() {
        super("tiktokec_coupon_cancel", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("entrance_info"), new TrackParam("page_name"), new TrackParam("previous_page"), new TrackParam("coupon_id"), new TrackParam("coupon_type_id"), new TrackParam("coupon_type_info"), new TrackParam("coupon_cost_role"), new TrackParam("coupon_zone"), new TrackParam("coupon_ignore_type"), new TrackParam("coupon_threshold_value"), new TrackParam("coupon_amount_value"), new TrackParam("benefit_type"));
    }
}
