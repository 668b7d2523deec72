/*
 * Declares tiktokec_coupon_click on the business lane, the same event name CouponClickTrack uses,
 * but with a coupon-detail parameter list that adds coupon_name, coupon_cnt, coupon_logo_type and
 * instance_key. getParams gathers the parameters in order into an AnimatorList, appends
 * EventDefaults.defaults, and turns the list into the TrackParam array that EventParams19
 * receives.
 */
package app.ui;

public final class CouponClickDetailTrack extends BizTrackBase {
    public CouponClickDetailTrack() {
        super("tiktokec_coupon_click", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        // The initial size given here is 13, and twelve parameters are added explicitly below
        // before the defaults.
        AnimatorList list = new AnimatorList(13);
        // Each parameter gets its own fresh empty ConditionGroup array, so none of the explicit
        // entries here is conditional.
        ConditionGroup[] groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_id", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_type_id", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_name", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_type", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_type_info", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_cost_role", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_zone", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("click_area", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_order", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_cnt", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_logo_type", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("instance_key", groups));
        // The defaults are appended after every explicit entry, so they always sit at the end of
        // the resulting array.
        list.addDefaults(EventDefaults.defaults);
        // The array is presized to list.size(), which already counts the appended defaults.
        TrackParam[] params = (TrackParam[])list.toArray(new TrackParam[list.size()]);
        return new EventParams19(params);
    }
}
