/*
 * Builds the JSON body that describes one chosen payment method. The method id and element list
 * are fixed at construction. The other fields are set afterwards by callers and read only when
 * toJson runs, which copies each value that is present and nests each element's own JSON in an
 * array.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentMethodRequest {
    public String tenure;
    public String pipoBankCode;
    public final String methodId;
    public Boolean isCci;
    public final List<PaymentElementParam> paymentElements;
    public String paymentMethodToken;
    public String installmentPlanId;

    /**
     * Always non-null and starts empty; entries added before toJson become a nested extra_info
     * object, and an empty map writes nothing.
     */
    public final HashMap<String, String> extraInfo = new HashMap<>();

    public PaymentMethodRequest(String methodId, List<PaymentElementParam> paymentElements) {
        this.methodId = methodId;
        this.paymentElements = paymentElements;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("method_id", this.methodId);
            // Written even when null; org.json's put with a null value removes the key, so an
            // unset token leaves no payment_method_token key.
            json.put("payment_method_token", this.paymentMethodToken);
            JSONArray elementsJson = new JSONArray();
            List<PaymentElementParam> list = this.paymentElements;
            // A null list leaves payment_elements out entirely, while an empty list still writes
            // an empty array.
            if (list != null) {
                for (PaymentElementParam paymentElementParam : list) {
                    elementsJson.put(paymentElementParam.toJson());
                }
                json.put("payment_elements", elementsJson);
            }
            String str = this.tenure;
            if (str != null) {
                try {
                    // Tenure is held as a string but written as an int; a NumberFormatException is
                    // logged and only the tenure key is skipped, and the rest of the body is still
                    // built.
                    json.put("tenure", CastIntegerProtector.parseInt(str));
                } catch (NumberFormatException e) {
                    ViewUtils5.logException(e);
                }
            }
            String str2 = this.installmentPlanId;
            if (str2 != null) {
                json.put("installment_plan_id", str2);
            }
            String str3 = this.pipoBankCode;
            if (str3 != null) {
                json.put("pipo_bank_code", str3);
            }
            Boolean bool = this.isCci;
            // A null isCci leaves the key out, while an explicit false is written as false.
            if (bool != null) {
                json.put("is_cci", bool);
            }
            HashMap<String, String> extraInfo = this.extraInfo;
            if (extraInfo != null && !extraInfo.isEmpty()) {
                json.put("extra_info", new JSONObject(this.extraInfo));
                return json;
            }
        } catch (JSONException e) {
            // Any JSONException stops filling at the failing key; keys written before it stay in
            // the returned object.
            ViewUtils5.logException(e);
        }
        return json;
    }
}
