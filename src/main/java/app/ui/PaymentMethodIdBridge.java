/*
 * WebView callback that never takes over URL loading and supplies the payment method id as JSON
 * parameters.
 */
package app.ui;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentMethodIdBridge implements PipoWebViewCallback {
    public final String paymentMethodId;

    public PaymentMethodIdBridge(String str) {
        this.paymentMethodId = str;
    }

    @Override
    public final boolean shouldOverrideUrl(WebView webView, String str, String str2) {
        return false;
    }

    @Override
    public final JSONObject toJsonParams() throws JSONException {
        String str = this.paymentMethodId;
        // A null id yields null rather than an empty object, so no parameters are supplied.
        if (str == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("payment_method_id", str);
        return jSONObject;
    }
}
