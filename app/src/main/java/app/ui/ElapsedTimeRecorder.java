/*
 * Records, per string key, the SystemClock.elapsedRealtime() moment at which accept was called, in
 * one static map shared by all callers, and reads it back.
 */
package app.ui;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ElapsedTimeRecorder implements StringCallback {
    public static final ElapsedTimeRecorder INSTANCE = new ElapsedTimeRecorder();
    public static final Map<String, Long> startTimes = new LinkedHashMap<>();

    @Override
    public final void accept(String key) {
        // A repeated key overwrites its earlier time.
        startTimes.put(key, SystemClock.elapsedRealtime());
    }

    public static long getStartTime(String key) {
        Long time = startTimes.get(key);
        // Keys never recorded yield 0 rather than null.
        return time != null ? time.longValue() : 0L;
    }
}
