package app.ui;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Reports analytics events: a name and its parameters. No analytics service runs here, so an event
 * is written to the system log. The files report under many names; each is onEventV3.
 */
public class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private static final String TAG = "EventTracker";

    private static ExecutorService uploadExecutor;

    public static void onEventV3(String event, Map<String, ?> params) {
        Log.i(TAG, event + " " + params);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }

    public static void onEventV3(String event) {
        onEventV3(event, (Map<String, ?>) null);
    }

    /** Reports event with each pair's first as a value under its second as the key. */
    public static void onEventV3(String event, Pair<?, String>... pairs) {
        Map<String, Object> params = new java.util.LinkedHashMap<>();
        for (Pair<?, String> pair : pairs) {
            params.put(pair.getSecond(), pair.getFirst());
        }
        onEventV3(event, params);
    }

    /** The single thread on which reports are prepared off the caller's thread. */
    public static synchronized ExecutorService getUploadExecutor() {
        if (uploadExecutor == null) {
            uploadExecutor = Executors.newSingleThreadExecutor();
        }
        return uploadExecutor;
    }

    public static ExecutorService getExecutor() {
        return getUploadExecutor();
    }

    public static void trackEventAll(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void track(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void logEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void onEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void report(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void trackEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void sendEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void reportEvent(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void reportSimple(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void log(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void eventAll(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void logClick(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void trackRd(String event, Map<String, ?> params) {
        onEventV3(event, params);
    }

    public static void onEvent(String event) {
        onEventV3(event);
    }

    public static void track(String event) {
        onEventV3(event);
    }

    public static void trackText2ImageJson(String event, JSONObject params) {
        onEventV3(event, params);
    }

    public static void sendJsonEvent(String event, JSONObject params) {
        onEventV3(event, params);
    }

    public static void trackEventPairs(String event, Pair<?, String>... pairs) {
        onEventV3(event, pairs);
    }

    public static void trackPairs(String event, Pair<?, String>... pairs) {
        onEventV3(event, pairs);
    }

    public static void logEvent(String event, JSONObject params) {
        onEventV3(event, params);
    }

    public static void track(String event, JSONObject params) {
        onEventV3(event, params);
    }

    public static void trackEvent(String event, JSONObject params) {
        onEventV3(event, params);
    }

    public static void trackSimpleEvent(String event) {
        onEventV3(event);
    }
}
