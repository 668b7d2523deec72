/*
 * Holds the process-wide tracking state for loading the live feed and sends its status events.
 * stateHolder carries a start time and scene for the feed request, while enterTracker carries the
 * entry timeline. startEnterTracking begins a timeline, markRequestStart and finishFeedTracking
 * stamp it, and reportError or the feed callback's report after drawing closes it. A feed-status
 * event is sent only while stateHolder.startTime is positive, and the start time is then cleared,
 * so one request yields at most one event.
 */
package app.ui;

import com.bytedance.ttnet.TTNetInit;

import java.util.Map;

import kotlin.Pair;

public final class LiveFeedTracker {
    public static final LiveFeedTracker INSTANCE = new LiveFeedTracker();
    public static final StateHolder6 stateHolder = new StateHolder6();
    public static final LiveEnterTracker enterTracker = new LiveEnterTracker();

    /**
     * A new timeline starts only when none is running; an entry already in progress keeps its
     * original enter time and stages.
     */
    public static void startEnterTracking() {
        if (enterTracker.enterTime <= 0L) {
            enterTracker.enterTime = System.currentTimeMillis();
            enterTracker.reported = false;
            enterTracker.requestStartTime = 0L;
            enterTracker.respondTime = 0L;
            enterTracker.drawOverTimestamp = 0L;
            enterTracker.preloaded = false;
        }

    }

    /**
     * The feed-status event is skipped when no request start time is held, but the entry report at
     * the end always runs, so the timeline closes either way.
     */
    public static void reportError(Throwable e) {
        if (stateHolder.startTime > 0L) {
            long startTime = stateHolder.startTime;
            long endTime = System.currentTimeMillis();
            AppContextHolder20.init();

            boolean networkAvailable = false;
            // A failure while checking connectivity counts as no network.
            try {
                networkAvailable = NetworkMonitor.INSTANCE.isNetworkAvailable();
            } catch (Exception ex) {
                networkAvailable = false;
            }

            String exceptionValue;
            // The exception label is no_network when offline. Otherwise it is the message, or the
            // class simple name when the message is null or empty.
            if (!networkAvailable) {
                exceptionValue = "no_network";
            } else {
                String errorMessage = e.getMessage();
                if (errorMessage == null || errorMessage.length() == 0) {
                    exceptionValue = e.getClass().getSimpleName();
                } else {
                    exceptionValue = e.getMessage();
                    if (exceptionValue == null) {
                        exceptionValue = "default_error";
                    }
                }
            }

            int errorCode = ErrorCodes3.errorCodeOf(e);
            Pair[] pairsArray = new Pair[5];
            long duration = endTime - startTime;
            // Negative durations are clamped to 0; for example, a start of 5000 read at 4990
            // reports 0.
            pairsArray[0] = new Pair<String, String>("duration", String.valueOf(duration < 0L ? 0L : duration));
            pairsArray[1] = new Pair<String, String>("exception", exceptionValue);
            EnterScene scene = stateHolder.state;
            String sceneValue = null;
            if (scene != null) {
                sceneValue = scene.getValue();
            }
            if (sceneValue == null) {
                sceneValue = "";
            }
            pairsArray[2] = new Pair<String, String>("scene", sceneValue);
            pairsArray[3] = new Pair<String, String>("status", "-1");
            pairsArray[4] = new Pair<String, String>("error_code", String.valueOf(errorCode));

            Map data = MapUtilsKt.mutableMapOf(pairsArray);
            data.put("net_effective_connection_type", String.valueOf(TTNetInit.getEffectiveConnectionType()));
            data.put("enter_from_merge", "homepage_bottom_live");
            data.put("enter_method", "live_cell");

            EventTracker43.trackEventAll("livesdk_feed_api_status", data);
            // Clearing the start time and scene stops a second call from sending another status
            // event for the same request.
            stateHolder.startTime = 0L;
            stateHolder.state = null;
        }

        enterTracker.report(new ErrorResult8(e), null, null);
    }

    /**
     * The first request start is kept; later calls do not move it.
     */
    public static void markRequestStart() {
        if (enterTracker.requestStartTime <= 0L) {
            enterTracker.requestStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Status is 0 for a non-empty result and -2 for an empty one. The response time and preload
     * flag are recorded only on the first call of an entry.
     */
    public static void finishFeedTracking(boolean isPreload, boolean isEmpty) {
        if (stateHolder.startTime > 0L) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - stateHolder.startTime;

            Pair[] pairsArray = new Pair[3];
            pairsArray[0] = new Pair<String, String>("duration", String.valueOf(duration < 0L ? 0L : duration));
            EnterScene scene = stateHolder.state;
            String sceneValue = null;
            if (scene != null) {
                sceneValue = scene.getValue();
            }

            if (sceneValue == null) {
                sceneValue = "";
            }

            pairsArray[1] = new Pair<String, String>("scene", sceneValue);
            String status = "0";
            if (isEmpty) {
                status = "-2";
            }
            pairsArray[2] = new Pair<String, String>("status", status);
            Map<String, String> data = MapUtilsKt.mutableMapOf(pairsArray);
            data.put("net_effective_connection_type", String.valueOf(TTNetInit.getEffectiveConnectionType()));

            data.put("enter_from_merge", "homepage_bottom_live");
            data.put("enter_method", "live_cell");

            EventTracker43.trackEventAll("livesdk_feed_api_status", data);

            stateHolder.startTime = 0L;
            stateHolder.state = null;
        }

        if (enterTracker.respondTime <= 0L) {
            enterTracker.respondTime = System.currentTimeMillis();
            enterTracker.preloaded = isPreload;
        }

        return;
    }
}
