/*
 * Carries one bridge call's outcome and serializes it with toJson into an object with isSuccess,
 * data and errorInfo keys; byte array values inside data become Base64 text on the way.
 */
package app.ui;

import android.util.Base64;

/** JavaScript API result payload. */
public final class JsResult {
    public final boolean success;
    public final org.json.JSONObject data;
    public final ErrorInfo15 errorInfo;
    public final java.util.Map<String, byte[]> binaryData;

    public JsResult(boolean success, org.json.JSONObject data, ErrorInfo15 errorInfo, java.util.Map<String, byte[]> binaryData) {
        this.success = success;
        this.data = data;
        this.errorInfo = errorInfo;
        this.binaryData = binaryData;
    }

    /** Converts the result payload into JSON. */
    public final org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("isSuccess", this.success);
        // A null data still yields an empty object under data; when data is present that same
        // object is edited, so its byte arrays stay replaced by strings after the call.
        org.json.JSONObject localData = this.data != null ? this.data : new org.json.JSONObject();
        java.util.Iterator<String> keys = localData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = localData.get(key);
            // Example: a value holding the bytes 1, 2, 3 is replaced by the string AQID.
            if (value instanceof byte[]) {
                // The encoded string has no line breaks.
                localData.put(key, Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
            }
        }
        json.put("data", localData);
        ErrorInfo15 errorInfo = this.errorInfo;
        if (errorInfo != null) {
            org.json.JSONObject errorJson = new org.json.JSONObject();
            errorJson.put("errorCode", errorInfo.code);
            errorJson.put("errorMsg", errorInfo.message);
            json.put("errorInfo", errorJson);
        } else {
            // Without error info the key holds the two-character string {} rather than a nested
            // object.
            json.put("errorInfo", "{}");
        }
        return json;
    }
}
