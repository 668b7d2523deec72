/*
 * Singleton whose state lives in static fields: a vv code that only rises, stage start times,
 * detail strings and a bitmask of head-story request states. onPageViewed records a stage start,
 * onPageTiming stores elapsed milliseconds for that stage, other callbacks add details, and finish
 * sends story_0vv_monitor and resets everything. onPageStart clears the bitmask and sets the code
 * to 0.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Collects story page timings and reports them when the final vv code is not 900. */
public final class HeadStoryMonitor implements StoryPageCallback {

    /**
     * Keeps the largest code seen: with 300 stored, 200 is ignored and 900 replaces it; an equal
     * code is written again.
     */
    @Override
    public void updateVvCode(int code) {
        AtomicInteger ref = vvCode;
        int current = ref.get();
        if (current > code) {
            return;
        }
        ref.set(code);
    }

    @Override
    public void onPageTiming(int code, String stage) {
        long now = SystemClock.uptimeMillis();
        onPageTimingAt(code, now, stage);
    }

    @Override
    public void onPageTimingAt(int code, long now, String stage) {
        updateVvCode(code);
        Long start = (Long) pageStartTimes.get(stage);
        // A stage with no recorded start measures from the current uptime; with a start of 1000
        // and now 1450 the stored duration is "450".
        long startTime = start != null ? start.longValue() : SystemClock.uptimeMillis();
        long duration = now - startTime;
        String durationStr = String.valueOf(duration);
        pageDetails.put(stage, durationStr);
    }

    @Override
    public synchronized void onPageSelected(int state) {
        // ORs bits in so states only accumulate until clearState: states 1 then 4 leave 5.
        headStoryState = state | headStoryState;
    }

    @Override
    public void onPageViewed(long code, String stage) {
        Long value = Long.valueOf(code);
        pageStartTimes.put(stage, value);
    }

    @Override
    public void onPageToggled(Boolean visible) {
        // A null Boolean is skipped, since ConcurrentHashMap rejects null values.
        if (visible == null) {
            return;
        }
        boolean flag = visible.booleanValue();
        String value = BoolIntConverter.convert(Boolean.valueOf(flag));
        pageDetails.put("is_skylight", value);
    }

    @Override
    public void onPageAction(String key, String value) {
        // ConcurrentHashMap throws on a null value, so null values are dropped here.
        if (value == null) {
            return;
        }
        pageDetails.put(key, value);
    }

    @Override
    public void onPageStart() {
        clearState();
        vvCode.set(0);
    }

    @Override
    public void finish() {
        AtomicInteger ref = vvCode;
        int code = ref.get();
        // Only exactly 900 skips the report; -1 (no onPageStart), 0 (no codes) or any other code
        // sends it.
        boolean isSuccess = code == 900;
        if (!isSuccess) {
            String code2 = String.valueOf(ref.get());
            Map<String, String> details = pageDetails;
            details.put("vv_code", code2);
            String state = "";
            synchronized (this) {
                state = String.valueOf(headStoryState);
            }
            details.put("head_story_request_state", state);
            EventTracker.trackEventAll("story_0vv_monitor",
                    (Map) details);
        }
        clearState();
        // Fresh maps are swapped in rather than cleared, so the map just handed to trackEventAll
        // is never written again by this class.
        pageStartTimes = new ConcurrentHashMap<String, Long>();
        pageDetails = new ConcurrentHashMap<String, String>();
        // -1 sits below any non-negative code, so the next updateVvCode call replaces it.
        ref.set(-1);
    }

    public synchronized void clearState() {
        headStoryState = 0;
    }

    /**
     * Stage name to start uptime in milliseconds, written by onPageViewed and read by
     * onPageTimingAt.
     */
    public static Map<String, Long> pageStartTimes = new ConcurrentHashMap<String, Long>();
    public static Map<String, String> pageDetails = new ConcurrentHashMap<String, String>();
    public static final AtomicInteger vvCode = new AtomicInteger(-1);
    /**
     * Bitmask written only in synchronized methods; finish reads it under the same monitor.
     */
    public static volatile int headStoryState;

    public static final HeadStoryMonitor INSTANCE = new HeadStoryMonitor();
}
