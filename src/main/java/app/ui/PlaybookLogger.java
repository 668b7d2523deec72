/*
 * Builds and sends playbook analytics events through event objects obtained from ILoggerService.
 * logShow and logSave emit livesdk_multiguest_playbook_feature_set events via logFeatureSet and
 * then a livesdk_multi_function_call_result event via logFunctionCall; logClick and logAdd emit
 * only the function-call event. logShow, logSave, logClick and logAdd return at once when playRule
 * is null, and nothing is sent when the logger service returns no event.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookLogger {
    public static final PlaybookLogger INSTANCE = new PlaybookLogger();

    public final void logShow(PlayRule playRule, Playbook playbook, long errorCode, String entityType, String activityId, Map<String, String> extraParams, long playId, boolean isAutoStep) {
        if (playRule == null) {
            return;
        }
        Integer playbookType = null;
        Boolean isMyCreation = null;
        if (playbook != null) {
            // Type and creation flag are read only from a non-null playbook; if either is left
            // null, playbook_create_type becomes "unknown".
            playbookType = playbook.playbookType;
            isMyCreation = playbook.isMyCreation;
        }
        logFeatureSet(playRule, "show", playbookType, isMyCreation, errorCode, null, 0L, playId, extraParams, isAutoStep);
        long playbookId = 0;
        if (playbook != null) {
            playbookId = playbook.playbookId;
        }
        logFunctionCall(playbookId, errorCode, entityType, "show", playRule.getConfig().featureName, activityId);
    }

    public final void logSave(PlayRule playRule, Playbook playbook, long errorCode, String errorMessage, String entityType, String activityId, long saveDuration, long playId, Map<String, String> extraParams, boolean isAutoStep) {
        if (playRule == null) {
            return;
        }
        Integer playbookType = null;
        Boolean isMyCreation = null;
        if (playbook != null) {
            playbookType = playbook.playbookType;
            isMyCreation = playbook.isMyCreation;
        }
        // A save produces three events: the save itself, then success when errorCode is 0 or error
        // otherwise, then the function call.
        logFeatureSet(playRule, "save", playbookType, isMyCreation, errorCode, errorMessage, saveDuration, playId, extraParams, isAutoStep);
        if (errorCode == 0L) {
            // The follow-up success event carries no error, duration or extra params; the error
            // event below repeats only the code and message.
            logFeatureSet(playRule, "success", playbookType, isMyCreation, 0L, null, 0L, playId, null, isAutoStep);
        } else {
            logFeatureSet(playRule, "error", playbookType, isMyCreation, errorCode, errorMessage, 0L, playId, null, isAutoStep);
        }
        logFunctionCall(playbook != null ? playbook.playbookId : 0L, errorCode, entityType, "show", playRule.getConfig().featureName, activityId);
    }

    public static void logFeatureSet(PlayRule playRule, String actionType, Integer playbookType, Boolean isMyCreation, long errorCode, String errorMessage, long saveDuration, long playId, Map extraParams, boolean isAutoStep) {
        String str;
        // Insertion order fixes the order in which fields are added; extraParams go in last and
        // replace any field of the same name.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        hashMap.put("anchor_id", String.valueOf(room != null ? room.getOwnerUserId() : 0L));
        Room room2 = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        hashMap.put("room_id", String.valueOf(room2 != null ? room2.getId() : 0L));
        hashMap.put("action_type", actionType);
        hashMap.put("feature_name", playRule.getConfig().featureName);
        hashMap.put("from", playRule.getFrom());
        if (playbookType == null || isMyCreation == null) {
            str = "unknown";
        } else {
            int intValue = playbookType.intValue();
            boolean booleanValue = isMyCreation.booleanValue();
            // Example: type 2 with isMyCreation false gives "ugc_other", type 1 gives "pgc"
            // whatever the flag, and any other type gives "unknown".
            str = intValue == 1 ? "pgc" : intValue == 2 ? booleanValue ? "ugc_self" : "ugc_other" : "unknown";
        }
        hashMap.put("playbook_create_type", str);
        hashMap.put("is_auto_step", isAutoStep ? "1" : "0");
        // error_code appears only for a non-zero code here, unlike logFunctionCall, which always
        // writes it.
        if (errorCode != 0) {
            hashMap.put("error_code", String.valueOf(errorCode));
        }
        if (StringParser.isNotEmpty(errorMessage)) {
            if (errorMessage == null) {
                errorMessage = "";
            }
            hashMap.put("error_message", errorMessage);
        }
        if (saveDuration > 0) {
            // The duration is given in milliseconds and logged in seconds: 1500 becomes "1.5".
            hashMap.put("duration", String.valueOf(saveDuration / 1000.0f));
        }
        if (playId > 0) {
            hashMap.put("play_id", String.valueOf(playId));
        }
        // playbook_id comes from the rule's own playbook, not from the playbook passed to the
        // caller.
        Playbook playbook = playRule.getPlaybook();
        if (playbook != null) {
            hashMap.put("playbook_id", String.valueOf(playbook.playbookId));
        }
        if (extraParams != null) {
            hashMap.putAll(extraParams);
        }
        PlaybookLogEvent event = ServiceLocator26.getService(ILoggerService.class).getPlaybookLogEvent("livesdk_multiguest_playbook_feature_set");
        if (event == null) {
            return;
        }
        // Fields are written straight into the event's params map, which the event copies into its
        // builder on send.
        event.params.putAll(hashMap);
        event.send();
    }

    public static void logClick(PlayRule playRule, long playId, long errorCode, String entityType, String activityId) {
        if (playRule == null) {
            return;
        }
        logFunctionCall(playId, errorCode, entityType, "click", playRule.getConfig().featureName, activityId);
    }

    public static void logAdd(PlayRule playRule, long playId, long errorCode, String activityId) {
        if (playRule == null) {
            return;
        }
        logFunctionCall(playId, errorCode, "edit", "add", playRule.getConfig().featureName, activityId);
    }

    public static void logFunctionCall(long playbookId, long errorCode, String entityType, String actionDetail, String featureName, String activityId) {
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        // Example: entityType "edit" and featureName "x" give the function_name "entity_edit_x".
        hashMap.put("function_name", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("entity_").append(entityType).append('_').append(featureName)));
        hashMap.put("action_detail", actionDetail);
        hashMap.put("error_code", String.valueOf(errorCode));
        // play_id holds the playbookId argument; logClick and logAdd pass their playId here.
        hashMap.put("play_id", String.valueOf(playbookId));
        // activityId must not be null; an empty one omits activity_id.
        if (activityId.length() > 0) {
            hashMap.put("activity_id", activityId);
        }
        PlaybookLogEvent event = ServiceLocator26.getService(ILoggerService.class).getPlaybookLogEvent("livesdk_multi_function_call_result");
        if (event == null) {
            return;
        }
        event.params.putAll(hashMap);
        event.send();
    }
}
