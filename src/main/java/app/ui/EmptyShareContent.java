/*
 * Share parameters with no content: empty strings, an empty JSON object and the shared empty
 * parameter list. MinisShareHelper sends it when the bridge only needs a trigger.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EmptyShareContent implements ShareParams {

    @Override
    public final List<String> provideParamList() {
        return EmptyParamList.INSTANCE;
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }

    @Override
    public final Map<String, Object> convert() {
        // Returns null, not an empty map, and getQuery does the same, so callers must check for
        // null.
        return null;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final String getDesc() {
        return "";
    }

    @Override
    public final String getImageUrl() {
        return "";
    }

    @Override
    public final Map<String, Object> getQuery() {
        return null;
    }
}
