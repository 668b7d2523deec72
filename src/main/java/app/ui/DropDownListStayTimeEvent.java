/*
 * Defines one tracking event: the constructor hands two fixed strings to BizTrackBase, and
 * buildParams returns the parameters the event carries. The first few parameters are bare names.
 * Each later one also takes one or more ConditionGroup arguments, and each group holds one or more
 * ConditionRule pairs of a parameter name and a value. Most rules key on page_name, some on
 * previous_page or drop_down_list_name, and source_content_id keys on source_page_type, which is
 * itself a conditional parameter in the same list. Nothing is cached: every buildParams call
 * builds a new EventParams19 from new objects.
 */
package app.ui;

/**
 * Final event type whose whole configuration sits in the constructor's two strings and in the
 * parameter list from buildParams; it keeps no fields of its own.
 */
public final class DropDownListStayTimeEvent extends BizTrackBase {

    /**
     * Takes no arguments, so every instance describes exactly the same event.
     */
    public DropDownListStayTimeEvent() {
        // The two string constants go to BizTrackBase in this order; they are the only values set
        // at construction, so changing either one changes what every instance reports.
        super("tiktokec_drop_down_list_staytime", "lib_track_builtin_lane_business");
    }

    /**
     * Reads no instance state and takes no input, so two calls return equal but separate lists; a
     * caller may keep or change its list without affecting later calls.
     */
    @Override
    public final EventParams19 buildParams() {
        // Parameters are listed in a fixed order. Several groups on one TrackParam are separate
        // entries: is_fullscreen has one group for add_address_and_detail and another for
        // shipping_address. Several rules inside one group are bundled together, as in
        // action_type. Rule names point at other parameters in this list: drop_down_list_area and
        // max_region_level both use drop_down_list_name with region_searchbar, and
        // is_with_delivery_info uses previous_page with billing_address. To add a conditional
        // parameter, append a TrackParam whose rule names a parameter that already exists here.
        return new EventParams19(
                new TrackParam("EVENT_ORIGIN_FEATURE"),
                new TrackParam("page_name"),
                new TrackParam("previous_page"),
                new TrackParam("drop_down_list_name"),
                new TrackParam("item_num"),
                new TrackParam("stay_time"),
                new TrackParam("location"),
                new TrackParam("entrance_info"),
                new TrackParam("drop_down_list_area",
                        new ConditionGroup(new ConditionRule("drop_down_list_name", "region_searchbar"))
                ),
                new TrackParam("is_with_delivery_info",
                        new ConditionGroup(new ConditionRule("previous_page", "billing_address"))
                ),
                new TrackParam("source_page_type",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("entrance_form",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("source_content_id",
                        new ConditionGroup(new ConditionRule("source_page_type", "live")),
                        new ConditionGroup(new ConditionRule("source_page_type", "video"))
                ),
                new TrackParam("is_fullscreen",
                        new ConditionGroup(new ConditionRule("page_name", "add_address_and_detail")),
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("product_source",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("product_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("author_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("is_ad",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("enter_from_info",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("action_type",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("enter_method",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("rec_content_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("rec_content_type",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("request_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("track_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"))
                ),
                new TrackParam("source_previous_page",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("first_source_page",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("parent_product_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("parent_track_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("first_track_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("parent_source_page_type",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("location",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address")),
                        new ConditionGroup(new ConditionRule("page_name", "add_address_and_detail")),
                        new ConditionGroup(new ConditionRule("page_name", "select_region"))
                ),
                new TrackParam("fill_type",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address")),
                        new ConditionGroup(new ConditionRule("page_name", "add_address_and_detail")),
                        new ConditionGroup(new ConditionRule("page_name", "select_region"))
                ),
                new TrackParam("sub_page_name",
                        new ConditionGroup(new ConditionRule("page_name", "select_region"))
                ),
                new TrackParam("coupon_type_info",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("coupon_cost_role",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("coupon_type_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("coupon_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("campaign_channel",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("campaign_user_tag",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("campaign_type",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("campaign_id",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address"),
                                new ConditionRule("", ""))
                ),
                new TrackParam("max_region_level",
                        new ConditionGroup(new ConditionRule("drop_down_list_name", "region_searchbar"))
                ),
                new TrackParam("is_change_address_after_pay",
                        new ConditionGroup(new ConditionRule("page_name", "shipping_address")),
                        new ConditionGroup(new ConditionRule("page_name", "select_region"))
                )
        );
    }
}
