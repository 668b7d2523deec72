/*
 * Declares rd_tiktokec_product_detail_error on the rd lane with four unconditioned parameters:
 * entrance_form, source_page_type, enter_from_info and data_state.
 */
package app.ui;

public final class ProductDetailErrorTrack extends BizTrackBase {
    public ProductDetailErrorTrack() {
        super("rd_tiktokec_product_detail_error", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("entrance_form"), new TrackParam("source_page_type"), new TrackParam("enter_from_info"), new TrackParam("data_state"));
    }
}
