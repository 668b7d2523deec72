/*
 * Defines "prop_discover_prop_click" with six parameter keys, an empty key and a delay of 100. Its
 * only action is in report, which passes the event name and the map to
 * EventValidationUtils.checkEvent.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class PropDiscoverPropClickEvent implements EventDefinition {
    @Override
    public final String getKey(Map<String, String> map) {
        return "";
    }

    @Override
    public final long getDelayMillis() {
        return 100;
    }

    @Override
    public final List<String> getParamKeys() {
        return ListUtils16.listOf("shoot_way", "creation_id", "enter_from", "prop_id", "group_id", "impr_position");
    }

    @Override
    public final void prepare(Map<String, String> map) {
    }

    @Override
    public final void report(Map<String, String> map) {
        // Uses the same six parameter keys as prop_discover_prop_show.
        EventValidationUtils.checkEvent("prop_discover_prop_click", map);
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "prop_discover_prop_click";
    }
}
