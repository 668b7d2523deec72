/*
 * Bridge message named "progressUpdate". Its params are a JSON object with "current_time" set to
 * the stored time.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProgressUpdateMessage implements BridgeParams {
    public final long currentTime;

    @Override // X.BridgeParams
    public final String getName() {
        return "progressUpdate";
    }

    @Override // X.BridgeParams
    public final Object getParams() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("current_time", this.currentTime);
            return jSONObject;
        } catch (JSONException e) {
            ViewUtils5.reportError(e);
            return jSONObject;
        }
    }

    public ProgressUpdateMessage(long j) {
        this.currentTime = j;
    }
}
