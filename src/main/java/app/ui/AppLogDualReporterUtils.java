/*
 * Forwards an app-log event to a second reporting channel when that event's settings allow it.
 * reportEvent looks up the event's config, keeps only a sampled share of devices, then uses
 * mergeParams to rename chosen keys of the caller's params into three JSON objects (event,
 * metrics, extra) and hands them to EventReporter36. The static scope is where the idle handlers
 * launch the coroutines that call reportEvent, and experimentV is attached to every event sent.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.analytics.AppLogDualReportSettings;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogDualReporterUtils {
    public static boolean enabled = false;
    /**
     * Copied into each event's "experiments" field as it stands at send time.
     */
    public static String experimentV = "";
    /**
     * Shared by both idle report handlers as the scope for their report coroutines.
     */
    public static final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher);

    public static void reportEvent(String eventName, JSONObject applogParams) {
        try {
            AppLogDualReportSettings.EventConfig eventConfig = (AppLogDualReportSettings.EventConfig) ((Map) AppLogDualReportSettings.lazyConfigs.getValue())
                    .get(eventName);
            // Events with no entry in the settings map are dropped without any report.
            if (eventConfig == null) {
                return;
            }
            float sampleRate = eventConfig.sampleRate;
            // Only devices whose id falls inside the sample rate report the event.
            try {
                String serverDeviceId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId();
                // Keeps a device when its id modulo one million is below rate times one million;
                // rate 0.25 gives 250000, so id 1234567 (remainder 234567) reports and id 1300000
                // (remainder 300000) does not. A null id is skipped.
                if (serverDeviceId == null || !(CastLongProtector.parseLong(serverDeviceId) % 1000000 < sampleRate * 1000000)) {
                    return;
                }
            } catch (NumberFormatException e) {
                // An id that does not parse as a long silently skips the report instead of
                // failing.
                return;
            }
            String eventName2 = eventConfig.slardarEvent;
            // Events whose config names no target event go out under the generic normal-event
            // name.
            if (eventName2 == null) {
                eventName2 = "ttk_cd_monitor_normal_event";
            }
            JSONObject eventJson = new JSONObject();
            eventJson.put("event", eventName);
            eventJson.put("experiments", experimentV);
            JSONObject metricsJson = new JSONObject();
            JSONObject extraJson = new JSONObject();
            // With null params the event still goes out, carrying only its name and experiments,
            // with empty metrics and extra.
            if (applogParams != null) {
                mergeParams(eventJson, applogParams, eventConfig.categories);
                mergeParams(metricsJson, applogParams, eventConfig.metrics);
                mergeParams(extraJson, applogParams, eventConfig.extra);
            }
            EventReporter36.report(eventName2, eventJson, metricsJson, extraJson);
            OfflineChecker.state.isDebug();
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, reaches the caller unchanged rather
            // than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * nameMap maps a source key to the name it gets in destJson; with {"dur": "duration"} and
     * source {"dur": 12}, destJson gains "duration": 12. Source keys that are absent are skipped,
     * a null map adds nothing, and a mapped name that already exists, such as "event", is
     * overwritten.
     */
    public static void mergeParams(JSONObject destJson, JSONObject srcJson, Map nameMap) throws JSONException {
        if (nameMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) nameMap.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                Object opt = srcJson.opt(key);
                // opt returns Java null only for a missing key, so a stored JSONObject.NULL is
                // still copied.
                if (opt != null) {
                    destJson.put(value, opt);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
