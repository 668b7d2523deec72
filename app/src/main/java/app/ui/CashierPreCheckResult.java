/*
 * Copies the pre-check message, type and result from a JSON object into string fields, reporting
 * any exception instead of throwing it.
 */
package app.ui;

import org.json.JSONObject;

public final class CashierPreCheckResult {
    public static final int DEFAULT_CODE = 0;
    public String msg;
    public String preCheckResult;
    public String preCheckType;

    public CashierPreCheckResult(JSONObject json) {
        try {
            // optString yields an empty string for a missing key; a null json throws here and is
            // caught, leaving all three fields null.
            this.msg = json.optString("msg");
            this.preCheckType = json.optString("cashier_pre_check_type");
            this.preCheckResult = json.optString("cashier_pre_check_result");
        } catch (Exception e) {
            ErrorReporter22.reportMessage(e.toString());
        }
    }
}
