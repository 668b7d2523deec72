/*
 * Two-argument function that takes an event name and JSON params and, for names in
 * LsFeedCardSignalManager.trackedEventNames, queues an EventParamsRunnable on the executor from
 * ExecutorHolder11.
 */
package app.ui;

import runnables.EventParamsRunnable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class EventUploadHandler extends Lambda implements Function2 {
    public EventUploadHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object eventName, Object params) {
        String eventName2 = (String) eventName;
        JSONObject params2 = (JSONObject) params;
        LsFeedCardSignalManager.INSTANCE.getClass();
        if (eventName2 != null) {
            // Null or empty names, null params and untracked names are dropped without any work.
            if ((eventName2.length() != 0) && params2 != null && LsFeedCardSignalManager.trackedEventNames.contains(eventName2)) {
                // Nothing is queued when no card configs exist, matching the manager's static
                // setup, which subscribes only when configs are present.
                if (!((List) LsFeedCardSignalManager.cardConfigs$delegate.getValue()).isEmpty()) {
                    ExecutorHolder11.getExecutor().execute(new EventParamsRunnable(params2, eventName2, 5));
                }
            }
        }
        // Returns Unit whether or not anything was queued.
        return Unit.INSTANCE;
    }
}
