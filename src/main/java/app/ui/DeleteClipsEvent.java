/*
 * Defines "delete_clips" with no parameter keys, an empty key and a delay of 0 rather than the 100
 * most sibling events use. Prepare always sets EventState.changed.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class DeleteClipsEvent implements EventDefinition {
    @Override
    public final String getKey(Map<String, String> map) {
        return "";
    }

    @Override
    public final long getDelayMillis() {
        return 0;
    }

    @Override
    public final List<String> getParamKeys() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void prepare(Map<String, String> map) {
        // The map is ignored; every call marks the state as changed.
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
        return "delete_clips";
    }
}
