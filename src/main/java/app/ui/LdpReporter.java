/*
 * Sends hybrid events and rule-result audit events to the LDP service found through
 * ServiceManager. Both methods do nothing for null params, return quietly when no service is
 * registered, and catch every failure inside the try, so reporting does not throw to the caller.
 * Each report call passes the event name and a task object; techTags is the hybrid tag map that
 * RuleResultTask attaches.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.tiktok.pns.ldp.api.ILDPService;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public final class LdpReporter {
    public static final Map<String, String> techTags = MapUtils.mapOf(new Pair("tech_end", "mobile"), new Pair("tech_aspect", "hybrid"));
    public static final LdpReporter INSTANCE = new LdpReporter();

    public static void reportEvent(String eventName, Map params) {
        Map params2 = params;
        if (params2 != null) {
            try {
                ILDPService iLDPService = (ILDPService) ServiceManager.get().getService(ILDPService.class);
                if (iLDPService != null) {
                    iLDPService.report(eventName, new AssemSideEffectTask(eventName, params2, 16));
                    Unit unit = Unit.INSTANCE;
                    // The Result2 values are built and then discarded, so success, a missing
                    // service and a failure all look the same to the caller.
                    Result2.constructor_impl(unit);
                    return;
                }
                Result2.constructor_impl(null);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
    }

    public static void reportEventWithPayload(JSONObject jSONObject, String str, Map map) {
        Map map2 = map;
        if (map2 != null) {
            try {
                ILDPService iLDPService = (ILDPService) ServiceManager.get().getService(ILDPService.class);
                if (iLDPService != null) {
                    // The arguments go in the order payload, name, params, which is the order
                    // RuleResultTask's constructor expects.
                    iLDPService.report(str, new RuleResultTask(jSONObject, str, map2));
                    Unit unit = Unit.INSTANCE;
                    Result2.constructor_impl(unit);
                    return;
                }
                Result2.constructor_impl(null);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
    }
}
