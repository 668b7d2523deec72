/*
 * Event handler that gathers extra fields for a JSON-backed event when dynamic commerce params and
 * merging are both enabled. Fields come from AdEventRegistry.collect and from the handlers
 * registered under the event value whose condition matches. They are written into the
 * ad_extra_data JSON string of params with no check for existing keys, and handler fields are
 * written after collected ones.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ExtraDataMerger implements EventHandler2<DataContext4<CommonAdData, JSONObject, String, String>> {
    @Override
    public final void handle(DataContext4<CommonAdData, JSONObject, String, String> dataContext4) {
        JSONObject params = (JSONObject) dataContext4.second;
        String label = (String) dataContext4.third;
        String value = (String) dataContext4.fourth;
        if (CommerceDynamicParams.enabled) {
            String tag = params.optString("tag");
            String refer = params.optString("refer");
            // Tag and refer are read from params itself, and the label goes through
            // RealtimeLabelMapper before matching.
            EventParams2 eventParams = new EventParams2(false, tag, RealtimeLabelMapper.mapRealtimeLabel(label), refer, value, params, null, 64);
            if (CommerceDynamicParams.mergeEnabled) {
                AdEventRegistry.prepare(eventParams);
                Map collect = AdEventRegistry.collect(eventParams);
                // Params from the handlers registered for this value whose condition matches
                HandlerRegistry registry = AdEventRegistry.handlerRegistry;
                // Handlers are looked up by event value; when none are registered, the handler
                // part is an empty map.
                Map<String, ParamHandler> handlers = registry.handlersByKey.get(value);
                Map collectHandler;
                if (handlers == null) {
                    collectHandler = MapUtilsKt.emptyMap();
                } else {
                    LinkedHashMap merged = new LinkedHashMap<>();
                    collectHandler = merged;
                    // The handler map's own monitor is held while iterating and calling each
                    // matching handler; in merged, a later handler's key replaces an earlier one.
                    synchronized (handlers) {
                        for (ParamHandler handler : handlers.values()) {
                            if (EventMatcher.matches(handler.condition, eventParams)) {
                                merged.putAll(handler.provide(eventParams));
                            }
                        }
                    }
                }
                // When both sources return nothing, params and its ad_extra_data string are left
                // untouched.
                if (collect.isEmpty() && collectHandler.isEmpty()) {
                    return;
                }
                JSONObject extraData = JsonUtil2.parseJsonOrEmpty(params.optString("ad_extra_data"));
                for (Map.Entry entry : (Set<Map.Entry>) collect.entrySet()) {
                    JsonUtil2.put(extraData, (String) entry.getKey(), entry.getValue());
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) collectHandler.entrySet()) {
                    JsonUtil2.put(extraData, (String) entry2.getKey(), entry2.getValue());
                }
                JsonUtil2.put(params, "ad_extra_data", ViewUtils5.toJsonString(extraData));
            }
        }
    }
}
