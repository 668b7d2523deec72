/*
 * Reads frontColor and backgroundColor directly from a wrapped JSONObject. The conversion methods
 * return null, a shared empty list and a fresh empty object.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NavBarColorParams implements NavBarColorParamModel {

    public final JSONObject params;

    public NavBarColorParams(JSONObject params) {
        this.params = params;
    }

    @Override
    public final Map<String, Object> convert() {
        return null;
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyParamList.INSTANCE;
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }

    @Override
    public final String getFrontColor() {
        // optString returns an empty string rather than null when the key is absent, and it
        // converts non-string values to text.
        return params.optString("frontColor");
    }

    @Override
    public final String getBackgroundColor() {
        return params.optString("backgroundColor");
    }
}
