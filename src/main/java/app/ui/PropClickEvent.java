/*
 * Defines "prop_click". Prepare records the clicked prop in EventState.propTracker and increments
 * its clickCount. Report runs checkEvent, reports an empty resource_id when validation applies,
 * and, when EventState is ready with no pending effect or prop, builds expected shoot_way and
 * from_prop values from the current creation context and passes them with "shoot" to
 * reportParamMismatch. The class and several methods are not final, so a subclass can change the
 * name and keys used.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropClickEvent implements EventDefinition {
    // Stores the clicked prop as the current one, with missing values as empty strings.
    public static void recordProp(Map map) {
        EventState.propTracker.update(
            new PropModel2(
                map.get("prop_id") != null ? (String)map.get("prop_id") : "",
                map.get("enter_from") != null ? (String)map.get("enter_from") : "",
                map.get("tab_name") != null ? (String)map.get("tab_name") : "",
                map.get("tab_key") != null ? (String)map.get("tab_key") : "",
                map.get("impr_position") != null ? (String)map.get("impr_position") : "",
                map.get("resource_id") != null ? (String)map.get("resource_id") : "",
                map.get("effect_source") != null ? (String)map.get("effect_source") : "",
                map.get("is_default_prop") != null ? (String)map.get("is_default_prop") : "",
                map.get("is_auto_applied") != null ? (String)map.get("is_auto_applied") : "",
                null,
                1536
            )
        );
    }

    @Override
    public final String getKey(Map<String, String> map) {
        return map.get("prop_id") != null ? (String)map.get("prop_id") : "";
    }

    @Override
    public final long getDelayMillis() {
        return 100L;
    }

    @Override
    public List<String> getParamKeys() {
        return ListUtils16.listOf(new String[]{"shoot_way", "creation_id", "enter_from", "prop_id", "tab_name", "tab_key", "impr_position", "is_auto_applied", "effect_source", "is_default_prop"});
    }

    @Override
    public void prepare(Map<String, String> map) {
        recordProp(map);
        // The map is stored first, and only then is the counter on the same tracker incremented.
        EventState.propTracker.clickCount++;
    }

    @Override
    public void report(Map<String, String> map) {
        // The name comes from getEventName rather than a literal, so an overriding subclass
        // reports under its own name.
        EventValidationUtils.checkEvent(this.getEventName(), map);
        String eventName = this.getEventName();
        if (EventValidationUtils.shouldValidate(map)) {
            CharSequence resourceId;
            resourceId = (CharSequence)map.get("resource_id");
            // Reported when resource_id is null or empty; a non-empty value produces no report.
            if (resourceId == null || resourceId.length() == 0) {
                EventReporter5.reportEmpty(eventName, map, Collections.singletonList("resource_id"), null, "resource_id should not be empty");
            }
        }

        eventName = this.getEventName();
        // All three conditions must hold; a pending effect or a pending prop skips the comparison
        // with "shoot".
        if (EventState.ready && !EventState.pendingEffect && !EventState.creationState.pendingProp) {
            Map params = (Map)(new LinkedHashMap());
            CreationContext current = EventState.creationState.current;
            params.put("shoot_way", current.shootWay);
            params.put("from_prop_id", current.fromPropId);
            // from_prop_resource_id is added only when non-empty, so an empty value leaves just
            // shoot_way and from_prop_id in the expected params.
            if (current.fromPropResourceId.length() > 0) {
                params.put("from_prop_resource_id", current.fromPropResourceId);
            }

            EventValidationUtils.reportParamMismatch(eventName, "shoot", map, params);
        }

    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public String getEventName() {
        return "prop_click";
    }
}
