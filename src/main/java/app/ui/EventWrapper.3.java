/*
 * Adapts an EventKind into a url and a string map. toParams turns the event's params into a raw
 * map, and only its non-null values are kept, in the raw map's iteration order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EventWrapper implements ParamsProvider {

    public final String url;

    public final Map<String, String> params;

    @Override
    public final Map<String, String> getParams() {
        return params;
    }

    public EventWrapper(EventKind<EventParams> event, Function1<EventParams, ? extends Map<String, String>> toParams) {
        this.url = event.url;
        // toParams must return a non-null map, or the loop below throws NullPointerException.
        Map<String, String> rawParams = toParams.invoke(event.params);
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        // Drop entries whose value is null
        for (Map.Entry<String, String> entry : rawParams.entrySet()) {
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // getParams returns this same map instance.
        this.params = linkedHashMap;
    }
}
