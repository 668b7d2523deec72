/*
 * Builds the "myna_sdk_error" event. Its params hold the error domain, code and message, plus an
 * error type and an extra object when present. The extra object is serialized through a shared
 * Gson instance, and a failure is recorded as an empty string. The caller's map is merged last, so
 * its entries replace the built ones.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public final class MynaSdkErrorEvent extends MynaEvent {
    /**
     * One Gson instance is shared by every event of this class.
     */
    public static final Gson gson = new GsonBuilder().create();
    public final ErrorType13 errorDomain;
    public final int errorCode;
    public final String errorMsg;
    public final String errorType;
    public final Object extra;

    public MynaSdkErrorEvent(ErrorType13 errorDomain, int errorCode, String errorMsg, Object extra, int defaultsMask) {
        // When bit 16 of defaultsMask is set, the passed extra is dropped, e.g. mask 16 stores
        // null while mask 0 keeps it.
        Object extraOrNull = (defaultsMask & 16) != 0 ? null : extra;
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        // This constructor always leaves errorType null.
        this.errorType = null;
        this.extra = extraOrNull;
    }

    @Override
    public final String getEventName() {
        return "myna_sdk_error";
    }

    @Override
    public final Map<String, Object> buildParams(Map<String, ? extends Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // errorDomain must be non-null, since getValue is called on it without a check.
        hashMap.put("error_domain", this.errorDomain.getValue());
        hashMap.put("error_code", Integer.valueOf(this.errorCode));
        hashMap.put("error_msg", this.errorMsg);
        String type = this.errorType;
        if (type != null) {
            hashMap.put("error_type", type);
        }
        Object extraValue = this.extra;
        if (extraValue != null) {
            Object jsonString;
            try {
                // The gson.LJIILL result and any Throwable are both held as a ResultSupport-style
                // value, so a failure does not escape buildParams.
                jsonString = gson.LJIILL(extraValue);
                ResultSupport.constructor_impl(jsonString);
            } catch (Throwable th) {
                jsonString = new ResultFailure(th);
                ResultSupport.constructor_impl(jsonString);
            }
            // A failed result becomes null, which the next step turns into an empty string.
            if (ResultSupport.isFailure_impl(jsonString)) {
                jsonString = null;
            }
            // The "extra_params" key is always present when extra is non-null, even if
            // serialization failed.
            hashMap.put("extra_params", jsonString != null ? jsonString : "");
        }
        // Merged last, so a caller entry such as "error_code" replaces the value built above.
        if (map != null) {
            hashMap.putAll(map);
        }
        return hashMap;
    }
}
