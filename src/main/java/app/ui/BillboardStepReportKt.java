/*
 * Sends one tracking event under a fixed name, mapping the step arguments into ten string
 * key/value pairs. The last int is a bit mask: bits 2 to 32 set the five optional strings to null.
 * Bit 128 sets i to -1, and bit 512 sets i2 to -1. Unlike the other report variant, container_type
 * does not come from an argument. Its value depends only on mask bit 256.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class BillboardStepReportKt {

    public static final int DEFAULT_VALUE = 0;

    public static void reportStep(String step, String str, String str2, String str3, String str4, String str5, String str6, int i, int i2, int i3) {
        // Each set bit of the mask replaces the matching argument with its default.
        if ((i3 & 2) != 0) {
            str = null;
        }
        if ((i3 & 4) != 0) {
            str2 = null;
        }
        if ((i3 & 8) != 0) {
            str3 = null;
        }
        if ((i3 & 16) != 0) {
            str4 = null;
        }
        if ((i3 & 32) != 0) {
            str5 = null;
        }
        if ((i3 & 128) != 0) {
            i = -1;
        }
        // container_type is 0 unless bit 256 is set, and then it is -1. For example, mask 256
        // sends "-1" and mask 0 sends "0".
        int containerType = (i3 & 256) != 0 ? -1 : 0;
        // i2 is reported as action_type, so bit 512 defaults the action type to -1.
        if ((i3 & 512) != 0) {
            i2 = -1;
        }
        EventTracker eventTracker = EventTracker.INSTANCE;
        String str7 = "rd_tiktokec_billboard_step_event";
        // String.valueOf turns each int into decimal text. step_extra places "_billboardId:"
        // between str and str6, and is_client is always "1".
        Pair[] pairArr = {new Pair("step", step), new Pair("step_extra", StringBuilders.buildString(StringBuilders.newBuilder().append(str).append("_billboardId:").append(str6))), new Pair("source", String.valueOf(str2)), new Pair("scene", String.valueOf(str3)), new Pair("billboard_type", String.valueOf(i)), new Pair("container_type", String.valueOf(containerType)), new Pair("action_type", String.valueOf(i2)), new Pair("room_id", String.valueOf(str4)), new Pair("author_id", String.valueOf(str5)), new Pair("is_client", "1")};
        Map pairsOfMap = MapUtilsKt.mapOfPairs(pairArr);
        eventTracker.getClass();
        EventTracker.trackEvent(str7, pairsOfMap);
    }
}
