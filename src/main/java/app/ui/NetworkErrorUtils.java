/*
 * Helpers that pull a result code, an error code and a log id out of a failed request's Throwable
 * for reporting. They fall back to 0, -1 and unknown when nothing usable is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.network.model.LogPbBean;

import org.json.JSONObject;

/**
 * Network error classification and data extraction utilities for compliance business.
 */
public final class NetworkErrorUtils {

    public static final int getResultCode(Throwable th) {
        Object result;
        try {
            // Takes the first element of the pair from parseError. A cast failure or any other
            // throw lands in the catch, and the method then returns 0.
            result = ((Number) RequestHelper.parseError(th).getFirst()).intValue();
            ResultHelper.constructorImpl(result);
        } catch (Throwable th2) {
            result = new ResultFailure(th2);
            ResultHelper.constructorImpl(result);
        }
        Integer code = (Integer) (ResultHelper.isFailureImpl(result) ? null : result);
        if (code != null) {
            return code;
        }
        return 0;
    }

    public static final int getErrorCode(Throwable th) {
        // Only the two API exception types carry a code; any other Throwable, including null,
        // gives -1.
        if (th instanceof ApiErrorException) {
            return ((ApiErrorException) th).getErrorCode();
        }
        if (th instanceof ApiResponseException) {
            return ((ApiResponseException) th).getErrorCode();
        }
        return -1;
    }

    public static final String getLogId(Throwable th) {
        if (th instanceof ApiServerException) {
            ApiServerException serverException = (ApiServerException) th;
            Object rawResponse = serverException.getRawResponse();
            String str = null;
            BaseResponse baseResponse = rawResponse instanceof BaseResponse ? (BaseResponse) rawResponse : null;
            if (baseResponse != null) {
                BaseResponse.ServerTimeExtra serverTimeExtra = baseResponse.extra;
                if (serverTimeExtra != null) {
                    str = serverTimeExtra.logid;
                }
            }
            // A non-empty logid from the server extra wins; otherwise the raw body is parsed for
            // log_pb.impr_id.
            if (StringParser.isNotEmpty(str)) {
                return str;
            }
            String response = serverException.getResponse();
            if (response == null) {
                // A null body becomes an empty string, which fails to parse and so ends in
                // unknown.
                response = "";
            }
            try {
                JSONObject optJSONObject = new JSONObject(response).optJSONObject("log_pb");
                if (optJSONObject != null) {
                    // optString gives an empty string rather than null for a missing impr_id, so a
                    // log_pb without one returns an empty id, not unknown.
                    String optString = optJSONObject.optString("impr_id");
                    if (optString != null) {
                        return optString;
                    }
                }
            } catch (Throwable th2) {
                // an unparsable body falls back to "unknown"
            }
            return "unknown";
        }
        if (th instanceof ApiResponseException) {
            LogPbBean logPb = ((ApiResponseException) th).getRawResponse().getLogPb();
            if (logPb != null) {
                String imprId = logPb.getImprId();
                if (imprId != null) {
                    return imprId;
                }
            }
        }
        return "unknown";
    }
}
