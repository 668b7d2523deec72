/*
 * Posts a one-off total-cost timing for a named event to the worker thread, but only when config
 * enables that event name.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfReporter6 {
    public static final int ZERO = 0;

    public static final void reportTotalCost(long cost, String eventName) throws JSONException {
        if (!PrivacyConfig.getConfig().isEnabled(eventName)) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("event_name", eventName);
        json.put("sdk_version", "6.17.0.1-bugfix");
        JSONObject timing = new JSONObject();
        timing.put("total_cost", cost);
        // The event JSON and the timing JSON go to the worker handler together as one runnable, so
        // the JSON work above stays on the calling thread.
        ViewUtils2.postToHandler(PumbaaWorkerThread.getHandler(), new ARunnableS86S0200000_20((Object) timing, (Object) json, 92));
    }
}
