/*
 * Holds one risk info string and renders it as a JSON object under the key risk_info.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class RiskInfo2 {
    public final String riskInfo;

    public RiskInfo2(String riskInfo) {
        this.riskInfo = riskInfo;
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            // With a null riskInfo, put drops the key, so toString returns an empty object.
            json.put("risk_info", this.riskInfo);
        } catch (JSONException e) {
            ViewUtils2.logException(e);
        }
        return ViewUtils2.toJsonString(json);
    }
}
