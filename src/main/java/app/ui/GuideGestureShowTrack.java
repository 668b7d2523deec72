/*
 * Declares tiktokec_guide_gesture_show on the business lane with five unconditioned parameters:
 * page, product, shop and gesture_type.
 */
package app.ui;

public final class GuideGestureShowTrack extends BizTrackBase {
    public GuideGestureShowTrack() {
        super("tiktokec_guide_gesture_show", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"), new TrackParam("product_id"), new TrackParam("shop_id"), new TrackParam("gesture_type"));
    }
}
