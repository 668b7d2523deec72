package app.ui;

public final class ReviewSecondaryLynxLoadEvent extends BizTrackBase {

    public ReviewSecondaryLynxLoadEvent() {
        super("rd_review_secondary_lynx_load", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams getParams() {
        // Only step has no condition group; every other key gets a ConditionGroup with one
        // ConditionRule. Key names are passed exactly as written.
        return new EventParams(
            new TrackParam("step"),
            new TrackParam("timestamp", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("load_time", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("err_code", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("err_msg", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("resourse_type", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("schema_url", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("product_id", new ConditionGroup(new ConditionRule("", "")))
        );
    }
}
