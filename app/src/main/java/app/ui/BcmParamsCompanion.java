/*
 * Builds BcmParams by merging one source (a JSON string, a JSONObject or a raw map) into a fresh
 * empty instance, so each call returns a new object.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;

import java.util.Map;

import org.json.JSONObject;

public final class BcmParamsCompanion {

    public static BcmParams fromJsonString(String jsonString) {
        BcmParams params = new BcmParams();
        params.merge(jsonString);
        return params;
    }

    public static BcmParams fromJsonObject(JSONObject json) {
        BcmParams params = new BcmParams();
        params.merge(json);
        return params;
    }

    public static BcmParams fromMap(Map map) {
        BcmParams params = new BcmParams();
        params.merge(map);
        return params;
    }
}
