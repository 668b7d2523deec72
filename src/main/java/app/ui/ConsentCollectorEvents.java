/*
 * Builds analytics payloads for the consent collector and sends them through the EventLogger from
 * AppServices. trackCollect and trackError share one event name, are told apart by an event_name
 * extra, and carry a fixed SDK name and version. trackException uses a separate event name, adds
 * the scenario, and forwards caller-supplied source data as the fourth logger argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam;

import java.util.Map;

import kotlin.Pair;

public final class ConsentCollectorEvents {

    public static final int DEFAULT_VALUE = 0;

    /**
     * param must be non-null, since its consentKey and flow are read directly. dynamicId is
     * optional.
     */
    public static void trackCollect(CollectConsentParam param, Object dynamicId) {
        EventLogger eventLogger = AppServices.getEventLogger();
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("sdk_name", "pns_consent_collector");
        pairs[1] = new Pair<>("sdk_version", "1.0.0");
        pairs[2] = new Pair<>("event_name", "collect");
        pairs[3] = new Pair<>("consent_key", param.consentKey);
        pairs[4] = new Pair<>("collection_flow", param.flow);
        // A map that accepts put is needed here because dynamic_id may be added after the map is
        // built.
        Map extras = MapUtilsKt.mutableMapOf(pairs);
        
        // dynamic_id is included only when given, stored as its toString form; for example, a Long
        // 42 becomes "42".
        if (dynamicId != null) {
            extras.put("dynamic_id", dynamicId.toString());
        }

        eventLogger.log("pns_consent_collector_event", null, extras, null);
    }

    public static void trackError(String errorCode, CollectConsentParam param) {
        EventLogger eventLogger = AppServices.getEventLogger();
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair<>("sdk_name", "pns_consent_collector");
        pairs[1] = new Pair<>("sdk_version", "1.0.0");
        pairs[2] = new Pair<>("event_name", "error");
        pairs[3] = new Pair<>("error_code", errorCode);
        pairs[4] = new Pair<>("consent_key", param.consentKey);
        pairs[5] = new Pair<>("collection_flow", param.flow);
        Map extras = MapUtilsKt.mapOfPairs(pairs);

        eventLogger.log("pns_consent_collector_event", null, extras, null);
    }

    /**
     * Unlike the other two methods, it sends no SDK fields, uses the key flow instead of
     * collection_flow, and adds the scenario.
     */
    public static void trackException(String reason, CollectConsentParam param, Map<String, ?> sourceData) {
        EventLogger eventLogger = AppServices.getEventLogger();
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("reason", reason);
        pairs[1] = new Pair<>("consent_key", param.consentKey);
        pairs[2] = new Pair<>("flow", param.flow);
        pairs[3] = new Pair<>("scenario", param.scenario);
        Map params = MapUtilsKt.mapOfPairs(pairs);
        
        eventLogger.log("pns_consent_collector_exception", null, params, sourceData);
    }
}
