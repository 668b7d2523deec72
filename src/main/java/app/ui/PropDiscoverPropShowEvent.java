/*
 * Defines "prop_discover_prop_show", keyed by prop_id. Prepare clears the shared EventState.ready
 * flag, and report passes the map to EventValidationUtils.checkEvent.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class PropDiscoverPropShowEvent implements EventDefinition {
    @Override
    public final String getKey(Map<String, String> map) {
        String id = map.get("prop_id");
        // Example: prop_id "p3" gives the key "p3", and an absent entry gives "".
        return id == null ? "" : id;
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
        // While ready stays false, PropClickEvent.report skips its comparison with "shoot".
        EventState.ready = false;
    }

    @Override
    public final void report(Map<String, String> map) {
        EventValidationUtils.checkEvent("prop_discover_prop_show", map);
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "prop_discover_prop_show";
    }
}
