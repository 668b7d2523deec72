/*
 * Reports fcp configuration timing as an analytics event. Three durations, an item count and a
 * cache flag are packed into a map and then into a JSONObject. When the feed debug service is
 * registered it is asked to update, and the event is then sent under the name fcp_config_process.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.IFeedDebugService;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class FcpConfigReporter {
    public static final FcpConfigReporter INSTANCE = new FcpConfigReporter();

    public static void reportFcpConfig(int i, boolean z, long j, long j2, long j3) {
        try {
            HashMap map = new LinkedHashMap<>();
            map.put("handle_total_duration", Long.valueOf(j));
            map.put("handle_merge_duration", Long.valueOf(j2));
            map.put("handle_local_duration", Long.valueOf(j3));
            map.put("aweme_size", Integer.valueOf(i));
            map.put("is_from_cache", Boolean.valueOf(z));
            JSONObject jSONObject = new JSONObject(map);
            // getService can return nothing here, so the debug update runs only when a service
            // instance comes back.
            IFeedDebugService iFeedDebugService = ServiceManager.get().getService(IFeedDebugService.class, false, false);
            if (iFeedDebugService != null) {
                iFeedDebugService.updateFeedDebug();
            }
            EventReporter36.reportEvent("fcp_config_process", jSONObject, null, null);
        } catch (Exception e) {
            ErrorReporter22.reportError(e);
        }
    }
}
