/*
 * Defines a preview-cover tracking event. The super constructor fixes its event name and lane, and
 * getTrackParams returns fourteen parameter keys.
 */
package app.ui;

public final class PreviewCoverTrackInfo extends BizTrackBase {

    @Override
    public final EventParams19 getTrackParams() {
        // Builds a new params object on every call, with the keys in the order listed.
        return new EventParams19(
            new TrackParam("previous_page"),
            new TrackParam("source_previous_page"),
            new TrackParam("source_page_type"),
            new TrackParam("entrance_form"),
            new TrackParam("enter_from_info"),
            new TrackParam("entrance_info"),
            new TrackParam("product_id"),
            new TrackParam("ttf_page_type"),
            new TrackParam("is_diff"),
            new TrackParam("is_diff_scale"),
            new TrackParam("has_changed"),
            new TrackParam("index"),
            new TrackParam("url"),
            new TrackParam("img_url")
        );
    }

    public PreviewCoverTrackInfo() {
        super("rd_tiktokec_pdp_preview_cover_info", "lib_track_builtin_lane_business");
    }
}
