/*
 * Empty parameters: convert gives null rather than a map. provideParamList returns the shared
 * EmptyParamList.INSTANCE, and toJSON returns a fresh empty JSONObject.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EmptyEventParams implements EventParamsProvider {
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
}
