/*
 * Adapts SessionListener4 callbacks to an AppLogEventListener2: events and secondary events pass
 * straight through, while onTimeUpdate drops the atid argument and forwards only the time.
 */
package app.ui;

import org.json.JSONObject;

public final class AppLogEventListenerAdapter implements SessionListener4 {

    public final AppLogEventListener2 listener;

    public AppLogEventListenerAdapter(AppLogEventListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String event, long time, JSONObject params) {
        listener.onEvent(event, time, params);
    }

    @Override
    public void onTimeUpdate(long time, String atid) {
        listener.onTimeUpdate(time);
    }

    @Override
    public void onSecondaryEvent(String event, long time, JSONObject params) {
        listener.onSecondaryEvent(event, time, params);
    }
}
