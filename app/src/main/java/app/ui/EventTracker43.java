package app.ui;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;

import org.json.JSONObject;

/** Analytics events under a second set of names; each is EventTracker's report. */
public final class EventTracker43 {
    private EventTracker43() {
    }

    public static ExecutorService getUploadExecutor() {
        return EventTracker.getUploadExecutor();
    }

    public static ExecutorService getExecutor() {
        return EventTracker.getUploadExecutor();
    }

    public static ExecutorService uploadExecutor() {
        return EventTracker.getUploadExecutor();
    }

    public static final ExecutorService uploadExecutor = EventTracker.getUploadExecutor();

    public static boolean isEventAllowed(String event) {
        return true;
    }

    /** A first-version event: value, event, label and the parameters. */
    public static void sendEventV1WithJson(long value, String event, String tag, String label, JSONObject params) {
        EventTracker.onEventV3(event + "/" + tag + "/" + label + "/" + value, params);
    }

    public static void trackEventAll(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void onEventV3(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void logEvent(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void onEvent(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void trackEvent(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void reportEvent(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void sendEvent(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void reportEventV3Raw(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void track(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void recordReport(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }

    public static void onEventV3(String event) {
        EventTracker.onEventV3(event);
    }

    public static void onEvent(String event) {
        EventTracker.onEventV3(event);
    }

    public static void trackText2ImageJson(String event, JSONObject params) {
        EventTracker.onEventV3(event, params);
    }

    public static void text2ImageJson(String event, JSONObject params) {
        EventTracker.onEventV3(event, params);
    }

    public static void trackEventJson(String event, JSONObject params) {
        EventTracker.onEventV3(event, params);
    }

    public static void dispatchToListenersJson(String event, JSONObject params) {
        EventTracker.onEventV3(event, params);
    }

    public static void trackJsonEvent(String event, JSONObject params) {
        EventTracker.onEventV3(event, params);
    }

    public static void trackEventPairs(String event, Pair<?, String>... pairs) {
        EventTracker.onEventV3(event, pairs);
    }

    public static void trackEvent(String event, Pair<?, String>... pairs) {
        EventTracker.onEventV3(event, pairs);
    }

    public static void logEvent(String event, JSONObject params) {
        EventTracker.onEventV3(event, params);
    }

    public static void reportDurationEvent(long value, String event, String tag, String label, JSONObject params) {
        sendEventV1WithJson(value, event, tag, label, params);
    }
}
