/*
 * Result model with no content: convert returns null, provideResultList returns the shared
 * EmptyList2.INSTANCE and toJSON builds a new empty JSONObject on each call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BlankResultModel implements XBaseResultModel {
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
