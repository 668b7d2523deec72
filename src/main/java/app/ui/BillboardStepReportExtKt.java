/*
 * Sends one tracking event under a fixed name, turning the step arguments into ten string
 * key/value pairs. The last int is a bit mask: each set bit swaps one argument for its default.
 * Bits 2, 4, 8, 16 and 32 set the first five optional strings to null. Bits 128, 256 and 512 set
 * the three ints to -1. Any other argument is passed through as given.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class BillboardStepReportExtKt {

    public static final int DEFAULT_VALUE = 0;

    /**
     * With mask 130 (bits 2 and 128), str becomes null and i becomes -1, and everything else is
     * left as passed.
     */
    public static void reportStep(String step, String str, String str2, String str3, String str4, String str5, String str6, int i, int i2, int i3, int i4) {
        // Each set bit of the mask replaces the matching argument with its default.
        if ((i4 & 2) != 0) {
            str = null;
        }
        if ((i4 & 4) != 0) {
            str2 = null;
        }
        if ((i4 & 8) != 0) {
            str3 = null;
        }
        if ((i4 & 16) != 0) {
            str4 = null;
        }
        if ((i4 & 32) != 0) {
            str5 = null;
        }
        if ((i4 & 128) != 0) {
            i = -1;
        }
        if ((i4 & 256) != 0) {
            i2 = -1;
        }
        if ((i4 & 512) != 0) {
            i3 = -1;
        }
        EventTracker eventTracker = EventTracker.INSTANCE;
        String str7 = "rd_tiktokec_billboard_step_event";
        // Every field except step and step_extra goes through String.valueOf, so ints become their
        // decimal text. step_extra places "_billboardId:" between str and str6, so "load" and "42"
        // give "load_billboardId:42". is_client is always "1".
        Pair[] pairArr = {new Pair("step", step), new Pair("step_extra", StringBuilders.buildString(StringBuilders.newBuilder().append(str).append("_billboardId:").append(str6))), new Pair("source", String.valueOf(str2)), new Pair("scene", String.valueOf(str3)), new Pair("billboard_type", String.valueOf(i)), new Pair("container_type", String.valueOf(i2)), new Pair("action_type", String.valueOf(i3)), new Pair("room_id", String.valueOf(str4)), new Pair("author_id", String.valueOf(str5)), new Pair("is_client", "1")};
        Map pairsOfMap = MapUtilsKt.mapOfPairs(pairArr);
        eventTracker.getClass();
        EventTracker.trackEvent(str7, pairsOfMap);
    }
}
