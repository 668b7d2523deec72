/*
 * Builds and sends analytics events for the BNPL pages. reportEvent is the shared sink: it copies
 * the caller's map, stamps time, region and origin fields, fills in region defaults, and sends the
 * result as a JSON event. A second copy goes to PipoEventService when the online monitor test is
 * enabled. The enter, leave, page-view and empty-host helpers only assemble their fixed keys and
 * hand off to reportEvent. reportVerifyError goes to IBNPLService instead.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.PatternProtector;
import com.ss.android.ugc.aweme.bnpl.IBNPLService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.base.PipoEventService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.Pair;

import org.json.JSONObject;

public final class BnplEventReporter {
    public static Long lastChromeCheck;
    public static final BnplEventReporter INSTANCE = new BnplEventReporter();

    /**
     * Pulls the four-part version after "Chrome/" out of the application's user agent. For
     * example, a user agent containing "Chrome/120.0.6099.230" yields "120.0.6099.230". It returns
     * "" when there is no match or when any step throws.
     */
    public static String getChromeVersion() {
        String str = "";
        try {
            String userAgent = UserAgentUtils.getUserAgent(PipoServices.getAppEnvironment().getApplicationContext());
            Matcher matcher = PatternProtector.compile("Chrome/(\\d+\\.\\d+\\.\\d+\\.\\d+)").matcher(userAgent);
            return matcher.find() ? matcher.group(1) : str;
        } catch (Throwable th) {
            ResultFailure resultFailure = new ResultFailure(th);
            ResultHelper.constructor_impl(resultFailure);
            ResultHelper.exceptionOrNull_impl(resultFailure);
            return "";
        }
    }

    /**
     * Flattens one level of a JSON object into a string map, keeping key order. A null input gives
     * an empty map. If the text fails to parse, the error is swallowed and an empty map is
     * returned.
     */
    public static Map<String, String> parseJsonParams(String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    linkedHashMap.put(next, JSONObjectProtectorUtils.getString(jSONObject, next));
                }
            } catch (Exception e) {
            }
        }
        return linkedHashMap;
    }

    /**
     * Builds on a copy of the caller's map, so the caller's map is never changed. A null map is
     * allowed.
     */
    public static void reportEvent(String str, Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        // These three keys are always written, so any caller-supplied timestamp, country_code or
        // EVENT_ORIGIN_FEATURE is replaced.
        linkedHashMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        linkedHashMap.put("country_code", PipoServices.getRegionService().getCurrentRegionCode());
        linkedHashMap.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        Object obj = linkedHashMap.get("priority_region");
        // The caller's priority_region is kept only when it is a non-empty String. An absent,
        // empty or non-String value is replaced with the current region code.
        if (!linkedHashMap.containsKey("priority_region") || !(obj instanceof String) || ((String) obj).length() == 0) {
            linkedHashMap.put("priority_region", PipoServices.getRegionService().getCurrentRegionCode());
        }
        Object obj2 = linkedHashMap.get("registered_country");
        // Falls back to the store region, or "" when that is null. As with priority_region, only a
        // non-empty String supplied by the caller survives.
        if (!linkedHashMap.containsKey("registered_country") || !(obj2 instanceof String) || ((String) obj2).length() == 0) {
            String storeRegionUpperCase = PipoServices.getAppEnvironment().getStoreRegionUpperCase();
            linkedHashMap.put("registered_country", storeRegionUpperCase != null ? storeRegionUpperCase : "");
        }
        if (!linkedHashMap.containsKey("priority_region")) {
            linkedHashMap.put("priority_region", PipoServices.getRegionService().getCurrentRegionCode());
        }
        // Any failure while building or sending the JSON is reported and never thrown to the
        // caller.
        try {
            PipoServices.getNetworkService().onEventV3(str, new JSONObject(MapUtils.toMutableMap(linkedHashMap)));
            if (PipoSdkMonitorOnlineTest.isPipoSdkMonitorOnlineTestEnabled()) {
                PipoEventService.getInstance().onEvent(str, new JSONObject(MapUtils.toMutableMap(linkedHashMap)), null, null);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    /**
     * Always sends exactly five fields. verify_type is "unknown" and verifyId is empty, and the
     * error code is sent as the numeric value of the enum turned into text.
     */
    public static void reportVerifyError(BnplEventReporter bnplEventReporter, VerifyErrorCode verifyErrorCode, String str) {
        IBNPLService iBNPLService = ServiceManager.get().getService(IBNPLService.class);
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair<>("verify_type", "unknown");
        pairArr[1] = new Pair<>("error_code", String.valueOf(verifyErrorCode.getValue()));
        pairArr[2] = new Pair<>("error_message", str);
        pairArr[3] = new Pair<>("biz_type", "BNPL");
        pairArr[4] = new Pair<>("verifyId", "");
        iBNPLService.onVerifyError(MapUtils.mapOf(pairArr));
    }

    /**
     * The map must be non-null, because putAll is called on it directly. The page_id and
     * previous_page_id arguments overwrite any matching keys in the map.
     */
    public static void reportPageView(String str, String str2, String str3, Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(map);
        linkedHashMap.put("page_id", str2);
        linkedHashMap.put("previous_page_id", str3);
        reportEvent(str, linkedHashMap);
    }

    public static void reportEnterPage(BnplEventReporter bnplEventReporter, String str, String str2, Map map) {
        // The defaults are put first and the caller's map is merged afterwards, so the caller can
        // override page_id, previous_page_id or secondary_page_id. A null previous page id becomes
        // "".
        Map mutableMapOf = MapUtils.mutableMapOf(new Pair<>("page_id", str), new Pair<>("previous_page_id", str2 == null ? "" : str2), new Pair<>("secondary_page_id", ""));
        mutableMapOf.putAll(map);
        reportEvent("fp_sdk_bnpl_enter_page", mutableMapOf);
    }

    /**
     * The nullable scene, previous page and enter_from values become "". The page id in str2 is
     * passed through unchanged, even when it is null.
     */
    public static void reportEmptyHost(String str, String str2, String str3, String str4) {
        String str5;
        String str6;
        String str7 = "";
        if (str == null) {
            str5 = str7;
        } else {
            str5 = str;
        }
        if (str3 == null) {
            str6 = str7;
        } else {
            str6 = str3;
        }
        if (str4 != null) {
            str7 = str4;
        }
        reportEvent("fp_sdk_bnpl_unexpected", MapUtils.mutableMapOf(new Pair<>("scene", str5), new Pair<>("page_id", str2), new Pair<>("previous_page_id", str6), new Pair<>("enter_from", str7), new Pair<>("error_type", "empty_host")));
    }

    public static void reportLeavePage(String str, String str2, ActivateAction activateAction, String str3, Map map) {
        // Same ordering as reportEnterPage: the caller's map is applied last and can override
        // leave_type and stay_time as well.
        Map mutableMapOf = MapUtils.mutableMapOf(new Pair<>("page_id", str), new Pair<>("previous_page_id", str2 == null ? "" : str2), new Pair<>("leave_type", activateAction.getType()), new Pair<>("stay_time", str3));
        mutableMapOf.putAll(map);
        reportEvent("fp_sdk_bnpl_leave_page", mutableMapOf);
    }
}
