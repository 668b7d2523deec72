/*
 * Static helpers that derive millisecond costs from nullable timing stamps, where a null stamp
 * counts as 0. They also emit the search_quick_container_measurement event with the computed costs
 * and the card type.
 */
package app.ui;

public final class LynxTimingUtils {
    /**
     * Works out to drawEnd minus loadStart minus the Lynx span. For example, loadStart 1000,
     * drawEnd 1250, lynxStart 1300 and lynxEnd 1500 give 250 - 200 = 50.
     */
    public static final long getPaintCost(PerformanceMetrics metrics) {
        long j = 0;
        Long l = metrics.drawStartMs;
        long longValue = l != null ? l.longValue() : 0L;
        Long l2 = metrics.loadStartMs;
        long longValue2 = longValue - (l2 != null ? l2.longValue() : 0L);
        Long l3 = metrics.lynxEndMs;
        long longValue3 = l3 != null ? l3.longValue() : 0L;
        Long l4 = metrics.lynxStartMs;
        long longValue4 = longValue2 - (longValue3 - (l4 != null ? l4.longValue() : 0L));
        Long l5 = metrics.drawStartMs;
        long longValue5 = l5 != null ? l5.longValue() : 0L;
        Long l6 = metrics.drawEndMs;
        if (l6 != null) {
            j = l6.longValue();
        }
        return longValue4 - (longValue5 - j);
    }

    public static final long getContainerCost(ContainerContextAbility ability) {
        // Container cost is end minus start. For example, a start of 400 with a null end gives
        // -400.
        Long l = ability.endMs;
        long longValue = l != null ? l.longValue() : 0L;
        Long l2 = ability.startMs;
        return longValue - (l2 != null ? l2.longValue() : 0L);
    }

    public static final void reportQuickContainer(boolean z, long j, long j2, long j3, long j4, long j5, String str) {
        // Each argument goes under a fixed parameter key in argument order, and the card type is
        // added last.
        ParamsBuilder f = new ParamsBuilder();
        f.appendBoolean(z, "is_quick_lynx_container");
        f.appendLong(j, "first_frame_cost");
        f.appendLong(j2, "search_lynx_load_cost");
        f.appendLong(j3, "container_cost_in_search");
        f.appendLong(j4, "container_cost");
        f.appendLong(j5, "lynx_cost");
        f.appendString("card_type", str);
        EventLogger13.onEvent("search_quick_container_measurement", f.params);
    }
}
