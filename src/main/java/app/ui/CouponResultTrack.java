package app.ui;

/**
 * fail_reason is declared without a condition here. It is not tied to is_success, unlike err_msg
 * in PdpRecommendPreloadTrack.
 */
public final class CouponResultTrack extends BizTrackBase {
    public CouponResultTrack() {
        super("tiktokec_coupon_result", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"), new TrackParam("coupon_id"), new TrackParam("coupon_type_id"), new TrackParam("coupon_type_info"), new TrackParam("coupon_zone"), new TrackParam("is_success"), new TrackParam("fail_reason"), new TrackParam("ttf_page_type"), new TrackParam("coupon_threshold_value"), new TrackParam("coupon_amount_value"), new TrackParam("benefit_type"), new TrackParam("is_auto_claim"));
    }
}
