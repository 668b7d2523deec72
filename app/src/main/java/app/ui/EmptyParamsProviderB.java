/*
 * Implements DisableCaptureParams as a provider with nothing in it. It returns an empty parameter
 * list, a new empty JSONObject on each toJSON call, and null instead of a map.
 */
package app.ui;

import java.util.List;

import kotlin.collections.EmptyList;
import java.util.Map;

import org.json.JSONObject;

public final class EmptyParamsProviderB implements DisableCaptureParams {

    @Override
    public final List<String> provideParamList() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }

    @Override
    public final Map<String, Object> convert() {
        return null;
    }
}
