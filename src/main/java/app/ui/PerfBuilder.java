/*
 * Collects an event name and three maps (params, metrics and extra string params), then passes
 * them to the live event reporter. The report methods differ only in the category sent: empty or
 * "subscription_payment". Callers fill the maps, may record an error, and then call one report
 * method with an event type.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PerfBuilder {
    public static final int SCHEMA_VERSION = 0;

    public final java.util.Map<String, String> extraParams = new LinkedHashMap<String, String>();
    public String eventName = "";
    public final java.util.Map<String, Object> metrics = new LinkedHashMap<String, Object>();
    public final java.util.Map<String, Object> params = new LinkedHashMap<String, Object>();

    public final void report(EventTypeV2 eventType) {
        LiveEventReporterV2.reportLiveEvent("", eventName, params, metrics, extraParams, eventType);
    }

    /**
     * Stores the string form of the value; a null value throws NullPointerException.
     * putStringExtra behaves the same way.
     */
    public final void putExtra(Object value, String key) {
        this.extraParams.put(key, value.toString());
    }

    public final void reportSubscription(EventTypeV2 eventType) {
        LiveEventReporterV2.reportLiveEvent("subscription_payment", eventName, params, metrics, extraParams, eventType);
    }

    public final void putStringExtra(Object value, String key) {
        this.extraParams.put(key, value.toString());
    }

    /**
     * A null error leaves every map unchanged.
     */
    public final void recordError(Throwable error) {
        if (error == null) {
            return;
        }

        java.util.Map<String, String> extras = extraParams;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        String errorMsg = ErrorUtilsKt.getErrorMessage(error);
        if (errorMsg == null) {
            errorMsg = "";
        }
        // Joins the extracted message, or "" if there is none, directly with the error's toString.
        // If the message is "bad" and toString gives "E: bad", the entry is "badE: bad".
        extras.put("error_message", StringBuilderUtils.build(builder.append(errorMsg).append(error)));
        // An error_code already present is kept, while error_type is overwritten every time.
        if (!params.containsKey("error_code")) {
            params.put("error_code", ErrorUtilsKt.getErrorCode(error));
        }
        params.put("error_type", ErrorUtilsKt.getErrorType(error));
        // The log id goes into the extra string map, not into params.
        extraParams.put("log_id", ErrorUtilsKt.getLogId(error));
    }
}
