package app.ui;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reports one minis event to two sinks from the same string fields. The fields are gathered into a
 * Bundle with null optionals omitted, then copied into a JSON object for EventLogger and a params
 * map for EventTracker.
 */
public final class MinisReporter {

    /**
     * Category, step and result must be non-null because their values are read directly. The
     * result value is also passed to the logger alongside the JSON.
     */
    public static void reportEvent(ReportCategory reportCategory, ReportStep reportStep, ReportResult reportResult, String clientKey, Integer errorCode, String errorMsg) {
        try {
            Bundle bundle = new Bundle();
            if (clientKey != null) {
                BundleUtils.putBundleString("client_key", clientKey, bundle);
            }
            BundleUtils.putBundleString("type", reportCategory.getValue(), bundle);
            BundleUtils.putBundleString("step", reportStep.getValue(), bundle);
            BundleUtils.putBundleString("status", String.valueOf(reportResult.getValue()), bundle);
            if (errorCode != null) {
                BundleUtils.putBundleString("error_code", String.valueOf(errorCode.intValue()), bundle);
            }
            if (errorMsg != null) {
                BundleUtils.putBundleString("error_msg", errorMsg, bundle);
            }
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) {
                json.put(key, bundle.getString(key));
            }
            // The logger runs first, so if it throws, the tracker event is never sent.
            EventLogger.report("minis_report", reportResult.getValue(), json);
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            for (String key : bundle.keySet()) {
                paramsBuilder.putString(key, bundle.getString(key));
            }
            Map<String, String> params = paramsBuilder.params;
            EventTracker.track("minis_report_dev", params);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
