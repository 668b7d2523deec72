/*
 * Singleton statistics sender that forwards each named event, with its JSON payload, to an event
 * logger service.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONObject;

public final class EventReporter43 implements StatisticsSender {
    public static final EventReporter43 INSTANCE = new EventReporter43();

    @Override
    public final void reportEvent(String eventName, JSONObject eventData) {
        // Events with a null or empty name are dropped without logging.
        if (!TextUtils.isEmpty(eventName)) {
            (ServiceLocator11.<EventLogger30>getService(EventLogger30.class)).onEventV3(eventName, eventData);
        }
    }
}
