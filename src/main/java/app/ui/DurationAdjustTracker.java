/*
 * Sends one duration_adjust_complete event for the stitch flow, with fixed stitch, shoot and video
 * labels plus the caller's creation id and two durations.
 */
package app.ui;

public final class DurationAdjustTracker {

    public static final DurationAdjustTracker instance = new DurationAdjustTracker();

    static {
        // Loading the class registers the stitch label predicate once, so the first use of
        // instance or reportDurationAdjust runs it.
        AigcLabelProviders.registerPassThroughProvider(new StitchAigcLabelPredicate());
    }

    public DurationAdjustTracker() {
    }

    public static final void reportDurationAdjust(long originalDuration, long duration, String str) {
        EventParams7 paramsBuilder = new EventParams7();
        paramsBuilder.putString("shoot_way", "stitch");
        paramsBuilder.putString("enter_from", "video_stitch_page");
        paramsBuilder.putString("creation_id", str);
        paramsBuilder.putString("content_source", "shoot");
        paramsBuilder.putString("content_type", "video");
        // putLong takes the value first and the key second.
        paramsBuilder.putLong(originalDuration, "duration");
        paramsBuilder.putLong(duration, "duration_begin_at");
        EventTracker43.trackEventAll("duration_adjust_complete", paramsBuilder.params);
    }
}
