/*
 * Declares rd_tiktokec_quit_product_detail with three parameters. It extends ExposureHelper
 * directly, so BizTrackBase's biz_type and origin-feature overrides do not apply to it.
 */
package app.ui;

public final class QuitProductDetailTrack extends ExposureHelper {
    public QuitProductDetailTrack() {
        super("rd_tiktokec_quit_product_detail", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("page_quit_process"), new TrackParam("quit_type"), new TrackParam("open_sku_times"));
    }
}
