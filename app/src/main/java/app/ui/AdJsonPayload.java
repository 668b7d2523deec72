/*
 * Adapts a JSON object to ad-show parameters; only the ad id is read from the wrapped object.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdJsonPayload implements AdShowParams {
    public final JSONObject json;

    @Override
    public final String getAdId() {
        // optString returns a default instead of throwing when the adId key is missing.
        return this.json.optString("adId");
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Map<String, Object> convert() {
        // No parameter map is built from the JSON, so callers receive null here.
        return null;
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }

    public AdJsonPayload(JSONObject json) {
        this.json = json;
    }
}
