/*
 * Listens to applog events. For event names its TrackConfigGate tracks, it turns the parameters
 * into a string map and passes them to reportEvent. reportEvent looks up the event's rule among
 * the gate's track rules and applies the rule's sampling rate, optional app version range and
 * parameter conditions. When all pass, it starts an ALog upload and reports a business exception
 * to the crash reporter. A missing config, rule or version, or one that does not parse, ends the
 * call without reporting.
 */
package app.ui;

import com.bytedance.crash.Npth;
import com.ss.android.agilelogger.ALog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Observes applog events. For events matching the track config it uploads recent ALog files
 * and reports a business exception.
 */
public final class CustomApplogTrackEventObserver implements ApplogEventListener {
    private static final String TAG = "CustomApplogTrackEventObserver";
    private static final String ANR_V2_EVENT = "acc_self_define_exception_track_android";
    /**
     * Supplies the config, random source and app version provider used by reportEvent, and backs
     * the isTracked pre-check in both parameter-carrying handlers.
     */
    public final TrackConfigGate tracker;

    public CustomApplogTrackEventObserver(TrackConfigGate tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEvent(String eventName) {
        // Events without parameters are only logged and never reach reportEvent.
        AppLogger.warn(LogModule.APPLOG, TAG, "onEvent: (No-data) Event=" + eventName);
    }

    @Override
    public final void trackEventWithParams(String event, Map<String, String> params) {
        if (event == null || params == null) return;
        if (!TrackConfigGate.isTracked(tracker, event)) return;
        AppLogger.warn(LogModule.APPLOG, TAG, "onEvent:Params Event=" + event);
        // Keep only entries with a non-null key and value
        List<Pair<String, String>> sortedPairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                sortedPairs.add(new Pair<>(key, value));
            }
        }
        // Dropping null keys and values here means conditions never see them; e.g. {a=1, b=null}
        // arrives as {a=1}.
        reportEvent(event, PairMapUtils.toMap(sortedPairs));
    }

    /**
     * Uploads recent ALog files and reports a business exception when the event passes
     * the sampling rate, app version range and parameter conditions of its rule.
     *
     * @param event  event name
     * @param params params
     */
    public final void reportEvent(String event, Map<String, String> params) {
        TrackConfigGate gate = this.tracker;
        // trackType is fixed to TRACK, so this method consults only trackRules.
        TrackType trackType = TrackType.TRACK;
        if (event != null && params != null) {
            TrackRuleConfig config = gate.config;
            if (config != null) {
                Map<String, EventRule> rules;
                switch (trackType) {
                    case TRACK:
                        rules = config.trackRules;
                        break;
                    case MONITOR:
                        rules = config.monitorRules;
                        break;
                    default:
                        throw new NoWhenBranchException();
                }
                if (rules != null) {
                    EventRule rule = rules.get(event);
                    // Sampling passes when nextDouble() is below sampleRate; for values in [0,1),
                    // a rate of 0.25 passes about one event in four, 0 never passes and 1 always
                    // does.
                    if (rule != null && !(gate.random.nextDouble() >= rule.sampleRate)) {
                        if (rule.versionRange != null) {
                            String appVersion = gate.appVersionProvider.invoke();
                            VersionRange range = rule.versionRange;
                            // A null or unparseable app version or minVersion drops the event
                            // rather than skipping the version check.
                            if (appVersion == null) {
                                return;
                            }
                            List currentVersion = VersionUtils.parse(appVersion);
                            if (currentVersion == null) {
                                return;
                            }
                            List minVersion = VersionUtils.parse(range.minVersion);
                            if (minVersion == null) {
                                return;
                            }
                            String maxVersionName = range.maxVersion;
                            // With maxVersion null or empty only the lower bound applies;
                            // otherwise both bounds are inclusive, e.g. min 1.2.0 and max 1.3.0
                            // accept 1.2.0 and 1.3.0 but reject 1.3.1. An unparseable maxVersion
                            // drops the event.
                            if (maxVersionName != null && maxVersionName.length() != 0) {
                                List maxVersion = VersionUtils.parse(range.maxVersion);
                                if (maxVersion == null || VersionUtils.compare(currentVersion, minVersion) < 0
                                        || VersionUtils.compare(currentVersion, maxVersion) > 0) {
                                    return;
                                }
                            } else if (VersionUtils.compare(currentVersion, minVersion) < 0) {
                                return;
                            }
                        }
                        if (ConditionMatcher.matches(rule.conditions, params)) {
                            AppLogger.error(LogModule.APPLOG, TAG, "reportBusinessException for event=" + event);
                            LogConfig logConfig = ALog.sConfig;
                            // Without an ALog config no upload starts, but the business exception
                            // below is still reported.
                            if (logConfig != null) {
                                // Current time in seconds; upload the last 30 minutes of logs
                                long nowSec = System.currentTimeMillis() / 1000;
                                AlogUploadHelper.hookActiveUploadAlog(
                                        logConfig.logDir,
                                        nowSec - 1800L,
                                        nowSec,
                                        TAG,
                                        AsyncLogFlusher.INSTANCE,
                                        ALogUploadCallback.INSTANCE,
                                        new UploadParams("dzBzEhEpEcvSUUUuTBbKc9NnF2wwd3M8baS8bJDCz3ydxs1sOqHnTtsfCubByQDoWGbhNU0WQHqedT0Dej3bpZtlOwW8xdEtWzlu1yzzFcPyKKiu+1FsXHEUaHg8zmI=", null)
                                );
                            } else {
                                AppLogger.info(LogModule.APPLOG, TAG, "ALog.sConfig is Null");
                            }

                            // The Throwable's message is the event name, and the params map fills
                            // two argument positions.
                            Npth.reportBizException(ANR_V2_EVENT, new Throwable(event), event, params, params, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onEvent(String event, JSONObject params) {
        if (event == null || params == null) return;
        if (!TrackConfigGate.isTracked(tracker, event)) return;
        AppLogger.warn(LogModule.APPLOG, TAG, "onEvent:JSON Event=" + event);
        // Convert JSONObject to Map<String, String>
        Map<String, String> paramsMap = new LinkedHashMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            // org.json's opt returns JSONObject.NULL for an explicit null, which becomes "null".
            // The empty string applies only if opt returns null. Other values use toString, e.g.
            // 2.5 gives "2.5", a boolean gives "true" or "false", and a nested object gives its
            // JSON text.
            String stringValue = (value == null) ? "" : value instanceof String ? (String) value : value instanceof Number ? value.toString() : value instanceof Boolean ? String.valueOf(((Boolean) value).booleanValue()) : value.toString();
            paramsMap.put(key, stringValue);
        }
        reportEvent(event, paramsMap);
    }

}
