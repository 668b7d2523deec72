/*
 * Singleton that turns quick-reply and unread-share UI actions into analytics events. Each method
 * builds an event name and a string-keyed parameter map. Most methods send through the caller's
 * EventSender. The quick reply panel show and click reports instead call
 * ServiceLocator15.instance.prepare() and then EventTracker43.trackEventAll. Int inputs are sent
 * as decimal text, and recommend types are mapped to labels through a fixed table.
 */
package app.ui;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class QuickReplyEventReporter implements QuickReplyAnalytics {

    public static final QuickReplyEventReporter INSTANCE = new QuickReplyEventReporter();

    /**
     * Lookup for reportShowUnreadShareButton: codes 0 to 3 map to these labels; any other code is
     * reported as an empty string.
     */
    public static final Map<Integer, String> recommendTypes = MapUtilsKt.mapOfPairs(new Pair(0, "unknown"), new Pair(1, "unread_share"), new Pair(2, "recommend"), new Pair(3, "group_unread_share"));

    @Override
    public void reportClickUnreadQuickReply(String enterFrom, String enterMethod, EventSender ctx) {
        // Both parameters are passed through as given; no defaulting is applied to enterFrom or
        // enterMethod.
        ctx.sendEvent("click_unread_quick_reply_panel", MapUtilsKt.mapOfPairs(new Pair("enter_from", enterFrom), new Pair("enter_method", enterMethod)));
    }

    @Override
    public void reportShowUnreadQuickReplyPanel(String enterFrom, String enterMethod, EventSender ctx) {
        ctx.sendEvent("show_unread_quick_reply_panel", MapUtilsKt.mapOfPairs(new Pair("enter_from", enterFrom), new Pair("enter_method", enterMethod)));
    }

    @Override
    public void reportShareTagData(int isEnableImInfo, int isEnableShareInfo, EventSender ctx, String gid) {
        // Flags arrive as ints and are sent as their decimal text, so 1 becomes "1" and 0 becomes
        // "0".
        ctx.sendEvent("share_tag_data", MapUtilsKt.mapOfPairs(new Pair("is_enable_im_info", String.valueOf(isEnableImInfo)), new Pair("is_enable_share_info", String.valueOf(isEnableShareInfo)), new Pair("gid", gid)));
    }

    @Override
    public void reportClickDmQuickReplyBox(String enterFrom, String enterMethod, String triggerReason, OuterEmojiClickEvent clickData, EventSender ctx) {
        // The array length fixes the parameter count at four; adding a key means enlarging it.
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair("enter_from", enterFrom);
        pairArr[1] = new Pair("enter_method", enterMethod);
        pairArr[2] = new Pair("trigger_reason", triggerReason);
        // action_type stays empty when clickData or its name is null; otherwise the name is
        // lowercased with Locale.ROOT, so the value does not depend on the device locale.
        String actionType = "";
        if (clickData != null) {
            String name = clickData.name();
            if (name != null) {
                actionType = name.toLowerCase(Locale.ROOT);
            }
        }
        pairArr[3] = new Pair("action_type", actionType);
        ctx.sendEvent("click_dm_quick_reply_box", MapUtilsKt.mapOfPairs(pairArr));
    }

    @Override
    public void reportShowQuickReplyPanel(int followStatus, String enterFrom, String toUserId) {
        // This report needs no EventSender: it prepares ServiceLocator15 and then tracks through
        // EventTracker43, with follow_status as decimal text.
        ServiceLocator15.instance.prepare();
        EventTracker43.trackEventAll("show_quick_reply_pannel", MapUtilsKt.mutableMapOf(new Pair("enter_from", enterFrom), new Pair("to_user_id", toUserId), new Pair("follow_status", String.valueOf(followStatus))));
    }

    @Override
    public void reportReplyFriendIm(String enterFrom, String eventType, String groupId, String authorId, EventSender ctx) {
        // enter_method and position are always quick_reply_box, whatever the caller passes.
        ctx.sendEvent("reply_friend_im", MapUtilsKt.mutableMapOf(new Pair("enter_from", enterFrom), new Pair("enter_method", "quick_reply_box"), new Pair("event_type", eventType), new Pair("group_id", groupId), new Pair("author_id", authorId), new Pair("position", "quick_reply_box")));
    }

    @Override
    public void reportClickQuickReplyPanel(int followStatus, String enterFrom, String clickField, String toUserId) {
        // Same path as reportShowQuickReplyPanel: prepare first, then trackEventAll, adding
        // click_field to the parameters.
        ServiceLocator15.instance.prepare();
        EventTracker43.trackEventAll("click_quick_reply_pannel", MapUtilsKt.mutableMapOf(new Pair("enter_from", enterFrom), new Pair("click_field", clickField), new Pair("to_user_id", toUserId), new Pair("follow_status", String.valueOf(followStatus))));
    }

    @Override
    public void reportShowDmQuickReplyBox(String enterFrom, String enterMethod, String triggerReason, EventSender ctx) {
        ctx.sendEvent("show_dm_quick_reply_box", MapUtilsKt.mapOfPairs(new Pair("enter_from", enterFrom), new Pair("enter_method", enterMethod), new Pair("trigger_reason", triggerReason)));
    }

    @Override
    public void reportShowUnreadShareButton(int recommendType, EventSender ctx, String enterFrom, String fromUserId) {
        // The int is boxed to match the map's Integer keys; an unmapped code gives null, which
        // becomes an empty string below.
        String str = recommendTypes.get(Integer.valueOf(recommendType));
        if (str == null) {
            str = "";
        }
        ctx.sendEvent("show_unread_share_button", MapUtilsKt.mapOfPairs(new Pair("enter_from", enterFrom), new Pair("from_user_id", fromUserId), new Pair("recommend_type", str)));
    }
}
