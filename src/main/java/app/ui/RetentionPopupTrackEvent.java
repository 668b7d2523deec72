/*
 * Defines a tracking event with an event name and a lane, reporting page name, render success,
 * rate limiting and whether a retention popup schema is present.
 */
package app.ui;

public final class RetentionPopupTrackEvent extends BizTrackBase {
    public RetentionPopupTrackEvent() {
        super("rd_tiktokec_retention_popup_call_show", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        // Builds a new parameter set on each call, with one entry per reported field.
        return new EventParams19(new TrackParam("page_name"), new TrackParam("render_success"), new TrackParam("is_rate_limited"), new TrackParam("has_retention_popup_schema"));
    }
}
