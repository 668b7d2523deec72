/*
 * Reports gift real-time-update and client-feature analytics events through one shared reportEvent
 * helper. The public static fields act as shared state between calls.
 * reportClientFeatureReceiveEnd overwrites sceneType, triggerFrom, triggerType and features.
 * reportClientGiftListRequest later reads those same fields, so it reports whatever the most
 * recent feature-receive call stored, or empty strings if none has run.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class GiftRealtimeReporter {

    /**
     * Starts as an empty string and is sent as is by both reporting methods that include
     * "request_id".
     */
    public static String requestId = "";
    public static String sceneType = "";
    public static String triggerFrom = "";
    public static String triggerType = "";
    public static String features = "";

    public static void reportRealtimeUpdateRequest(String preventionReason) {
        Map<String, String> params = new HashMap<>();
        // A null reason is sent as an empty string rather than null. For example,
        // reportRealtimeUpdateRequest(null) yields prevention_reason "".
        params.put("prevention_reason", preventionReason != null ? preventionReason : "");
        params.put("gift_enter_from", GiftRepositoryHolder.repository.enterFrom);

        reportEvent("livesdk_gift_realtime_update_request", params);
    }

    public static void reportRealtimeUpdateResponse(long duration, String preventionReason) {
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(duration));
        params.put("prevention_reason", preventionReason != null ? preventionReason : "");

        reportEvent("livesdk_gift_realtime_update_response", params);
    }

    public static void reportClientFeatureReceiveEnd(int sceneType, String triggerType, String featureList, long duration, int rocketStatus, String logId, int beforeCode) {
        Map<String, String> params = new HashMap<>();
        // These assignments happen before the map is filled. For example, sceneType 3 sets the
        // field to "3", and a later reportClientGiftListRequest(500) then sends scene_type "3"
        // with requestType "500".
        GiftRealtimeReporter.sceneType = String.valueOf(sceneType);
        triggerFrom = "client_scenario";
        GiftRealtimeReporter.triggerType = triggerType;
        features = featureList;

        params.put("request_id", requestId);
        params.put("scene_type", GiftRealtimeReporter.sceneType);
        params.put("trigger_from", triggerFrom);
        params.put("trigger_type", GiftRealtimeReporter.triggerType);
        params.put("rt_blce_features", features);
        // The rocketStatus, logId and beforeCode arguments are sent under "pitaya_code",
        // "biz_code" and "error_code" respectively.
        params.put("pitaya_code", String.valueOf(rocketStatus));
        params.put("biz_code", logId);
        params.put("error_code", String.valueOf(beforeCode));
        params.put("duration", String.valueOf(duration));

        reportEvent("livesdk_gift_client_feature_receive_end", params);
    }

    public static void reportClientGiftListRequest(int requestType) {
        Map<String, String> params = new HashMap<>();
        // Every value here except requestType comes from the static fields, so calling this before
        // any feature-receive report sends the initial empty strings.
        params.put("request_id", requestId);
        params.put("scene_type", sceneType);
        params.put("trigger_from", triggerFrom);
        params.put("trigger_type", triggerType);
        params.put("rt_blce_features", features);
        params.put("requestType", String.valueOf(requestType));

        reportEvent("livesdk_gift_client_gift_list_request", params);
    }

    /**
     * Builds a fresh event each time, adds channel-wide values, copies every map entry in, then
     * logs it.
     */
    public static void reportEvent(String eventName, Map params) {
        EventBuilder create = EventFactory.createEvent(eventName);
        create.setChannelGlobals();
        create.putAllParams(params);
        create.eventLogger();
    }

}
