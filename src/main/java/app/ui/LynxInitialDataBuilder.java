/*
 * Builds initial data JSON. It creates a root object with the raw JSON string, the zero-based
 * module position, any extra entries and the structure option flag as 1 or 0. The root is then
 * wrapped under initial_data.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LynxInitialDataBuilder {
    public static final JSONObject buildInitialData(int moduleId, String jsonString, Map<String, ? extends Object> extra) throws JSONException {
        JSONObject initialData = new JSONObject();
        JSONObject root = new JSONObject();

        root.put("lynx_data", jsonString);
        // moduleId is one-based, so 3 becomes position 2.
        root.put("module_position", moduleId - 1);

        if (extra != null) {
            for (Map.Entry<String, ? extends Object> entry : extra.entrySet()) {
                // A colliding extra key replaces lynx_data or module_position. The option flag
                // written after it can replace an extra key in turn.
                root.put(entry.getKey(), entry.getValue());
            }
        }

        boolean isEnable = LiveCenterStructureOpt.INSTANCE.isEnable();
        root.put("live_center_structure_opt", LiveUtilsKt.isTrue(isEnable) ? 1 : 0);

        initialData.put("initial_data", root);

        return initialData;
    }
}
