/*
 * Event listener that copies every top-level key of a JSON event into a string map and logs the
 * map as a live event with the same name.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class EventForwarder2 implements EventListenerV3 {
    public static final EventForwarder2 INSTANCE = new EventForwarder2();

    @Override
    public final void onEventV3(String eventName, JSONObject json) {
        IapInitializer iapInitializer = IapInitializer.INSTANCE;
        HashMap hashMap = new HashMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // Each value is read as a string through the protector util, so the logged params hold
            // strings only.
            String string = JSONObjectProtectorUtils.getString(json, next);
            hashMap.put(next, string);
        }
        LogEventBuilder event = LiveEventFactory.createLogEvent(eventName);
        event.putAllParams(hashMap);
        event.eventLogger();
    }
}
