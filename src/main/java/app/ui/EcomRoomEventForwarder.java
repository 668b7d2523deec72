package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.us.lifecycle.UsEcommerceRoomLifecycleObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Event listener that passes event names and parameters to the static reportEvent of
 * UsEcommerceRoomLifecycleObserver. The stored observer instance is never used, because
 * reportEvent is called statically. The name-only overload does nothing, the JSON overload
 * flattens its object into a string map first, and the map overload forwards the map unchanged.
 */
public final class EcomRoomEventForwarder implements EventListener20 {
    public final UsEcommerceRoomLifecycleObserver observer;

    public EcomRoomEventForwarder(final UsEcommerceRoomLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onEvent(final String s) {
    }

    @Override
    public final void onEvent(final String s, final JSONObject jsonObject) {
        Map<String, Object> map;
        if (jsonObject != null) {
            map = UrlUtils3.toMap(jsonObject);
        }
        else {
            // A null JSON object still leads to a report, with an empty parameter map.
            map = null;
        }
        final HashMap<String, String> params = new LinkedHashMap<String, String>();
        if (map != null) {
            for (final Map.Entry<String, Object> entry : map.entrySet()) {
                // String.valueOf turns each value into text, so a value 3 becomes "3" and a null
                // value becomes "null".
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        UsEcommerceRoomLifecycleObserver.reportEvent(s, params);
    }

    @Override
    public final void onEventMap(final String s, final Map<String, String> map) {
        UsEcommerceRoomLifecycleObserver.reportEvent(s, map);
    }
}
