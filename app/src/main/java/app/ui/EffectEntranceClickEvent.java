/*
 * Defines the "click_effect_entrance" event: six parameter keys, an empty key whatever the map
 * holds, a delay of 100, Kotlin's empty list as result, and prepare and report that take no
 * action.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

public final class EffectEntranceClickEvent implements EventDefinition {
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
        // Five of these six names match the effect_confirm list; the fifth entry here is
        // is_editor_pro instead.
        return CollectionsKt.listOf("shoot_way", "creation_id", "content_source", "content_type", "is_editor_pro", "effect_entrance_position");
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
        return "click_effect_entrance";
    }
}
