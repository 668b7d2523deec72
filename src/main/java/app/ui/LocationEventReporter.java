/*
 * Builds location analytics events (SDK load start, get start and result, post start and result)
 * as an event name with a label map and a duration map, and routes each one through enqueueOrSend.
 * While no AnalyticsListener is registered, events wait in a bounded buffer; once addListener
 * registers one, the buffer is drained and replayed. With a listener present, each event becomes a
 * ReportEventTask posted to the shared LocationBgHandler handler. All state is static, so every
 * caller shares one listener list, one buffer and one btmProvider.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LocationEventReporter {
    /**
     * Wrapped in Collections.synchronizedList so each single call is locked; enqueueOrSend reads
     * only its emptiness to choose between buffering and posting.
     */
    public static final List<AnalyticsListener> listeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Events held while no listener exists, oldest first, at most 50. Compound steps lock on the
     * list itself, which is the lock Collections.synchronizedList uses, so they also exclude the
     * list's own single calls.
     */
    public static final List<ValueTriple<String, Map<String, Object>, Map<String, Long>>> pendingEvents = Collections.synchronizedList(new ArrayList<>());
    /**
     * Optional source of the btm label, read by each get and post report; while it is null, no btm
     * label is added.
     */
    public static BtmProvider btmProvider;

    /**
     * A listener already present is not added twice, but the replay below still runs on every
     * call.
     */
    public static void addListener(AnalyticsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Copying and clearing under one lock hands each buffered event to exactly one replay even
        // if two addListener calls race, and the replay itself runs outside the lock.
        if (!listeners.isEmpty() && !pendingEvents.isEmpty()) {
            List<ValueTriple<String, Map<String, Object>, Map<String, Long>>> toReplay = new ArrayList<>();
            synchronized (pendingEvents) {
                toReplay.addAll(pendingEvents);
                pendingEvents.clear();
            }
            // Since listeners is now non-empty, each replayed event takes the posting branch of
            // enqueueOrSend, in its original order.
            for (ValueTriple<String, Map<String, Object>, Map<String, Long>> triple : toReplay) {
                enqueueOrSend(triple.getFirst(), triple.getSecond(), triple.getThird());
            }
        }
    }

    /**
     * Buffers or posts depending on whether any listener is registered at the moment of the call.
     */
    public static void enqueueOrSend(String eventName, Map<String, Object> labels, Map<String, Long> durations) {
        if (listeners.isEmpty()) {
            synchronized (pendingEvents) {
                // Keeps the buffer at 50 by dropping the oldest entry: with 50 waiting, the 51st
                // event removes index 0 and the size stays 50.
                if (pendingEvents.size() >= 50) {
                    pendingEvents.remove(0);
                }
                pendingEvents.add(new ValueTriple(eventName, labels, durations));
            }
        } else {
            // The task is wrapped in DelayedRunnable with 75 and posted through
            // ViewUtils5.postRunnable, so it runs on the loc-bg thread rather than the caller's.
            ReportEventTask task = new ReportEventTask(eventName, labels, durations);
            ViewUtils5.postRunnable(LocationBgHandler.handler, new DelayedRunnable(task, 75));
        }
    }

    public static void reportSdkLoadStart(long coldStartToLoadStartDuration, long lastLoadTimestamp, String loadType, String configSource) {
        Map<String, Object> labels = MapUtils.mutableMapOf(
                new kotlin.Pair<>("load_type", loadType),
                new kotlin.Pair<>("last_load_timestamp", lastLoadTimestamp)
        );
        // config_source is added only when non-null; unlike the optional labels in the other
        // methods, an empty string is still added.
        if (configSource != null) {
            labels.put("config_source", configSource);
        }
        Map<String, Long> durations = MapUtils.mutableMapOf(
                new kotlin.Pair<>("cold_start_to_load_start_duration", coldStartToLoadStartDuration)
        );
        enqueueOrSend("pns_location_sdk_load_start", labels, durations);
    }

    public static void reportGetStart(String certName, String dataType, String locationStatus) {
        // The provider is read once into a local, so the null check and the getBtm call use the
        // same object even if btmProvider is reassigned meanwhile.
        BtmProvider btmProv = btmProvider;
        String btm = btmProv != null ? btmProv.getBtm() : null;

        Map<String, Object> labels = MapUtils.mutableMapOf(
                new kotlin.Pair<>("cert_name", certName),
                new kotlin.Pair<>("data_type", dataType),
                new kotlin.Pair<>("location_status", locationStatus)
        );
        // The btm label is left out when the provider is absent or returns null or an empty
        // string.
        if (btm != null && !btm.isEmpty()) {
            labels.put("btm", btm);
        }
        enqueueOrSend("pns_location_get_start", labels, MapUtils.emptyMap());
    }

    public static void reportGetResult(String certName, String dataType, String locationType, String locationStatus, String locationSdkResult, long loadStartToResultDuration, boolean isCache, int errorCode, String errorMsg) {
        BtmProvider btmProv = btmProvider;
        String btm = btmProv != null ? btmProv.getBtm() : null;

        // error_code is always present; is_cache is stored as 1 or 0 rather than as a boolean.
        Map<String, Object> labels = MapUtils.mutableMapOf(
                new kotlin.Pair<>("cert_name", certName),
                new kotlin.Pair<>("data_type", dataType),
                new kotlin.Pair<>("location_status", locationStatus),
                new kotlin.Pair<>("location_sdk_result", locationSdkResult),
                new kotlin.Pair<>("error_code", errorCode),
                new kotlin.Pair<>("is_cache", isCache ? 1 : 0)
        );
        // location_type and error_msg are added only when non-null and non-empty.
        if (locationType != null && !locationType.isEmpty()) {
            labels.put("location_type", locationType);
        }
        if (btm != null && !btm.isEmpty()) {
            labels.put("btm", btm);
        }
        if (errorMsg != null && !errorMsg.isEmpty()) {
            labels.put("error_msg", errorMsg);
        }
        Map<String, Long> durations = MapUtils.mutableMapOf(
                new kotlin.Pair<>("load_start_to_result_duration", loadStartToResultDuration)
        );
        enqueueOrSend("pns_location_get_result", labels, durations);
    }

    public static void reportPostStart(String certName, String dataType, String locationType, String locationStatus) {
        BtmProvider btmProv = btmProvider;
        String btm = btmProv != null ? btmProv.getBtm() : null;

        Map<String, Object> labels = MapUtils.mutableMapOf(
                new kotlin.Pair<>("cert_name", certName),
                new kotlin.Pair<>("data_type", dataType),
                new kotlin.Pair<>("location_status", locationStatus)
        );
        if (locationType != null && !locationType.isEmpty()) {
            labels.put("location_type", locationType);
        }
        if (btm != null && !btm.isEmpty()) {
            labels.put("btm", btm);
        }
        enqueueOrSend("pns_location_post_start", labels, MapUtils.emptyMap());
    }

    /**
     * Unlike reportGetResult, carries location_get_status and two durations, get_to_post_duration
     * and load_start_to_result_duration.
     */
    public static void reportPostResult(String certName, String dataType, String locationType, String locationStatus, String locationGetStatus, String locationSdkResult, long getToPostDuration, long loadStartToResultDuration, int errorCode, String errorMsg) {
        BtmProvider btmProv = btmProvider;
        String btm = btmProv != null ? btmProv.getBtm() : null;

        Map<String, Object> labels = MapUtils.mutableMapOf(
                new kotlin.Pair<>("cert_name", certName),
                new kotlin.Pair<>("data_type", dataType),
                new kotlin.Pair<>("location_status", locationStatus),
                new kotlin.Pair<>("location_get_status", locationGetStatus),
                new kotlin.Pair<>("location_sdk_result", locationSdkResult),
                new kotlin.Pair<>("error_code", errorCode)
        );
        if (locationType != null && !locationType.isEmpty()) {
            labels.put("location_type", locationType);
        }
        if (btm != null && !btm.isEmpty()) {
            labels.put("btm", btm);
        }
        if (errorMsg != null && !errorMsg.isEmpty()) {
            labels.put("error_msg", errorMsg);
        }
        Map<String, Long> durations = MapUtils.mutableMapOf(
                new kotlin.Pair<>("get_to_post_duration", getToPostDuration),
                new kotlin.Pair<>("load_start_to_result_duration", loadStartToResultDuration)
        );
        enqueueOrSend("pns_location_post_result", labels, durations);
    }
}
