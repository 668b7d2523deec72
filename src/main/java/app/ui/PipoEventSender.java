/*
 * Sends an analytics event with the same stamping as BnplEventReporter.reportEvent. The main send
 * to onEventV3 is outside any try block, so its failures reach the caller. Only the optional
 * PipoEventService copy is guarded. priority_region is added only when the key is absent, so an
 * empty value supplied by the caller is kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.base.PipoEventService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PipoEventSender {
    public static void sendEvent(String str, Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // map must be non-null. Timestamp, country_code and EVENT_ORIGIN_FEATURE always overwrite
        // the caller's values.
        linkedHashMap.putAll(map);
        linkedHashMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        linkedHashMap.put("country_code", PipoServices.getRegionService().getCurrentRegionCode());
        linkedHashMap.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        if (!linkedHashMap.containsKey("priority_region")) {
            linkedHashMap.put("priority_region", PipoServices.getRegionService().getCurrentRegionCode());
        }
        // This call receives the map itself, not a JSONObject as in BnplEventReporter.
        PipoServices.getNetworkService().onEventV3(str, MapUtils.toMutableMap(linkedHashMap));
        try {
            if (PipoSdkMonitorOnlineTest.isPipoSdkMonitorOnlineTestEnabled()) {
                PipoEventService.getInstance().onEvent(str, new JSONObject(MapUtils.toMutableMap(linkedHashMap)), null, null);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
