/*
 * Logs the events listed in EcomFullSampleConfig.fullSampleEvents a second time, under their name
 * plus _full_sample, after adding an all_key_values field to their JSON. Other events pass through
 * untouched.
 */
package app.ui;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class FullSampleEventListener implements JsonEventListener {
    @Override
    public final void onEvent(String eventName, JSONObject params) {
        if (EcomFullSampleConfig.fullSampleEvents.contains(eventName)) {
            try {
                // This changes the params object that was passed in, so the caller also sees the
                // all_key_values field.
                params.put("all_key_values", ViewUtils5.collectKeyValues(params));
            } catch (CancellationException e) {
                // Cancellation is rethrown so that coroutine cancellation is not swallowed.
                throw e;
            } catch (Throwable ignored) {
                // the event is still reported without the key dump
            }
            StringBuilder sb = new StringBuilder();
            sb.append(eventName);
            sb.append("_full_sample");
            EventTracker28.logEvent(sb.toString(), params);
        }
    }
}
