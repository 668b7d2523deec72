/*
 * Declares tiktokec_coupon_show on the business lane with the longest coupon parameter list in
 * this set. It has the click list's entries minus click_area, plus coupon_type,
 * is_coupon_available and coupon_cost_role. getParams adds each parameter in order to an
 * AnimatorList, appends EventDefaults.defaults, and converts the list into the TrackParam array
 * passed to EventParams19.
 */
package app.ui;

public final class CouponShowTrack extends BizTrackBase {
    public CouponShowTrack() {
        super("tiktokec_coupon_show", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        // The initial size is 23 against twenty-two explicit parameters. When the list grows, this
        // figure can be updated, while the array below is still sized from list.size().
        AnimatorList list = new AnimatorList(23);
        // A new empty ConditionGroup array goes into each TrackParam, so no entry here is
        // conditional.
        ConditionGroup[] groups = new ConditionGroup[0];
        list.add(new TrackParam("EVENT_ORIGIN_FEATURE", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("enter_from_info", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("enter_from", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("entrance_info", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("page_name", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("previous_page", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_id", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_type_id", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_type", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("is_coupon_available", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_type_info", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_cost_role", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_zone", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("btm", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("bcm_coupon_id", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("ttf_page_type", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("is_auto_claim", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_order", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("extra_info", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_threshold_value", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_amount_value", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("benefit_type", groups));
        // The defaults are appended only after the explicit parameters, which keeps them at the
        // tail of the array.
        list.addDefaults(EventDefaults.defaults);
        // The array length comes from list.size(), so it includes the defaults.
        TrackParam[] params = (TrackParam[])list.toArray(new TrackParam[list.size()]);
        return new EventParams19(params);
    }
}
