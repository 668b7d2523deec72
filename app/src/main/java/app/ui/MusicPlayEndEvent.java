/*
 * Defines the "music_play_end" event: seven parameter keys, an empty key for every map, a delay of
 * 100, Kotlin's empty list as result, and prepare and report that do nothing.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

public final class MusicPlayEndEvent implements EventDefinition {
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
        // The seven names keep this order, from enter_from through is_from_edit_page_panel.
        return CollectionsKt.listOf("enter_from", "music_id", "music_selected_method", "music_show_rank", "music_duration", "play_duration", "is_from_edit_page_panel");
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
        return "music_play_end";
    }
}
