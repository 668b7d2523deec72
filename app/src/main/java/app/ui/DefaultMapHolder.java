/*
 * Holds a string map of extra parameters, defaulting to MapUtilsKt.emptyMap() when none is given.
 */
package app.ui;

import java.util.Map;

public final class DefaultMapHolder implements ExtraParamMarker {

    public final Map<String, String> params;

    public DefaultMapHolder() {
        this(MapUtilsKt.emptyMap());
    }

    public DefaultMapHolder(Map<String, String> map) {
        // Keeps the caller's map reference rather than copying it.
        this.params = map;
    }
}
