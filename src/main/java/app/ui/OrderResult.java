/*
 * Parses a payment order response into public fields: status, error code and message, amount,
 * currency, log id, error action and charge status code. The constructor decides the extras: the
 * (String, Object) form also collects action entries into actionInfos, the (String) form reads the
 * pin_free_info guided fields, and the (String, int) form builds a time_out result without reading
 * any JSON. Parse errors are swallowed, so a bad response yields an object holding only the fields
 * set before the failure.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderResult extends BaseResponse2 {
    /**
     * Non-null in every constructor; only the (String, Object) constructor adds entries to it.
     */
    public final ArrayList<PaymentRequestInfo> actionInfos;
    /**
     * Holds charge_details.status_code, or the empty string when charge_details is missing or
     * parsing stopped early.
     */
    public String chargeStatusCode;
    public String errorCode;
    public String errorMessage;
    public OrderStatus3 orderStatus;
    public String amount = null;
    public String currency = null;
    public String pipoErrorAction = null;
    /**
     * Stays null unless the (String) constructor finds pin_free_info in the response.
     */
    public Boolean guidedSceneSignAvailable = null;
    public String guidedUrl = null;
    public String logId = null;

    public OrderResult() {
        this.actionInfos = new ArrayList<>();
        this.chargeStatusCode = "";
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("mErrorCode", this.errorCode);
            jSONObject.put("mErrorMessage", this.errorMessage);
            jSONObject.put("mAmount", this.amount);
            jSONObject.put("mCurrency", this.currency);
            // A null orderStatus throws here; the catch swallows it, so mLogId is left out and
            // only the keys put above remain.
            jSONObject.put("mStatus", this.orderStatus.getStatus());
            jSONObject.put("mLogId", this.logId);
        } catch (Throwable unused) {
        }
        return ViewUtils2.toJsonString(jSONObject);
    }

    public OrderResult(String str, Object obj) {
        super(str, 0);
        this.actionInfos = new ArrayList<>();
        this.chargeStatusCode = "";
        try {
            // str is parsed again into a local object that supplies only pipo_error_action; all
            // other fields come from the inherited json. Invalid JSON throws here, leaving every
            // field at its initial value.
            JSONObject jSONObject = new JSONObject(str);
            this.pipoErrorAction = jSONObject.optString("pipo_error_action");
            this.orderStatus = OrderStatus3.getOrderStatus(this.json.optString("status"));
            this.errorCode = this.json.optString("error_code");
            this.errorMessage = this.json.optString("error_message");
            this.amount = this.json.optString("amount");
            this.currency = this.json.optString("currency");
            this.logId = this.json.optString("logid");
            JSONArray optJSONArray = this.json.optJSONArray("action_infos");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject jSONObject2 = JSONArrayProtectorUtils.getJSONObject(optJSONArray, i);
                    String optString = jSONObject2.optString("action", "");
                    String optString2 = jSONObject2.optString("action_url", "");
                    String optString3 = jSONObject2.optString("material_content", "");
                    // An entry needs an action_url or material_content to be kept, e.g.
                    // {"action":"x"} alone is dropped.
                    if (!optString2.isEmpty() || !optString3.isEmpty()) {
                        this.actionInfos.add(new PaymentRequestInfo(optString, optString2, optString3));
                    }
                }
            }
            JSONObject optJSONObject = this.json.optJSONObject("charge_details");
            if (optJSONObject != null) {
                optJSONObject.optString("status");
                this.chargeStatusCode = optJSONObject.optString("status_code");
            } else {
                this.chargeStatusCode = "";
            }
        } catch (Throwable unused) {
        }
    }

    public OrderResult(String str) {
        super(str);
        this.actionInfos = new ArrayList<>();
        this.chargeStatusCode = "";
        try {
            this.orderStatus = OrderStatus3.getOrderStatus(this.json.optString("status"));
            this.errorCode = this.json.optString("error_code");
            this.errorMessage = this.json.optString("error_message");
            this.amount = this.json.optString("amount");
            this.currency = this.json.optString("currency");
            this.logId = this.json.optString("logid");
            JSONObject optJSONObject = this.json.optJSONObject("pin_free_info");
            this.pipoErrorAction = this.json.optString("pipo_error_action");
            if (optJSONObject != null) {
                this.guidedUrl = optJSONObject.optString("guided_url");
                // optBoolean returns false when guided_scene_sign_available is missing, so this
                // Boolean is non-null whenever pin_free_info exists.
                this.guidedSceneSignAvailable = Boolean.valueOf(optJSONObject.optBoolean("guided_scene_sign_available"));
            }
            JSONObject optJSONObject2 = this.json.optJSONObject("charge_details");
            if (optJSONObject2 != null) {
                optJSONObject2.optString("status");
                this.chargeStatusCode = optJSONObject2.optString("status_code");
            } else {
                this.chargeStatusCode = "";
            }
        } catch (Throwable unused) {
        }
    }

    // Builds a time-out result carrying the given message.
    public OrderResult(String str, int i) {
        this.actionInfos = new ArrayList<>();
        this.chargeStatusCode = "";
        // With no JSON to read, status comes from getOrderStatus(null) and errorCode is fixed to
        // time_out.
        this.orderStatus = OrderStatus3.getOrderStatus(null);
        this.errorCode = "time_out";
        this.errorMessage = str;
        this.amount = null;
        this.currency = null;
        this.guidedSceneSignAvailable = null;
        this.guidedUrl = null;
        this.logId = null;
        this.chargeStatusCode = "";
    }
}
