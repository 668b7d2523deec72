/*
 * Bridge model with no fields: convert returns an empty map, and toJSON builds a new, empty
 * JSONObject on each call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

import org.json.JSONObject;

public final class EmptyBridgeModel implements XBaseModel {
    @Override
    public final Map<String, Object> convert() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }
}
