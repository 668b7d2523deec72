/*
 * Helpers for authorization telemetry. resolveAuthType picks an ErrorDetail category from two
 * flags and a client key. reportEvent sends one event to both SubscriptionMetricsReporter and
 * EventReporter.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthReporter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Flags are checked in order: z false gives AUTH_APP whatever z2 is; z true and z2 false gives
     * AUTH_WEB; both true lets ClientKeyChecker.isMgStream(str) choose AUTH_MINIGAME or
     * AUTH_MINIS.
     */
    public static ErrorDetail resolveAuthType(String str, boolean z, boolean z2) {
        if (!z) {
            return ErrorDetail.AUTH_APP;
        }
        if (!z2) {
            return ErrorDetail.AUTH_WEB;
        }
        return ClientKeyChecker.isMgStream(str) ? ErrorDetail.AUTH_MINIGAME : ErrorDetail.AUTH_MINIS;
    }

    public static void reportEvent(String str, String str2, String str3, ErrorDetail errorDetail, AdPlatform adPlatform, AdNetworkType adNetworkType) {
        try {
            // Metrics go out before the JSON is built, so they are still reported if a put below
            // throws.
            SubscriptionMetricsReporter.reportMetrics(str, str2, str3, null, null, null, errorDetail, adPlatform, adNetworkType);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client_key", str);
            jSONObject.put("business_category", errorDetail);
            jSONObject.put("business_part", adPlatform);
            jSONObject.put("source_type", adNetworkType);
            jSONObject.put("business_error_code", str3);
            // A one-entry map adds is_regression_test "0" to every event.
            HashMap<String, String> map = new HashMap<>();
            map.put("is_regression_test", "0");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
            EventReporter.report(str2, jSONObject, null, null);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
