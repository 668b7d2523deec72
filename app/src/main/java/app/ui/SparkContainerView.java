/*
 * Frame layout that holds a SparkView reference, plus a static helper that sends a load failure to
 * EventTracker as a tracking event.
 */
package app.ui;
import kotlin.collections.MapsKt;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

import kotlin.Pair;

public final class SparkContainerView extends FrameLayout {
    public SparkView sparkView;

    public final SparkView getSparkView() {
        return this.sparkView;
    }

    /**
     * Builds a three-entry map of schema, error code as text and message, with null strings
     * replaced by empty ones; for example, code 5 is sent as "5".
     */
    public static void reportLoadError(int errorCode, String schema, String errorMsg) {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair<>("schema", schema == null ? "" : schema);
        pairArr[1] = new Pair<>("error_code", String.valueOf(errorCode));
        pairArr[2] = new Pair<>("error_msg", errorMsg == null ? "" : errorMsg);
        Map mapOf = MapsKt.mapOf(pairArr);
        String eventName = "rd_tiktokec_inbox_lynx_load";
        EventTracker.report(eventName, mapOf);
    }

    public SparkContainerView(Context context) {
        super(context, null, 0);
    }
}
