/*
 * Defines "click_track_option" with no parameter keys, an empty key and a delay of 100. Prepare
 * sets EventState.changed only when the map's tab_name is one of the three options held in keys:
 * replace, delete or split.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ClickTrackOptionEvent implements EventDefinition {
    /**
     * Fixed in the constructor and read only by prepare.
     */
    public final List<String> keys;

    public ClickTrackOptionEvent() {
        List<String> options = ListUtils16.listOf("replace", "delete", "split");
        this.keys = options;
    }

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
        // Example: tab_name "split" sets the flag, while "copy" leaves it as it was.
        if (ListUtils17.contains(this.keys, map.get("tab_name"))) {
            EventState.changed = true;
        }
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
        return "click_track_option";
    }
}
