/*
 * Routes V3 analytics events. Events flagged is_ad_event=1 become an AdEventRunnable, which runs
 * on a shared executor when the async flag is on and inline otherwise. All other events go to
 * EventTracker43.
 */
package app.ui;

import runnables.AdEventRunnable;

import org.json.JSONObject;

public final class AdEventRouter implements EventV3Listener {
    public static final AdEventRouter INSTANCE = new AdEventRouter();

    @Override
    public void onEventV3(String eventName, JSONObject params) {
        // optInt gives 0 for a missing or non-numeric flag, so such events take the non-ad path.
        if (params.optInt("is_ad_event") == 1) {
            AdEventRunnable adEventRunnable = new AdEventRunnable(eventName, params, 17);
            if (((Boolean) AdFlags.asyncEnabled.getValue()).booleanValue()) {
                ExecutorHolder11.getExecutor().submit(adEventRunnable);
            } else {
                adEventRunnable.run();
            }
        } else {
            EventTracker43.trackText2ImageJson(eventName, params);
        }
    }
}
