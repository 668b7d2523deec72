/*
 * Implements the prefetch parameter interface directly over a JSONObject rather than through
 * annotation binding. Only the request id is read from the JSON, and the other interface methods
 * return fixed empty or null values.
 */
package app.ui;

import java.util.List;

import kotlin.collections.EmptyList;
import java.util.Map;

import org.json.JSONObject;

// 直接从原始 JSON 读取参数
public final class PrefetchJsonParamModel implements PrefetchParamModel {
    public final JSONObject json;

    public PrefetchJsonParamModel(JSONObject json) {
        this.json = json;
    }

    @Override
    public final String getRequestId() {
        // optString returns an empty string rather than null when requestId is absent.
        return json.optString("requestId");
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Map<String, Object> convert() {
        return null;
    }
}
