/*
 * A chat list menu entry that mutes or unmutes a conversation that is not a group chat. The muted
 * state is read once in the constructor. The label, icon, event name and the value sent to the
 * mute service all come from that snapshot.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.tiktok.lite.R;

public final class MuteConversationAction extends ChatListItem {
    public final boolean muted;
    public final int labelRes;
    public final int titleRes;

    public MuteConversationAction(Activity activity, ChatListDataWrapper<?> chatListDataWrapper, ChatPageContext chatPageContext) {
        super(activity, chatListDataWrapper, chatPageContext);
        boolean isMute;
        Conversation conversation = this.conversation;
        if (conversation != null) {
            isMute = conversation.isMute();
        } else {
            // A missing conversation counts as unmuted.
            isMute = false;
        }
        this.muted = isMute;
        int i = R.string.gv6;
        // The muted snapshot picks the label resource, which getTitleRes returns.
        this.labelRes = isMute ? R.string.gv8 : i;
        // This field holds an icon resource and is what getIconRes returns.
        this.titleRes = isMute ? R.raw.icon_bell : R.raw.icon_bell_slash;
    }

    @Override
    public final boolean isHidden() {
        Conversation conversation = this.conversation;
        if (conversation == null) {
            return true;
        }
        // Group chats are hidden here, the reverse of the notification entry.
        if (ConversationFilter3.isGroupChat(conversation)) {
            return true;
        }
        FilterTabType filterTabType = null;
        ConversationPageKey conversationPageKey = this.pageContext instanceof ConversationPageKey ? (ConversationPageKey) this.pageContext : null;
        if (conversationPageKey != null) {
            filterTabType = conversationPageKey.filterTabType;
        }
        // The same spam and active-group rule as the other entries applies; a context that is not
        // a ConversationPageKey counts as not spam.
        if (filterTabType != FilterTabType.SPAM && !ChatListItem.isActiveGroupChat(this.conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final void refresh() {
        String str;
        if (this.muted) {
            str = "unmute";
        } else {
            str = "mute";
        }
        // Sends the inverse of the snapshot; for example, muted true sends false and logs unmute.
        // The snapshot is never re-read, so a second call on the same instance sends the same
        // value again.
        this.muteService.setMuted(!this.muted, new ConversationCallback3(this, 16));
        // The event is logged right after the request is made, not from the callback.
        ChatListItem.logEvent$default(this, str, null, null, 6);
    }

    @Override
    public final int getTitleRes() {
        return this.labelRes;
    }

    @Override
    public final int getIconRes() {
        return this.titleRes;
    }
}
