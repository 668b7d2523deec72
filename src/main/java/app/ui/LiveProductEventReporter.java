/*
 * Sends live-shopping tracking events through EcomEventTracker: a step event for the quick product
 * flow, and show and click events for pinned products. The pin events carry fixed origin and
 * live-status fields plus the given ids and sources. They also swallow any exception, so tracking
 * never fails the caller.
 */
package app.ui;

import java.util.Locale;

import kotlin.Pair;

import org.json.JSONObject;

public final class LiveProductEventReporter {
    public static final int NONE = 0;

    public static void reportQuickProductStep(QuickProductEvent quickProductEvent, String str, String str2) {
        // The second parameter becomes room_id and the third author_id. The step is the enum name
        // lowercased with Locale.ROOT, so it does not depend on the device locale.
        EcomEventTracker.INSTANCE.track("rd_tiktokec_quick_product_step", MapUtilsKt.mapOfPairs(new Pair[]{new Pair("step", quickProductEvent.name().toLowerCase(Locale.ROOT)), new Pair("author_id", str2), new Pair("room_id", str)}));
    }

    public static final void reportPinProductClick(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        try {
            EcomEventTracker.INSTANCE.trackJson("livesdk_tiktokec_pin_product_click", new JSONObject().put("EVENT_ORIGIN_FEATURE", "TEMAI").put("author_id", str).put("room_id", str2).put("live_status", "during_live").put("product_id", str3).put("product_source", str4).put("source_from", str5).put("source", str6).put("is_fans_price", str7));
        } catch (Exception unused) {
        }
    }

    public static final void reportPinProductShow(String str, Integer num, String str2, String str3, String str4, String str5, String str6, String str7) {
        try {
            // org.json's put drops a key whose value is null, so any null argument, including a
            // null has_live_helper, is left out of the event rather than sent.
            EcomEventTracker.INSTANCE.trackJson("livesdk_tiktokec_pin_product_show", new JSONObject().put("EVENT_ORIGIN_FEATURE", "TEMAI").put("author_id", str).put("room_id", str2).put("live_status", "during_live").put("product_id", str3).put("product_source", str4).put("source_from", str5).put("source", str6).put("is_fans_price", str7).put("has_live_helper", num));
        } catch (Exception unused) {
        }
    }
}
