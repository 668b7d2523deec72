/*
 * A native info that carries an extra JSON object and merges it into the output through fillJson.
 * extraTimestamp starts at -1.0 rather than 0.
 */
package app.ui;

import org.json.JSONObject;

public class ExtraNativeInfo extends BaseNativeInfo {
    public float extraFloat;
    public final JSONObject extraJson;
    public float extraTimestamp;

    public ExtraNativeInfo(String eventType, JSONObject extraJson) {
        super(eventType);
        this.extraJson = extraJson;
        this.extraTimestamp = -1.0f;
    }

    @Override
    public void fillJson(JSONObject json) {
        JsonMerger5.mergeInto(json, this.extraJson);
    }
}
