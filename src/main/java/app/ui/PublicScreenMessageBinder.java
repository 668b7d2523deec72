/*
 * Reacts to public-screen message events: removal, state changes and indexing with showType 1 mark
 * the chat message consumed. Added and user-acted messages are passed to the filter's fold check
 * under getStatsKey(), and the two reset hooks do nothing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class PublicScreenMessageBinder extends BasePublicScreenStats {

    @Override
    public final void onMessageRemoved(long j, ChatMessage3 chatMessage3) {
        chatMessage3.markConsumed();
    }

    @Override
    public final void onMessageAdded(BaseMessage2 baseMessage2, PublicScreenMessageFilter<BaseMessage2> publicScreenMessageFilter, long j, boolean z, User user) {
        publicScreenMessageFilter.shouldFold(getStatsKey(), baseMessage2);
    }

    @Override
    public final void onUserAction(BaseMessage2 baseMessage2, PublicScreenMessageFilter publicScreenMessageFilter, boolean z, User user) {
        // The base handling runs first, then the fold check.
        super.onUserAction(baseMessage2, publicScreenMessageFilter, z, user);
        publicScreenMessageFilter.shouldFold(getStatsKey(), baseMessage2);
    }

    @Override
    public final void onMessageStateChanged(ChatMessage3 chatMessage3, boolean z) {
        // The base state handling runs before the message is marked consumed.
        super.onMessageStateChanged(chatMessage3, z);
        chatMessage3.markConsumed();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStatsReset(boolean z) {
    }

    @Override
    public final void onMessageIndexed(long j, ChatMessage3 chatMessage3) {
        super.onMessageIndexed(j, chatMessage3);
        // Only a showType of 1 marks the message consumed on indexing; any other value leaves it
        // as it is.
        if (chatMessage3.getExtraInfo().showType == 1) {
            chatMessage3.markConsumed();
        }
    }
}
