/*
 * Holds one payment form element entry and serializes it into a flat JSONObject with four keys.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentElementParam {
    public final String element;
    public final String paramName;
    public final String paramValue;
    /**
     * The only mutable field, false by default; toJson reads it when called, so set it before
     * serializing.
     */
    public boolean isEncrypted;

    public PaymentElementParam(String element, String paramName, String paramValue) {
        this.element = element;
        this.paramName = paramName;
        this.paramValue = paramValue;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("element", this.element);
            json.put("param_name", this.paramName);
            json.put("param_value", this.paramValue);
            json.put("is_encrypted", this.isEncrypted);
        } catch (JSONException e) {
            // A failing put is only logged; the object filled up to that key is still returned,
            // never null.
            ViewUtils5.logException(e);
        }
        return json;
    }
}
