/*
 * Defines the "enter_music_tab" event with tab_name as its single parameter key, an empty key for
 * every map, a delay of 100, Kotlin's empty list as result, and no-op prepare and report.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EnterMusicTabEvent implements EventDefinition {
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
        // The singleton list is fixed-size, so callers cannot add or remove keys.
        return Collections.singletonList("tab_name");
    }

    @Override
    public final void prepare(Map<String, String> map) {
    }

    @Override
    public final void report(Map<String, String> map) {
    }

    @Override
    public final EmptyList getResult() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "enter_music_tab";
    }
}
