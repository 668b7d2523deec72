/*
 * Collects an error code, message and extra JSON for an API call and turns them into an
 * ApiResponse3.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResultBuilder {
    public static final int defaultCode = 0;
    public int errorCode = 0;
    public JSONObject extra;
    public String message;
    public final boolean success;

    public ApiResultBuilder(String apiName, String status) {
        // apiName is not stored, and any status other than exactly "ok", null included, gives a
        // failure.
        this.success = "ok".equals(status);
    }

    public final ApiResponse3 toResultObject() throws JSONException {
        // The extra object is written into directly, so the caller's JSON gains errMsg and maybe
        // errNo.
        JSONObject json = this.extra;
        if (json == null) {
            json = new JSONObject();
        }
        String str = this.message;
        // errMsg is always present, and errNo is added only for a nonzero code.
        json.put("errMsg", TextUtils.isEmpty(str) ? "" : str);
        int i = this.errorCode;
        if (i != 0) {
            json.put("errNo", i);
        }
        return new ApiResponse3(json, this.success);
    }
}
