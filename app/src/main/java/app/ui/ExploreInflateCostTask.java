/*
 * Runnable that reports a tag and an inflate duration as an "explore_inflate_duration" event,
 * inside a trace section whose failures go through ExceptionFilter.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ExploreInflateCostTask implements Runnable {

    public final String tag;

    public final long duration;

    public final void reportInflateCost() {
        // Both values are sent as strings, so a duration of 1500 becomes the map entry "duration"
        // -> "1500".
        Map map = MapsKt.mapOf(new Pair[]{new Pair<>("tag", this.tag), new Pair<>("duration", String.valueOf(this.duration))});
        EventTracker.sendEvent("explore_inflate_duration", map);
    }

    @Override
    public final void run() {
        TraceLog.begin("ExploreLayoutPerfInflater@4356.reportInflateCost$1");
        try {
            reportInflateCost();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("ExploreLayoutPerfInflater@4356.reportInflateCost$1");
    }

    /**
     * Holds the values that reportInflateCost reads when the task runs.
     */
    public ExploreInflateCostTask(String tag, long duration) {
        this.tag = tag;
        this.duration = duration;
    }
}
