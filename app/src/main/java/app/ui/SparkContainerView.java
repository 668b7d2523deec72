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
     * A null schema or message is reported as an empty string, so the event map always holds all
     * three keys.
     */
    public static void reportLoadError(int i, String str, String str2) {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair<>("schema", str == null ? "" : str);
        pairArr[1] = new Pair<>("error_code", String.valueOf(i));
        pairArr[2] = new Pair<>("error_msg", str2 == null ? "" : str2);
        Map mapOf = MapsKt.mapOf(pairArr);
        String str3 = "rd_tiktokec_inbox_lynx_load";
        EventTracker.report(str3, mapOf);
    }

    public SparkContainerView(Context context) {
        super(context, null, 0);
    }
}
