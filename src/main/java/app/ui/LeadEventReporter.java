/*
 * Builds analytics parameter maps for lead card dismissal and lead intent detection, then sends
 * them through the event tracker. Both reports share addUserInfo for the recipient fields and
 * encode booleans as "1" or "0". Each report calls ServiceLocator.ensureInit before tracking.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LeadEventReporter {
    public static final int DEFAULT_FLAG = 0;

    public static final void addUserInfo(Map<String, String> map, ChatInfo chatInfo) {
        // A null chatInfo leaves the map unchanged, so events still go out without to_uid or
        // traffic_type.
        if (chatInfo == null) {
            return;
        }
        map.put("to_uid", String.valueOf(chatInfo.getSingleChatFromUserId()));
        String trafficTypeForMob = chatInfo.getTrafficTypeForMob();
        if (trafficTypeForMob != null) {
            map.put("traffic_type", trafficTypeForMob);
        }
    }

    public static final void reportLeadCardDismiss(ChatInfo chatInfo, String message_source, String reason, String send_info, boolean is_from_script) {
        // LinkedHashMap keeps parameters in insertion order, with the user fields first.
        Map linkedHashMap = new LinkedHashMap();
        addUserInfo(linkedHashMap, chatInfo);
        linkedHashMap.put("message_source", message_source);
        linkedHashMap.put("reason", reason);
        linkedHashMap.put("send_info", send_info);
        // For example, is_from_script true is sent as "1" and false as "0".
        linkedHashMap.put("is_from_script", is_from_script ? "1" : "0");
        ServiceLocator.INSTANCE.ensureInit();
        EventTracker43.trackEventAll("lead_card_dismiss", linkedHashMap);
    }

    public static final void reportLeadIntentDetect(ChatInfo chatInfo, String message_source, LeadIntentDetectResult detect_result, List<String> detect_info_type, List<String> detect_lead_info, Long detect_duration, boolean is_from_script) {
        Map linkedHashMap = new LinkedHashMap();
        addUserInfo(linkedHashMap, chatInfo);
        linkedHashMap.put("message_source", message_source);
        linkedHashMap.put("detect_result", detect_result.getValue());
        // The detect_info_type list is joined with commas under the key detect_lead_info, and
        // detect_lead_info is sent as auto_fill_info. For example, ["phone","email"] becomes
        // "phone,email".
        linkedHashMap.put("detect_lead_info", ListUtils17.joinToString(detect_info_type, ",", null, null, null, 62));
        linkedHashMap.put("auto_fill_info", ListUtils17.joinToString(detect_lead_info, ",", null, null, null, 62));
        // A null duration drops the detect_duration key entirely rather than sending an empty
        // value.
        if (detect_duration != null) {
            linkedHashMap.put("detect_duration", String.valueOf(detect_duration.longValue()));
        }
        linkedHashMap.put("is_from_script", is_from_script ? "1" : "0");
        ServiceLocator.INSTANCE.ensureInit();
        EventTracker43.trackEventAll("lead_intent_detect", linkedHashMap);
    }
}
