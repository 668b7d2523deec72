/*
 * Wraps BnplEventReporter for the business type held in the shared static busiType. reportEvent
 * looks up the session for that business type and adds merchant ids and busi_type before
 * forwarding. Set busiType before reporting, because every call reads it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class BnplTracker {
    public static String busiType = "";

    /**
     * previous_page_id always starts as "". Keys in the caller's map replace these defaults.
     */
    public static void reportEnterPage(String str, Map map) {
        Map mutableMapOf = MapUtils.mutableMapOf(new Pair<>("page_id", str), new Pair<>("previous_page_id", ""));
        mutableMapOf.putAll(map);
        reportEvent("fp_sdk_bnpl_enter_page", mutableMapOf);
    }

    public static void reportLeavePage(String str, ActivateAction activateAction, String str2, Map map) {
        Map mutableMapOf = MapUtils.mutableMapOf(new Pair<>("page_id", str), new Pair<>("previous_page_id", ""), new Pair<>("leave_type", activateAction.getType()), new Pair<>("stay_time", str2));
        mutableMapOf.putAll(map);
        reportEvent("fp_sdk_bnpl_leave_page", mutableMapOf);
    }

    public static void reportEvent(String str, Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(map);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // When no session exists for busiType, only busi_type is added and the merchant keys are
        // left out.
        DraftEntry session = PipoSessionHelper.getSession(busiType);
        if (session != null) {
            linkedHashMap2.put("merchant_id", session.merchantInfo.merchantId);
            linkedHashMap2.put("merchant_user_id", session.merchantInfo.merchantUserId);
        }
        linkedHashMap2.put("busi_type", busiType);
        // The session fields are merged last, so they overwrite any merchant_id, merchant_user_id
        // or busi_type passed in by the caller.
        linkedHashMap.putAll(linkedHashMap2);
        BnplEventReporter.reportEvent(str, linkedHashMap);
    }
}
