/*
 * Measures elapsed time for one named event and posts the timings to the worker thread. The
 * constructor stores the start time and decides once, from config, whether the event is enabled;
 * when it is not, putTiming and report do nothing. Callers add named timings with putTiming, then
 * call report, which adds total_cost and posts the event and timing JSON together.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import android.os.SystemClock;

import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfTimer {
    public final boolean enabled;
    public final JSONObject eventJson;
    public final long startNanos;
    public final JSONObject timingJson = new JSONObject();

    public PerfTimer(String eventName) {
        // The start time is taken before the config lookup, so total_cost also covers the
        // constructor's own setup.
        this.startNanos = SystemClock.elapsedRealtimeNanos();
        JSONObject json = new JSONObject();
        try {
            // Evaluated once here; config changes after construction do not affect this timer.
            this.enabled = PrivacyConfig.getConfig().isEnabled(eventName);
            json.put("event_name", eventName);
            json.put("sdk_version", "6.17.0.1-bugfix");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
        this.eventJson = json;
    }

    public final void putTiming(long time, String name) throws JSONException {
        if (!this.enabled) {
            return;
        }
        this.timingJson.put(name, time);
    }

    public final void report() {
        try {
            if (!this.enabled) {
                return;
            }
            long end = SystemClock.elapsedRealtimeNanos();
            // Converts nanoseconds to microseconds by integer division: 2,500,000 ns elapsed gives
            // total_cost 2500.
            this.timingJson.put("total_cost", (end - this.startNanos) / 1000);
            JSONObject json = this.eventJson;
            JSONObject timing = this.timingJson;
            // Posted the same way as PerfReporter6, so both paths send the same pair of JSON
            // objects.
            ViewUtils2.postToHandler(PumbaaWorkerThread.getHandler(), new ARunnableS86S0200000_20(timing, json, 92));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
