/*
 * Builds and sends analytics events for joining a group and for the share pop-up. Each method
 * fills a SafeMap from its arguments and copies chat type, group type and owner account type out
 * of an eventTracking map, using an empty string for missing keys. Boolean flags are written as
 * "1" or "0". buildJoinEventParams only returns its map, while the other three make sure
 * GroupCoreServiceInitializer has run and then log through EventLogger.trackEventAll.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class GroupEventTracker {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Logs join_group_chat, writing both status codes as decimal strings; for example, statusCode
     * 0 and userGroupStatus 2 become "0" and "2". eventTracking is read directly, so it must be
     * non-null.
     */
    public static void trackJoinResult(String enterFrom, String enterMethod, String conversationId, int statusCode, int userGroupStatus, Map eventTracking) {
        GroupCoreServiceInitializer.INSTANCE.initIfNeeded();
        SafeMap sz = new SafeMap();
        sz.put("enter_from", enterFrom);
        sz.put("enter_method", enterMethod);
        sz.put("conversation_id", conversationId);

        // In eventTracking the keys carry an "a:" prefix, but they are logged under plain names.
        String key1 = "a:et_chat_type";
        Object valueChatType = eventTracking.get(key1);
        sz.put("chat_type", valueChatType == null ? "" : valueChatType);

        String key2 = "a:et_group_type";
        Object valueGroupType = eventTracking.get(key2);
        sz.put("group_type", valueGroupType == null ? "" : valueGroupType);

        String key = "group_owner_account_type";
        Object valueOwner = eventTracking.get(key);
        sz.put("group_owner_account_type", valueOwner == null ? "" : valueOwner);

        sz.put("status_code", String.valueOf(statusCode));
        sz.put("user_group_status", String.valueOf(userGroupStatus));

        EventLogger.trackEventAll("join_group_chat", sz);
    }

    /**
     * Builds the shared join-event params from a request without logging them. The request's
     * subtype decides from_type and whether a source is added.
     */
    public static SafeMap buildJoinEventParams(String enterMethod, String conversationId, GroupJoinRequest groupJoinRequest) {
        SafeMap sz = new SafeMap();
        sz.put("enter_method", enterMethod);
        // Only invite requests carry a source, so other request types leave that key out.
        if (groupJoinRequest instanceof InviteInfoBase) {
            sz.put("source", ((InviteInfoBase) groupJoinRequest).getInviteSource());
        }
        String value;
        if (groupJoinRequest instanceof InAppParams) {
            value = "in_app";
        } else if (groupJoinRequest instanceof OutAppParams) {
            value = "out_app";
        } else if (groupJoinRequest instanceof ActiveJoinGroupParams) {
            value = "active_join";
        } else {
            // Any subtype other than the three listed throws, so a new GroupJoinRequest subclass
            // needs its own branch here.
            throw new NoWhenBranchException();
        }
        sz.put("from_type", value);
        String key1 = "a:et_chat_type";
        // These are the same tracking keys as in trackJoinResult, logged here under join_ names.
        Object valueChatType = groupJoinRequest.getGroupMetaData().eventTracking.get(key1);
        sz.put("join_chat_type", valueChatType == null ? "" : valueChatType);
        String key2 = "a:et_group_type";
        Object valueGroupType = groupJoinRequest.getGroupMetaData().eventTracking.get(key2);
        sz.put("join_group_type", valueGroupType == null ? "" : valueGroupType);
        sz.put("user_group_status", String.valueOf(groupJoinRequest.getGroupMetaData().status));
        String key4 = "group_owner_account_type";
        Object valueOwner = groupJoinRequest.getGroupMetaData().eventTracking.get(key4);
        sz.put(key4, valueOwner == null ? "" : valueOwner);
        if (conversationId != null) {
            sz.put("join_conversation_id", conversationId);
        }
        // approvalRequired becomes "1" when true and "0" when false.
        String valueApproval = groupJoinRequest.getGroupMetaData().groupInfo.approvalRequired ? "1" : "0";
        sz.put("approval_required", valueApproval);
        return sz;
    }

    /**
     * Logs show_share_pop. A null approvalRequired or conversationId leaves that key out, and
     * inApp chooses between in_app and out_app.
     */
    public static void trackShowSharePop(Boolean approvalRequired, String enterMethod, String source, String conversationId, String groupType, String chatType, boolean inApp, Pair... extras) {
        SafeMap sz = new SafeMap();
        sz.put("enter_method", enterMethod);
        sz.put("source", source);
        sz.put("from_type", inApp ? "in_app" : "out_app");
        if (conversationId != null) {
            sz.put("join_conversation_id", conversationId);
        }
        if (approvalRequired != null) {
            sz.put("approval_required", approvalRequired ? "1" : "0");
        }
        sz.put("join_group_type", groupType);
        sz.put("join_chat_type", chatType);

        // An extra pair is added only when its value is a non-empty string.
        for (Pair pair : extras) {
            Object second = pair.getSecond();
            if (StringParser.isNotEmpty((String) second)) {
                if (second != null) {
                    sz.put(pair.getFirst(), second);
                }
            }
        }
        GroupCoreServiceInitializer.INSTANCE.initIfNeeded();
        EventLogger.trackEventAll("show_share_pop", sz);
    }

    /**
     * Logs click_share_pop with the same fields as trackShowSharePop, except that result replaces
     * source.
     */
    public static void trackClickSharePop(Boolean approvalRequired, String enterMethod, String result, String conversationId, String groupType, String chatType, boolean inApp, Pair... extras) {
        SafeMap sz = new SafeMap();
        sz.put("enter_method", enterMethod);
        sz.put("from_type", inApp ? "in_app" : "out_app");
        sz.put("result", result);

        if (conversationId != null) {
            sz.put("join_conversation_id", conversationId);
        }
        if (approvalRequired != null) {
            sz.put("approval_required", approvalRequired ? "1" : "0");
        }
        sz.put("join_group_type", groupType);
        sz.put("join_chat_type", chatType);

        // Unlike the show event, any non-null extra value is added here, with no string check.
        for (Pair pair : extras) {
            Object second = pair.getSecond();
            if (second != null) {
                sz.put(pair.getFirst(), second);
            }
        }
        GroupCoreServiceInitializer.INSTANCE.initIfNeeded();
        EventLogger.trackEventAll("click_share_pop", sz);
    }
}
