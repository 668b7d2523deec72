/*
 * Defines a load-tracking event with ten parameters: a step plus fields for timing, resource type,
 * current URL, errors and preloading.
 */
package app.ui;

public final class LynxAirLoadTrackEvent extends BizTrackBase {

    public LynxAirLoadTrackEvent() {
        super("rd_tiktokec_lynxair_load", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams getParams() {
        // Only step has no condition. Every other parameter gets its own ConditionGroup holding a
        // single ConditionRule, so changing the condition for one field does not affect the
        // others.
        return new EventParams(
            new TrackParam("step"),
            new TrackParam("timestamp", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("duration", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("resourse_type", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("current_url", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("err_code", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("err_msg", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("predecode", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("pid", new ConditionGroup(new ConditionRule("", ""))),
            new TrackParam("pre_create", new ConditionGroup(new ConditionRule("", "")))
        );
    }
}
