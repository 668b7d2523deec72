/*
 * Declares tiktokec_coupon_click on the business lane with the fuller click parameter list, which
 * adds fields such as btm, bcm_coupon_id, is_auto_claim, extra_info and the threshold, amount and
 * benefit values. It shares its event name with CouponClickDetailTrack, so the class a caller
 * instantiates decides which keys are declared for the event. Parameters are gathered in order
 * into an AnimatorList, EventDefaults.defaults is appended, and the list becomes the TrackParam
 * array given to EventParams19.
 */
package app.ui;

public final class CouponClickTrack extends BizTrackBase {
    public CouponClickTrack() {
        super("tiktokec_coupon_click", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        // The initial size is 21 against twenty explicit parameters. When entries are added, this
        // number can be raised to match, but the final array is sized from list.size() either way.
        AnimatorList list = new AnimatorList(21);
        // Every entry is built with its own empty ConditionGroup array, so no parameter in this
        // list carries a condition.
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
        list.add(new TrackParam("coupon_type_info", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("coupon_zone", groups));
        groups = new ConditionGroup[0];
        list.add(new TrackParam("click_area", groups));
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
        // The defaults are appended after all twenty explicit parameters, so they come last in the
        // array.
        list.addDefaults(EventDefaults.defaults);
        // Presizing to list.size() gives an array that holds the explicit entries and the defaults
        // together.
        TrackParam[] params = (TrackParam[])list.toArray(new TrackParam[list.size()]);
        return new EventParams19(params);
    }
}
