/*
 * A chat list menu entry for group chat notifications. It is shown only for a group chat that is
 * not in the spam tab and that isActiveGroupChat does not report as active. When chosen, it opens
 * the group chat screen with a notification-page source and then logs a notify event.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.IMGroupChatApi;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.tiktok.lite.R;

public final class GroupChatNotificationAction extends ChatListItem {
    public final int iconRes;
    public final int titleRes;

    public GroupChatNotificationAction(Activity activity, ChatListDataWrapper chatListDataWrapper, ConversationPageKey conversationPageKey) {
        super(activity, chatListDataWrapper, conversationPageKey);
        this.titleRes = R.string.guq;
        this.iconRes = R.raw.icon_bell;
    }

    @Override
    public final boolean isHidden() {
        Conversation conversation = this.conversation;
        // A missing conversation hides the entry before any other check.
        if (conversation == null) {
            return true;
        }
        // Only conversations that ConversationFilter3 counts as group chats can show this entry.
        if (!ConversationFilter3.isGroupChat(conversation)) {
            return true;
        }
        FilterTabType filterTabType = null;
        ConversationPageKey conversationPageKey = this.pageContext instanceof ConversationPageKey ? (ConversationPageKey) this.pageContext : null;
        if (conversationPageKey != null) {
            filterTabType = conversationPageKey.filterTabType;
        }
        // A page context that is not a ConversationPageKey leaves the tab null, which counts as
        // not spam, so only the active-group check can still hide the entry.
        if (filterTabType != FilterTabType.SPAM && !ChatListItem.isActiveGroupChat(this.conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final void refresh() {
        IMGroupChatApi.Companion.getClass();
        // The navigator comes from a lazily initialised holder; the getClass call on the companion
        // only forces a null check.
        GroupChatNavigator lazyValue = FanGroupChatApiHolder.lazyApi.getValue();
        Activity activity = this.activity;
        Conversation conversation = this.conversation;
        String conversationId = conversation == null ? null : conversation.getConversationId();
        if (conversationId == null) {
            // A missing conversation or id falls back to an empty string, so open never receives
            // null.
            conversationId = "";
        }
        lazyValue.open(activity, conversationId, "notification_page");
        // The notify event is logged after navigation is requested.
        ChatListItem.logEvent$default(this, "notify", null, null, 6);
    }

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }
}
