/*
 * Declares tiktokec_enter_age_restriction on the business lane with nine unconditioned parameters.
 * biz_type is the key that BizTrackBase.copyBizType copies from badgeLruCache when an entry
 * exists.
 */
package app.ui;

public final class EnterAgeRestrictionTrack extends BizTrackBase {
    public EnterAgeRestrictionTrack() {
        super("tiktokec_enter_age_restriction", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("enter_from"), new TrackParam("source_page_type"), new TrackParam("entrance_form"), new TrackParam("previous_page"), new TrackParam("page_name"), new TrackParam("page_show_type"), new TrackParam("product_id"), new TrackParam("biz_type"));
    }
}
