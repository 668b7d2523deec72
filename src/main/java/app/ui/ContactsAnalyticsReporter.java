/*
 * Sends contact-related analytics events. Each static method first ensures account services are
 * initialised, then fills an EventParamMap with string values, then hands it with a fixed event
 * name to EventLogger.trackEventAll. Booleans go out as "1" or "0", and numbers go through
 * String.valueOf.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.websocket.IMWebSocketBridgeApi;

import java.util.List;

public final class ContactsAnalyticsReporter {
    public static final ContactsAnalyticsReporter INSTANCE = new ContactsAnalyticsReporter();

    /**
     * Example: type 2, timeDelta 150 and isHistory false give type "2", time_delta_contact "150"
     * and is_history "0", plus a connection status read from the WebSocket bridge.
     */
    public static void reportEventReceive(ContactsAnalyticsReporter reporter, int type, long timeDelta, boolean isHistory) {
        AccountServiceLocator.INSTANCE.ensureInitialized();
        EventParamMap params = new EventParamMap();
        params.put("type", String.valueOf(type));
        params.put("time_delta_contact", String.valueOf(timeDelta));
        params.put("is_history", isHistory ? "1" : "0");
        Object api = WebSocketBridgeHolder.getBridge();
        // The status is "1" only when a bridge exists and reports connected. A missing bridge
        // gives "0" instead of failing.
        params.put("connection_status", (api == null || !((IMWebSocketBridgeApi) api).isConnected()) ? "0" : "1");
        EventLogger.trackEventAll("contact_bytesync_event_receive", params);
    }

    /**
     * duration, upload_type and count are sent as given, with no unit conversion here.
     */
    public static void reportColdStartUpdated(ContactsAnalyticsReporter reporter, long duration, int type, int count) {
        AccountServiceLocator.INSTANCE.ensureInitialized();
        EventParamMap params = new EventParamMap();
        params.put("duration", String.valueOf(duration));
        params.put("upload_type", String.valueOf(type));
        params.put("count", String.valueOf(count));
        EventLogger.trackEventAll("contact_bytesync_coldstart_updated", params);
    }

    /**
     * scene is stored exactly as passed in, so the caller's string appears unchanged in the event.
     */
    public static void reportUserCacheHit(ContactsAnalyticsReporter reporter, String scene, boolean hit) {
        AccountServiceLocator.INSTANCE.ensureInitialized();
        EventParamMap params = new EventParamMap();
        params.put("scene", scene);
        params.put("hit", hit ? "1" : "0");
        EventLogger.trackEventAll("contact_user_cache_hit", params);
    }

    public static void reportUserCacheClean(ContactsAnalyticsReporter reporter, int expiredCount, int validCount) {
        AccountServiceLocator.INSTANCE.ensureInitialized();
        EventParamMap params = new EventParamMap();
        params.put("expired_user_count", String.valueOf(expiredCount));
        params.put("valid_user_count", String.valueOf(validCount));
        EventLogger.trackEventAll("contact_user_cache_clean", params);
    }

    public static void reportFeatureCacheAccess(ContactsAnalyticsReporter reporter, String featureName, String result) {
        AccountServiceLocator.INSTANCE.ensureInitialized();
        EventParamMap params = new EventParamMap();
        params.put("feature_name", featureName);
        params.put("cache_result", result);
        EventLogger.trackEventAll("user_feature_cache_access", params);
    }

    /**
     * is_success and experiment_group are sent as "1" on every call, whatever the arguments.
     */
    public static void reportFeatureRemoteRequest(ContactsAnalyticsReporter reporter, String requestType, List featureNames, long duration) {
        AccountServiceLocator.INSTANCE.ensureInitialized();
        EventParamMap params = new EventParamMap();
        params.put("request_type", requestType);
        // Joins the feature names into one string with "," as the separator.
        params.put("feature_names", ListJoinUtils.join(featureNames, ",", null, null, null, 62));
        params.put("duration", String.valueOf(duration));
        params.put("is_success", "1");
        params.put("experiment_group", "1");
        EventLogger.trackEventAll("user_feature_remote_request", params);
    }
}
