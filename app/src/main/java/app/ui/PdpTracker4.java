/*
 * Builds and logs performance and exception events for one tracked action. Every event merges
 * baseParams, then commonParams, then fixed fields, then the caller's extras, so later maps win
 * when keys clash. trackKeyPoint measures the time since initTime and since the previous key
 * point, then advances lastTrackTime. finishAction closes the action once; any later call logs an
 * exception event instead. mergeCommonParams changes commonParams for every event logged after it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PdpTracker4 {
    public static final int UNSET_VALUE = 0;
    public final String action;
    public final Map<String, Object> baseParams;
    public final String category;
    public final Map<String, Object> commonParams;
    public volatile boolean finished;
    public final long initTime;
    /**
     * Starts equal to initTime, so the first key point's point_duration equals its
     * action_duration.
     */
    public volatile long lastTrackTime;

    static {
        new EventFactory2();
    }

    public PdpTracker4(String category, String action, Map<String, Object> baseParams, long initTime, Map<String, Object> commonParams) {
        this.category = category;
        this.action = action;
        this.baseParams = baseParams;
        this.initTime = initTime;
        this.commonParams = commonParams;
        this.lastTrackTime = initTime;
    }

    // Bit 2 of the mask drops the time, bit 4 drops the extra map.
    public static void reportPerf(PdpTracker4 tracker, String keyPoint, Long time, Map extra, int mask) {
        // With mask 6 both bit tests pass, so trackKeyPoint gets a null time and null extra and
        // stamps the point with the current clock.
        tracker.trackKeyPoint((mask & 2) != 0 ? null : time, keyPoint, (mask & 4) != 0 ? null : extra);
    }

    public final void trackKeyPoint(Long time, String keyPoint, Map extra) {
        // A null, zero or negative time falls back to the clock, which is what a masked reportPerf
        // and finishAction both produce.
        long currentTimeMillis = (time == null || time.longValue() <= 0) ? System.currentTimeMillis() : time.longValue();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map<String, Object> map = this.baseParams;
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        linkedHashMap.putAll(this.commonParams);
        linkedHashMap.put("action", this.action);
        MapUtils.putNonNull(linkedHashMap, "key_point", keyPoint);
        linkedHashMap.put("init_time", String.valueOf(this.initTime));
        // With initTime 1000, lastTrackTime 1500 and a current time of 1800, action_duration is
        // 800 and point_duration 300; both differences are narrowed to int.
        linkedHashMap.put("action_duration", Integer.valueOf((int) (currentTimeMillis - this.initTime)));
        linkedHashMap.put("point_duration", Integer.valueOf((int) (currentTimeMillis - this.lastTrackTime)));
        // Extra is merged last, so its entries replace action, init_time or the durations if a key
        // collides.
        if (extra != null) {
            linkedHashMap.putAll(extra);
        }
        // Updated only after both durations are computed, so the next point_duration is measured
        // from this key point.
        this.lastTrackTime = currentTimeMillis;
        EventLogger.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("tiktokec_rd_pdp_perf_").append(this.category)), linkedHashMap);
    }

    public final void finishAction(String keyPoint, String msg, Map extra, boolean success) {
        if (this.finished) {
            reportException(this.category, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("repeat track final-").append(this.action).append('-').append(keyPoint)), null);
            return;
        }
        this.finished = true;
        // The caller's map is copied, so adding action_result and msg leaves it untouched.
        LinkedHashMap linkedHashMap = extra != null ? new LinkedHashMap(extra) : new LinkedHashMap();
        linkedHashMap.put("action_result", ConfigStrings.toBitString(success));
        MapUtils.putNonNull(linkedHashMap, "msg", msg);
        Map<String, Object> map = linkedHashMap;
        trackKeyPoint(null, keyPoint, map);
    }

    public final void reportException(String category, String message, Map<String, ? extends Object> map) {
        // The event name uses the category argument rather than this.category, although
        // finishAction passes this.category.
        String eventName = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("tiktokec_rd_pdp_exception_").append(category));
        LinkedHashMap map2 = new LinkedHashMap();
        Map<String, Object> map3 = this.baseParams;
        if (map3 != null) {
            map2.putAll(map3);
        }
        map2.putAll(this.commonParams);
        map2.put("msg", message);
        // The caller's map goes in last, so it can replace msg.
        if (map != null) {
            map2.putAll(map);
        }
        EventLogger.log(eventName, map2);
    }

    public final void mergeCommonParams(Map<String, ? extends Object> extra) {
        for (Map.Entry<String, ? extends Object> entry : extra.entrySet()) {
            Object value = entry.getValue();
            // Null values delete the key instead of storing it; for example {a=1, b=null} sets a
            // and removes b from every later event.
            if (value != null) {
                this.commonParams.put(entry.getKey(), value);
            } else {
                this.commonParams.remove(entry.getKey());
            }
        }
    }
}
