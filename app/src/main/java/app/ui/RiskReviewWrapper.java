package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class RiskReviewWrapper {
    public RiskInfo2 riskInfo = null;

    public RiskReviewWrapper() {
    }

    /**
     * Gives {"risk_review_info":{"risk_info":...}}, or {} when riskInfo is null.
     */
    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            RiskInfo2 riskInfo2 = this.riskInfo;
            if (riskInfo2 != null) {
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("risk_info", riskInfo2.riskInfo);
                } catch (JSONException e) {
                    // A failure here is only logged. The outer object still receives the inner
                    // one.
                    ViewUtils2.logException(e);
                }
                jSONObject.put("risk_review_info", jSONObject2);
            }
        } catch (JSONException e2) {
            ViewUtils2.logException(e2);
        }
        return ViewUtils2.toJsonString(jSONObject);
    }

    public RiskReviewWrapper(RiskInfo2 riskInfo2) {
        this.riskInfo = riskInfo2;
    }
}
