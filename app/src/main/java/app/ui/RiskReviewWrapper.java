/*
 * Renders an optional RiskInfo2 as JSON, placing its risk_info string inside a nested
 * risk_review_info object, e.g. {"risk_review_info":{"risk_info":"x"}}.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class RiskReviewWrapper {
    /**
     * Null by default; while it is null, toString returns an empty object.
     */
    public RiskInfo2 riskInfo = null;

    public RiskReviewWrapper() {
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            RiskInfo2 riskInfo2 = this.riskInfo;
            if (riskInfo2 != null) {
                JSONObject riskReviewInfo = new JSONObject();
                // The inner put has its own catch, so the nested object is still attached even if
                // writing risk_info fails.
                try {
                    riskReviewInfo.put("risk_info", riskInfo2.riskInfo);
                } catch (JSONException e) {
                    ViewUtils2.logException(e);
                }
                json.put("risk_review_info", riskReviewInfo);
            }
        } catch (JSONException e) {
            ViewUtils2.logException(e);
        }
        return ViewUtils2.toJsonString(json);
    }

    public RiskReviewWrapper(RiskInfo2 riskInfo) {
        this.riskInfo = riskInfo;
    }
}
