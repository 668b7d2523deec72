/*
 * Declares the rd_tiktokec_preload_diff tracking event on the builtin business lane. It also
 * declares the seven parameter names the event carries, among them product_id, diff_content and
 * the preload and bill-info log ids.
 */
package app.ui;

public final class PreloadDiffEventSpec extends BizTrackBase {
    public PreloadDiffEventSpec() {
        super("rd_tiktokec_preload_diff", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"), new TrackParam("product_id"), new TrackParam("diff_content"), new TrackParam("is_single_sku"), new TrackParam("preload_logid"), new TrackParam("bill_info_logid"));
    }
}
