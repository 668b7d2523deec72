/*
 * Sends a named performance event with the duration and a fixed message type, after making sure
 * the service locator is initialized.
 */
package app.ui;

import android.util.ArrayMap;

public final class MessagePerfReporter {

    public static void reportPerf(String eventName, long duration) {
        ServiceLocator15 locator = ServiceLocator15.INSTANCE;
        locator.ensureInitialized();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("duration", String.valueOf(duration));
        arrayMap.put("message_type", String.valueOf(1818));
        EventTracker43.trackEventAll(eventName, arrayMap);
    }
}
