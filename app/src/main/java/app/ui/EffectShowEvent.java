/*
 * Defines the "effect_show" event, whose key is read from the parameter map: effect_id when it has
 * text, otherwise prop_id. It lists eight parameter keys, uses a delay of 100, and leaves prepare
 * and report empty.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

public final class EffectShowEvent implements EventDefinition {
    // Prefers effect_id; falls back to prop_id when effect_id is missing or empty.
    @Override
    public final String getKey(Map<String, String> map) {
        // Example: {effect_id: "", prop_id: "p7"} yields "p7", while a non-empty effect_id wins
        // even when prop_id is present.
        String id = map.get("effect_id");
        if (id == null || id.length() == 0) {
            String propId = map.get("prop_id");
            if (propId != null) {
                return propId;
            }
            // Reached when effect_id is missing or empty and prop_id is absent, so the key is
            // never null.
            id = "";
        }
        return id;
    }

    @Override
    public final long getDelayMillis() {
        return 100;
    }

    @Override
    public final List<String> getParamKeys() {
        return CollectionsKt.listOf("shoot_way", "creation_id", "content_source", "content_type", "index", "is_editor_pro", "is_edit_prop", "effect_entrance_position");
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
        return "effect_show";
    }
}
