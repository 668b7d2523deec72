/*
 * Helpers for privacy networking. createService looks up a service implementation from
 * AppServices, toJsonString serializes through the shared JSON converter, and applyInterceptors
 * passes a request observable through the installed network client.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.Map;

public final class PrivacyNetworkUtils {
    public static final <T> T createService(Class<T> cls) {
        AppServices instance = AppServices2.getInstance();
        return instance.getService(cls);
    }

    /**
     * Runs two stages in order: request may replace the observable, and intercept then wraps the
     * result. A null from either stage keeps the previous observable. With no client installed,
     * the input comes back unchanged.
     */
    public static final <T> Observable4<T> applyInterceptors(Observable4<T> observable4, String str, Map<String, String> map) {
        PrivacyNetworkClient networkClient = PrivacyServiceLocator.getNetworkClient();
        Observable4<T> result = observable4;
        if (networkClient != null) {
            RechargeSubscription request = networkClient.request(observable4, str, map);
            if (request != null) {
                result = request;
            } else {
                result = observable4;
            }
        }
        PrivacyNetworkClient client = PrivacyServiceLocator.getNetworkClient();
        if (client != null) {
            Observable4<T> intercept = client.intercept(result, str, map);
            if (intercept != null) {
                return intercept;
            }
        }
        return result;
    }

    public static final String toJsonString(Object obj) {
        return GsonProtectorUtils.toJson(JsonConverter11.getConverter(), obj);
    }
}
