/*
 * Holder for one field error parsed from JSON.
 */
package app.ui;

import org.json.JSONObject;

public final class PaymentFieldError {
    public String paramName;
    public String errorContent;

    public PaymentFieldError() {
    }

    public PaymentFieldError(JSONObject json) {
        super();
        // A null json leaves both fields null, while missing keys give empty strings.
        if (json == null) {
            return;
        }
        this.paramName = json.optString("param_name");
        this.errorContent = json.optString("error_content");
    }
}
