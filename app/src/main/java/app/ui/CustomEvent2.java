/*
 * Event with a caller-chosen name and parameter map; a null map is replaced by
 * MapUtilsKt.emptyMap() when read through getParams.
 */
package app.ui;

import java.util.Map;

public final class CustomEvent2 implements AppEvent {
    public final String event;

    public final Map<String, Object> params;

    public CustomEvent2(final String event, final Map<String, ? extends Object> params) {
        this.event = event;
        // The cast only widens the wildcard type and copies nothing, so later changes the caller
        // makes to that map show through getParams.
        this.params = (Map<String, Object>) params;
    }

    @Override
    public String getEvent() {
        return this.event;
    }

    @Override
    public Map<String, Object> getParams() {
        Map map = this.params;
        return map == null ? MapUtilsKt.emptyMap() : map;
    }
}
