/*
 * Parses the passport "check QR connect" response into a QrConnectResult that is kept in qrResult
 * and returned by buildResponse. The base handler supplies the request flow and calls these hooks.
 * logResponse reports every response under one event name, and parseError does nothing, so
 * failures carry only the error fields from the params.
 */
package app.ui;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class QrConnectHandler extends QrConnectBaseHandler {
    /**
     * Set by parseSuccess and reused by buildResponse, it stays null until a success body has been
     * parsed.
     */
    public QrConnectResult qrResult;

    public QrConnectHandler(Context context, PassportCallback passportCallback, QrConnectListener qrConnectListener) {
        super(context, passportCallback, qrConnectListener);
    }

    @Override
    public final void logResponse(ApiResponse2 apiResponse2) {
        PassportTracker.logEvent("passport_mobile_check_qrconnect", null, null, apiResponse2, null);
    }

    @Override
    public final void parseSuccess(JSONObject jSONObject, JSONObject jSONObject2) throws JSONException {
        // Each successful parse replaces any earlier result, so no stale status or user info
        // carries over.
        this.qrResult = new QrConnectResult(true);
        jSONObject2.optString("qrcode");
        this.qrResult.status = jSONObject2.optString("status");
        this.qrResult.getClass();
        jSONObject2.optString("app_name");
        this.qrResult.getClass();
        jSONObject2.optString("web_name");
        this.qrResult.getClass();
        jSONObject2.optString("qrcode_index_url");
        this.qrResult.getClass();
        jSONObject2.optString("token");
        this.qrResult.getClass();
        jSONObject2.optString("redirect_url");
        this.qrResult.getClass();
        jSONObject2.optString("extra");
        this.qrResult.getClass();
        jSONObject2.optInt("scan_app_id");
        // The user_data object is also copied into the outer response under "data" before parsing,
        // so that object is changed in place, and put may throw JSONException.
        JSONObject optJSONObject = jSONObject2.optJSONObject("user_data");
        if (optJSONObject != null) {
            jSONObject.put("data", optJSONObject);
            this.qrResult.userInfo = ResultParser.parseUserInfo(jSONObject, optJSONObject);
        }
    }

    @Override
    public final ApiResponse2 buildResponse(boolean z, QrConnectParams qrConnectParams) {
        QrConnectResult qrConnectResult = this.qrResult;
        // With no parsed result, for example after an error, a new result is created holding only
        // the success flag.
        if (qrConnectResult == null) {
            qrConnectResult = new QrConnectResult(z);
        } else {
            qrConnectResult.success = z;
        }
        // Error code and message are copied only on failure, and a success leaves them at their
        // defaults.
        if (!z) {
            qrConnectResult.errorCode = qrConnectParams.errorCode;
            qrConnectResult.errorMessage = qrConnectParams.errorMessage;
        }
        return qrConnectResult;
    }

    @Override
    public final void parseError(JSONObject jSONObject, JSONObject jSONObject2) {
    }
}
