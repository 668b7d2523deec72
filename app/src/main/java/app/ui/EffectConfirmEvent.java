/*
 * Defines the "effect_confirm" event: six parameter keys, an empty key for any map, a fixed delay
 * of 100, and Kotlin's shared empty list as its result, with prepare and report doing nothing.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

public final class EffectConfirmEvent implements EventDefinition {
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
        // listOf keeps the six names in the order written here.
        return CollectionsKt.listOf("shoot_way", "creation_id", "content_source", "content_type", "is_edit_prop", "effect_entrance_position");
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
        return "effect_confirm";
    }
}
