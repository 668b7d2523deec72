/*
 * Declares tiktokec_guide_gesture_disappear on the business lane. Its six parameters are
 * GuideGestureShowTrack's five plus disappear_type.
 */
package app.ui;

public final class GuideGestureDisappearTrack extends BizTrackBase {
    public GuideGestureDisappearTrack() {
        super("tiktokec_guide_gesture_disappear", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"), new TrackParam("product_id"), new TrackParam("shop_id"), new TrackParam("gesture_type"), new TrackParam("disappear_type"));
    }
}
