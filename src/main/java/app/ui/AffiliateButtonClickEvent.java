/*
 * Tracking event named affiliate_button_click on the business lane. The constructor hands that
 * name and lane to BizTrackBase, and getParams declares the parameter keys the event carries.
 */
package app.ui;

public final class AffiliateButtonClickEvent extends BizTrackBase {

	public AffiliateButtonClickEvent() {
		super("affiliate_button_click", "lib_track_builtin_lane_business");
	}

	@Override
	public final EventParams19 getParams() {

		// Fourteen keys, built as a new array on each call; unlike affiliate_page_show it adds
		// click_for and has no entrance_form.
		return new EventParams19(new TrackParam[]{new TrackParam("page_name"), new TrackParam("module_name"), new TrackParam("type"), new TrackParam("channel"), new TrackParam("source_page_type"), new TrackParam("enter_from"), new TrackParam("is_from_selection_scenarios"), new TrackParam("source_enter_from"), new TrackParam("is_promotable")
				, new TrackParam("source_content_id")
				, new TrackParam("is_commission_boost")
				, new TrackParam("free_sample_status")
				, new TrackParam("is_pdp_full_screen")
				, new TrackParam("click_for")});

	}
}
