/*
 * Reports analytics for the message long-press panel through two callbacks. onTextSelected sends a
 * "show" event through MessageAnalytics, using the message type, analytics info type, msgType,
 * conversation ID and UUID, plus the greeting flag from the AI reply service. onPanelShown builds
 * a parameter map describing the default and current tabs and the current tab's items, and tracks
 * it as reaction_panel_show.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI;
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils;

import java.util.List;

public final class ReactionPanelAnalytics implements LongPressPopupListener {
    public final MessageLongPressPanel chatPresenter;
    public final SkeletonLayoutLongClickConfig longPressConfig;

    public ReactionPanelAnalytics(MessageLongPressPanel chatPresenter, SkeletonLayoutLongClickConfig longPressConfig) {
        this.chatPresenter = chatPresenter;
        this.longPressConfig = longPressConfig;
    }

    @Override
    public final void onTextSelected(String text) {
        MessageLongPressPanel panel = this.chatPresenter;
        SkeletonLayoutLongClickConfig config = this.longPressConfig;
        // Starts as null, not empty, and is replaced by an empty string further down if no type is
        // found.
        String messageType = null;
        panel.getClass();
        IMessageAnalyticsUtils.INSTANCE.getClass();
        IMessageAnalyticsUtils analyticsUtils = IMessageAnalyticsHolder.getAnalyticsUtils();
        if (analyticsUtils != null) {
            messageType = analyticsUtils.getMessageType(config.message);
        }

        IMAIServiceAPI.instance.getClass();
        // Unlike ReactionClickHandler, which always passes false, this passes the greeting check's
        // result into buildEventParams.
        boolean isGreetingType = IMAIServiceHolder.getService().getReplyService().isGreetingType(config.message);
        boolean isGroup = panel.conversation.getChatType() == 3;
        String safeMessageType = messageType;
        if (messageType == null) {
            safeMessageType = "";
        }

        IMessageAnalyticsUtils infoUtils = IMessageAnalyticsHolder.getAnalyticsUtils();
        AnalyticsInfo info;
        String infoType;
        // The chain stops at the first null: a missing utility, info object or info type each
        // leave infoType empty.
        if (infoUtils == null || (info = infoUtils.getAnalyticsInfo(config.message, null)) == null || (infoType = info.type) == null) {
            infoType = "";
        }

        // The selected text is used as the event name.
        MessageAnalytics.trackMessageEvent(
                text,
                isGroup,
                safeMessageType,
                infoType,
                String.valueOf(config.message.getMsgType()),
                "show",
                config.message.getConversationId(),
                config.message.getUuid(),
                panel.buildEventParams(config.message, safeMessageType, isGreetingType));
    }

    @Override
    public final void onPanelShown(int defaultTab, int currentTab, String iconType, List emojiList, List avatarList) {
        MessageLongPressPanel panel = this.chatPresenter;
        SkeletonLayoutLongClickConfig config = this.longPressConfig;
        String joinedArray = "";

        // Chat type 3 maps to "group" and any other value to "private".
        int isGroup = panel.conversation.getChatType() == 3 ? 1 : 0;
        IMessageAnalyticsUtils.INSTANCE.getClass();
        IMessageAnalyticsUtils analyticsUtils = IMessageAnalyticsHolder.getAnalyticsUtils();
        String messageType = "";

        if (analyticsUtils != null) {
            String type = analyticsUtils.getMessageType(config.message);
            if (type != null) {
                messageType = type;
            }
        }

        // Runs before the parameter map is filled and the event is tracked.
        ServiceLocator.instance.ensureReady();

        String chatType = isGroup != 0 ? "group" : "private";
        ParamMap params = new ParamMap<>();
        params.put("enter_from", "chat");
        params.put("enter_method", "long_press");
        params.put("chat_type", chatType);
        params.put("message_type", messageType);
        params.put("icon_type", iconType);
        params.put("event_type", "show");
        String tabName;

        // Tab index 0 means the emoji tab and any other value means the social avatar tab. For
        // example, defaultTab 1 and currentTab 0 give default_tab_name social_avatar and
        // current_tab_name emoji.
        if (defaultTab == 0) {
            tabName = "emoji";
        } else {
            tabName = "social_avatar";
        }

        params.put("default_tab_name", tabName);
        if (currentTab == 0) {
            tabName = "emoji";
        } else {
            tabName = "social_avatar";
        }

        params.put("current_tab_name", tabName);
        // Only the current tab's list is sent: emoji_array for tab 0, sa_array otherwise. The
        // other key is left out of the map.
        if (currentTab == 0) {
            if (emojiList != null) {
                // Items are joined with commas, so a list holding a and b becomes "a,b". A null
                // list or null result leaves the value empty.
                String joined = ListUtils.joinToString(emojiList, ",", null, null, null, 62);
                if (joined != null) {
                    joinedArray = joined;
                }
            }

            params.put("emoji_array", joinedArray);
        } else {
            if (avatarList != null) {
                String joined = ListUtils.joinToString(avatarList, ",", null, null, null, 62);
                if (joined != null) {
                    joinedArray = joined;
                }
            }

            params.put("sa_array", joinedArray);
        }

        // The same map is used as both the event's parameters and its key set; it is not reused
        // after this call.
        EventTracker.trackEventAll("reaction_panel_show", params);
    }
}
