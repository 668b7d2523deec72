/*
 * A chat list menu entry that pins or unpins a conversation. The pinned state is read once at
 * construction and picks the title and icon. Choosing the entry launches a coroutine on the main
 * dispatcher that does the pin work.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.tiktok.lite.R;

public final class PinChatAction extends ChatListItem {
    public final int iconRes;
    public final boolean stickTop;
    public final int titleRes;

    @Override
    public final int getStyle() {
        return 0;
    }

    public PinChatAction(Activity activity, ChatListDataWrapper chatListDataWrapper, ConversationPageKey conversationPageKey) {
        super(activity, chatListDataWrapper, conversationPageKey);
        boolean z;
        Conversation conversation = this.conversation;
        // A null conversation counts as not pinned.
        if (((conversation == null || !conversation.isStickTop()) ? 0 : 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        this.stickTop = z;
        int i = R.string.k5r;
        // The pinned snapshot picks the title resource; an unpinned or missing conversation gets
        // the other one.
        this.titleRes = z ? R.string.k5x : i;
        // A pinned conversation shows the pin-slash icon, and an unpinned one shows the pin icon.
        this.iconRes = z ? R.raw.icon_pin_slash : R.raw.icon_pin;
    }

    @Override
    public final boolean isHidden() {
        ChatPageContext chatPageContext = this.pageContext;
        FilterTabType filterTabType = null;
        if (!(chatPageContext instanceof ConversationPageKey)) {
            chatPageContext = null;
        }
        ConversationPageKey conversationPageKey = (ConversationPageKey) chatPageContext;
        if (conversationPageKey != null) {
            filterTabType = conversationPageKey.filterTabType;
        }
        // There is no null-conversation check here, so whether a missing conversation hides the
        // entry depends on isActiveGroupChat.
        if (filterTabType == FilterTabType.SPAM || ChatListItem.isActiveGroupChat(this.conversation)) {
            return true;
        }
        return false;
    }

    @Override
    public final void refresh() {
        Dispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        // Returns at once; the pin work runs in PinActionCoroutine, which receives this entry, on
        // the main dispatcher.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(MainDispatcherHolder.dispatcher), null, null, new PinActionCoroutine(this, null), 3);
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
