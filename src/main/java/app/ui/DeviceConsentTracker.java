/*
 * The start time is kept in a static field shared by all calls, so action 1 depends on an earlier
 * action 0 in the same process. Any other action value returns without reporting anything. Each
 * reported step goes twice: once to EventTracker as a single flat map and once to EventMonitor as
 * JSON objects.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

// Tracks device consent acceptance: action 0 records when the consent flow starts,
// action 1 reports the acceptance together with the time elapsed since then.
public final class DeviceConsentTracker {
    public static final DeviceConsentTracker INSTANCE = new DeviceConsentTracker();

    /**
     * Stays zero until action 0 runs, and is never cleared afterwards, so repeated action 1 calls
     * all measure from the same start.
     */
    public static long acceptanceStartTime;

    public static void trackAcceptance(int action, String acceptanceScenario) {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("trackDeviceConsentAcceptance, action = ");
        sb.append(action);
        StringBuilderUtils.build(sb);

        if (action != 0) {
            if (action != 1) {
                return;
            }
            // Without an earlier start the duration is -1. For example, a start of 10000 and a
            // current time of 12500 give 2500.
            long acceptanceDuration = acceptanceStartTime > 0 ? System.currentTimeMillis() - acceptanceStartTime : -1L;
            // A null scenario is sent as an empty string, so the key is always present.
            Map mixed = MapUtils.mapOfPairs(
                    new Pair<>("action", "1"),
                    new Pair<>("is_first_launch", !GateChecker.isFirstLaunch().booleanValue() ? "0" : "1"),
                    new Pair<>("acceptance_scenario", acceptanceScenario != null ? acceptanceScenario : ""));
            // The duration is kept in its own map so the monitor receives it as a separate JSON
            // object, while the tracker receives it merged in.
            Map duration = SingletonMapUtils.mapOfSingle(new Pair<>("acceptance_duration", String.valueOf(acceptanceDuration)));

            // LinkedHashMap keeps insertion order, so the mixed keys come first and
            // acceptance_duration comes last.
            LinkedHashMap combined = new LinkedHashMap();
            combined.putAll(mixed);
            combined.putAll(duration);
            EventTracker.trackEventAll("pns_device_consent_acceptance", combined);
            EventMonitor.logEventWithJson("pns_device_consent_acceptance", new JSONObject(mixed), new JSONObject(duration), null);
        } else {
            // The start is recorded before reporting, so a later acceptance measures from the
            // beginning of the flow.
            acceptanceStartTime = System.currentTimeMillis();
            Map firstEvent = MapUtils.mapOfPairs(
                    new Pair<>("action", "0"),
                    new Pair<>("is_first_launch", !GateChecker.isFirstLaunch().booleanValue() ? "0" : "1"));
            EventTracker.trackEventAll("pns_device_consent_acceptance", firstEvent);
            EventMonitor.logEventWithJson("pns_device_consent_acceptance", new JSONObject(firstEvent), null, null);
        }
    }
}
