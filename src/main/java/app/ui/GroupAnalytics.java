/*
 * Singleton group-chat analytics reporter implementing ImEventTracker2. Some methods build a
 * parameter map and send it at once through the EventSender they are given: joining a group, group
 * permission fetch timing, join-check panel interactions and member role updates. The others only
 * launch a coroutine on the IO dispatcher that builds and sends the event later: common-param
 * events and the create-group type click and show reports. The sender arrives with every call, so
 * the class keeps no state besides INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class GroupAnalytics implements ImEventTracker2 {
    public static final GroupAnalytics INSTANCE = new GroupAnalytics();

    /**
     * The four fixed fields are always put and optional ones are skipped when absent. status_code
     * is put after the extra map, so an extra entry with that key is replaced; e.g. status 7 is
     * sent as "7".
     */
    public static final void reportJoinGroupChat(String conversationId, String enterFrom, String enterMethod, String result, 
                                           String chatType, String groupType, String unqualifiedReasons, 
                                           Map<String,String> extraMap, int statusCode, EventSender alogger) {
        ParamMap4<String,String> params = new ParamMap4();
        params.put("enter_from", enterFrom);
        params.put("enter_method", enterMethod);
        params.put("conversation_id", conversationId);
        params.put("result", result);
        if (chatType != null) params.put("chat_type", chatType);
        if (groupType != null) params.put("group_type", groupType);
        // Reasons are added only when StringParser.isNotEmpty accepts them and the value is
        // non-null.
        if (StringParser.isNotEmpty(unqualifiedReasons) && unqualifiedReasons != null) {
            params.put("unqualified_reasons", unqualifiedReasons);
        }
        if (extraMap != null) params.putAll(extraMap);
        params.put("status_code", String.valueOf(statusCode));
        alogger.sendEvent("join_group_chat", params);
    }

    @Override
    public final void reportConversationEvent(int value, long duration, EventSender alogger, String contactType) {
        ParamMap4<String,String> params = new ParamMap4();
        params.put("duration", String.valueOf(duration));
        params.put("count", String.valueOf(value));
        params.put("contact_type", contactType);
        alogger.sendEvent("fetch_group_permission_performance", params);
    }

    @Override
    public final void logEventWithCommonParams(String eventName, String conversationId, Pair<? extends Object, String>[] customParams, EventSender tracker) {
        // Returns right after launching; the common fields are looked up and the event is sent
        // later inside EventWithCommonParamsCoroutine.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, 
            new EventWithCommonParamsCoroutine(conversationId, customParams, tracker, eventName, null), 3);
    }

    @Override
    public final void reportDetail(EventSender alogger, Integer actionType, String conversationId, String enterFrom, 
                                   String enterMethod, String chatType, String groupType, String interactionType) {
        ParamMap4<String,String> params = new ParamMap4();
        params.put("enter_from", enterFrom);
        params.put("enter_method", enterMethod);
        params.put("conversation_id", conversationId);
        params.put("chat_type", chatType);
        params.put("group_type", groupType);
        // A null action type is sent as an empty string rather than omitted, so action_type is
        // always present.
        String typeStr = "";
        if (actionType != null) {
            typeStr = actionType.toString();
        }
        params.put("action_type", typeStr);
        params.put("interaction_type", interactionType);
        alogger.sendEvent("group_join_check_panel_interaction", params);
    }

    @Override
    public final void reportSimple(String eventParams, String createType, EventSender alogger) {
        // Only launches a coroutine, like reportStatus; the click event is built and sent inside
        // CreateGroupTypeClickCoroutine.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, 
            new CreateGroupTypeClickCoroutine(alogger, eventParams, createType, null), 3);
    }

    @Override
    public final void reportMembers(String enterMethod, int role, List<String> memberIds, String conversationId, EventSender tracker) {
        ParamMap4<String,String> params = new ParamMap4();
        params.put("enter_method", enterMethod);
        params.put("to_role", String.valueOf(role));
        // The member ids are joined into one value by IMGroupChatDetailAnalytics.joinList, and the
        // group type is looked up on the calling thread.
        params.put("to_user_id_set", IMGroupChatDetailAnalytics.joinList(memberIds));
        params.put("conversation_id", conversationId);
        params.put("group_type", ServiceRegistry5.getService5().getGroupType(conversationId));
        tracker.sendEvent("update_group_member_role", params);
    }

    @Override
    public final void reportStatus(String eventParams, String createType, EventSender alogger) {
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, 
            new CreateGroupTypeShowCoroutine(alogger, eventParams, createType, null), 3);
    }
}
