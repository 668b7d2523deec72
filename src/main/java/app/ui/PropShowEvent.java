/*
 * Defines "prop_show", keyed by prop_id, or "" when absent, with eight parameter keys and a delay
 * of 0. Report passes the event name and the map to EventValidationUtils.checkEvent, and prepare
 * does nothing.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class PropShowEvent implements EventDefinition {
    @Override
    public final String getKey(Map<String, String> map) {
        String id = map.get("prop_id");
        return id == null ? "" : id;
    }

    @Override
    public final long getDelayMillis() {
        // Zero, as in DeleteClipsEvent and MusicShowEvent, while most events here use 100.
        return 0;
    }

    @Override
    public final List<String> getParamKeys() {
        return ListUtils16.listOf("shoot_way", "creation_id", "enter_from", "prop_id", "tab_name", "tab_key", "impr_position", "effect_source");
    }

    @Override
    public final void prepare(Map<String, String> map) {
    }

    @Override
    public final void report(Map<String, String> map) {
        EventValidationUtils.checkEvent("prop_show", map);
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "prop_show";
    }
}
