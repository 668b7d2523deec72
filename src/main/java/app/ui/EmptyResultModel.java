/*
 * Empty result model: convert gives null, the result list is the shared EmptyList2.INSTANCE, and
 * each toJSON call returns a fresh, empty JSONObject.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EmptyResultModel implements XBaseResultModel {
    @Override
    public final Map<String, Object> convert() {
        return null;
    }

    @Override
    public final List<String> provideResultList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }
}
