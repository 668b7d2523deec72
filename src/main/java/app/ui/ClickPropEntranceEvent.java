/*
 * Defines "click_prop_entrance" with five parameter keys. Its work happens in report: when
 * EventValidationUtils.shouldValidate accepts the map, it passes the event name, the two names
 * prop_id and resource_id, and the map to EventReporter5.send.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ClickPropEntranceEvent implements EventDefinition {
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
        return ListUtils16.listOf("shoot_way", "creation_id", "from_group_id", "enter_from", "icon_type");
    }

    @Override
    public final void prepare(Map<String, String> map) {
    }

    @Override
    public final void report(Map<String, String> map) {
        // When shouldValidate returns false, this method sends nothing.
        if (EventValidationUtils.shouldValidate(map)) {
            EventReporter5.send("click_prop_entrance", ArrayCollections.fromArray("prop_id", "resource_id"), map);
        }
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "click_prop_entrance";
    }
}
