/*
 * Sends one tracking event whose only parameter is the step value of the given PromotionEvent,
 * catching any Throwable so that reporting never throws to the caller.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class PromotionContainerEventReporter {
    public static final int EVENT_VERSION = 0;

    public static void reportStep(PromotionEvent promotionEvent) {
        try {
            EventTracker28 eventTracker28 = EventTracker28.instance;
            // LinkedHashMap keeps insertion order; here it holds the single step entry.
            HashMap hashMap = new LinkedHashMap();
            hashMap.put("step", promotionEvent.getValue());
            eventTracker28.getClass();
            EventTracker28.track("tiktokec_rd_live_bottom_promotion_container_event", hashMap);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
