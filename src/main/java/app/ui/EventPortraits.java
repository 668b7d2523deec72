/*
 * Builds a map from event names to portrait lists using the event_with_portrait_config setting.
 * When that config is enabled and has events, load registers each item's portraits under the
 * item's name and under every extra name, going through addPortraits, which merges lists per key.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.events.EventWithPortraitsConfig;
import com.ss.android.ugc.aweme.ml.feature.events.EventWithPortraitsOneItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventPortraits {
    public static boolean hasEvents = false;
    public static HashMap<String, List<String>> portraitsMap;

    public EventPortraits() {
    }

    public static void addPortraits(String key, HashMap<String, List<String>> out, List<String> inList) {
        // Null keys, null lists and empty lists are ignored. For a key already present, only
        // strings not yet in its list are appended: with a holding [x] and an input of [x, y], a
        // becomes [x, y].
        if (key != null && inList != null && !inList.isEmpty()) {
            List<String> list = out.get(key);
            if (list != null) {
                for (String str : inList) {
                    if (!list.contains(str)) {
                        list.add(str);
                    }
                }
                return;
            }
            // A new key gets its own copy of the list, so later merges never change the item's
            // original list.
            out.put(key, new ArrayList(inList));
        }
    }

    public static void load() {
        EventWithPortraitsConfig config = (EventWithPortraitsConfig) SettingsManager2.getPrimaryProvider().getValue(EventWithPortraitsConfig.class, null, "event_with_portrait_config", false);
        if (config != null) {
            List<EventWithPortraitsOneItem> events = config.getEvents();
            if (config.getEnable() && events != null && !events.isEmpty()) {
                hasEvents = true;
                HashMap<String, List<String>> newPortraitsMap = new HashMap<>();
                for (EventWithPortraitsOneItem item : events) {
                    addPortraits(item.getName(), newPortraitsMap, item.getPortraits());
                    List<String> names = item.getNames();
                    if (names != null) {
                        for (String str : names) {
                            addPortraits(str, newPortraitsMap, item.getPortraits());
                        }
                    }
                }
                // An empty result leaves any earlier portraitsMap in place, even though hasEvents
                // has already been set to true.
                if (!newPortraitsMap.isEmpty()) {
                    portraitsMap = newPortraitsMap;
                }
            }
        }
    }
}
