/*
 * Defines "move_material" with no parameter keys, an empty key and a delay of 100. Its only effect
 * is in prepare, which sets the shared EventState.changed flag regardless of the map.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class MoveMaterialEvent implements EventDefinition {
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
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void prepare(Map<String, String> map) {
        // The flag is set on each call; this class never clears it.
        EventState.changed = true;
    }

    @Override
    public final void report(Map<String, String> map) {
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "move_material";
    }
}
