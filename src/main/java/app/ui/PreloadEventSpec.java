/*
 * Declares the preload tracking event and its fourteen parameter keys, which include every key
 * that BillInfoTrackLambda fills.
 */
package app.ui;

public final class PreloadEventSpec extends BizTrackBase {

    public PreloadEventSpec() {
        super("rd_tiktokec_preload", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        // A new parameter list is built on every call.
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"), new TrackParam("product_id"), new TrackParam("path"), new TrackParam("is_valid"), new TrackParam("preload_state"), new TrackParam("use_cache"), new TrackParam("is_single_sku"), new TrackParam("data_source"), new TrackParam("previous_page"), new TrackParam("is_success"), new TrackParam("source"), new TrackParam("source_page_type"), new TrackParam("sku_num"));
    }
}
