/*
 * Defines "prop_remove". Prepare clears the prop held in EventState.propTracker, and report builds
 * expected values from the current shoot way and tracked prop, passing them with "prop_click" to
 * reportParamMismatch.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PropRemoveEvent implements EventDefinition {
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
        return ListUtils16.listOf("shoot_way", "creation_id", "enter_from", "prop_id", "tab_name", "tab_key", "impr_position");
    }

    @Override
    public final void prepare(Map<String, String> map) {
        // Passes null to the same update call that PropClickEvent.recordProp feeds with a model.
        EventState.propTracker.update(null);
    }

    @Override
    public final void report(Map<String, String> map) {
        PropModel2 propModel2;
        // A LinkedHashMap keeps five entries in insertion order: shoot_way, enter_from, prop_id,
        // resource_id and impr_position.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("shoot_way", EventState.creationState.current.shootWay);
        PropModel2 current = EventState.propTracker.current;
        if (current != null) {
            propModel2 = current;
        } else {
            // With no tracked prop, a placeholder model built from all-null arguments supplies the
            // four prop fields read below.
            propModel2 = new PropModel2(null, null, null, null, null, null, null, null, null, null, 2047);
        }
        linkedHashMap.put("enter_from", propModel2.enterFrom);
        linkedHashMap.put("prop_id", propModel2.propId);
        linkedHashMap.put("resource_id", propModel2.resourceId);
        linkedHashMap.put("impr_position", propModel2.imprPosition);
        EventValidationUtils.reportParamMismatch("prop_remove", "prop_click", map, linkedHashMap);
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "prop_remove";
    }
}
