/*
 * Declares rd_tiktokec_osp_template_error on the rd lane, listing cache_template and
 * server_template side by side with page_name, region and page_biz_list.
 */
package app.ui;

public final class OspTemplateErrorTrack extends BizTrackBase {
    public OspTemplateErrorTrack() {
        super("rd_tiktokec_osp_template_error", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("page_name"), new TrackParam("region"), new TrackParam("cache_template"), new TrackParam("server_template"), new TrackParam("page_biz_list"));
    }
}
